/*
 * View model with no state or requests of its own; it only passes the application and context to
 * MyBaseViewModel.
 */
package com.valroto.foxcloud.ui.viewModel.main.localnetwork;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;

public class WXAPTwoViewModel extends MyBaseViewModel {

    public WXAPTwoViewModel(Application application, Context context) {
        super(application, context);
    }
}
