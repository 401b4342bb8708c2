/*
 * Builds a one-dimensional spline from numbers written as "(a, b, c)". The spline is spaced evenly
 * over the range 0 to 1 and padded with copies shifted one unit down and one unit up. get and
 * getDiff read the position and slope of that spline at x.
 */
package unnamed;

import java.io.PrintStream;
import java.util.Arrays;

public class SplineCurve extends DifferentiableFunction {
    Spline spline;

    SplineCurve(String str) {
        this.definition = str;
        // parses the comma-separated numbers between the parentheses
        double[] values = new double[str.length() / 2];
        // For "(0, 0.5, 1)" the loop reads 0 and 0.5, one number before each comma, and the line
        // after the loop reads 1, which ends at the closing parenthesis.
        int i = str.indexOf('(') + 1;
        int comma = str.indexOf(',', i);
        int count = 0;
        while (comma != -1) {
            values[count] = Double.parseDouble(str.substring(i, comma).trim());
            i = comma + 1;
            comma = str.indexOf(',', i);
            count++;
        }
        values[count] = Double.parseDouble(str.substring(i, str.indexOf(')', i)).trim());
        this.spline = genSpline(Arrays.copyOf(values, count + 1));
    }

    private static Spline genSpline(String str) {
        // Splits on runs of whitespace, so "0 0.5 1" yields three values; the values are then
        // passed to the array form.
        String[] split = str.split("\\s+");
        int length = split.length;
        double[] values = new double[length];
        for (int i = 0; i < length; i++) {
            values[i] = Double.parseDouble(split[i]);
        }
        return genSpline(values);
    }

    @Override
    public double get(double x) {
        // The points have a single column, so dimension 0 is the only one to read.
        return this.spline.getPos(x, 0);
    }

    @Override
    public double getDiff(double x) {
        return this.spline.getSlope(x, 0);
    }

    private static Spline genSpline(double[] values) {
        // With n values there are n - 1 padding points below, n central points and n - 1 above.
        // For values {0, 0.5, 1}, step is 0.5, so the times come out as -1, -0.5, 0, 0.5, 1, 1.5,
        // 2 and the values as -1, -0.5, 0, 0.5, 1, 1.5, 2.
        int size = (values.length * 3) - 2;
        int last = values.length - 1;
        double step = 1.0d / (values.length - 1);
        double[][] points = new double[size][1];
        double[] times = new double[size];
        // pads the knots with copies shifted one period down and one period up
        for (int i = 0; i < values.length; i++) {
            double value = values[i];
            int index = i + last;
            points[index][0] = value;
            double time = i * step;
            times[index] = time;
            if (i > 0) {
                int upperIndex = (last * 2) + i;
                points[upperIndex][0] = value + 1.0d;
                times[upperIndex] = time + 1.0d;
                int lowerIndex = i - 1;
                // The value at index i - 1 is values[i] - 1 - step, and its time is the time of
                // point i - 1 shifted down by one.
                points[lowerIndex][0] = (value - 1.0d) - step;
                times[lowerIndex] = (time + (-1.0d)) - step;
            }
        }
        Spline spline = new Spline(times, points);
        PrintStream printStream = System.out;
        printStream.println(" 0 " + spline.getPos(0.0d, 0));
        PrintStream printStream2 = System.out;
        printStream2.println(" 1 " + spline.getPos(1.0d, 0));
        return spline;
    }
}
