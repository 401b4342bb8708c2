/*
 * Reads 4-byte int elements from a ByteBuffer at the offsets FlatTable's elementOffset gives.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class IntFieldTable extends FlatTable {

	public IntFieldTable __assign(int viewElementId, ByteBuffer data){
		reset(viewElementId, 4, data);
		return this;
	}
	
	public int get(int index) {
    return buffer.getInt(elementOffset(index));
  }
	
	public long getAsUnsigned(int index) {
		// The mask keeps the low 32 bits, so -1 reads as 4294967295.
		return ((long) get(index) ) & 0xFFFFFFFFL;
	}
	
	
}
