// Stand-in for the Google Places SDK's Autocomplete widget (see Places). The place search is
// Google's service and is not rebuilt: this screen has no search and returns at once without a
// place (RESULT_CANCELED), as when the user backs out.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.os.Bundle;

public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
