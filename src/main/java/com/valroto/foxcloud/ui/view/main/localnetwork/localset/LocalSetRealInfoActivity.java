/*
 * Shows live parameter values for one device, grouped, from a UI model passed as JSON in the
 * intent, with the serial number as the subtitle. When reading is enabled, a worker thread posts
 * one read request per parameter id over RxBus every second, cycling through the ids. The RxBus
 * subscription writes each returned id-to-value map into the matching properties and redraws the
 * list. A popup switches the visible group, a finish event closes the screen, and onDestroy stops
 * the loop and removes the subscription.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.localset;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.rxbus.RxBusReadDevice;
import com.valroto.foxcloud.net.model.rxbus.RxBusSetDevice;
import com.valroto.foxcloud.utils.yaml.uiModel.UiProperty;
import com.valroto.foxcloud.utils.yaml.uiModel.UiRealModel;
import com.valroto.foxcloud.utils.yaml.uiModel.UiRealParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;
import com.google.gson.Gson;
import unnamed.LocalSetRealInfoBinding;
import unnamed.PropertyListAdapter;
import me.goldze.mvvmhabit.bus.RxBus;
import unnamed.SpinnerPopupAdapter;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import io.reactivex.functions.Consumer;

public class LocalSetRealInfoActivity extends BaseTopBarActivity<LocalSetRealInfoBinding, MyBaseViewModel> {

    /**
     * All groups. Values are written here by property id across every group, not only the one on
     * screen.
     */
    private List<UiRealParameter> mList;
    private List<UiProperty> mPropertiesList;
    private PropertyListAdapter mAdapter;
    private Disposable mSubscription;
    /**
     * Index into mList of the group on screen.
     */
    private int mPosition = 0;
    /**
     * Controls the read loop. False from the intent means no loop starts, and onDestroy sets it
     * false to end a running loop.
     */
    private boolean mReadFlag = true;
    /**
     * Parameter ids posted by the read loop, in this order.
     */
    private List<String> mIdList;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_local_set_real_info;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public MyBaseViewModel initViewModel() {
        return new MyBaseViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        setCallback();
    }

    private void initListener() {
        binding.rootLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Group names are listed in mList order, so a chosen popup position indexes mList
                // directly.
                List<String> list = new ArrayList<>();
                for (UiRealParameter model : mList) {
                    list.add(model.getGroup());
                }
                showSeriesPop(list);
            }
        });
    }

    private void initRecycle() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_divider));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        mAdapter = new PropertyListAdapter(mPropertiesList);
        mAdapter.setBlock(false);
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void initView() {
        setTvTitle(getString(R.string.local_set));

        binding.tvSubtitle.setText(getIntent().getStringExtra("sn"));
        Gson gson = new Gson();
        UiRealModel model = gson.fromJson(getIntent().getStringExtra("ui"), UiRealModel.class);
        mReadFlag = getIntent().getBooleanExtra("readFlag", true);
        mList = model.getParameterList();

        // With no groups, the list, the RxBus subscription and the read loop are never set up.
        if (mList.size() > 0) {
            mIdList = model.getParameterIds();
            Log.e("AA", gson.toJson(mIdList));
            binding.tvTitle.setText(mList.get(mPosition).getGroup());
            mPropertiesList = mList.get(mPosition).getProperties();
            initRecycle();
            // The subscription is in place before the first read request is posted.
            registerRxBus();
            if (mReadFlag)
                startDataGet();
        }


    }


    private void registerRxBus() {

        // A "finish" event closes the screen. Any other event type is handled as a reply carrying
        // id-to-value pairs.
        mSubscription = RxBus.getDefault().toObservable(RxBusReadDevice.class)
                .subscribe(new Consumer<RxBusReadDevice>() {
                    @Override
                    public void accept(RxBusReadDevice event) throws Exception {
                        // finish
                        if (event.getType().equals("finish")) {
                            finish();
                        } else {

                            HashMap<String, String> map = event.getMap();
                            for (UiRealParameter uiRealParameter : mList) {
                                for (UiProperty property : uiRealParameter.getProperties()) {
                                    for (String key : map.keySet()) {
                                        // Every property whose id equals a map key takes that
                                        // value; for example, a map with key t1 updates the t1
                                        // property in each group that has one.
                                        if (key.equals(property.getId())) {
                                            property.setValue(map.get(key));
                                        }
                                    }

                                }
                            }
                            // Re-reads the visible group's properties and redraws the list with
                            // the new values.
                            mPropertiesList = mList.get(mPosition).getProperties();
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                });

        // Registered with RxSubscriptions so that onDestroy can remove it.
        RxSubscriptions.add(mSubscription);
    }


    private void setCallback() {
    }


    /**
     * A new popup is built on each tap. Picking a group swaps the adapter data to that group's
     * properties.
     */
    private void showSeriesPop(List<String> list) {
        SpinnerPopupAdapter adapter = new SpinnerPopupAdapter(this, list);
        ListPopupWindow mListPop = new ListPopupWindow(this);
        mListPop.setWidth(ListPopupWindow.WRAP_CONTENT);
        mListPop.setHeight(ListPopupWindow.WRAP_CONTENT);
        mListPop.setModal(true);
        mListPop.setAdapter(adapter);
        mListPop.setBackgroundDrawable(getDrawable(R.drawable.shape_8_1f2124));
        mListPop.setAnchorView(binding.rootLayout);
        mListPop.setOnItemClickListener((parent, view, position, id) -> {
            mListPop.dismiss();
            mPosition = position;
            binding.tvTitle.setText(list.get(position));
            mAdapter.setNewData(mList.get(mPosition).getProperties());
            mAdapter.notifyDataSetChanged();
        });
        mListPop.show();
    }

    private void startDataGet() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // cycles through the ids until reading is stopped
                    for (int i = 0; i < mIdList.size(); i++) {
                        Log.e("AA", mIdList.get(i));
                        RxBusSetDevice bean = new RxBusSetDevice();
                        bean.setId(mIdList.get(i));
                        bean.setType("read");
                        bean.setMap(new HashMap<>());
                        bean.setPropId("");
                        bean.setActivityType(3);
                        RxBus.getDefault().post(bean);
                        // The flag is checked only after a post, so once it is cleared one more
                        // request can still go out before the thread ends.
                        if (!mReadFlag) {
                            return;
                        }
                        // Setting i to -1 on the last id makes the increment restart the loop at
                        // 0; for example, with ids a and b the posts go a, b, a, b, one second
                        // apart.
                        if (i == mIdList.size() - 1)
                            i = -1;
                        Thread.sleep(1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag ends the read loop at its next check.
        mReadFlag = false;

        RxSubscriptions.remove(mSubscription);

    }
}
