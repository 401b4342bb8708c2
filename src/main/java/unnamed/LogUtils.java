package unnamed;

/**
 * MVVMHabit's KLog under another name the app uses.
 */
public class LogUtils extends me.goldze.mvvmhabit.utils.KLog {
}
