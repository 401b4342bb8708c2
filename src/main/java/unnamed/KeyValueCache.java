package unnamed;

/**
 * MVVMHabit's SPUtils under the name the app uses.
 */
public class KeyValueCache extends me.goldze.mvvmhabit.utils.SPUtils {
}
