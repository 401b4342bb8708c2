package unnamed;

import androidx.transition.Transition;

/**
 * This adapter class provides empty implementations of the methods from {@link
 * Transition.TransitionListener}.
 */
public class TransitionListenerAdapter implements Transition.TransitionListener {
    /**
     * Extend this class and override only the callbacks you need. The rest remain empty no-ops.
     */
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
