package unnamed;

/**
 * MVVMHabit's ToastUtils under the name MicroAddDialog uses.
 */
public class n73 extends me.goldze.mvvmhabit.utils.ToastUtils {
}
