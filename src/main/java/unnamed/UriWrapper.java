/*
 * Final SavedUri subtype that stores one Uri at construction and returns that same reference.
 */
package unnamed;

import android.net.Uri;

/**
 * The Uri SavedUri.create was given.
 */
final class UriWrapper extends SavedUri {
    private final Uri savedUri;

    UriWrapper(Uri savedUri) {
        this.savedUri = savedUri;
    }

    @Override
    public Uri getSavedUri() {
        return savedUri;
    }
}
