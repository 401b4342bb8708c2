/*
 * Helpers for a CompoundButton: setChecked writes the checked state only when it differs from the
 * current one, and setListeners installs a single OnCheckedChangeListener that runs the given
 * listener, when present, before calling attrChange.onChange().
 */
package unnamed;

import android.widget.CompoundButton;

public class CompoundButtonBindings {

  public static void setChecked(CompoundButton view, boolean newValue) {
    final boolean oldValue = view.isChecked();
    if (oldValue != newValue) {
      view.setChecked(newValue);
    }
  }

  public static void setListeners(
      CompoundButton view,
      final CompoundButton.OnCheckedChangeListener listener,
      final OnChangeListener attrChange) {
    // Without attrChange the listener is installed unwrapped, so passing null for both removes it.
    if (attrChange == null) {
      view.setOnCheckedChangeListener(listener);
    } else {
      view.setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
              if (listener != null) {
                listener.onCheckedChanged(compoundButton, checked);
              }
                attrChange.onChange();
            }
          });
    }
  }
}
