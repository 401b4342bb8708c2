/*
 * Shows and edits one device's settings. They come from a JSON UI model passed in the intent under
 * "ui", which groups properties into parameters. initView parses the model, takes the first
 * parameter, fills the list through PropertyAdapter and posts a read request on the RxBus.
 * RxBusReadDevice events then copy values into the current properties. An edit changes the
 * in-memory UiProperty. For a non-blocked parameter it also posts a one-property write at once;
 * for a blocked one, nothing is sent until the J click handler posts every value together.
 * mCurrentParameterId, mPropertiesList and mBlock are read by every handler and are switched
 * together when another parameter is chosen.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.localset;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.rxbus.RxBusReadDevice;
import com.valroto.foxcloud.net.model.rxbus.RxBusSetDevice;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomSelectTimeZonePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.utils.Utils;
import com.valroto.foxcloud.utils.yaml.model.YamlRange;
import com.valroto.foxcloud.utils.yaml.uiModel.UiParameter;
import com.valroto.foxcloud.utils.yaml.uiModel.UiProperty;
import com.valroto.foxcloud.utils.yaml.uiModel.UiSetModel;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.ActivityLocalSetDeviceBinding;
import io.reactivex.disposables.Disposable;
import com.google.gson.Gson;
import unnamed.OnItemClickListener2;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.PropertyAdapter;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import me.goldze.mvvmhabit.bus.RxBus;
import unnamed.SpinnerPopupAdapter;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import io.reactivex.functions.Consumer;

public class LocalSetDeviceActivity extends BaseTopBarActivity<ActivityLocalSetDeviceBinding, MyBaseViewModel> {

    /**
     * All parameters from the parsed model. The selection popup looks a choice up here by name, so
     * with duplicate names each match is applied in turn and the last one wins.
     */
    private List<UiParameter> mList;
    /**
     * Id of the parameter on screen, carried by every read and write request. It stays empty when
     * the model has no parameters.
     */
    private String mCurrentParameterId = "";
    /**
     * Properties of the current parameter. Click handlers index it by adapter position and replies
     * write into it, so it must match the adapter's data.
     */
    private List<UiProperty> mPropertiesList;
    private PropertyAdapter mAdapter;
    private Disposable mSubscription;
    /**
     * True for a blocked parameter. Single edits then only change local values, and the J click
     * handler sends them all in one write.
     */
    private boolean mBlock = false;
    /**
     * Index of the last pick in the parameter popup, used to preselect it when the popup opens
     * again. It starts at 0, matching the first parameter chosen in initView.
     */
    private int mSelection = 0;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_local_set_device;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView parses the intent. With at least one parameter, it builds the list and sends
        // the first read. The listeners set next rely on the state it fills in.
        initView();
        initListener();
        setCallback();

    }

    private void setCallback() {

    }

    private void initListener() {
        // Popup entries follow mList order, so with unique names popup position i is mList entry
        // i.
        binding.F.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                List<String> list = new ArrayList<>();
                for (UiParameter m : mList) {
                    list.add(m.getName());
                }
                showSeriesPop(list);
            }
        });
        // Sends every property of the current parameter in one write. If any value is empty it
        // shows a toast and returns, so a partly filled form is never posted.
        binding.J.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                for (UiProperty uiProperty : mPropertiesList) {
                    Log.e("Set", uiProperty.getId() + "   " + uiProperty.getName() + "    " + uiProperty.getValue());

                    if (uiProperty.getValue().equals("")) {
                        ToastUtils.showShort(getString(R.string.fault));
                        return;
                    }
                    // Keys are property ids; if an id repeats, the later value replaces the
                    // earlier one.
                    map.put(uiProperty.getId(), uiProperty.getValue());
                }
                RxBusSetDevice rxBusSetDevice = new RxBusSetDevice();
                rxBusSetDevice.setId(mCurrentParameterId);
                rxBusSetDevice.setType("write");
                rxBusSetDevice.setMap(map);
                // propId stays empty for this whole-parameter write, while the single-property
                // writes fill it with the edited property's id.
                rxBusSetDevice.setPropId("");
                rxBusSetDevice.setActivityType(2);
                RxBus.getDefault().post(rxBusSetDevice);
                Log.e("RxBus  ", "post  2");
            }
        });
    }

    /**
     * Sets up the property list with a vertical layout and a divider, then routes child clicks by
     * view id to one of four editors.
     */
    private void initRecycle() {
        binding.G.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration verticalDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        Drawable verticalDivider = getResources().getDrawable(R.drawable.shape_list_divier_3a3c3e);
        verticalDecoration.setDrawable(verticalDivider);
        binding.G.addItemDecoration(verticalDecoration);

        mAdapter = new PropertyAdapter(mPropertiesList);
        mAdapter.setBlock(mBlock);
        // Only these four child ids reach the click listener below; a click elsewhere in a row is
        // not handled.
        mAdapter.addChildClickViewIds(R.id.ll_edit, R.id.iv_switch, R.id.iv_checkbox, R.id.ll_value);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mPropertiesList directly, which is why that list must be
                // the adapter's current data.
                UiProperty property = mPropertiesList.get(position);
                switch (view.getId()) {
                    case R.id.ll_edit:
                        // A level other than 0 makes the row read-only. The same check guards all
                        // four cases, and the click is ignored.
                        if (property.getLevel() != 0) {
                            return;
                        }
                        YamlRange range = property.getRange();
                        AppCompatTextView textView = view.findViewById(R.id.tv_value);
                        // Range bounds are stored as scaled integers and shown divided by
                        // 10^precision. For example, lo=-200, hi=800 and precision 1 give -20.0
                        // and 80.0 before numberClearZero formats them. The hint is empty when
                        // there is no range or the range is disabled.
                        BasePopupView popupView = new CustomCenterInputPopup(LocalSetDeviceActivity.this, property.getName(), (Objects.isNull(range) || !range.isEnable()) ? "" : Utils.numberClearZero(range.getLo() / Math.pow(10, property.getPrecision())) + "~" + Utils.numberClearZero(range.getHi() / Math.pow(10, property.getPrecision())), property.getValue(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL, new ResultCallback<String>() {
                            @Override
                            public void callBack(String value) {
                                // The typed string is stored as is, not rescaled. Only non-empty
                                // values under 10 characters are kept, matching the validator's
                                // length rule.
                                if (!TextUtils.isEmpty(value) && value.length() < 10) {
                                    textView.setText(value + "  " + property.getUnit());
                                    property.setValue(value);
                                    // For a non-blocked parameter the change goes out at once as a
                                    // write of just this property, with propId set to its id.
                                    if (!mBlock) {
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put(property.getId(), property.getValue());
                                        RxBusSetDevice rxBusSetDevice = new RxBusSetDevice();
                                        rxBusSetDevice.setId(mCurrentParameterId);
                                        rxBusSetDevice.setType("write");
                                        rxBusSetDevice.setMap(map);
                                        rxBusSetDevice.setPropId(property.getId());
                                        rxBusSetDevice.setActivityType(2);
                                        RxBus.getDefault().post(rxBusSetDevice);
                                        Log.e("RxBus  ", "post  4");
                                    }
                                }
                            }
                        }, new ResultCallback2<String>() {
                            @Override
                            public boolean callBack(String value) {
                                // Returns whether the input passes. The range check runs first and
                                // can reject early; the length rule then decides the rest.
                                boolean flag = true;
                                try {
                                    if (!Objects.isNull(range)) {
                                        double value1 = Double.parseDouble(value);
                                        // Bounds are compared in scaled units. With lo=500 and
                                        // precision=1 the smallest accepted input is 50. If
                                        // Double.parseDouble throws, the catch below skips this
                                        // check and only the empty and length rule applies.
                                        if (range.isEnable() && (value1 < range.getLo() / Math.pow(10, property.getPrecision()) || value1 > range.getHi() / Math.pow(10, property.getPrecision()))) {
                                            ToastUtils.showShort(getString(R.string.input_range, (float) range.getLo(), (float) range.getHi()));
                                            return false;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Reached when there is no range, the range is disabled, the value
                                // lies inside it, or parsing failed. A 10-character value such as
                                // 1234567890 is rejected here.
                                flag = !TextUtils.isEmpty(value) && value.length() < 10;
                                return flag;
                            }
                        });
                        PopupInfo popupInfo = new PopupInfo();
                        popupInfo.isDismissOnTouchOutside = true;
                        // Width is capped at 80% of the window, e.g. 864 px on a 1080 px window.
                        popupInfo.maxWidth = (int) (Utils.getWindowWidth(LocalSetDeviceActivity.this) * 0.8);
                        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                        popupView.popupInfo = popupInfo;
                        popupView.show();
                        break;
                    case R.id.iv_switch:
                        if (property.getLevel() != 0) {
                            return;
                        }
                        AppCompatImageView iv = (AppCompatImageView) view;
                        // Switch state is kept as the strings "true" and "false". Any value other
                        // than exactly "true" counts as off, so a tap on such a row turns it on.
                        if (property.getValue().equals("true")) {
                            iv.setImageDrawable(getDrawable(R.drawable.local_set_switch_off));
                            property.setValue("false");

                        } else {
                            iv.setImageDrawable(getDrawable(R.drawable.local_set_switch_on));
                            property.setValue("true");
                        }

                        // As with text input, a non-blocked parameter posts this toggle at once as
                        // a single-property write.
                        if (!mBlock) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put(property.getId(), property.getValue());
                            RxBusSetDevice rxBusSetDevice = new RxBusSetDevice();
                            rxBusSetDevice.setId(mCurrentParameterId);
                            rxBusSetDevice.setType("write");
                            rxBusSetDevice.setMap(map);
                            rxBusSetDevice.setPropId(property.getId());
                            rxBusSetDevice.setActivityType(2);
                            RxBus.getDefault().post(rxBusSetDevice);
                            Log.e("RxBus  ", "post  5");
                        }
                        break;
                    case R.id.iv_checkbox:
                        if (property.getLevel() != 0) {
                            return;
                        }
                        // Same toggle rule as the switch, shown with checkbox images instead.
                        AppCompatImageView iv1 = (AppCompatImageView) view;
                        if (property.getValue().equals("true")) {
                            iv1.setImageDrawable(getDrawable(R.drawable.ic_local_set_ckeckbox_off));
                            property.setValue("false");

                        } else {
                            iv1.setImageDrawable(getDrawable(R.drawable.ic_local_set_ckeckbox_on));
                            property.setValue("true");
                        }

                        if (!mBlock) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put(property.getId(), property.getValue());
                            RxBusSetDevice rxBusSetDevice = new RxBusSetDevice();
                            rxBusSetDevice.setId(mCurrentParameterId);
                            rxBusSetDevice.setType("write");
                            rxBusSetDevice.setMap(map);
                            rxBusSetDevice.setPropId(property.getId());
                            rxBusSetDevice.setActivityType(2);
                            RxBus.getDefault().post(rxBusSetDevice);
                            Log.e("RxBus  ", "post  6");
                        }
                        break;
                    case R.id.ll_value:
                        if (property.getLevel() != 0) {
                            return;
                        }
                        AppCompatTextView tv = view.findViewById(R.id.tv_value);
                        // Opens a bottom list of the property's uiItems; the picked string becomes
                        // the stored value.
                        setSelectType(tv, property.getUiItems(), property);
                        break;

                }


            }
        });
        binding.G.setAdapter(mAdapter);


    }

    @Override
    public MyBaseViewModel initViewModel() {

        return new MyBaseViewModel(getApplication(), this);
    }

    /**
     * registerRxBus runs first, so the subscriber is in place when the read is posted. Loading
     * stays visible until a reply that is not of type finish arrives.
     */
    private void initRxBus() {
        registerRxBus();
        showLoading();
        RxBusSetDevice rxBusSetDevice = new RxBusSetDevice();

        rxBusSetDevice.setId(mCurrentParameterId);
        rxBusSetDevice.setType("read");
        // A read sends an empty map and empty propId, with the parameter id as its only target.
        rxBusSetDevice.setMap(new HashMap<>());
        rxBusSetDevice.setPropId("");
        rxBusSetDevice.setActivityType(2);
        RxBus.getDefault().post(rxBusSetDevice);
        Log.e("RxBus  ", "post  1");
    }

    private void initView() {
        setTvTitle(getString(R.string.local_set));
        // The serial comes from the "sn" extra and is shown after an "SN:" prefix.
        String json = getIntent().getStringExtra("ui");

        binding.K.setText("SN:  " + getIntent().getStringExtra("sn"));
        // The JSON must carry a parameters list, since its size is read next.
        UiSetModel uiSetModel = new Gson().fromJson(json, UiSetModel.class);
        mList = uiSetModel.getParameters();
        // With no parameters nothing else is set up: no adapter, no subscription and no read
        // request.
        if (mList.size() > 0) {
            mCurrentParameterId = uiSetModel.getParameters().get(0).getId();
            binding.I.setText(uiSetModel.getParameters().get(0).getName());
            mPropertiesList = uiSetModel.getParameters().get(0).getProperties();
            // The first parameter's block flag sets both mBlock and J's visibility. showSeriesPop
            // repeats these steps for a later choice.
            mBlock = uiSetModel.getParameters().get(0).isBlock();
            if (uiSetModel.getParameters().get(0).isBlock()) {
                binding.J.setVisibility(View.VISIBLE);

            } else {
                binding.J.setVisibility(View.GONE);
            }

            initRecycle();
            initRxBus();
        }
    }

    /**
     * Shows a bottom popup of data titled with the property name. A pick writes the string to the
     * row text and to the property, then posts a single-property write unless the parameter is
     * blocked.
     */
    private void setSelectType(AppCompatTextView textView, List<String> data, UiProperty uiProperty) {
        BasePopupView popupView = new CustomBottomSelectTimeZonePopup(this, data, new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {

                textView.setText(data.get(i));
                uiProperty.setValue(data.get(i));
                if (!mBlock) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(uiProperty.getId(), uiProperty.getValue());
                    RxBusSetDevice rxBusSetDevice = new RxBusSetDevice();
                    rxBusSetDevice.setId(mCurrentParameterId);
                    rxBusSetDevice.setType("write");
                    rxBusSetDevice.setMap(map);
                    rxBusSetDevice.setPropId(uiProperty.getId());
                    rxBusSetDevice.setActivityType(2);
                    RxBus.getDefault().post(rxBusSetDevice);
                    Log.e("RxBus  ", "post  7");
                }

            }
        }, uiProperty.getName());
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDismissOnTouchOutside = true;
        popupView.popupInfo = popupInfo;
        Utils.hideKeyboard(this);
        popupView.show();
    }

    /**
     * Listens for RxBusReadDevice events. A "finish" type closes the activity. Any other type
     * hides loading, copies each map entry whose key equals a property id into that property, and
     * redraws the list. For example, {p1: 5} sets property p1 to 5 and leaves the others
     * untouched.
     */
    private void registerRxBus() {
        //订阅事件源
        mSubscription = RxBus.getDefault().toObservable(RxBusReadDevice.class)
                .subscribe(new Consumer<RxBusReadDevice>() {
                    @Override
                    public void accept(RxBusReadDevice result) throws Exception {
                        // No scheduler is set on the subscription, so the work is moved to the
                        // main thread here before it touches views and the adapter.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //adapter操作
                                if (result.getType().equals("finish")) {
                                    finish();
                                } else {
                                    dismissLoading();
                                    HashMap<String, String> map = result.getMap();
                                    // Keys are matched only against the current parameter's
                                    // properties; keys naming other properties are ignored.
                                    for (UiProperty u : mPropertiesList) {
                                        for (String key : map.keySet()) {
                                            if (key.equals(u.getId())) {
                                                u.setValue(map.get(key));
                                            }
                                        }
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }

                            }
                        });
                    }
                });
        // Registered with RxSubscriptions so that onDestroy can remove it again.
        RxSubscriptions.add(mSubscription);
    }

    /**
     * Drop-down anchored to F, sized to 60% of the window height, with the previous choice
     * preselected.
     */
    private void showSeriesPop(List<String> data) {
        final SpinnerPopupAdapter adapter = new SpinnerPopupAdapter(this, data);
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setHeight((int) (Utils.getWindowHeight(this) * 0.6));
        listPopupWindow.setModal(true);
        listPopupWindow.setAdapter(adapter);
        listPopupWindow.setSelection(mSelection);
        listPopupWindow.setBackgroundDrawable(getDrawable(R.drawable.shape_8_1f2124));
        listPopupWindow.setAnchorView(binding.F);
        // A pick switches all shared state to the chosen parameter: id, block flag, J visibility
        // and adapter data. It then shows loading and posts a read, so the displayed values are
        // replaced when the reply arrives.
        listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            listPopupWindow.dismiss();
            mSelection = position;
            binding.I.setText(data.get(position));
            for (UiParameter parameter : mList) {
                if (parameter.getName().equals(data.get(position))) {
                    mCurrentParameterId = parameter.getId();
                    mBlock = parameter.isBlock();
                    if (parameter.isBlock()) {
                        binding.J.setVisibility(View.VISIBLE);

                    } else {
                        binding.J.setVisibility(View.GONE);
                    }
                    mPropertiesList = parameter.getProperties();
                    // The adapter gets the new list and block flag before redrawing, so rows and
                    // click positions follow the chosen parameter.
                    mAdapter.setNewData(mPropertiesList);
                    mAdapter.setBlock(parameter.isBlock());
                    mAdapter.notifyDataSetChanged();

                    showLoading();
                    RxBusSetDevice rxBusSetDevice = new RxBusSetDevice();
                    rxBusSetDevice.setId(mCurrentParameterId);
                    rxBusSetDevice.setType("read");
                    rxBusSetDevice.setMap(new HashMap<>());
                    rxBusSetDevice.setPropId("");
                    rxBusSetDevice.setActivityType(2);
                    RxBus.getDefault().post(rxBusSetDevice);
                    Log.e("RxBus  ", "post  3");
                }
            }
        });
        listPopupWindow.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the bus subscription, so replies posted after destruction no longer reach this
        // activity.
        RxSubscriptions.remove(mSubscription);

    }
}
