package unnamed;

/**
 * MVVMHabit's SPUtils under the name the network setup uses.
 */
public class SpHelper extends me.goldze.mvvmhabit.utils.SPUtils {
}
