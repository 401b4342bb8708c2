/*
 * Shows a tutorial layout with six step rows, each of which opens its own fixed web address
 * through an ACTION_VIEW intent, so the system picks the app that shows it. onViewCreated attaches
 * the row listeners after the base class has done its own setup, because every listener goes
 * through binding. The view model is the shared base type taken from the activity scope, and no
 * data passes through it here. If nothing on the device can handle an intent, the launch fails and
 * a short toast appears instead of a crash.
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

import unnamed.FragmentLinkTutorialBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class LinkFragmentTutorial extends MyBaseFragment<FragmentLinkTutorialBinding, MyBaseViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_link_tutorial;
    }

    /**
     * Each step row gets its own independent listener, so the order in which they are wired (five,
     * two, one, three, four, six) has no effect on behaviour. Each handler differs from the others
     * only in the address it opens. Clicks come through SingleClickListener's onSingleClick, the
     * only callback overridden here.
     */
    private void initListener() {
        binding.layoutStepFive.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The try covers both parsing and launching. When no installed activity can view
                // the URI, startActivity throws ActivityNotFoundException, and the catch turns
                // that into the no-browser toast rather than letting the fragment crash.
                try {
                    String url = "https://www.youtube.com/watch?v=fY7S2Z1aogo&t=5s";
                    Uri uri = Uri.parse(url);
                    // An https URI with ACTION_VIEW is resolved by the system to whichever
                    // installed app declares it can view such addresses. If several apps qualify,
                    // the user may be asked to choose.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort(R.string.prompt_you_dont_have_browser);
                }
            }
        });

        binding.layoutStepTwo.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                try {
                    String url = "https://www.youtube.com/watch?v=Rkd1uM0nBnM";
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort(R.string.prompt_you_dont_have_browser);
                }
            }
        });

        binding.layoutStepOne.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                try {
                    String url = "https://www.youtube.com/watch?v=5BB0rMFSsH0";
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort(R.string.prompt_you_dont_have_browser);
                }
            }
        });

        binding.layoutStepThree.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                try {
                    String url = "https://www.youtube.com/watch?v=EWORNhfLGhU";
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort(R.string.prompt_you_dont_have_browser);
                }
            }
        });

        binding.layoutStepFour.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                try {
                    String url = "https://www.youtube.com/watch?v=FnE-rRBtq-k";
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort(R.string.prompt_you_dont_have_browser);
                }
            }
        });

        binding.layoutStepSix.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                try {
                    String url = "https://youtu.be/pUAAzqy7wjI";
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort(R.string.prompt_you_dont_have_browser);
                }
            }
        });
    }

    /**
     * Has no body, but onViewCreated still calls it before initListener.
     */
    private void initView() {

    }

    /**
     * super runs first so the base fragment finishes its own setup before any listener touches
     * binding.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    /**
     * The returned value goes to the base class as the data-binding variable id that the view
     * model is bound to.
     */
    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * The provider is scoped to the host activity, so any fragment of that activity that asks for
     * MyBaseViewModel gets the same instance. The factory runs only when no instance is stored
     * yet. The unchecked cast holds because get is called with MyBaseViewModel.class.
     */
    @Override
    public MyBaseViewModel initViewModel() {
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new MyBaseViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(MyBaseViewModel.class);
    }
}
