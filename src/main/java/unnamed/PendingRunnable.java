/*
 * Wraps four references so that a later run() can forward them unchanged to
 * ResourceRepository.logAndUpdateState.
 */
package unnamed;

final class PendingRunnable implements Runnable {

    private final ResourceRepository owner;
    private final TransportContext config;
    private final ScheduleErrorListener request;
    private final EventPayload callback;

    private PendingRunnable(
            ResourceRepository owner,
            TransportContext config,
            ScheduleErrorListener request,
            EventPayload callback) {
        this.owner = owner;
        this.config = config;
        this.request = request;
        this.callback = callback;
    }

    /**
     * Exposes the wrapper only as a Runnable, so callers can just schedule it.
     */
    public static Runnable create(
            ResourceRepository owner,
            TransportContext config,
            ScheduleErrorListener request,
            EventPayload callback) {
        return new PendingRunnable(owner, config, request, callback);
    }

    @Override
    public void run() {
        // Passes the arguments in the order create received them.
        ResourceRepository.logAndUpdateState(owner, config, request, callback);
    }
}
