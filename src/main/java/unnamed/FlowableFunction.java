/*
 * Function that maps a whole Flowable of T to one result R.
 */
package unnamed;

import io.reactivex.Flowable;

public interface FlowableFunction<T,R> {

    R apply(Flowable<T> t);

}
