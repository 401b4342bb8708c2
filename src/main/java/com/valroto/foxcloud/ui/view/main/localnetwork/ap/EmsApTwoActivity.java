/*
 * Configures the device over HTTP while the phone is on its access point. It logs in on create,
 * lets the user pick a network from the device's scan list, then sends the chosen SSID and
 * password. The calls must run in order: userLogin stores mToken, which getWifiList and wifiSet
 * send in the "token" header, and until login succeeds that header is an empty string. Each
 * request runs on an OkHttp background thread and hands its result to runOnUiThread, where the
 * loading shown before the call is dismissed. Responses are JSON with "errno" and "msg": errno 0
 * means success, and any other value shows msg as a toast.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.ap;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.res.ResourcesCompat;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.main.localnetwork.LocalSuccessActivity;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.EmsApTwoViewModel;
import com.valroto.foxcloud.utils.Md5Util;
import com.valroto.network.lib.DeviceAddress;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityEmsApTwoBinding;
import unnamed.SpinnerPopupAdapter;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.KLog;

public class EmsApTwoActivity extends BaseTopBarActivity<ActivityEmsApTwoBinding, EmsApTwoViewModel> {

    private String mSN = "";
    /**
     * Written only by userLogin on errno 0; read by both later requests.
     */
    private String mToken = "";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ems_ap_two;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public EmsApTwoViewModel initViewModel() {
        return new EmsApTwoViewModel(this.getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Init
     */
    private void initView() {
        mSN = getIntent().getStringExtra("sn");

        setTvTitle(getString(R.string.wxap_title_two));

        initListener();

        // Every outcome of userLogin's callbacks dismisses this loading.
        showLoading();
        userLogin();
    }

    /**
     * Opens a modal list anchored under the SSID field; picking an item only copies that name into
     * tvSsid and sends nothing to the device.
     */
    private void showSsidList(List<String> dataList) {
        SpinnerPopupAdapter popupAdapter = new SpinnerPopupAdapter(this, dataList);

        ListPopupWindow popup = new ListPopupWindow(this);
        popup.setWidth(ListPopupWindow.WRAP_CONTENT);
        popup.setHeight(ListPopupWindow.WRAP_CONTENT);
        popup.setModal(true);
        popup.setAdapter(popupAdapter);
        popup.setBackgroundDrawable(getDrawable(R.drawable.shape_6_333333));
        popup.setAnchorView(binding.tvSsid);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                binding.tvSsid.setText(dataList.get(position));
            }
        });
        popup.show();
    }

    private void initListener() {
        binding.tvSsid.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Every tap fetches the list from the device again; nothing is cached.
                showLoading();
                getWifiList();
            }
        });
        binding.btnConfirm.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                String ssid = binding.tvSsid.getText().toString();
                // Only the SSID is required; an empty password is sent unchanged.
                if (TextUtils.isEmpty(ssid)) {
                    ToastUtils.showShort(getString(R.string.please_choose_ssid));
                    return;
                }

                String password = binding.etPassword.getText().toString();
                showLoading();
                wifiSet(ssid, password);
            }
        });
        binding.ivPasswordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state tracks whether the password is shown in plain text. It is
                // flipped first, and the new state picks both the transformation and the icon.
                boolean isSelected = binding.ivPasswordToggle.isSelected();
                binding.ivPasswordToggle.setSelected(!isSelected);

                if (binding.ivPasswordToggle.isSelected()) {
                    //选中状态 显示明文--设置为可见的密码
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivPasswordToggle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_show, null));
                } else {
                    //默认状态 隐藏密码
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivPasswordToggle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_hide, null));
                }
                // Puts the cursor back at the end of the text after the transformation has been
                // swapped.
                int pos = binding.etPassword.getText().length();
                binding.etPassword.setSelection(Math.max(pos, 0));
            }
        });
    }

    /**
     * 用户登录
     */
    private void userLogin() {
        // Uses OkHttp's default timeouts (ten seconds each), unlike the longer ones in wifiSet.
        OkHttpClient httpClient = new OkHttpClient();
        // Sends fixed form fields: the user name, and as the password the result of
        // Md5Util.parseStrToMd5L32 applied to a fixed string.
        FormBody formBody = new FormBody.Builder()
                .add("user", "app-ems")
                .add("password", Md5Util.parseStrToMd5L32("YOUR_DEVICE_PASSWORD"))
                .build();
        Request mRequset = new Request.Builder()
                .addHeader("content-type", "application/json")
                .url("http://" + DeviceAddress.of("192.168.1.136:80") + "/user/login")
                .post(formBody)
                .build();

        httpClient.newCall(mRequset).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();

                runOnUiThread(() -> {
                    dismissLoading();

                    ToastUtils.showShort("userLogin failure");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status goes through onFailure, so the user sees the same toast as for
                // a network error.
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("Unexpected code " + response));
                    return;
                }

                // The response carries the session token, so it is not logged
                String result = response.body().string();
                // The body is read on the background thread before switching threads; string()
                // consumes it and may block.
                runOnUiThread(() -> {
                    dismissLoading();

                    try {
                        JSONObject resultJson = new JSONObject(result);
                        int errno = resultJson.getInt("errno");
                        String msg = resultJson.getString("msg");
                        if (errno == 0) {
                            JSONObject resultObject = resultJson.getJSONObject("result");
                            // From here on, the list and connect requests carry this token.
                            mToken = resultObject.getString("token");
                            ToastUtils.showShort(getString(R.string.connect_success));
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    } catch (Exception e) {
                        // Malformed JSON or missing keys end up here, with the same toast as a
                        // network failure.
                        e.printStackTrace();
                        ToastUtils.showShort("userLogin failure");
                    }
                });
            }
        });
    }

    /**
     * 获取wifi列表
     */
    private void getWifiList() {
        OkHttpClient httpClient = new OkHttpClient();

        // A plain GET with the token header; it has no body.
        Request mRequset = new Request.Builder()
                .url("http://" + DeviceAddress.of("192.168.1.136:80") + "/wifi/list")
                .addHeader("token", mToken)
                .build();
        httpClient.newCall(mRequset).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();

                runOnUiThread(() -> {
                    dismissLoading();

                    ToastUtils.showShort("getWifiList failure");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("Unexpected code " + response));
                    return;
                }

                String result = response.body().string();
                KLog.e(result);
                runOnUiThread(() -> {
                    try {
                        dismissLoading();

                        JSONObject resultJson = new JSONObject(result);
                        int errno = resultJson.getInt("errno");
                        String msg = resultJson.getString("msg");
                        if (errno == 0) {
                            JSONObject resultObject = resultJson.getJSONObject("result");

                            // Curret ssid
                            JSONObject infoObject = resultObject.getJSONObject("info");
                            // Pre-fills the field with the network the device reports as current,
                            // before the list is shown.
                            String currentSsid = infoObject.getString("wifi");
                            if (null == currentSsid) {
                                currentSsid = "";
                            }
                            binding.tvSsid.setText(currentSsid);

                            // List
                            JSONArray listArray = resultObject.getJSONArray("wifiList");
                            // A wifiList of [{"name":"A"},{"name":"B"}] becomes ["A","B"], in the
                            // order the device sent them.
                            List<String> wifiList = new ArrayList<>();
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject item = listArray.getJSONObject(i);
                                String wifiItem = item.getString("name");
                                wifiList.add(wifiItem);
                            }
                            showSsidList(wifiList);
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort("getWifiList failure");
                    }
                });
            }
        });
    }

    /**
     * 绑定wifi
     */
    private void wifiSet(String ssid, String password) {
        // The connect, read and write timeouts are 30 seconds here, against the default client
        // used by the other two calls.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                .build();
        // The SSID and password go as form fields, with the login token in the header.
        FormBody formBody = new FormBody.Builder()
                .add("ssid", ssid)
                .add("password", password)
                .build();
        Request mRequset = new Request.Builder()
                .addHeader("content-type", "application/json")
                .addHeader("token", mToken)
                .url("http://" + DeviceAddress.of("192.168.1.136:80") + "/wifi/connect")
                .post(formBody)
                .build();

        httpClient.newCall(mRequset).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();

                runOnUiThread(() -> {
                    dismissLoading();

                    // Shown both for network errors and for non-2xx statuses routed here from
                    // onResponse.
                    ToastUtils.showShort(R.string.fail);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("Unexpected code " + response));
                    return;
                }

                String result = response.body().string();
                KLog.e(result);
                runOnUiThread(() -> {
                    dismissLoading();

                    try {
                        dismissLoading();

                        JSONObject jsonObject1 = new JSONObject(result);
                        int errno = jsonObject1.getInt("errno");
                        String msg = jsonObject1.getString("msg");
                        if (errno == 0) {
                            Intent intent = new Intent(EmsApTwoActivity.this, LocalSuccessActivity.class);
                            // Opens the success screen with activityNum set to 2; this screen
                            // stays on the back stack.
                            intent.putExtra("activityNum", 2);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort(R.string.fail);
                    }
                });
            }
        });
    }
}
