package unnamed;

/**
 * MVVMHabit's NetworkUtil under the name the network setup uses.
 */
public class NetworkUtils extends me.goldze.mvvmhabit.http.NetworkUtil {
}
