package unnamed;

import java.util.List;

/**
 * Task that sends Esptouch packages and collects results. executeForResults takes the expected
 * result count, and both execute methods may throw RuntimeException.
 */
public interface EsptouchTask {
    /**
     * set whether packages are sent by broadcast.
     */
    void setPackageBroadcast(boolean broadcast);

    /**
     * set the listener to listen the results of the task
     */
    void setEsptouchListener(EsptouchResultListener esptouchListener);

    /**
     * interrupt the Esptouching task when executing.
     */
    void interrupt();

    /**
     * return whether this task is cancelled
     *
     * @return whether this task is cancelled
     */
    boolean isCancelled();

    /**
     * execute the task and return the list of results.
     *
     * @param taskResultCount the number of Esptouch results expected.
     * @return a list of {@link EsptouchResult}
     */
    List<EsptouchResult> executeForResults(int taskResultCount) throws RuntimeException;

    /**
     * execute the task and return its result.
     *
     * @return the result of the task
     */
    EsptouchResult executeForResult() throws RuntimeException;
}
