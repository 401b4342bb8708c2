package unnamed;

/**
 * MVVMHabit's Utils under the name MyApp uses: init keeps the application context.
 */
public class AppSetup extends me.goldze.mvvmhabit.utils.Utils {
}
