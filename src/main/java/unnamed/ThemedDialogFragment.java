/*
 * A DialogFragment whose dialog is an AppCompatDialog built with the fragment's theme.
 * onCreateDialog supplies that dialog, and the fragment framework then hands it to setupDialog
 * with the chosen style. Any dialog that is not an AppCompatDialog falls back to DialogFragment's
 * own setup.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AppCompatDialog;

public class ThemedDialogFragment extends DialogFragment {
    public ThemedDialogFragment() {
    }

    /**
     * The layout id goes to DialogFragment, which inflates it as the fragment's content view.
     */
    public ThemedDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AppCompatDialog(this.getContext(), this.getTheme());
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog themedDialog = (AppCompatDialog)dialog;
            // STYLE_NO_TITLE and STYLE_NO_FRAME only request FEATURE_NO_TITLE. STYLE_NO_INPUT first
            // makes the window neither focusable nor touchable as well. Any other style leaves the
            // dialog untouched.
            if (style != STYLE_NO_TITLE && style != STYLE_NO_FRAME) {
                if (style != STYLE_NO_INPUT) {
                    return;
                }

                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            // The no-title request goes through supportRequestWindowFeature, AppCompatDialog's own
            // way of requesting window features.
            themedDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            super.setupDialog(dialog, style);
        }
    }
}
