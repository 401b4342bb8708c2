package unnamed;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

public final class ErrorObservable extends z40 {

    final Throwable error;
    public ErrorObservable(Throwable error) {
        this.error = error;
    }

    @Override
    protected void subscribeActual(z60 s) {
        // Every subscriber gets an empty disposable, then the same stored error.
        EmptyDisposable.error(error, s);
    }
}
