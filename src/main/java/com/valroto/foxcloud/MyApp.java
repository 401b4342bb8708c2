/*
 * Application singleton that stores itself statically, then runs app setup, logging, a WebView
 * pool, popup and toast styling and crash capture. It registers a receiver whose Wi-Fi network
 * state events, and on Android P and later location provider changes, are passed as action strings
 * into a LiveData. Callers can watch that LiveData with or without a lifecycle owner. A static
 * version string picks the server route, and setVersion also refreshes both Retrofit clients. The
 * observe methods need onCreate to have run, because the LiveData is created there.
 */
package com.valroto.foxcloud;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.Gravity;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.HttpRetrofitClient;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.ui.view.login.LauncherLogActivity;
import com.valroto.foxcloud.ui.view.widget.webview.WebViewPool;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.crash.CaocConfig;

import unnamed.AppSetup;
import androidx.lifecycle.LifecycleOwner;
import com.lxj.xpopup.XPopup;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MyApp extends BaseApplication {

    /**
     * Only the value "2" counts as the US build; any other value, null included, selects the
     * default route.
     */
    public static String version = "1";

    private static MyApp instance;
    private MutableLiveData<String> broadcastData;

    public static MyApp getInstance() {
        return instance;
    }

    /**
     * Returns host and port without a scheme, read from version on every call, so the result
     * changes as soon as version does.
     */
    public static String getRoute() {
        return isUsVersion() ? "portal.us-cloud.example:30004" : "www.cloud-service.example:443";
    }

    public static boolean isUsVersion() {
        return Objects.equals(version, "2");
    }

    public static void setVersion(String version) {
        // The field is assigned before updateUrl so both clients rebuild against the new route;
        // onCreate assigns version directly and skips this refresh.
        MyApp.version = version;
        HttpRetrofitClient.updateUrl();
        HttpRetrofitClientToken.updateUrl();
    }

    public void observeBroadcast(LifecycleOwner lifecycleOwner, Observer<String> observer) {
        broadcastData.observe(lifecycleOwner, observer);
    }

    public void observeBroadcastForever(Observer<String> observer) {
        broadcastData.observeForever(observer);
    }

    public void removeBroadcastObserver(Observer<String> observer) {
        broadcastData.removeObserver(observer);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        AppSetup.init(this);
        KLog.init(true);
        // A failure here is only logged, so startup continues without the pool.
        try {
            WebViewPool.init();
        } catch (Exception e) {
            KLog.e("App", e);
        }
        XPopup.setNavigationBarColor(getColor(R.color.color_bottom_popup_solid_color));
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);

        CaocConfig.Builder.create()
                .backgroundMode(0)
                .enabled(true)//是否启动全局异常捕获
                .showErrorDetails(true)//是否显示错误详细信息
                .showRestartButton(true)//是否显示重启按钮
                .trackActivities(true)//是否跟踪Activity
                .minTimeBetweenCrashesMs(2000)//崩溃的间隔时间(毫秒)
                .errorDrawable(R.mipmap.ic_launcher)//错误图标
                .restartActivity(LauncherLogActivity.class)
                .apply();

        // Created before the receiver is registered, so onReceive never sees a null LiveData.
        broadcastData = new MutableLiveData<>();
        // 注册网络状态变化的广播接收器
        IntentFilter intentFilter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Below API 28 only the network state action is delivered.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        }
        registerReceiver(networkChangeReceiver, intentFilter);

        // Loaded last from the saved "version_code" key, with "1" as the default when nothing is
        // saved.
        version = SPUtils.getInstance().getString("version_code", "1");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterReceiver(networkChangeReceiver);
    }

    private BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents without an action are ignored; other actions fall through the switch
            // unhandled.
            if (action == null) return;
            switch (action) {
                case LocationManager.PROVIDERS_CHANGED_ACTION:
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    // Observers get the raw action string; inactive observers receive only the
                    // latest one when they become active.
                    broadcastData.setValue(action);
                    break;
            }
        }

    };

}
