package unnamed;

/**
 * Listener notified in case of scheduling issues
 */
public interface ScheduleErrorListener {
    /**
     * Receives the exception behind the scheduling problem.
     */
    void onSchedule(Exception e);
}
