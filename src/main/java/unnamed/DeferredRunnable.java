/*
 * Packages a CommandExecutor, a TransportContext, an int priority and a Runnable callback into a
 * Runnable, so that one CommandExecutor routine can be run later with exactly these four values.
 */
package unnamed;

final class DeferredRunnable implements Runnable {
    private final CommandExecutor owner;
    private final TransportContext request;
    private final int priority;
    private final Runnable callback;

    private DeferredRunnable(CommandExecutor owner, TransportContext request, int priority, Runnable callback) {
        this.owner = owner;
        this.request = request;
        this.priority = priority;
        this.callback = callback;
    }

    public static Runnable create(CommandExecutor owner, TransportContext request, int priority, Runnable callback) {
        return new DeferredRunnable(owner, request, priority, callback);
    }

    @Override
    public void run() {
        // Passes the captured values on in constructor order, so nothing is recomputed when the
        // task runs.
        CommandExecutor.access$21600(this.owner, this.request, this.priority, this.callback);
    }
}
