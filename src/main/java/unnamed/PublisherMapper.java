package unnamed;

/**
 * Turns an Upstream into a Source. Implementations decide how the two are related.
 */
public interface PublisherMapper {
    Source apply(Upstream flowable);
}
