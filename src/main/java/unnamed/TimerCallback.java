/*
 * One-method interface, so a page or a lambda can serve as the tick handler.
 */
package unnamed;

/**
 * A page that refreshes on MainActivity's 30-second timer (add/removeTimeCallBackListener). It is
 * called on the timer's own thread, so UI work must be posted by the page itself.
 */
public interface TimerCallback {

    void onTimer();
}
