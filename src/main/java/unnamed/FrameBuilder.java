/*
 * Builds a frame as an ordered list of FrameEntry values: four header values, an XOR check at
 * position 4, then the address, leading and data bytes, with the interleaved bytes woven in
 * afterwards. getBytes concatenates each entry's bytes, getU8s pairs them into 16-bit values
 * offset by '(' and toString prints them as hex.
 */
package unnamed;

import java.net.InetAddress;
import java.util.Iterator;
import java.util.LinkedList;

public class FrameBuilder implements Frame {
    private final LinkedList<FrameEntry> frameParts;

    public FrameBuilder(byte[] data, byte[] interleavedData, byte[] leadingData, InetAddress inetAddress, FrameCodec codec) {
        // Casting to char keeps only the low 16 bits of each length.
        char leadingLength = (char) leadingData.length;
        ByteChecksum checksum = new ByteChecksum();
        checksum.update(data);
        char dataChecksum = (char) ((int) checksum.getValue());
        // Without the reset the interleaved checksum would also cover the data bytes.
        checksum.reset();
        checksum.update(interleavedData);
        char interleavedChecksum = (char) ((int) checksum.getValue());
        char dataLength = (char) data.length;
        byte[] address = inetAddress.getAddress();
        int addressLength = address.length;
        // The 5 counts header slots 0 to 4; a 4-byte IPv4 address, 2 leading bytes and 10 data
        // bytes give 4 + 5 + 2 + 10 = 21.
        char totalLength = (char) (addressLength + 5 + leadingLength + dataLength);
        this.frameParts = new LinkedList<>();
        this.frameParts.add(new FrameEntry(totalLength, 0));
        this.frameParts.add(new FrameEntry(leadingLength, 1));
        this.frameParts.add(new FrameEntry(dataChecksum, 2));
        this.frameParts.add(new FrameEntry(interleavedChecksum, 3));
        // XOR over the header values and every appended byte
        char xorChecksum = (char) (interleavedChecksum ^ (dataChecksum ^ ((totalLength ^ 0) ^ leadingLength)));
        for (int i = 0; i < addressLength; i++) {
            char convertByte2Uint8 = ByteUtil.convertByte2Uint8(address[i]);
            xorChecksum = (char) (xorChecksum ^ convertByte2Uint8);
            this.frameParts.add(new FrameEntry(convertByte2Uint8, i + 5));
        }
        for (int i2 = 0; i2 < leadingData.length; i2++) {
            char convertByte2Uint82 = ByteUtil.convertByte2Uint8(leadingData[i2]);
            xorChecksum = (char) (xorChecksum ^ convertByte2Uint82);
            this.frameParts.add(new FrameEntry(convertByte2Uint82, i2 + 5 + addressLength));
        }
        for (int i3 = 0; i3 < data.length; i3++) {
            char convertByte2Uint83 = ByteUtil.convertByte2Uint8(data[i3]);
            xorChecksum = (char) (xorChecksum ^ convertByte2Uint83);
            this.frameParts.add(new FrameEntry(convertByte2Uint83, i3 + 5 + addressLength + leadingLength));
        }
        // Added only after every payload byte is folded into the XOR; inserting at position 4
        // shifts the payload so each entry's list position matches its index again.
        this.frameParts.add(4, new FrameEntry((char) xorChecksum, 4));
        // Insert the interleaved bytes at every fourth position, starting at index 5
        int i4 = 5;
        for (int i5 = 0; i5 < interleavedData.length; i5++) {
            // Indexes continue from totalLength, one past the last payload index.
            FrameEntry frameEntry = new FrameEntry(ByteUtil.convertByte2Uint8(interleavedData[i5]), totalLength + i5);
            if (i4 >= this.frameParts.size()) {
                this.frameParts.add(frameEntry);
            } else {
                this.frameParts.add(i4, frameEntry);
            }
            // Each insertion grows the list, so steps of 4 leave three entries between interleaved
            // ones: inserts land at 5, 9, 13.
            i4 += 4;
        }
    }

    @Override // unnamed.Frame
    public byte[] getBytes() {
        byte[] bArr = new byte[(this.frameParts.size() * 6)];
        Iterator<FrameEntry> iterator = this.frameParts.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            for (byte b : iterator.next().getBytes()) {
                bArr[i] = b;
                i++;
            }
        }
        return bArr;
    }

    @Override // unnamed.Frame
    public char[] getU8s() {
        byte[] bytes = getBytes();
        char[] cArr = new char[(bytes.length / 2)];
        for (int i = 0; i < cArr.length; i++) {
            // Adds 40 ('(') to each combined 16-bit value; the char cast wraps the sum.
            cArr[i] = (char) ((ByteUtil.combine2bytesToU16(bytes[i * 2], bytes[(i * 2) + 1]) + '('));
        }
        return cArr;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (byte b : getBytes()) {
            String convertByte2HexString = ByteUtil.convertByte2HexString(b);
            sb.append("0x");
            // Pads single hex digits so each byte prints as 0x plus two digits.
            if (convertByte2HexString.length() == 1) {
                sb.append("0");
            }
            sb.append(convertByte2HexString);
            sb.append(" ");
        }
        return sb.toString();
    }
}
