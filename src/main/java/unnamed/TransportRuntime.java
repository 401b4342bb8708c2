/*
 * Process-wide entry point that turns transport events into timestamped messages and hands them to
 * a scheduler. initialize must run before getInstance, which otherwise throws
 * IllegalStateException. It builds the object graph through AppComponent and keeps the holder in a
 * volatile static. send stamps each event with wall-clock and uptime readings through convert,
 * attaches the event's priority to its transport context, and passes both to the scheduler with
 * the caller's error listener. The newFactory methods wrap a backend name, or a config's name and
 * extras, into a factory that sends through this runtime.
 */
package unnamed;

import android.content.Context;

public class TransportRuntime implements EventSender {
    private static volatile ComponentHolder instance = null;

    private final Clock wallClock;
    private final Clock uptimeClock;
    private final EventScheduler scheduler;
    private final CommandExecutor uploader;

    TransportRuntime(
            Clock wallClock,
            Clock uptimeClock,
            EventScheduler scheduler,
            CommandExecutor uploader,
            ContextScheduler contextScheduler) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        // Context scheduling runs as soon as the runtime is constructed, not on the first send.
        contextScheduler.ensureContextsScheduled();
    }

    private EventMessage convert(TransportEvent event) {
        return EventMessage.builder()
                .setEventMillis(wallClock.getTime())
                .setUptimeMillis(uptimeClock.getTime())
                .setTransportName(event.getTransportName())
                .setPayload(event.getPayload())
                .setCode(event.getEvent().getCode())
                .build();
    }

    public static TransportRuntime getInstance() {
        ComponentHolder holder = instance;
        if (holder == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return holder.getAppComponent();
    }

    public static void initialize(Context context) {
        // Double-checked locking: only the first call builds the component. Later calls keep it
        // whatever context they pass, and the volatile field lets other threads see the finished
        // holder.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    instance = AppComponent.builder().setApplicationContext(context).build();
                }
            }
        }
    }

    public CommandExecutor getUploader() {
        return uploader;
    }

    /**
     * Creates a {@link EventFactory} for the given backend name.
     */
    @Deprecated
    public EventFactory newFactory(String backendName) {
        return new TransportFactoryImpl(
                BackendRequestBuilder.builder().setBackendName(backendName).build(), this);
    }

    @Override
    public void send(TransportEvent event, ScheduleErrorListener l) {
        scheduler.schedule(
                event.getTransportContext().withPriority(event.getEvent().getPriority()), convert(event), l);
    }

    /**
     * Creates a {@link EventFactory} using the name and extras of the given config.
     */
    public EventFactory newFactory(BackendConfig config) {
        return new TransportFactoryImpl(
                BackendRequestBuilder.builder()
                        .setBackendName(config.getName())
                        .setExtras(config.getExtras())
                        .build(),
                this);
    }
}
