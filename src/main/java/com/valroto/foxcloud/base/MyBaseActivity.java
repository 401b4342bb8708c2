/*
 * Gives every data-bound screen one setup order and one loading indicator. onCreate wires the
 * dialog state, binding and view model before calling initData, so subclasses may use binding and
 * viewModel there. showLoading and dismissLoading work from any thread: they only write a flag in
 * a DialogViewModel, and the screen's observer turns each change into showing or hiding one lazily
 * built dialog. A second dialog for network searches is shown and hidden directly, and onDestroy
 * dismisses both before unbinding.
 */
package com.valroto.foxcloud.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.widgets.NetworkLoadDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import androidx.lifecycle.Observer;

/**
 * Base of the app's data-bound screens. onCreate inflates the layout from initContentView into
 * binding, takes the view model from initViewModel (or builds the one the class names), hands it
 * to the layout under initVariableId, then calls initData. The loading dialog follows
 * mDialogViewModel.showProgressData, which the requests close when they answer.
 */
public abstract class MyBaseActivity<V extends ViewDataBinding, VM extends MyBaseViewModel> extends AppCompatActivity {

    /**
     * Null until onCreate has run, which is why onDestroy checks it before unbinding.
     */
    protected V binding;
    public VM viewModel;
    protected Context mContext;
    /**
     * The model is scoped to this activity through ViewModelProvider(this), so it survives a
     * rotation. The re-created screen's observer then receives the last flag value and shows the
     * dialog again if a request is still pending.
     */
    public DialogViewModel mDialogViewModel;

    /**
     * Built on the first request to show it and reused for every later one.
     */
    private Dialog loadingDialog;
    private NetworkLoadDialog networkLoadDialog;

    /**
     * The layout resource id that DataBindingUtil.setContentView inflates in onCreate.
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * The layout variable id that receives the view model.
     */
    public abstract int initVariableId();

    /**
     * The screen's view model; null lets the base build the one named by the class's type
     * argument.
     */
    public VM initViewModel() {
        // Returning null is what makes onCreate fall back to createViewModel.
        return null;
    }

    /**
     * Runs last in onCreate, after the binding, the view model and the loading observer are all in
     * place.
     */
    public void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Obtained before anything else in onCreate, so a subclass may call showLoading from
        // initViewModel or initData.
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = initViewModel();
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        // The model is bound before setLifecycleOwner, and both happen before initData. This lets
        // LiveData used in the layout update while the screen is active.
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        // The observer is tied to this screen's lifecycle, so it stops with the screen and never
        // shows a dialog on a destroyed one.
        mDialogViewModel.showProgressData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // A null flag counts as false, so an unset value hides the dialog.
                showLoadingDialog(Boolean.TRUE.equals(show));
            }
        });
        initData();
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before super.onDestroy, so no dialog window outlives its
        // activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (networkLoadDialog != null) {
            networkLoadDialog.dismiss();
        }
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    public void showLoading() {
        // Goes through the flag rather than the dialog, so a background thread can call it safely.
        setProgress(true);
    }

    public void dismissLoading() {
        setProgress(false);
    }

    public boolean isShowLoading() {
        // This reads the flag, not the dialog. After postValue from a background thread, it still
        // returns the old value until the main thread has dispatched the posted one.
        return Boolean.TRUE.equals(mDialogViewModel.showProgressData.getValue());
    }

    /**
     * The dialog shown while looking for devices nearby; it stays until dismissNetworkLoading.
     */
    public void showNetworkLoading() {
        // Built once and reused, so repeated calls never stack dialogs.
        if (networkLoadDialog == null) {
            networkLoadDialog = new NetworkLoadDialog(this);
        }
        // Skipped while the screen is finishing, because a dialog window cannot be added to a
        // closing activity. The isShowing check makes a second call harmless.
        if (!isFinishing() && !networkLoadDialog.isShowing()) {
            networkLoadDialog.show();
        }
    }

    public void dismissNetworkLoading() {
        // Does nothing if the dialog was never built or is already hidden.
        if (networkLoadDialog != null && networkLoadDialog.isShowing()) {
            networkLoadDialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle just starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    private void setProgress(boolean show) {
        // LiveData.setValue is only allowed on the main thread. There it takes effect at once, so
        // isShowLoading sees it immediately. Other threads use postValue, which applies later on
        // the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mDialogViewModel.showProgressData.setValue(show);
        } else {
            mDialogViewModel.showProgressData.postValue(show);
        }
    }

    private void showLoadingDialog(boolean show) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new Dialog(this, R.style.K12DialogStyle);
                loadingDialog.setContentView(R.layout.alert_loading);
                // Touches outside the dialog are ignored, but the back key can still cancel it.
                // The cancel listener then clears the flag so the state matches the dialog.
                loadingDialog.setCanceledOnTouchOutside(false);
                // dismissLoading sets the flag to false, and the observer calls
                // showLoadingDialog(false). That call finds the dialog already hidden and does
                // nothing.
                loadingDialog.setOnCancelListener(dialog -> dismissLoading());
            }
            // Repeated true values are harmless, and no dialog is shown while the screen is
            // finishing.
            if (!isFinishing() && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Builds the view model named by this screen's second type argument through its
     * (Application, Context) constructor. The model outlives a rotated screen, so its context is
     * the application.
     */
    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        // The fallback is used when the type argument is not a plain class, for example when it is
        // still a type variable.
        Class<?> vmClass = MyBaseViewModel.class;
        // Walks up from the concrete class to the first superclass written with type arguments.
        // For `LoginActivity extends MyBaseActivity<ActivityLoginBinding, LoginViewModel>`, the
        // first step already yields LoginViewModel. A plain subclass of LoginActivity takes one
        // more step.
        Type type = getClass().getGenericSuperclass();
        while (type != null) {
            if (type instanceof ParameterizedType
                    && MyBaseActivity.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType())) {
                // Index 1 is VM; index 0 is the binding type.
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (argument instanceof Class) {
                    vmClass = (Class<?>) argument;
                }
                // The walk stops at the first match even when its argument is not a class, so
                // deeper superclasses are never consulted.
                break;
            }
            // Only plain classes lead on to their own superclass; any other type ends the walk.
            type = type instanceof Class ? ((Class<?>) type).getGenericSuperclass() : null;
        }
        // A final copy, so the anonymous factory below can capture it.
        final Class<?> modelClass = vmClass;
        // When a model for this class is already kept for the screen, as after a rotation, the
        // provider returns it without calling the factory.
        return (VM) new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> requested) {
                try {
                    // getConstructor finds only a public (Application, Context) constructor. The
                    // application fills both parameters, so the model holds no reference to the
                    // short-lived activity.
                    return requested.cast(modelClass.getConstructor(android.app.Application.class, Context.class)
                            .newInstance(getApplication(), getApplication()));
                } catch (ReflectiveOperationException e) {
                    // A missing or failing constructor surfaces here, so onCreate fails with the
                    // class name rather than with a cast error.
                    throw new IllegalStateException("Cannot create " + modelClass.getName(), e);
                }
            }
        }).get((Class<? extends ViewModel>) modelClass);
    }
}
