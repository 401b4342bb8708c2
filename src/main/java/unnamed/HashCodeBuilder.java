/*
 * Accumulates a hash as 31*result+h starting from 1; for example, addBoolean(true) then
 * addObject(null) gives 31*(31*1+1)+0 = 992.
 */
package unnamed;

public class HashCodeBuilder {
    private static int PRIME = 31;
    private int result = 1;

    public final HashCodeBuilder addBoolean(final boolean addend) {
        this.result = PRIME * this.result + (addend ? 1 : 0);
        return this;
    }

    public HashCodeBuilder addObject(final Object addend) {
        this.result = PRIME * this.result + (addend == null ? 0 : addend.hashCode());
        return this;
    }

    public int hash() {
        return this.result;
    }
}
