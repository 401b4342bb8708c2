/*
 * Packs five options into one int bitmask, one bit each, and reads the lowest three bits back out
 * through check.
 */
package unnamed;

class FlagSet {

    private final int flags;


    FlagSet(int flags) {
        this.flags = flags;
    }


    /**
     * Sets bits 1, 2, 4, 8 and 16; thirdFlag counts only when it is exactly 1, so (true, false, 1,
     * false, true) gives 1|4|16 = 21.
     */
    static int packFlags(boolean isFirstFlag, boolean isSecondFlag, int thirdFlag,
            boolean isFourthFlag, boolean isFifthFlag) {
        int flags = 0;
        if (isFirstFlag) {
            flags |= 1;
        }
        if (isSecondFlag) {
            flags |= 2;
        }
        if (thirdFlag == 1) {
            flags |= 4;
        }
        if (isFourthFlag) {
            flags |= 8;
        }
        if (isFifthFlag) {
            flags |= 16;
        }
        return flags;
    }
    /**
     * Shifts the wanted bit down and masks it; for 21 and shift 2, 21 >> 2 = 5 and 5 & 1 = 1, so
     * true.
     */
    private boolean check(int rightShiftCount) {
        return (flags >> rightShiftCount & 1) == 1;
    }
    boolean isThirdFlag() {
        return check(2);
    }
    boolean isSecondFlag() {
        return check(1);
    }
    boolean isFirstFlag() {
        return check(0);
    }
}
