/*
 * Timer task that keeps moving a wheel view from a given starting velocity. Each run shifts the
 * scroll by a tenth of the remaining velocity and lowers the velocity by that step, until the
 * velocity is spent or a non-looping wheel reaches an end. After each move it sends message 1000
 * through the wheel's handler. On stopping, it cancels the wheel's future and sends message 3000.
 */
package unnamed;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
    private final WheelView wheelView;
    private int startVelocity;

    private int velocity;
    private int step;

    public SmoothScrollTask(WheelView wheelView, int velocity) {
        this.wheelView = wheelView;
        this.startVelocity = velocity;
        // MAX_VALUE marks that the first run has not yet copied startVelocity.
        this.velocity = Integer.MAX_VALUE;
        this.step = 0;
    }

    @Override
    public final void run() {

        if (this.velocity == Integer.MAX_VALUE) {
            this.velocity = this.startVelocity;
        }
        // Each step moves a tenth of the remaining velocity, at least one in its direction
        this.step = (int) ((float) this.velocity * 0.1F);

        // Below 10 in magnitude the tenth truncates to 0, so a step of one in the velocity's
        // direction keeps it shrinking; for example, velocity 7 moves by 1 and becomes 6.
        if (this.step == 0) {

            if (this.velocity < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }
        if (Math.abs(this.velocity) <= 1) {
            this.wheelView.cancelFuture();
            this.wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() + this.step);

            // Bounds are measured from the initial position: item height 50, initial position 2
            // and 5 items give a top of -100 and a bottom of 100.
            if (!this.wheelView.isLoop()) {
                float itemHeight = this.wheelView.getItemHeight();
                float top = (-this.wheelView.getInitPosition()) * itemHeight;
                float bottom = (this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition())
                        * itemHeight;

                if (this.wheelView.getTotalScrollY() <= top || this.wheelView.getTotalScrollY() >= bottom) {

                    // Reaching or passing a bound undoes this step and stops the task.
                    this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() - this.step);
                    this.wheelView.cancelFuture();
                    this.wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }
            this.wheelView.getHandler().sendEmptyMessage(1000);
            this.velocity -= this.step;
        }
    }
}
