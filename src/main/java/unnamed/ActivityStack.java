package unnamed;

/**
 * MVVMHabit's AppManager under the name the app uses.
 */
public class ActivityStack extends me.goldze.mvvmhabit.base.AppManager {
}
