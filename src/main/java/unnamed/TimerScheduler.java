/*
 * Wraps one java.util.Timer that startTimer replaces, exit cancels, and whose task calls the
 * current listener.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs its listener on a timer thread, first after a delay and then at a fixed period, until
 * exit.
 */
public class TimerScheduler {
    private Timer timer;
    private ScheduleListener listener;

    public interface ScheduleListener {
        void onSchedule();
    }

    public void setOnScheduleListener(ScheduleListener listener) {
        this.listener = listener;
    }

    /**
     * Calls exit first, so a restart cancels the old Timer and only one runs. Times are in
     * milliseconds: startTimer(0, 30000) fires at once and then every 30 seconds.
     */
    public synchronized void startTimer(long delay, long period) {
        exit();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The listener is read on every tick, so one set after start takes effect, and a
                // null listener skips the tick.
                if (listener != null) {
                    listener.onSchedule();
                }
            }
        }, delay, period);
    }

    /**
     * After one call timer is null, so a second call does nothing.
     */
    public synchronized void exit() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
