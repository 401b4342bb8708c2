package unnamed;

/**
 * Notified when a support action mode is about to start, has started, or has finished.
 */
public interface SupportActionModeCallback {
    void onSupportActionModeFinished(ActionModeWrapper actionModeWrapper);

    void onSupportActionModeStarted(ActionModeWrapper actionModeWrapper);

    ActionModeWrapper onWindowStartingSupportActionMode(ActionModeWrapper.Callback callback);
}
