/*
 * Adds no state or behaviour beyond MyBaseViewModel; its constructor only passes the application
 * and context up.
 */
package com.valroto.foxcloud.ui.viewModel.main.register;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;

public class RegisterSelectCharacterViewModel extends MyBaseViewModel {
    public RegisterSelectCharacterViewModel(Application application, Context context) {
        super(application, context);
    }
}
