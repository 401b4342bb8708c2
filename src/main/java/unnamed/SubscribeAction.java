/*
 * Single-method callback taking an ObserverEmitter that may throw any Throwable.
 */
package unnamed;

@FunctionalInterface
public interface SubscribeAction {
    void subscribe(ObserverEmitter emitter) throws Throwable;
}
