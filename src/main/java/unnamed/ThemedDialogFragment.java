package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AppCompatDialog;

public class ThemedDialogFragment extends DialogFragment {
    public ThemedDialogFragment() {
    }

    public ThemedDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Uses the fragment's own theme for the dialog.
        return new AppCompatDialog(this.getContext(), this.getTheme());
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog themedDialog = (AppCompatDialog)dialog;
            // Styles 1 and 2 only request window feature 1. Style 3 first adds window flags 24 as
            // well. Any other style leaves the dialog untouched.
            if (style != 1 && style != 2) {
                if (style != 3) {
                    return;
                }

                dialog.getWindow().addFlags(24);
            }

            themedDialog.supportRequestWindowFeature(1);
        } else {
            // Dialogs that are not ThemedDialog get the default setup.
            super.setupDialog(dialog, style);
        }
    }
}
