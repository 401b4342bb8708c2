/*
 * Extends MyBaseViewModel with only a constructor that forwards the application and context,
 * adding no state or requests.
 */
package com.valroto.foxcloud.ui.viewModel.main.selftest;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;

public class SelftestDataViewModel extends MyBaseViewModel {

    public SelftestDataViewModel(Application application, Context context) {
        super(application, context);
    }
}
