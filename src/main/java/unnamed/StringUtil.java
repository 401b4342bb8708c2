package unnamed;

/**
 * MVVMHabit's StringUtils under another name the app uses.
 */
public class StringUtil extends me.goldze.mvvmhabit.utils.StringUtils {
}
