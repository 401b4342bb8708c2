/*
 * Shows two fixed web addresses. Tapping either row opens its address in a browser, and tapping
 * one of the two icons copies an address to the clipboard. There is no loading or view-model
 * state: initView only fills the labels and initListener wires the four click handlers.
 */
package com.valroto.foxcloud.ui.view.fragment.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.utils.Utils;

import unnamed.FragmentLinkLinksBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class LinkFragmentLinks extends MyBaseFragment<FragmentLinkLinksBinding, MyBaseViewModel> {
    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_link_links;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    private void initListener() {
        binding.layoutFirst.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent it;
                try {
                    // startActivity throws ActivityNotFoundException when no app can view the
                    // address. The catch turns that, or any other exception, into a toast.
                    Uri uri = Uri.parse("https://www.vendor.example");
                    it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                } catch (Exception e) {
                    ToastUtils.showShort(R.string.prompt_you_dont_have_browser);
                }
            }
        });
        binding.layoutSecond.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent it;
                try {
                    // Same flow as the first row, but for the second address.
                    Uri uri = Uri.parse("http://support.vendor.example");
                    it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                } catch (Exception e) {
                    ToastUtils.showShort(R.string.prompt_you_dont_have_browser);
                }
            }
        });
        // imageSecond copies the first address, the one layoutFirst opens. The toast is shown
        // before the copy is made.
        binding.imageSecond.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                ToastUtils.showShort(R.string.prompt_copy_succeed);
                Utils.copyTextToSystem(mContext, "https://www.vendor.example");
            }
        });
        // imageThird copies the second address, the one layoutSecond opens.
        binding.imageThird.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                ToastUtils.showShort(R.string.prompt_copy_succeed);
                Utils.copyTextToSystem(mContext, "http://support.vendor.example");
            }
        });
    }

    private void initView() {
        // Each label shows the same address that its click handlers open and copy. Changing an
        // address means updating the label, the open handler and the copy handler together.
        binding.textSecond.setText("https://www.vendor.example");
        binding.textFourth.setText("http://support.vendor.example");
    }

    @Override
    public MyBaseViewModel initViewModel() {
        // A plain activity-scoped base view model, built from the application and the activity.
        // This screen uses no view-model data.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new MyBaseViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(MyBaseViewModel.class);
    }
}
