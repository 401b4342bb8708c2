/*
 * ViewModel with no state or calls of its own; it only passes the application and context to
 * MyBaseViewModel.
 */
package com.valroto.foxcloud.ui.viewModel.main;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;

public class ModeSelectViewModel extends MyBaseViewModel {

    public ModeSelectViewModel(Application application, Context context) {
        super(application, context);
    }
}
