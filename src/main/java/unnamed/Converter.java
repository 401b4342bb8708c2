package unnamed;

/**
 * Used for converting a source value to some other object.
 */
public interface Converter<I, O> {
  /**
   * Converts one input into one output. No rule on null input or result is set here.
   */
  O apply(I i);
}
