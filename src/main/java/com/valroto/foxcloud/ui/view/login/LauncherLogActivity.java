/*
 * Acts as the launch screen: it applies any stored language, then chooses the next screen from
 * values in SPUtils after a 500 ms delay. A first_open_app value of -1 leads to WelcomeActivity;
 * otherwise an empty spToken leads to LoginActivity with a shared-element transition of the logo,
 * and a stored token leads to MainActivity. On the login and main paths BluetoothService is
 * stopped if it is running, then started again once the Bluetooth and location permissions are
 * granted. Returning to this activity after it has been stopped finishes it and ends the process.
 */
package com.valroto.foxcloud.ui.view.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.service.BluetoothService;
import com.valroto.foxcloud.utils.StatusBarUtils;
import com.valroto.foxcloud.utils.Utils;

import java.util.List;
import java.util.Locale;
import java.util.Timer;

import unnamed.ThrowingConsumer;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;

public class LauncherLogActivity extends AppCompatActivity {

    private Timer timer;

    @SuppressLint("CheckResult")
    private void checkScanPermission() {
        RxPermissions requester = new RxPermissions(LauncherLogActivity.this);
        // Permissions are requested only on Android 12 and above. Below that, the service is
        // started directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // RxPermissions emits one Boolean that is true only if every listed permission is
            // granted, so denying any one of them shows the toast and leaves the service
            // unstarted.
            requester.request(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE
            ).subscribe(new ThrowingConsumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        startService();
                    } else {
                        ToastUtils.showShort(R.string.app_ble_permission_dismiss);
                    }
                }
            });
        } else {
            startService();
        }
    }

    /**
     * Scans the services reported by ActivityManager and matches BluetoothService by its full
     * class name; returns false if none matches.
     */
    private boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServices) {
            if (BluetoothService.class.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void startService() {
        Intent intent = new Intent(this, BluetoothService.class);
        // Because of the Intent argument this resolves to Context.startService(Intent), not to
        // this no-argument method.
        startService(intent);
    }

    protected void navigateToNextScreen() {
        ImageView iconImage = findViewById(R.id.iv_logo);
        // -1 is the default when the key was never written; StepThreeActivity stores 0, so the
        // welcome path is taken only until onboarding reaches that screen.
        int firstOpenApp = SPUtils.getInstance().getInt("first_open_app", -1);

        // 根据启动状态跳转到不同的页面
        if (firstOpenApp == -1) {
            // 如果是首次启动，跳转到欢迎页面
            iconImage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(LauncherLogActivity.this, WelcomeActivity.class);
                    startActivity(intent);
                }
            }, 500);  // 延迟 500ms
        } else {
            // 如果不是首次启动，检查用户是否已经登录
            String spToken = SPUtils.getInstance().getString("spToken");
            if (TextUtils.isEmpty(spToken)) {
                // 如果 token 不存在，跳转到登录页面
                iconImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 定义共享元素动画
                        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                LauncherLogActivity.this, iconImage, "shareElement").toBundle();

                        // The Bundle built just above animates iv_logo as a shared element named
                        // shareElement into LoginActivity.
                        Intent intent = new Intent(LauncherLogActivity.this, LoginActivity.class);
                        startActivity(intent, bundle);  // 启动登录页面，带有动画

                        // 检查服务是否正在运行
                        if (isServiceRunning(LauncherLogActivity.this)) {
                            // A running service is stopped first so that checkScanPermission
                            // starts it again; when it is not running the permission check starts
                            // it directly.
                            stopService(new Intent(LauncherLogActivity.this, BluetoothService.class));
                            checkScanPermission();
                        } else {
                            checkScanPermission();
                        }
                    }
                }, 500);  // 延迟 500ms
            } else {
                // 如果 token 存在，跳转到主页面
                iconImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(LauncherLogActivity.this, MainActivity.class);
                        startActivity(intent);

                        // 检查服务是否正在运行
                        if (isServiceRunning(LauncherLogActivity.this)) {
                            // Same service restart as on the login path, run after MainActivity
                            // has been launched.
                            stopService(new Intent(LauncherLogActivity.this, BluetoothService.class));
                            checkScanPermission();
                        } else {
                            checkScanPermission();
                        }
                    }
                }, 500);  // 延迟 500ms
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String cache_language = SPUtils.getInstance().getString("language");
        String reserved = SPUtils.getInstance().getString("country");
        // The stored language is applied only when both language and country are set and the
        // current default language differs, compared case-insensitively; this happens before
        // super.onCreate and setContentView.
        if (!TextUtils.isEmpty(cache_language) && !TextUtils.isEmpty(reserved)) {
            if (!Locale.getDefault().getLanguage().equalsIgnoreCase(cache_language)) {
                Utils.changeLanguage(getApplicationContext(), cache_language, reserved);
            }
        }
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreen(this, false);
        getWindow().setNavigationBarColor(getColor(R.color.transparent));
        setContentView(R.layout.activity_launcher_log);
        Utils.updateRegion(getApplicationContext());
        // Called last, after the layout is set, because it looks up iv_logo from that layout.
        navigateToNextScreen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) timer.cancel();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the launch screen, for example by pressing back from the next screen,
        // finishes it and ends the whole process with System.exit(0).
        finish();
        System.exit(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
