package unnamed;

/**
 * Provides a {@link Source}.
 */
public interface SourceProvider {
    /**
     * @return the source
     */
    Source source();
}
