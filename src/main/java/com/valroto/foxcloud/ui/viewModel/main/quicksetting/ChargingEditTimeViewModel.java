/*
 * Screen view model with no fields or requests of its own; everything comes from MyBaseViewModel
 * through the application and context passed up.
 */
package com.valroto.foxcloud.ui.viewModel.main.quicksetting;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;

public class ChargingEditTimeViewModel extends MyBaseViewModel{
    public ChargingEditTimeViewModel(Application application, Context context) {
        super(application, context);
    }
}
