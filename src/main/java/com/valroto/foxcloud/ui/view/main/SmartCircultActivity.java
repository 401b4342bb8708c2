/*
 * Shows and edits one device's smart circuit settings: three circuit power views, a merge toggle,
 * and a time-plan switch for each circuit. onCreate reads the device id and serial from the
 * intent, builds the views, registers click listeners and LiveData observers, then fires three
 * requests through the view model: settings, circuit names and device detail. Results come back
 * through the observers: settings replace mModel and redraw the views, names fill mapName and
 * relabel them, and device detail stores mState for the time-plan screen. Each user change is
 * written into mModel first, then sent as a SmartCircultSet that always carries the merge flag. An
 * OK result from the time-plan screen triggers a full reload.
 */
package com.valroto.foxcloud.ui.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.model.us.SettingGetNewRequest;
import com.valroto.foxcloud.net.model.us.SettingGetRequest;
import com.valroto.foxcloud.net.model.us.SettingSetNewRequest;
import com.valroto.foxcloud.net.model.us.SmartCircultModel;
import com.valroto.foxcloud.net.model.us.SmartCircultSet;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterConfirmPopup;
import com.valroto.foxcloud.ui.viewModel.main.SmartCircultActivityViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.valroto.foxcloud.widgets.SmartCircultPowerView;
import com.lxj.xpopup.core.BasePopupView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import unnamed.BaseSmartCircuitBinding;
import unnamed.ConfirmCallback;
import com.lxj.xpopup.core.PopupInfo;

/**
 * 智能回路
 */
public class SmartCircultActivity extends BaseTopBarActivity<BaseSmartCircuitBinding, SmartCircultActivityViewModel> {

    /**
     * 跳转到  智能回路 更改  timePlan
     */
    public final static int TIMEPLANREQUESTCODE = 1001;

    /**
     * Read from the "deviceID" intent extra in onCreate; every request targets this id, and it is
     * forwarded to the time-plan screen.
     */
    private String mDeviceId;

    /**
     * Read from the "sn" extra and only forwarded to the time-plan screen.
     */
    private String mDeviceSn;


    /**
     * merger is enable will use this tag
     */
    private boolean mergeEnable = false;

    /**
     * Device state from the device-detail observer; it stays 0 until that response arrives and is
     * passed on unchanged to the time-plan screen.
     */
    private int mState;
    /**
     * Null until the first successful settings response; the circuit and merge handlers read and
     * edit it in place, so they depend on that response having arrived.
     */
    private SmartCircultModel mModel;
    /**
     * Holds the view model for this activity instance only, because the view model keeps a
     * reference to the activity.
     */
    private final ViewModelStore mViewModelStore = new ViewModelStore();
    /**
     * Circuit names keyed like "circult1"; each name response replaces the whole map.
     */
    private Map<String, String> mapName = new HashMap<>();

    /**
     * Setting keys for this screen; within the shown code only CIRCULT is read, as a format
     * pattern where %d takes the 1-based circuit number, e.g. 3 gives "circult3".
     */
    enum RequestKeys {
        MERGE_ENABLE("AAsmart_circult__Acircult_merge_enable"), ACIRCULT1_ENABLE("AAsmart_circult__Acircult1_enable"), ACIRCULT2_ENABLE("AAsmart_circult__Acircult2_enable"), ACIRCULT3_ENABLE("AAsmart_circult__Acircult3_enable"), AASMART_CIRCULT__ACIRCULT1_TIME_PLAN_ENABLE("AAsmart_circult__Acircult1_time_plan_enable"), AASMART_CIRCULT__ACIRCULT2_TIME_PLAN_ENABLE("AAsmart_circult__Acircult2_time_plan_enable"), AASMART_CIRCULT__ACIRCULT3_TIME_PLAN_ENABLE("AAsmart_circult__Acircult3_time_plan_enable"),
        CIRCULT("circult%d"),
        ;


        private String key;

        private RequestKeys(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        /**
         * Enum constants are single shared instances, so changing a key here affects every later
         * use of that constant in the process.
         */
        public void setKey(String key) {
            this.key = key;
        }
    }

    /**
     * 获取
     */
    private void httpRequestGet() {
        showLoading();
        // Passes 3, matching the three requests issued below.
        mDialogViewModel.setMultiRequest(3);
        SettingGetNewRequest request = new SettingGetNewRequest(mDeviceId, "smartCircult");
        viewModel.settingGetNew(request,mDialogViewModel);
        //获取设置的名称
        SettingGetRequest request1 = new SettingGetRequest();
        // Asks for this device's "remoteSet" setting; the observer turns its args into mapName.
        request1.setKey("remoteSet");
        request1.setRefType("device");
        request1.setRefId(mDeviceId);
        viewModel.deviceNameInfoGet(request1,mDialogViewModel);
        //获取设备详情
        viewModel.queryDeviceDetail(mDeviceId,"device",mDialogViewModel);
    }

    /**
     * 设置 有变化的参数
     */
    private void httpRequestSet(SmartCircultSet circultSet){
        // Sends only what the caller put in circultSet: either the merge flag alone, or the merge
        // flag plus one circuit.
        SettingSetNewRequest request = new SettingSetNewRequest();
        request.setDeviceID(mDeviceId);
        request.setOperation("smartCircult");
        request.setSmartCircult(circultSet);
        showLoading();
        viewModel.settingSetNew(request,mDialogViewModel);
    }

    private void initView() {
        //title的name
        setTvTitle(getString(R.string.smart_circuit));
        binding.mergeLabel.setText(getString(R.string.circuits_merge) + ": ");
        // Child indices 0..2 equal circuit indices; setPowerUi, setNameValue and getPowerUi all
        // rely on this order.
        for (int i = 0; i < 3; i++) {
            SmartCircultPowerView view = new SmartCircultPowerView(this, i);
            view.setPowerClickListener(new SmartCircultPowerView.onPowerClickListener() {
                @Override
                public void onClockClick(int position, String msg) {
                    // Opens the time-plan editor for circuit `position`; onActivityResult reloads
                    // everything when it returns RESULT_OK.
                    Intent intent = new Intent(SmartCircultActivity.this, TimePlanActivity.class);
                    intent.putExtra("mDeviceId", mDeviceId);
                    intent.putExtra("mDeviceSn", mDeviceSn);
                    intent.putExtra("mState", mState);
                    // The Serializable cast selects the putExtra overload that carries the map.
                    intent.putExtra("mapName", (Serializable) mapName);
                    intent.putExtra("index", position);
                    startActivityForResult(intent, SmartCircultActivity.TIMEPLANREQUESTCODE);
                }

                @Override
                public void onPlanEnableClick(int position, boolean checked) {
                    SmartCircultSet circultSet = new SmartCircultSet ();
                    //每次都要上报  mergeEnable
                    circultSet.setMergeEnable(mModel.isMergeEnable());
                    // Order is the 1-based circuit number, e.g. position 1 sends circuit 2 with
                    // order 2; any position outside 0..2 sends only the merge flag.
                    switch (position){
                        case 0:
                            // The local model is changed before the request is sent, so it already
                            // holds the new time-plan value when the request goes out.
                            mModel.getCircult().get(0).setTimePlanEnable(checked);
                            mModel.getCircult().get(0).setOrder(1);
                            circultSet.setCircult(mModel.getCircult().get(0));
                            break;
                        case 1:
                            mModel.getCircult().get(1).setTimePlanEnable(checked);
                            mModel.getCircult().get(1).setOrder(2);
                            circultSet.setCircult(mModel.getCircult().get(1));
                            break;
                        case 2:
                            mModel.getCircult().get(2).setTimePlanEnable(checked);
                            mModel.getCircult().get(2).setOrder(3);
                            circultSet.setCircult(mModel.getCircult().get(2));
                            break;
                    }
                    httpRequestSet(circultSet);
                }

                @Override
                public void onPowerClick(int position, boolean checked, SmartCircultPowerView v) {
                    //再次确认的提示框
                    sureAgain(checked, position, v);
                }

            });

            binding.powerContainer.addView(view);
        }
    }


    ///---------------------------------------- initListener start
    private void initListener() {
        binding.mergeImage.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                //是否切换 合并参数 再次确认
                sureAgainMerge (view);
            }
        });

    }


    ////---------------------------------------- initDataObserver start

    private void setCallback() {
        //获取数据
        viewModel.settingGetNewResult.observe(this, smartCircultValue -> {
            // A null or error response hides the content and leaves mModel as it was.
            if (smartCircultValue == null){
                binding.contentLayout.setVisibility(View.GONE);
                return;
            }
            if (smartCircultValue.getErrno() != 0){
                binding.contentLayout.setVisibility(View.GONE);
                return;
            }
            binding.contentLayout.setVisibility(View.VISIBLE);
            /*将数据对号入座*/
            mModel = smartCircultValue.getResult ().getSmartCircult ();
            //给view 设置值
            setValue();

        });
        //获取名称
        viewModel.deviceNameInfoResult.observe(this,nameValue-> {
            // An error keeps the previous names; a null result or null args resets them to an
            // empty map, so every view falls back to "Name n".
            if (nameValue.getErrno() != 0){
                return;
            }
            mapName = nameValue.getResult ()!=null&&nameValue.getResult ().getArgs()!=null?nameValue.getResult ().getArgs ():new HashMap<> ();
            setNameValue();
        });
        //获取设备状态
        viewModel.device.observe(this,device -> {
            if (device == null){
                return;
            }
            // Kept only to forward to the time-plan screen.
            mState = device.getState();
        });
    }


    /**
     * Unmerged shows three 120V circuits; merged shows circuit 2 as one 240V circuit and hides
     * circuit 3. Child 1 is circuit 2 and child 2 is circuit 3.
     */
    public void setPowerUi(boolean mergeEnable) {
        SmartCircultPowerView chirdOneView = (SmartCircultPowerView)binding.powerContainer.getChildAt(1);
        SmartCircultPowerView chirdTwoView = (SmartCircultPowerView)binding.powerContainer.getChildAt(2);
        if (!mergeEnable) {
            // Both children must exist; with fewer than three views nothing is changed.
            if (chirdOneView != null && chirdTwoView!=null) {
                chirdOneView.setBottomRightVisible();
                chirdOneView.set120V();
                chirdOneView.restoreName();
                chirdTwoView.set120V();
                chirdTwoView.restoreName();
                chirdTwoView.setBottomLeftVisible();
                chirdTwoView.setVisibility(View.VISIBLE);
            }
        } else {
            if (chirdOneView != null && chirdTwoView!=null) {
                chirdOneView.setBottomVerVisible();
                chirdOneView.set240V();
                chirdTwoView.setVisibility(View.GONE);
            }
        }
        // Names are reapplied after the layout switch so each view shows the current mapName
        // entries.
        setNameValue();
    }

    //设置界面名称 给powerView 设置名称
    public void setNameValue(){
        //设置界面名称
        for (int i = 0; i < binding.powerContainer.getChildCount(); i++) {
            // Child i is labelled from key circult(i+1), e.g. child 0 with no "circult1" entry
            // shows "Name 1".
            SmartCircultPowerView chirdView = (SmartCircultPowerView)binding.powerContainer.getChildAt(i);
            chirdView.setNameValue(getDeviceName(RequestKeys.CIRCULT,i+1));
        }
    }
    // 获取界面名称
    public String getDeviceName(RequestKeys requestKeys,int num){
        //mergeEnable is true so name is name2
        if (num==2&&mergeEnable){
            String key = String.format(requestKeys.getKey(),num);
            String value =mapName.get(key);
            if (TextUtils.isEmpty(value)){
                value="Name 2";
            }
            return value;
        }
        // num is 1-based; a missing or empty value becomes "Name " plus num, e.g. an empty
        // "circult3" gives "Name 3".
        String key = String.format(requestKeys.getKey(),num);
        String value =mapName.get(key);
        if (TextUtils.isEmpty(value)){
            value="Name "+num;
        }
        return value;
    }

    /**
     * Returns null when the container has no child at that index.
     */
    public SmartCircultPowerView getPowerUi(int index) {
        return ((SmartCircultPowerView) binding.powerContainer.getChildAt(index));
    }

    //初始化数据 后 给 界面赋值
    public void setValue() {
        //设置 合并
        mergeEnable = mModel.isMergeEnable();
        // The field and the model now hold the same merge flag; sureAgainMerge toggles starting
        // from this field.
        if (mergeEnable) {
            binding.mergeImage.setImageResource(R.drawable.image_time_charger_check_true);
            setPowerUi(true);
        } else {
            binding.mergeImage.setImageResource(R.drawable.image_time_charger_check_false);
            setPowerUi(false);
        }

        SmartCircultPowerView view0 = getPowerUi(0);
        // Each circuit is filled in its own try, so a short circuit list or a null view skips only
        // that circuit; the exception is printed and the other circuits still load.
        try {
            //设置 回路1
            view0.setChecked(mModel.getCircult().get(0).isCircultEnable(), mModel.getCircult().get(0).isTimePlanEnable());
        } catch (Exception e) {
            e.printStackTrace();
        }

        SmartCircultPowerView view1 = getPowerUi(1);
        try {
            //设置 回路2
            view1.setChecked(mModel.getCircult().get(1).isCircultEnable(), mModel.getCircult().get(1).isTimePlanEnable());
        } catch (Exception e) {
            e.printStackTrace();
        }

        SmartCircultPowerView view2 = getPowerUi(2);
        try {
            //设置 回路3
            view2.setChecked(mModel.getCircult().get(2).isCircultEnable(), mModel.getCircult().get(2).isTimePlanEnable());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //再次确认
    private void sureAgain(boolean isCheck, final int index, SmartCircultPowerView view) {
        // Nothing changes until the user confirms; dismissing the popup leaves the view, the model
        // and the device untouched.
        BasePopupView switchStoreSelectPopup = new CustomCenterConfirmPopup(mContext, getString(R.string.whether_to_switch_question), new ConfirmCallback() {
            @Override
            public void callBack() {
                // The switch is flipped only on confirm and then read back, so the value sent
                // equals !isCheck.
                view.setPowerChecked(!isCheck);
                SmartCircultSet circultSet = new SmartCircultSet ();
                //每次都要上报  mergeEnable
                circultSet.setMergeEnable(mModel.isMergeEnable());
                switch (index) {
                    case 0:
                        mModel.getCircult().get(0).setCircultEnable(view.isPowerChecked());
                        mModel.getCircult().get(0).setOrder(1);
                        circultSet.setCircult(mModel.getCircult().get(0));
                        break;
                    case 1:
                        mModel.getCircult().get(1).setCircultEnable(view.isPowerChecked());
                        mModel.getCircult().get(1).setOrder(2);
                        circultSet.setCircult(mModel.getCircult().get(1));
                        break;
                    case 2:
                        mModel.getCircult().get(2).setCircultEnable(view.isPowerChecked());
                        mModel.getCircult().get(2).setOrder(3);
                        circultSet.setCircult(mModel.getCircult().get(2));
                        break;
                }

                httpRequestSet(circultSet);
            }
        });

        // Dismissed by an outside touch; width capped at 80% of the window, truncated to int, e.g.
        // 864 px on a 1080 px window.
        PopupInfo popupInfo = new PopupInfo ();
        popupInfo.isDismissOnTouchOutside = true;
        popupInfo.maxWidth = (int) (Utils.getWindowWidth (this) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor (R.color.transparent);
        switchStoreSelectPopup.popupInfo = popupInfo;
        switchStoreSelectPopup.show ();
    }

    //再次确认
    private void sureAgainMerge(final View view) {
        BasePopupView switchStoreSelectPopup = new CustomCenterConfirmPopup(mContext, getString(R.string.whether_to_switch_question), new ConfirmCallback() {
            @Override
            public void callBack() {
                // Toggles from the field, not from mModel; setValue and the assignment below keep
                // the two equal.
                if (mergeEnable) {
                    //将 合并使能 请求 false
                    ((ImageView) view).setImageResource(R.drawable.image_time_charger_check_false);
                    mergeEnable = false;
                } else {
                    //将 合并使能 请求 Ture
                    ((ImageView) view).setImageResource(R.drawable.image_time_charger_check_true);
                    mergeEnable = true;
                }
                mModel.setMergeEnable(mergeEnable);
                setPowerUi(mergeEnable);
                SmartCircultSet circultSet = new SmartCircultSet ();
                // Unlike the circuit handlers, this request carries only the merge flag and no
                // circuit entry.
                circultSet.setMergeEnable(mergeEnable);
                httpRequestSet(circultSet);
            }
        });

        PopupInfo popupInfo = new PopupInfo ();
        popupInfo.isDismissOnTouchOutside = true;
        popupInfo.maxWidth = (int) (Utils.getWindowWidth (this) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor (R.color.transparent);
        switchStoreSelectPopup.popupInfo = popupInfo;
        switchStoreSelectPopup.show ();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView runs before setCallback, so the three child views already exist when a settings
        // response calls setValue.
        super.onCreate(savedInstanceState);
        mDeviceId = getIntent().getStringExtra("deviceID");
        mDeviceSn = getIntent().getStringExtra("sn");
        initView();
        initListener();
        setCallback();
        httpRequestGet();
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_smart_circult;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public SmartCircultActivityViewModel initViewModel() {
        // Uses the activity-owned mViewModelStore as the store, with a factory that passes the
        // application and this activity; get returns the same instance for repeated calls on this
        // store.
        return new ViewModelProvider(mViewModelStore, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The factory ignores modelClass and always builds this view model type, hence the
                // unchecked cast.
                return (T) new SmartCircultActivityViewModel(getApplication(), SmartCircultActivity.this);
            }
        }).get(SmartCircultActivityViewModel.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the store clears its view model when the activity is destroyed.
        mViewModelStore.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the time-plan request reloads; any other result leaves the screen
        // as it is.
        if (requestCode == TIMEPLANREQUESTCODE && resultCode == RESULT_OK) {
            //时间段设置 修改，这里需要重新查询 更新
            httpRequestGet();
        }
    }
}
