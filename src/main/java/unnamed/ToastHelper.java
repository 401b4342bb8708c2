package unnamed;

/**
 * MVVMHabit's ToastUtils under the name MyApp uses.
 */
public class ToastHelper extends me.goldze.mvvmhabit.utils.ToastUtils {
}
