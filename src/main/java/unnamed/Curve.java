package unnamed;

/**
 * This provides a generic representation for a Curve that is used to control a variable dynamically
 * A number of implementation to provide a variety of different behaviours are provided
 * This provides an interface to those possible curves.
 */
public abstract class  Curve {

    /**
     * A single time point always gives a constant curve.
     *
     * @param type       curve type; 0 and 2 (constant) select dedicated curves, any other value the fallback curve
     * @param timePoints value 0 to 1 at each time point at @{code values[x][...]
     * @param values     value value[x] starts at 0 and varies to 1
     */
    public static Curve get(int type, double[] timePoints, double[][] values) {
        // A single time point overrides the requested type, so even type 0 gets the constant curve
        // and never the interpolating one.
        if (timePoints.length == 1) {
            type = 2;
        }
        switch (type) {
            case 0:
                return new InterpolatingCurve(timePoints, values);
            case 2:
                // Only the first time point and the first value row are kept, and the curve
                // returns values[0] at every time.
                return new ConstantCurve(timePoints[0], values[0]);
            default:
                return new FallbackCurve(timePoints, values);
        }
    }

    /**
     * @param arcType    arc types handed to the arc curve
     * @param timePoints value 0 to 1 at each time point at @{code values[x][...]
     * @param values     value value[x] starts at 0 and varies to 1
     */
    public static Curve getArc(int[] arcType, double[] timePoints, double[][] values) {
        // Unlike get, this has no single-point shortcut and always builds an arc curve.
        return new ArcCurve(arcType, timePoints, values);
    }

    /**
     * @param time value 0 ot 1
     * @param v    the value of the at time t
     */
    public abstract void getPos(double time, double[] v);

    /**
     * @param time value 0 ot 1
     */
    public abstract void getPos(double time, float[] v);

    /**
     * @param time  time value 0 ot 1
     * @param index register
     * @return the position at register at time
     */
    public abstract double getPos(double time, int index);

    /**
     * @param time value 0 ot 1
     * @param v   the slopes at time t
     */
    public abstract void getSlope(double time, double[] v);

    /**
     * @param time  time value 0 ot 1
     * @param index register
     * @return the slope at register at time
     */
    public abstract double getSlope(double time, int index);


    /**
     * @return the time when places become constant
     */
    abstract public double[] getTimePoints();

    /**
     * This is a curve with no slope
     */
    static class ConstantCurve extends Curve {
        double mTime;
        double[] mValues;

        ConstantCurve(double time, double[] values) {
            mTime = time;
            // The array is stored as given, not copied, so later writes by the caller change this
            // curve's output.
            mValues = values;
        }

        public void getPos(double time, double[] v) {
            // This copies mValues.length entries, so v must be at least that long or arraycopy
            // throws IndexOutOfBoundsException.
            System.arraycopy(mValues, 0, v, 0, mValues.length);
        }

        public double getSlope(double time, int index) {
            // This returns zero for any index, even one past the end of mValues, because no array
            // is read.
            return 0;
        }

        @Override
        public double[] getTimePoints() {
            // A new one-element array is built on each call.
            return new double[]{mTime};
        }

        public void getPos(double time, float[] v) {
            for (int j = 0; j < mValues.length; j++) {
                v[j] = (float) mValues[j];
            }
        }

        public void getSlope(double time, double[] v) {
            for (int j = 0; j < mValues.length; j++) {
                v[j] = 0;
            }
        }

        public double getPos(double time, int index) {
            return mValues[index];
        }
    }
}
