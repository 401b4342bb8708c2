package com.valroto.foxcloud.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * Base of the app's view models: keeps the context they are built with (the screen, or the
 * application for a model the base screen keeps across rotation), which navigation uses.
 */
public class MyBaseViewModel extends AndroidViewModel {

    private final Context context;

    public MyBaseViewModel(@NonNull Application application, Context context) {
        super(application);
        this.context = context;
    }

    /**
     * Opens the activity from the context this view model was built with.
     */
    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Context from = context != null ? context : getApplication();
        Intent intent = new Intent(from, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
