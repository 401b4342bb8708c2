/*
 * The fragment counterpart of the activity base, tied to the view's lifecycle rather than the
 * fragment's. The binding, the loading observer and the dialog are created with each view and
 * released in onDestroyView, while the DialogViewModel lives as long as the fragment. Loading
 * calls made before onCreateView find no DialogViewModel and are ignored.
 */
package com.valroto.foxcloud.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.DialogViewModel;
import androidx.lifecycle.Observer;

/**
 * Base of the app's data-bound fragments. onCreateView inflates the layout from initContentView
 * into binding and hands the view model from initViewModel to it under initVariableId;
 * onViewCreated calls initData. Observers that a fragment ties to its activity are taken off in
 * removeCallbackAndListener, which runs when the view goes.
 */
public abstract class MyBaseFragment<V extends ViewDataBinding, VM extends MyBaseViewModel> extends Fragment {

    protected V binding;
    protected VM viewModel;
    protected Context mContext;
    /**
     * Null until onCreateView; setProgress and isShowLoading check for that.
     */
    protected DialogViewModel mDialogViewModel;

    private Dialog loadingDialog;

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    /**
     * Called on every onCreateView, so a view rebuilt from the back stack asks again.
     */
    public abstract VM initViewModel();

    public void initData() {
    }

    /**
     * Takes off what the fragment registered beyond its view's lifecycle.
     */
    public void removeCallbackAndListener() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        // Scoped to the fragment, not its activity, so the activity's own loading dialog is
        // separate from this one.
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        viewModel = initViewModel();
        binding.setVariable(initVariableId(), viewModel);
        // The view's lifecycle owner stops layout updates once the view is destroyed, even while
        // the fragment stays.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered against the view lifecycle, so the observer goes with the view, and a rebuilt
        // view adds one fresh observer instead of stacking them.
        mDialogViewModel.showProgressData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                showLoadingDialog(Boolean.TRUE.equals(show));
            }
        });
        initData();
    }

    @Override
    public void onDestroyView() {
        // Runs first, while the binding and views still exist.
        removeCallbackAndListener();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Set to null so the next show builds a fresh dialog instead of reusing a dismissed
            // one.
            loadingDialog = null;
        }
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
        }
    }

    public void showLoading() {
        setProgress(true);
    }

    public void dismissLoading() {
        setProgress(false);
    }

    public boolean isShowLoading() {
        return mDialogViewModel != null && Boolean.TRUE.equals(mDialogViewModel.showProgressData.getValue());
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // requireContext throws if the fragment is no longer attached.
        Intent intent = new Intent(requireContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    private void setProgress(boolean show) {
        if (mDialogViewModel == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mDialogViewModel.showProgressData.setValue(show);
        } else {
            mDialogViewModel.showProgressData.postValue(show);
        }
    }

    private void showLoadingDialog(boolean show) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new Dialog(requireContext(), R.style.K12DialogStyle);
                loadingDialog.setContentView(R.layout.alert_loading);
                loadingDialog.setCanceledOnTouchOutside(false);
                // A back press cancels through dismissLoading, so showProgressData returns to
                // false along with the dialog.
                loadingDialog.setOnCancelListener(dialog -> dismissLoading());
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
