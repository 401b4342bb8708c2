package unnamed;

/**
 * MVVMHabit's RxSubscriptions under the name the app uses.
 */
public class CompositeDisposable2 extends me.goldze.mvvmhabit.bus.RxSubscriptions {
}
