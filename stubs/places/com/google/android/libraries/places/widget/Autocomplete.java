// Stand-in for the Google Places SDK's Autocomplete widget (see Places and AutocompleteActivity):
// the intent that opens the search, and the place or status it hands back.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

    static final String EXTRA_PLACE = "places/selected_place";
    static final String EXTRA_STATUS = "places/status";
    static final String EXTRA_MODE = "places/mode";
    static final String EXTRA_FIELDS = "places/fields";

    private Autocomplete() {
    }

    /**
     * AutocompleteActivity in this stub never puts a place in its result, so this gives null,
     * where the SDK returns the place the user picked.
     */
    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    public static Status getStatusFromIntent(Intent intent) {
        Status status = intent == null ? null : intent.getParcelableExtra(EXTRA_STATUS);
        return status == null ? Status.RESULT_INTERNAL_ERROR : status;
    }

    /**
     * Only mode and fields are taken here; the SDK's builder also has setters such as
     * setInitialQuery and setLocationBias.
     */
    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public Intent build(Context context) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) {
                names.add(field.name());
            }
            return new Intent(context, AutocompleteActivity.class)
                    .putExtra(EXTRA_MODE, mode.name())
                    .putStringArrayListExtra(EXTRA_FIELDS, names);
        }
    }
}
