package unnamed;

public interface OnSubscribeSource<T> {
    /**
     * Called once per subscriber with its emitter, and may throw checked exceptions.
     */
    void subscribe(SourceEmitter<T> upstream) throws Exception;
}
