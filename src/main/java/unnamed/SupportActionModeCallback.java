/*
 * Callbacks for when a support ActionMode starts and finishes, plus a hook to supply the
 * ActionMode for a given callback.
 */
package unnamed;

import androidx.appcompat.view.ActionMode;

public interface SupportActionModeCallback {
    void onSupportActionModeFinished(ActionMode actionModeWrapper);

    void onSupportActionModeStarted(ActionMode actionModeWrapper);

    ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);
}
