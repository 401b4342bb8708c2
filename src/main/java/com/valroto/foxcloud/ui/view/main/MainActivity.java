/*
 * Hosts the main tab screen. It picks a set of fragments from the stored identity value and swaps
 * them by hiding and showing them in one container, and it keeps the radio tab bar in step when
 * other screens ask it to jump to the plant or device tab. It also runs one-time image guides over
 * the content, with their seen flags kept in SPUtils, and shows the update, prompt and
 * weak-password popups at start. A 30-second Timer fans out to TimerCallback listeners that other
 * code registers, and a broadcast receiver passes widget refresh requests on to the small and big
 * widget providers. onDestroy undoes the timer and receiver that onCreate sets up.
 */
package com.valroto.foxcloud.ui.view.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.user.VersionModel;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragment;
import com.valroto.foxcloud.ui.view.fragment.OverViewFragment;
import com.valroto.foxcloud.ui.view.fragment.OverViewVendorFragment;
import com.valroto.foxcloud.ui.view.fragment.PlantFragment;
import com.valroto.foxcloud.ui.view.fragment.ServiceFragment;
import com.valroto.foxcloud.ui.view.fragment.UserFragment;
import com.valroto.foxcloud.ui.view.fragment.UserTerminalFragment;
import com.valroto.foxcloud.ui.view.main.me.ChangePasswordActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterConfirmNormalPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterGreenTreePromptPopup;
import com.valroto.foxcloud.ui.viewModel.main.MainViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import com.lxj.xpopup.XPopup;
import unnamed.TimerCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.PopupUpdateForceBinding;
import unnamed.ConfirmCallback;
import unnamed.MainActivityBinding;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class MainActivity extends MyBaseActivity<MainActivityBinding, MainViewModel> {
    /**
     * Set from the "isDemo" intent extra. When true, leaving by double back press also removes the
     * stored "spToken".
     */
    private boolean isDemo;

    /**
     * Position in mFragments of the fragment now shown. It starts at 0 because each init method
     * adds element 0 to the container before anything else.
     */
    private int mIndex = 0;
    /**
     * Tab fragments in tab order: three for identity 1 (plant, device, user terminal) and five for
     * any other identity (overview, plant, device, service, user), so the same index means a
     * different tab depending on identity.
     */
    private Fragment[] mFragments;
    /**
     * Time in milliseconds of the last back press that only showed the exit toast. Its starting
     * value of 0 puts the first press outside the interval.
     */
    private long currentBackPressedTime = 0;
    private static final int BACK_PRESSED_INTERVAL = 2000; // 2秒

    private boolean passwordIsWeak;

    /**
     * Read from "spIdentity" with -1 as the default. 1 selects the three-tab layout, 2 or 3 the
     * overview layout, and any other value, including -1, the vendor layout.
     */
    public int identity;
    /**
     * Each first-use flag defaults to true when its SPUtils key is missing. It is set false, both
     * here and in storage, as soon as the matching guide is shown. Only the user set or only the
     * agent set is loaded, depending on identity.
     */
    public boolean isFirstUserPlant = false;
    public boolean isFirstUserMicroPlant = false;
    public boolean isFirstUserDevice = false;
    public boolean isFirstAgentPlant = false;
    public boolean isFirstAgentMicroPlant = false;
    public boolean isFirstAgentDevice = false;

    /**
     * Index of the guide image now shown. The plant and device click listeners each advance their
     * own counter through the shared list.
     */
    private int plantStep = 0;
    private int deviceStep = 0;
    /**
     * Image resources of the guide now on screen, replaced by whichever show method ran last.
     */
    private int[] list;
    Timer timer;
    /**
     * Copy-on-write, so listeners can be added or removed while the timer thread is looping over
     * the list without a ConcurrentModificationException.
     */
    private List<TimerCallback> mTimeCallBackList = new CopyOnWriteArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        super.initData();
        identity = SPUtils.getInstance().getInt("spIdentity", -1);

        // Identity 1 loads the user guide flags and every other identity loads the agent flags,
        // including vendor values that never reach the agent guide checks.
        if (identity == 1) {
            isFirstUserPlant = SPUtils.getInstance().getBoolean("is_first_user_plant", true);
            isFirstUserMicroPlant = SPUtils.getInstance().getBoolean("is_first_user_micro_plant", true);
            isFirstUserDevice = SPUtils.getInstance().getBoolean("is_first_user_device", true);
        } else {
            isFirstAgentPlant = SPUtils.getInstance().getBoolean("is_first_agent_plant", true);
            isFirstAgentMicroPlant = SPUtils.getInstance().getBoolean("is_first_agent_micro_plant", true);
            isFirstAgentDevice = SPUtils.getInstance().getBoolean("is_first_agent_device", true);
        }

        // The branch sets both the fragment array and how tab clicks map onto it; the two must
        // agree, since onClick assumes five slots and initUserListener assumes three.
        if (identity == 1) {
            initUserFragment();
            initUserListener();
        } else if (identity == 2 || identity == 3) {
            initFragment();
            initListener();
        } else {
            initVendorFragment();
            initListener();
        }
        setCallback();
    }

    /**
     * Five-slot layout with the vendor overview first. Only slot 0 is added now; the others are
     * added by setIndexSelected on their first visit.
     */
    private void initVendorFragment() {
        OverViewVendorFragment overViewVendorFragment = OverViewVendorFragment.newInstance();
        mFragments = new Fragment[]{overViewVendorFragment, PlantFragment.newInstance(), DeviceFragment.newInstance(),
                ServiceFragment.newInstance(), UserFragment.newInstance()};

        getSupportFragmentManager().beginTransaction().add(R.id.fl_layout, overViewVendorFragment).commit();
        // mIndex is already 0, so this call returns after the guide checks and does not add the
        // fragment a second time.
        setIndexSelected(0);
    }

    @Override
    public MainViewModel initViewModel() {
        // The factory hands the Application and this activity to MainViewModel. ViewModelProvider
        // calls create only when no MainViewModel is stored yet for this owner.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new MainViewModel(getApplication(), MainActivity.this);
            }
        }).get(MainViewModel.class);
    }

    public MainViewModel getViewModel() {
        return viewModel;
    }

    private void setCallback() {
        viewModel.versionInfo.observe(this, new Observer<VersionModel>() {
            @Override
            public void onChanged(VersionModel versionModel) {
                // Acts only when the posted model reports an update; its mandatory flag decides
                // whether the popup offers a cancel button.
                if (versionModel.isUpdate()) {
                    forceUpdate(versionModel.getLatest(), versionModel.getUri(), versionModel.isMandatory());
                }
            }
        });
    }

    /**
     * With isMandatory set, the cancel button is removed, and back press and outside touch are
     * turned off below, so no dismiss path is left on the popup.
     */
    private void forceUpdate(String version, String url, boolean isMandatory) {
        BasePopupView popupView = new XPopup.Builder(mContext).asCustom(new CenterPopupView(mContext) {
            @Override
            protected int getImplLayoutId() {
                return R.layout.popup_update_force;
            }

            @Override
            protected void onCreate() {
                PopupUpdateForceBinding binding = DataBindingUtil.bind(getPopupImplView());
                binding.tvVersion.setText(version);
                binding.tvCancel.setVisibility(isMandatory ? View.GONE : View.VISIBLE);
                binding.tvCancel.setOnClickListener(new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        dismiss();
                    }
                });
                binding.tvUpdate.setOnClickListener(new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        // ACTION_VIEW lets the system choose an app for the URI. If none can
                        // handle it, startActivity throws, a toast is shown instead, and the popup
                        // stays open.
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.showShort(R.string.prompt_dont_have_app_market_browser);
                        }
                    }
                });
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDestroyOnDismiss = true;
        popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = false;
        // Caps the popup at 80 percent of the window width; for example, a 1080 px window gives
        // 864.
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * .8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    private void initUserFragment() {
        PlantFragment plantFragment = PlantFragment.newInstance();
        mFragments = new Fragment[]{plantFragment, DeviceFragment.newInstance(), UserTerminalFragment.newInstance()};

        getSupportFragmentManager().beginTransaction().add(R.id.fl_layout, plantFragment).commit();
        setIndexSelected(0);
    }

    private void initFragment() {
        OverViewFragment overViewFragment = OverViewFragment.newInstance();
        mFragments = new Fragment[]{overViewFragment, PlantFragment.newInstance(), DeviceFragment.newInstance(),
                ServiceFragment.newInstance(), UserFragment.newInstance()};

        getSupportFragmentManager().beginTransaction().add(R.id.fl_layout, overViewFragment).commit();
        setIndexSelected(0);
    }

    /**
     * All five buttons share onClick, which maps each button to its slot in the five-fragment
     * array.
     */
    private void initListener() {
        binding.rbOverview.setOnClickListener(this::onClick);
        binding.rbPlant.setOnClickListener(this::onClick);
        binding.rbDevice.setOnClickListener(this::onClick);
        binding.rbService.setOnClickListener(this::onClick);
        binding.rbUser.setOnClickListener(this::onClick);
    }

    /**
     * Three-tab layout: hides the overview and service buttons, relabels plant as home, and maps
     * the remaining buttons straight to slots 0, 1 and 2.
     */
    private void initUserListener() {
        binding.rbOverview.setVisibility(View.GONE);
        binding.rbService.setVisibility(View.GONE);

        binding.rbPlant.setChecked(true);
        binding.rbPlant.setText(R.string.home);
        binding.rbPlant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIndexSelected(0);
            }
        });
        binding.rbDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIndexSelected(1);
            }
        });
        binding.rbUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIndexSelected(2);
            }
        });
    }

    /**
     * Matches by view reference: overview 0, plant 1, device 2, service 3, user 4. Any other view
     * is ignored.
     */
    public void onClick(View v) {
        if (binding.rbOverview == v) {
            setIndexSelected(0);
        } else if (binding.rbPlant == v) {
            setIndexSelected(1);
        } else if (binding.rbDevice == v) {
            setIndexSelected(2);
        } else if (binding.rbService == v) {
            setIndexSelected(3);
        } else if (binding.rbUser == v) {
            setIndexSelected(4);
        }
    }

    /**
     * The guide checks run before the early return, so the device guide appears the first time the
     * device slot is chosen (1 for identity 1, 2 for identity 2 or 3). Vendor identities match
     * neither check.
     */
    private void setIndexSelected(int index) {
        if (isFirstUserDevice && identity == 1 && index == 1) {
            showUserDeviceGuide();
        }

        if (isFirstAgentDevice && (identity == 2 || identity == 3) && index == 2) {
            showAgentDeviceGuide();
        }
        // Choosing the tab already shown does nothing, so the same fragment is never hidden and
        // then shown again.
        if (mIndex == index) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Hiding and showing keeps every added fragment alive with its views instead of replacing
        // it. The add happens once, on the first visit to each slot.
        transaction.hide(mFragments[mIndex]);

        if (!mFragments[index].isAdded()) {
            transaction.add(R.id.fl_layout, mFragments[index]).show(mFragments[index]);
        } else {
            transaction.show(mFragments[index]);
        }

        transaction.commit();
        mIndex = index;
    }

    /**
     * Switches to the plant slot (0 for identity 1, 1 otherwise) using the same hide, add and show
     * steps as setIndexSelected, but with no guide checks and no early return.
     */
    public void jumpToPlantFromDevice() {
        int position = identity == 1 ? 0 : 1;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.hide(mFragments[mIndex]);

        if (!mFragments[position].isAdded()) {
            transaction.add(R.id.fl_layout, mFragments[position]).show(mFragments[position]);
        } else {
            transaction.show(mFragments[position]);
        }

        transaction.commit();
        mIndex = position;
        // check only changes the checked state; it is not a click, so the button listeners and
        // setIndexSelected do not run a second time.
        binding.rgTab.check(binding.rbPlant.getId());
    }

    /**
     * Slot 1 is PlantFragment in the five-tab layouts. The bundle is attached before the
     * transaction that shows the fragment.
     */
    public void jumpToPlantFromOverview(Bundle bundle) {
        int position = 1;
        mFragments[position].setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.hide(mFragments[mIndex]);

        if (!mFragments[position].isAdded()) {
            transaction.add(R.id.fl_layout, mFragments[position]).show(mFragments[position]);
        } else {
            transaction.show(mFragments[position]);
        }

        transaction.commit();
        mIndex = position;
        binding.rgTab.check(binding.rbPlant.getId());
    }

    /**
     * Called from onNewIntent with a category bundle. It shows any pending device guide for
     * identity 1, 2 or 3, then selects the device slot (1 or 2) without setIndexSelected's early
     * return.
     */
    public void jumpToDeviceFromFlow(Bundle bundle) {
        if (isFirstUserDevice && identity == 1) {
            showUserDeviceGuide();
        }

        if (isFirstAgentDevice && (identity == 2 || identity == 3)) {
            showAgentDeviceGuide();
        }
        int position = identity == 1 ? 1 : 2;
        mFragments[position].setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.hide(mFragments[mIndex]);

        if (!mFragments[position].isAdded()) {
            transaction.add(R.id.fl_layout, mFragments[position]).show(mFragments[position]);
        } else {
            transaction.show(mFragments[position]);
        }

        transaction.commit();
        mIndex = position;
        binding.rgTab.check(binding.rbDevice.getId());
    }

    public boolean isDeviceFragmentSelected() {
        // Device sits at index 1 in the three-tab array and at index 2 in the five-tab arrays.
        return identity == 1 ? (mIndex == 1) : (mIndex == 2);
    }

    /**
     * Starts the six-image user plant guide at step 0. The flag is stored before the user taps
     * through, so leaving early still counts the guide as seen.
     */
    public void showUserPlantGuide() {
        binding.ivGuide.setImageResource(R.mipmap.guide_plant_user_0);
        binding.ivGuide.setVisibility(View.VISIBLE);
        binding.guideSkip.setVisibility(View.VISIBLE);
        list = new int[]{R.mipmap.guide_plant_user_0, R.mipmap.guide_plant_user_1, R.mipmap.guide_plant_user_2,
                R.mipmap.guide_plant_user_3, R.mipmap.guide_plant_user_4, R.mipmap.guide_plant_user_5};
        plantStep = 0;

        SPUtils.getInstance().put("is_first_user_plant", false);
        isFirstUserPlant = false;
        binding.ivGuide.setOnClickListener(userGuidePlantClickListener);
        binding.guideSkip.setOnClickListener(skipGuideClickListener);
    }

    /**
     * If the agent plant guide is still unseen, its six images come first, giving nine steps, and
     * its flag is cleared as well; otherwise only the three micro images run. The micro flag is
     * cleared in both cases.
     */
    public void showAgentMicroPlantGuide() {
        if (isFirstAgentPlant) {
            binding.ivGuide.setImageResource(R.mipmap.guide_plant_agent_0);
            list = new int[]{R.mipmap.guide_plant_agent_0, R.mipmap.guide_plant_agent_1, R.mipmap.guide_plant_agent_2,
                    R.mipmap.guide_plant_agent_3, R.mipmap.guide_plant_agent_4, R.mipmap.guide_plant_agent_5,
                    R.mipmap.guide_micro_plant_agent_0, R.mipmap.guide_micro_plant_agent_1, R.mipmap.guide_micro_plant_agent_2};
            isFirstAgentPlant = false;
            SPUtils.getInstance().put("is_first_agent_plant", false);
        } else {
            binding.ivGuide.setImageResource(R.mipmap.guide_micro_plant_agent_0);
            list = new int[]{R.mipmap.guide_micro_plant_agent_0, R.mipmap.guide_micro_plant_agent_1
                    , R.mipmap.guide_micro_plant_agent_2};
        }

        binding.ivGuide.setVisibility(View.VISIBLE);
        binding.guideSkip.setVisibility(View.VISIBLE);
        plantStep = 0;

        SPUtils.getInstance().put("is_first_agent_micro_plant", false);
        isFirstAgentMicroPlant = false;
        binding.ivGuide.setOnClickListener(userGuidePlantClickListener);
        binding.guideSkip.setOnClickListener(skipGuideClickListener);
    }

    /**
     * Same logic for users: nine images when the user plant guide is still pending, three
     * otherwise, with the micro flag always cleared.
     */
    public void showUserMicroPlantGuide() {
        if (isFirstUserPlant) {
            binding.ivGuide.setImageResource(R.mipmap.guide_plant_user_0);
            list = new int[]{R.mipmap.guide_plant_user_0, R.mipmap.guide_plant_user_1, R.mipmap.guide_plant_user_2,
                    R.mipmap.guide_plant_user_3, R.mipmap.guide_plant_user_4, R.mipmap.guide_plant_user_5,
                    R.mipmap.guide_micro_plant_user_0, R.mipmap.guide_micro_plant_user_1, R.mipmap.guide_micro_plant_user_2};
            isFirstUserPlant = false;
            SPUtils.getInstance().put("is_first_user_plant", false);
        } else {
            binding.ivGuide.setImageResource(R.mipmap.guide_micro_plant_user_0);
            list = new int[]{R.mipmap.guide_micro_plant_user_0, R.mipmap.guide_micro_plant_user_1
                    , R.mipmap.guide_micro_plant_user_2};
        }

        binding.ivGuide.setVisibility(View.VISIBLE);
        binding.guideSkip.setVisibility(View.VISIBLE);
        plantStep = 0;

        SPUtils.getInstance().put("is_first_user_micro_plant", false);
        isFirstUserMicroPlant = false;
        binding.ivGuide.setOnClickListener(userGuidePlantClickListener);
        binding.guideSkip.setOnClickListener(skipGuideClickListener);
    }

    /**
     * Six-image agent plant guide, stepped by userGuidePlantClickListener like the user version.
     */
    public void showAgentPlantGuide() {
        binding.ivGuide.setImageResource(R.mipmap.guide_plant_agent_0);
        binding.ivGuide.setVisibility(View.VISIBLE);
        binding.guideSkip.setVisibility(View.VISIBLE);
        list = new int[]{R.mipmap.guide_plant_agent_0, R.mipmap.guide_plant_agent_1, R.mipmap.guide_plant_agent_2,
                R.mipmap.guide_plant_agent_3, R.mipmap.guide_plant_agent_4, R.mipmap.guide_plant_agent_5};
        plantStep = 0;

        SPUtils.getInstance().put("is_first_agent_plant", false);
        isFirstAgentPlant = false;
        binding.ivGuide.setOnClickListener(userGuidePlantClickListener);
        binding.guideSkip.setOnClickListener(skipGuideClickListener);
    }

    /**
     * Two-image device guide. It uses deviceStep and its own listener, so it does not disturb
     * plantStep.
     */
    private void showUserDeviceGuide() {
        binding.ivGuide.setImageResource(R.mipmap.guide_device_user_0);
        binding.ivGuide.setVisibility(View.VISIBLE);
        binding.guideSkip.setVisibility(View.VISIBLE);
        list = new int[]{R.mipmap.guide_device_user_0, R.mipmap.guide_device_user_1};
        deviceStep = 0;

        SPUtils.getInstance().put("is_first_user_device", false);
        isFirstUserDevice = false;
        binding.ivGuide.setOnClickListener(userGuideDeviceClickListener);
        binding.guideSkip.setOnClickListener(skipGuideClickListener);
    }

    private void showAgentDeviceGuide() {
        binding.ivGuide.setImageResource(R.mipmap.guide_device_agent_0);
        binding.ivGuide.setVisibility(View.VISIBLE);
        binding.guideSkip.setVisibility(View.VISIBLE);
        list = new int[]{R.mipmap.guide_device_agent_0, R.mipmap.guide_device_agent_1};
        deviceStep = 0;

        SPUtils.getInstance().put("is_first_agent_device", false);
        isFirstAgentDevice = false;
        binding.ivGuide.setOnClickListener(userGuideDeviceClickListener);
        binding.guideSkip.setOnClickListener(skipGuideClickListener);
    }

    /**
     * Advances first, then tests. With six images, taps 1 to 5 show images 1 to 5; the sixth tap
     * makes plantStep 6, which is not below the length, so the overlay closes and its listener is
     * removed.
     */
    private final View.OnClickListener userGuidePlantClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            plantStep++;
            if (list == null || plantStep >= list.length) {
                binding.ivGuide.setOnClickListener(null);
                binding.ivGuide.setVisibility(View.GONE);
                binding.guideSkip.setVisibility(View.GONE);
            } else {
                binding.ivGuide.setImageResource(list[plantStep]);
            }
        }
    };

    /**
     * Same shape for the two-image device guides: the first tap shows image 1, and the second
     * makes deviceStep 2 and closes the overlay.
     */
    private final View.OnClickListener userGuideDeviceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            deviceStep++;
            if (list == null || deviceStep >= list.length) {
                binding.ivGuide.setOnClickListener(null);
                binding.ivGuide.setVisibility(View.GONE);
                binding.guideSkip.setVisibility(View.GONE);
            } else {
                binding.ivGuide.setImageResource(list[deviceStep]);
            }
        }
    };

    /**
     * Closes the overlay at any step. The counters are left as they are; the next show method
     * resets them.
     */
    private final View.OnClickListener skipGuideClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            binding.ivGuide.setOnClickListener(null);
            binding.ivGuide.setVisibility(View.GONE);
            binding.guideSkip.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //判断是否是体验
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        // A missing "update" extra counts as true, so the version check runs unless the caller
        // passes false.
        if (getIntent().getBooleanExtra("update", true)) {
            // While "old_version" differs from the literal, the prompt is shown 300 ms after
            // start, the literal is stored so later starts skip it, and the version check waits
            // for the prompt's dismiss callback. Otherwise the check starts at once.
            if (!"2.1.41".equals(SPUtils.getInstance().getString("old_version", ""))) {
                binding.flLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPrompt();
                        SPUtils.getInstance().put("old_version", "2.1.41");
                    }
                }, 300);
            } else {
                viewModel.versionCheck(mDialogViewModel);
            }
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.valroto.foxcloud.update_widget");
        // The registerReceiver overload that takes an export flag exists from API 33 (TIRAMISU);
        // older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(updateWidgetReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(updateWidgetReceiver, intentFilter);
        }

        // Fires at once and then every 30,000 ms on the Timer's own thread, so each onTimer call
        // runs off the main thread. Ticks are skipped unless the lifecycle is at least STARTED.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    KLog.e("定时器触发了");
                    if (mTimeCallBackList != null && !mTimeCallBackList.isEmpty()) {
                        for (TimerCallback timerCallback : mTimeCallBackList) {
                            timerCallback.onTimer();
                        }
                    }
                }
            }
        }, 0, 30 * 1000);

        // Posted to rgTab so the popup is built after the view is attached. Confirming with reset
        // opens ChangePasswordActivity; back press and outside touch keep the popup defaults,
        // unlike the update popup.
        passwordIsWeak = getIntent().getBooleanExtra("passwordIsWeak", false);
        if (passwordIsWeak) {
            binding.rgTab.post(new Runnable() {
                @Override
                public void run() {
                    BasePopupView popupView = new CustomCenterConfirmNormalPopup(mContext, getString(R.string.password_is_insecure_tips),
                            getString(R.string.close), getString(R.string.reset), new ConfirmCallback() {
                                @Override
                                public void callBack() {
                                    startActivity(ChangePasswordActivity.class);
                                }
                            });
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.isDestroyOnDismiss = true;
                    popupInfo.maxWidth = (int) (Utils.getWindowWidth(MainActivity.this) * .8);
                    popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                    popupView.popupInfo = popupInfo;
                    popupView.show();
                }
            });
        }
    }

    /**
     * Shows the prompt popup and checks the version once it is dismissed.
     */
    private void showPrompt() {
        // Back press and outside touch are turned off, so the popup is closed through its own
        // controls, which then fires onDismiss.
        BasePopupView popupView = new CustomCenterGreenTreePromptPopup(mContext);
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDestroyOnDismiss = popupInfo.hasShadowBg = true;
        popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = false;
        popupInfo.xPopupCallback = new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                // The version check starts only after the prompt has closed, so any update popup
                // comes after it instead of alongside it.
                viewModel.versionCheck(mDialogViewModel);
            }
        };
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks. Clearing the list drops the listener references, and
        // unregistering pairs with the registerReceiver call in onCreate.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mTimeCallBackList.clear();
        unregisterReceiver(updateWidgetReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // Example: a press at time T shows the toast and is consumed. A press at T+1500 is
            // within the interval and goes to super. A press at T+2500 shows the toast again and
            // restarts the window.
            if ((currentTime - currentBackPressedTime) > BACK_PRESSED_INTERVAL) {
                currentBackPressedTime = currentTime;
                ToastUtils.showShort(R.string.prompt_press_again_to_exit);
                return true;
            } else {
                if (isDemo) {
                    // commit writes synchronously, so the token is removed before super handles
                    // the back key.
                    SharedPreferences.Editor spUtils = mContext.getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit();
                    spUtils.remove("spToken");
                    spUtils.commit();
                }
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String category = intent.getStringExtra("category");
        if (!TextUtils.isEmpty(category)) {
            // Removing the extra stops the stored intent from repeating the jump; setIntent then
            // makes getIntent return this newer intent.
            intent.removeExtra("category");
            Bundle bundle = new Bundle();
            bundle.putString("category", category);
            jumpToDeviceFromFlow(bundle);
        }
        setIntent(intent);
    }

    /**
     * Callbacks stay until removed or until onDestroy clears the list. Adding the same callback
     * twice makes it fire twice per tick.
     */
    public void addTimeCallBackListener(TimerCallback timerCallback) {
        mTimeCallBackList.add(timerCallback);
    }

    public void removeTimeCallBackListener(TimerCallback timerCallback) {
        mTimeCallBackList.remove(timerCallback);
    }

    public boolean isPlantFragmentSelected() {
        // Plant is index 0 in the three-tab array and index 1 in the five-tab arrays.
        return identity == 1 ? mIndex == 0 : mIndex == 1;
    }

    /**
     * Turns one update_widget broadcast into a refresh broadcast for each widget whose "added"
     * flag is true in the "spUtils" preferences.
     */
    class WidgetUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.valroto.foxcloud.update_widget".equals(intent.getAction())) {
                SharedPreferences spUtils = mContext.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
                boolean small_widget_added = spUtils.getBoolean("small_widget_added", false);
                if (small_widget_added) {
                    Intent smallWidgetIntent = new Intent("android.appwidget.action.plant_small");
                    // setPackage limits the refresh broadcast to receivers in this app's own
                    // package.
                    smallWidgetIntent.setPackage(mContext.getPackageName());
                    sendBroadcast(smallWidgetIntent);
                }
                boolean big_widget_added = spUtils.getBoolean("big_widget_added", false);
                if (big_widget_added) {
                    Intent bigWidgetIntent = new Intent("android.appwidget.action.plant_big");
                    bigWidgetIntent.setPackage(mContext.getPackageName());
                    sendBroadcast(bigWidgetIntent);
                }
            }
        }
    }

    /**
     * One instance is held, so the unregisterReceiver call in onDestroy matches the registration
     * made in onCreate.
     */
    private final BroadcastReceiver updateWidgetReceiver = new WidgetUpdateReceiver();
}
