/*
 * Creates workerCount Scheduler workers and hands them out through a callback that takes an index
 * and a worker.
 */
package unnamed;

import io.reactivex.rxjava3.core.Scheduler;

public interface WorkerFactory {
    void createWorkers(int workerCount, WorkerCallback callback);

    public interface WorkerCallback {
        void onWorker(int index, Scheduler.Worker worker);
    }
}
