package unnamed;

/**
 * MVVMHabit's Utils under the name the network setup uses: init keeps the application context.
 */
public class AppInit extends me.goldze.mvvmhabit.utils.Utils {
}
