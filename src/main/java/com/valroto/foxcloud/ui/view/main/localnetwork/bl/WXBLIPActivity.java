/*
 * Edits the device's IP settings without touching Bluetooth itself; it talks to the Bluetooth
 * setup page only through RxBus events. On open it posts a query RxBusWxbl with setType false, and
 * the RxBusWxblIp report that comes back fills the mode and the address fields. Save posts a set
 * request: type 0 for automatic DHCP, or type 1 with the IP, gateway and netmask. The RxBusWxblIp
 * reply with setType true then either finishes the page on success or shows a failure toast.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.bl;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.rxbus.RxBusWxbl;
import com.valroto.foxcloud.net.model.rxbus.RxBusWxblIp;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.WXBLIPViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityWxblIpBinding;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.RxBus;
import unnamed.SpinnerPopupAdapter;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.base.AppManager;
import io.reactivex.functions.Consumer;

public class WXBLIPActivity extends BaseTopBarActivity<ActivityWxblIpBinding, WXBLIPViewModel> {
    /**
     * Not read or written anywhere in this class.
     */
    private String mIpInfo = "";
    private ListPopupWindow mListPop;
    private Disposable mSubscription;

    private void initListener() {
        //网络类型选择
        binding.tvIpMode.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                showSsidList();
            }
        });
        //保存
        binding.btnSave.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The mode is decided by comparing the displayed text with the automatic_dhcp
                // string, so both the popup and incoming reports must set exactly that string.
                if (binding.tvIpMode.getText().toString().equals(getString(R.string.automatic_dhcp))) {
                    RxBus.getDefault().post(new RxBusWxbl(0, "", "", "", true, true));
                } else {
                    // The fields are checked in the order IP, netmask, gateway, and only for
                    // emptiness. The octet split on the other page expects four dot-separated
                    // parts in each.
                    String mIp = binding.etIp.getText().toString();
                    if (mIp.equals("")) {
                        ToastUtils.showShort(getString(R.string.prompt_please_input_the_ip));
                        return;
                    }
                    String mNet = binding.etNetMask.getText().toString();
                    if (mNet.equals("")) {
                        ToastUtils.showShort(getString(R.string.prompt_please_input_the_net));
                        return;
                    }
                    String mGate = binding.etGateway.getText().toString();
                    if (mGate.equals("")) {
                        ToastUtils.showShort(getString(R.string.prompt_please_input_the_gate));
                        return;
                    }
                    RxBus.getDefault().post(new RxBusWxbl(1, mIp, mGate, mNet, true, true));
                }
            }
        });
    }


    /**
     * The query is posted before registerRxBus subscribes. The form is filled only by a report
     * that reaches this page's subscriber.
     */
    private void initView() {
        setTvTitle(getString(R.string.wxap_title_two));
        //获取ip信息
        RxBus.getDefault().post(new RxBusWxbl(0, "", "", "", false, false));
        initListener();
        registerRxBus();
    }

    private void registerRxBus() {
        //订阅设置ip广播
        mSubscription = RxBus.getDefault().toObservable(RxBusWxblIp.class).subscribe(new Consumer<RxBusWxblIp>() {
            @Override
            public void accept(RxBusWxblIp event) throws Exception {
                // A set reply finishes the top activity on success and stays open with a toast on
                // failure.
                if (event.isSetType()) {
                    if (event.isSetResult()) {
                        AppManager.getInstance().finishActivity();
                    } else {
                        ToastUtils.showShort(getString(R.string.fail));
                    }
                } else {
                    // In a report, type 1 is shown as automatic DHCP with the static fields
                    // hidden, and any other type as manual. All three fields are filled either
                    // way, even when hidden.
                    if (event.getType() == 1) {
                        binding.tvIpMode.setText(getString(R.string.automatic_dhcp));
                        binding.layoutStaticIp.setVisibility(View.GONE);
                    } else {
                        binding.tvIpMode.setText(getString(R.string.manual_dhcp));
                        binding.layoutStaticIp.setVisibility(View.VISIBLE);
                    }
                    binding.etIp.setText(event.getIp());
                    binding.etNetMask.setText(event.getNet());
                    binding.etGateway.setText(event.getGate());
                }
            }
        });
        RxSubscriptions.add(mSubscription);
    }

    /**
     * Always offers the same two modes. Position 0 (automatic) hides the static fields, and
     * position 1 shows them, matching the text check in the Save handler.
     */
    private void showSsidList() {
        List<String> options = new ArrayList<String>();
        options.add(getString(R.string.automatic_dhcp));
        options.add(getString(R.string.manual_dhcp));
        SpinnerPopupAdapter adapter = new SpinnerPopupAdapter(WXBLIPActivity.this, options);
        mListPop = new ListPopupWindow(WXBLIPActivity.this);
        mListPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPop.setModal(true);
        mListPop.setAdapter(adapter);
        mListPop.setBackgroundDrawable(getDrawable(R.drawable.shape_6_333333));
        mListPop.setAnchorView(binding.tvIpMode);
        mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mListPop.dismiss();
                binding.tvIpMode.setText(options.get(position));
                if (position == 0) {
                    binding.layoutStaticIp.setVisibility(View.GONE);
                } else {
                    binding.layoutStaticIp.setVisibility(View.VISIBLE);
                }
            }
        });
        mListPop.show();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_wxbl_ip;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public WXBLIPViewModel initViewModel() {
        return new WXBLIPViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the RxBus subscriber so that later set replies cannot touch this finished page's
        // views.
        RxSubscriptions.remove(mSubscription);
    }
}
