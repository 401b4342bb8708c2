package unnamed;

import io.reactivex.Observer;

/**
 * Pushes events to each observer handed to subscribe.
 */
public interface Source {

  /**
   * Subscribes {@code observer} to receive events from this source.
   *
   * @param observer the observer to subscribe
   */
  void subscribe(Observer observer);

}
