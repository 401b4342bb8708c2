package unnamed;

/**
 * MVVMHabit's KLog under the name the app uses.
 */
public class Logger2 extends me.goldze.mvvmhabit.utils.KLog {
}
