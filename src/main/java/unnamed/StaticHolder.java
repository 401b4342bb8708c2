package unnamed;

/**
 * Has no fields or methods, so it never carries state.
 */
public final class StaticHolder {

    // Private Constructor to prevent instantiation
    private StaticHolder() {}
}
