package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Called with the FragmentManager a fragment was attached to, and that fragment.
 */
public interface FragmentAttachListener {
  void onAttachFragment(
      FragmentManager fragmentManager, Fragment fragment);
}
