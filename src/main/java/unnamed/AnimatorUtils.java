/*
 * Plays several animators at once, first adding a do-nothing animator whose duration equals the
 * latest start delay plus duration found among them.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

public class AnimatorUtils {
    public static void playTogether(AnimatorSet animatorSet, List<Animator> animators) {
        long maxEndTime = 0L;
        int count = animators.size();

        long endTime;
        for(int i = 0; i < count; ++i) {
            Animator animator = animators.get(i);
            endTime = animator.getStartDelay() + animator.getDuration();
            maxEndTime = Math.max(maxEndTime, endTime);
        }

        Animator dummy = ValueAnimator.ofInt(0, 0);
        dummy.setDuration(maxEndTime);
        // The placeholder goes in at index 0 of the caller's list, so that list must be
        // modifiable. For example, 100+300 and 0+500 give a 500 ms placeholder.
        animators.add(0, dummy);

        animatorSet.playTogether(animators);
    }
}
