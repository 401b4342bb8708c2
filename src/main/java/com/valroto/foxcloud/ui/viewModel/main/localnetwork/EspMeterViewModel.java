/*
 * Only forwards application and context to MyBaseViewModel; it defines no LiveData and no
 * requests.
 */
package com.valroto.foxcloud.ui.viewModel.main.localnetwork;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;

public class EspMeterViewModel extends MyBaseViewModel {
    public EspMeterViewModel(Application application, Context context) {
        super(application, context);
    }
}
