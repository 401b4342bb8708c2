/*
 * Only request is offered in this stub; the library's RxPermissions also has requestEach, ensure,
 * isGranted and isRevoked, which are absent here.
 */
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Stand-in for RxPermissions (RxJava 3 flavour; library not served): asks for runtime permissions
 * through a headless fragment of the given activity or fragment and emits once whether all of
 * them are granted. Permissions already granted are not asked again.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * Emits true when every permission is granted, false otherwise, then completes. Subscribe on
     * the main thread.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            FragmentActivity host = activity != null ? activity : fragment.requireActivity();
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            FragmentManager manager = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
            RxPermissionsFragment requester = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
            if (requester == null) {
                requester = new RxPermissionsFragment();
                manager.beginTransaction().add(requester, TAG).commitNow();
            }
            requester.request(missing.toArray(new String[0]), emitter);
        });
    }

    /**
     * The headless fragment that asks the system and hands the answer to the waiting emitters.
     */
    public static class RxPermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private final List<ObservableEmitter<Boolean>> waiting = new ArrayList<>();

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @SuppressWarnings("deprecation")
        void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
            waiting.add(emitter);
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // Every waiting emitter gets this one combined answer, whichever permissions it asked
            // for, where the library tracks and answers each permission on its own.
            boolean granted = grantResults.length == permissions.length;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            List<ObservableEmitter<Boolean>> emitters = new ArrayList<>(waiting);
            waiting.clear();
            for (ObservableEmitter<Boolean> emitter : emitters) {
                emitter.onNext(granted);
                emitter.onComplete();
            }
        }
    }
}
