package unnamed;

/**
 * MVVMHabit's KLog under another name the app uses, where error is e.
 */
public class Logger extends me.goldze.mvvmhabit.utils.KLog {

    public static void error(String tag, Object msg) {
        e(tag, msg);
    }
}
