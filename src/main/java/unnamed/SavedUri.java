package unnamed;

import android.net.Uri;

/** Holds a saved {@link Uri}. */
public abstract class SavedUri {
  /**
   * The package-private constructor limits subclasses to this package.
   */
  SavedUri() {}

  public abstract Uri getSavedUri();

  /**
   * Wraps the given Uri.
   */
  public static SavedUri create(Uri uri) {
    return new UriWrapper(uri);
  }
}
