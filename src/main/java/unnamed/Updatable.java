package unnamed;

/**
 * An interface for objects which can be updated from another object.
 */
public interface Updatable {

  /**
   * Updates this instance from the given object.
   *
   * @param other the object to update from.
   */
  void update(Updatable other);
}
