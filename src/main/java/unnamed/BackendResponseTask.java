package unnamed;

import com.google.android.datatransport.runtime.backends.BackendResponse;

/**
 * Captures the five arguments at creation so that execute can later pass them to id3.access$21400
 * and return its result unchanged.
 */
final class BackendResponseTask implements d43.a {

    private final id3 owner;
    private final BackendResponse response;
    private final Iterable events;
    private final m93 callback;
    private final int mode;

    private BackendResponseTask(final id3 owner, final BackendResponse response, final Iterable events, final m93 callback, final int mode) {
        this.owner = owner;
        this.response = response;
        this.events = events;
        this.callback = callback;
        this.mode = mode;
    }

    public static d43.a lambdaFactory$(final id3 owner, final BackendResponse response, final Iterable events, final m93 callback, final int mode) {
        return new BackendResponseTask(owner, response, events, callback, mode);
    }

    @Override
    public Object execute() {
        return id3.access$21400(this.owner, this.response, this.events, this.callback, this.mode);
    }
}
