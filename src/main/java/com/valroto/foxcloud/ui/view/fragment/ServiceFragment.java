/*
 * Builds a service menu in which each row of the layout starts one action: opening a report,
 * fault, contact or link screen, showing a not-available toast, or opening a web page in an
 * external app. All wiring happens in initListener, which onViewCreated calls once the binding
 * exists. The two web rows catch a failed launch and show a toast instead. The link row reads
 * identity from the host activity, so the fragment expects to live inside MainActivity. The view
 * model is taken from the host activity's ViewModelProvider and is never used by the code here.
 */
package com.valroto.foxcloud.ui.view.fragment;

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
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.service.FaultActivity;
import com.valroto.foxcloud.ui.view.main.service.LinkActivity;
import com.valroto.foxcloud.ui.view.main.service.ReportActivity;
import com.valroto.foxcloud.ui.view.main.ticket.ContactUsActivity;
import com.valroto.foxcloud.utils.Utils;

import unnamed.FragmentServiceBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ServiceFragment extends MyBaseFragment<FragmentServiceBinding, MyBaseViewModel> {

    /**
     * Attaches one SingleClickListener to each of the seven rows, and each listener starts exactly
     * one action.
     */
    private void initListener() {
        binding.layoutTwo.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                startActivity(ReportActivity.class);
            }
        });
        binding.layoutFour.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                startActivity(FaultActivity.class);
            }
        });
        binding.layoutOne.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                startActivity(ContactUsActivity.class);
            }
        });
        binding.layoutThree.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // This row only shows a toast that the function is not available and starts
                // nothing.
                ToastUtils.showShort(R.string.prompt_function_not_available);
            }
        });
        binding.layoutSix.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The language code from Utils.getLanguage() is appended as the languageCode query
                // value, so the guide page opens in the app's current language.
                Uri uri = Uri.parse("https://cloud.example/document/quickguide/app/v2/doc.html?languageCode=" + Utils.getLanguage());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // startActivity throws ActivityNotFoundException when no installed app handles
                // ACTION_VIEW for the URI. The broad catch turns that into the no-browser toast.
                try {
                    startActivity(intent);
                } catch (Exception exception) {
                    ToastUtils.showShort(R.string.prompt_you_dont_have_browser);
                }
            }
        });
        binding.layoutSeven.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // A fixed video address with no parameters added, opened the same way as the guide
                // row above.
                Uri uri = Uri.parse("https://www.youtube.com/watch?v=fY7S2Z1aogo&t=5s");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (Exception exception) {
                    ToastUtils.showShort(R.string.prompt_you_dont_have_browser);
                }
            }
        });
        binding.layoutFive.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(requireActivity(), LinkActivity.class);
                // The cast means this row only works when the fragment is hosted by MainActivity.
                // Its identity field is handed to LinkActivity as the "identity" extra.
                intent.putExtra("identity", ((MainActivity) requireActivity()).identity);
                startActivity(intent);
            }
        });
    }

    /**
     * Takes no arguments, since nothing in this fragment reads getArguments().
     */
    public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_service;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The listeners are attached after super.onViewCreated, once the binding's views exist.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
    }

    @Override
    public MyBaseViewModel initViewModel() {
        // Scoped to the host activity, so fragments of that activity asking for MyBaseViewModel
        // share one instance. The factory builds it with the application and the activity.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                //noinspection unchecked
                return (T) new MyBaseViewModel(requireActivity().getApplication(),requireActivity());
            }
        }).get(MyBaseViewModel.class);
    }
}
