/*
 * Wraps an EventStore as a critical section whose execute() runs the store's cleanUp and returns
 * its result; the private constructor leaves create as the only way to build one.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

final class CleanUpTask implements CriticalSectionRunner.CriticalSection {

    private final EventStore target;

    private CleanUpTask(EventStore target) {
        this.target = target;
    }

    public static CriticalSectionRunner.CriticalSection create(EventStore target) {
        return new CleanUpTask(target);
    }

    @Override
    public Object execute() {
        return target.cleanUp();
    }
}
