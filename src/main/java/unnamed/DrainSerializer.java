/*
 * Declares drain-loop hooks: enter and leave, terminal-state queries, and delivering a value to an
 * Observer.
 */
package unnamed;

import io.reactivex.Observer;

public interface DrainSerializer<T, U> {
    boolean enter();

    int leave(int ac);

    Throwable error();

    boolean cancelled();

    boolean done();

    void accept(Observer<? super U> a, T v);
}
