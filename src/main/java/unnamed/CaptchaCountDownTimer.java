/*
 * Wraps Android's CountDownTimer so a screen supplies its tick and finish behaviour as callbacks
 * instead of subclassing. Starting and cancelling come from the base class.
 */
package unnamed;

import android.os.CountDownTimer;

/**
 * Count-down of the "send captcha again" button: each tick hands the remaining milliseconds to
 * onTick, the end calls onFinish.
 */
public class CaptchaCountDownTimer extends CountDownTimer {
    private final ResultCallback<Long> tick;
    private final ConfirmCallback finish;

    public CaptchaCountDownTimer(long millisInFuture, long countDownInterval, ResultCallback<Long> tick, ConfirmCallback finish) {
        super(millisInFuture, countDownInterval);
        this.tick = tick;
        this.finish = finish;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For example, with 60000 ms and a 1000 ms interval, ticks arrive about once a second with
        // falling values, and dividing by 1000 gives the seconds to show. The callback is called
        // without a null check.
        tick.callBack(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        finish.callBack();
    }
}
