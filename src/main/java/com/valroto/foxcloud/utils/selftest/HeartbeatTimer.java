/*
 * Calls a listener on a java.util.Timer background thread: startTimer schedules a task that
 * invokes onSchedule after the delay and then every period, skipping the call while no listener is
 * set, and exit cancels task and timer.
 */
package com.valroto.foxcloud.utils.selftest;

import java.util.Timer;
import java.util.TimerTask;

public class HeartbeatTimer {

    private TimerTask task;
    private Timer timer;

    public HeartbeatTimer() {
        timer = new Timer();
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so after exit a new instance is needed
     * before startTimer.
     */
    public void exit() {
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    public interface OnScheduleListener {
        void onSchedule();
    }

    private OnScheduleListener mListener;

    public void setOnScheduleListener(OnScheduleListener listener) {
        mListener = listener;
    }

    public void startTimer(long delay, long period) {
        task = new TimerTask() {
            public void run() {
                if(mListener !=null){
                    mListener.onSchedule();
                }
            }
        };
        timer.schedule(task, delay, period);
    }

}
