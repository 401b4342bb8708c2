/*
 * Holds two int limits, minSOC and minGridSOC, each paired with a MinMax range. The ints default
 * to 0, and nothing here checks that a value lies inside its range or that min is not above max.
 */
package com.valroto.foxcloud.net.model.battery;

public class MinSocModel {

    private int minGridSOC;
    private MinMax minGridSOCRange;
    private int minSOC;
    private MinMax minSOCRange;

    public int getMinGridSOC() {
        return minGridSOC;
    }

    public MinMax getMinGridSOCRange() {
        return minGridSOCRange;
    }

    public int getMinSOC() {
        return minSOC;
    }

    public MinMax getMinSOCRange() {
        return minSOCRange;
    }

    public static class MinMax{
        private int max;
        private int min;

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }
    }

}
