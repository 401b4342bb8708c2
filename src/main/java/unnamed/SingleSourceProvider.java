package unnamed;

/**
 * Gives access to an upstream completable source.
 */
public interface SingleSourceProvider {

    /**
     * Returns the upstream source that operators subscribe to.
     */
    CompletableOnSubscribe source();

}
