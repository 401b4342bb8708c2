package unnamed;

/**
 * Pairs a BitGrid with its GridPoint array. getPoints returns the stored array itself, so changes
 * made through it are shared.
 */
public class PointsBitsHolder
{
    private final BitGrid bits;
    private final GridPoint[] points;

    public PointsBitsHolder(BitGrid bits, GridPoint[] points)
    {
        this.bits = bits;
        this.points = points;
    }

    public final BitGrid getBits()
    {
        return bits;
    }

    public final GridPoint[] getPoints()
    {
        return points;
    }
}
