package unnamed;

public final class ObservableTransform extends Completable2{
    final CompletableSource source;
    final CompletableOperator mapper;

    public ObservableTransform(CompletableSource source, CompletableOperator mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {

        try {
            // The mapper wraps the downstream observer first, so the source's signals pass through
            // the operator.
            CompletableObserver co = mapper.apply(observer);

            source.subscribe(co);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            // Other non-fatal errors go to the global RxJava handler.
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
    }
}
