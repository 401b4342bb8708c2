/*
 * Runs each submitted task at once on the calling thread, with no queueing.
 */
package unnamed;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {
    DirectExecutor() {
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
