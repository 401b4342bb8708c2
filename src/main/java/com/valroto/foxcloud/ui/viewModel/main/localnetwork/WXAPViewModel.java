/*
 * View model that adds nothing to MyBaseViewModel and only forwards the application and context it
 * is given.
 */
package com.valroto.foxcloud.ui.viewModel.main.localnetwork;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;

public class WXAPViewModel extends MyBaseViewModel {

    public WXAPViewModel(Application application, Context context) {
        super(application, context);
    }
}
