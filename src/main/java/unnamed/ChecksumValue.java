/*
 * Immutable pair of an int value and its checksum portion. Two instances are equal only when both
 * fields match, and the hash is derived from those same two fields.
 */
package unnamed;

public class ChecksumValue
{
    private final int value;
    private final int checksumPortion;

    public ChecksumValue(int value, int checksumPortion)
    {
        this.value = value;
        this.checksumPortion = checksumPortion;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (!(o instanceof ChecksumValue))
        {
            return false;
        }
        ChecksumValue other = (ChecksumValue) o;
        return value == other.value && checksumPortion == other.checksumPortion;
    }

    public final int getChecksumPortion()
    {
        return checksumPortion;
    }

    public final int getValue()
    {
        return value;
    }

    @Override
    public final int hashCode()
    {
        // XOR of both fields, so equal pairs always hash alike: value 5 and checksum 3 give 5 ^ 3
        // = 6.
        return value ^ checksumPortion;
    }

    @Override
    public final String toString()
    {
        return value + "(" + checksumPortion + ')';
    }
}
