/*
 * Lets the user supply one serial number, typed or scanned with the camera, and hands it back to
 * the calling activity. A scan fills the text of binding.F, and the value is checked only when
 * binding.I is pressed. checkSN asks FoxSetNetwork for the number's type. Only SNType_WXMS is
 * accepted: it is wrapped in a one-entry MeshBean list, returned as the "snList" extra with
 * RESULT_OK, and then finishActivity is called. Any other type opens an error popup and leaves the
 * screen open. The view model is scoped to the host activity.
 */
package com.valroto.foxcloud.ui.view.fragment.localnetwork;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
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
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.main.ScannerNewActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterLocalErrorPopup;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.MicroAddSnViewModel;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.valroto.foxcloud.utils.Utils;
import com.valroto.network.lib.FoxSetNetwork;
import com.valroto.network.lib.FoxSetNetwork.NSUInteger;
import com.valroto.network.lib.model.MeshBean;
import com.lxj.xpopup.core.BasePopupView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.FragmentMicroAddInputBinding;
import com.lxj.xpopup.core.PopupInfo;
import androidx.activity.result.ActivityResultLauncher;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.base.AppManager;

public class MicroAddInputFragment extends MyBaseFragment<FragmentMicroAddInputBinding, MicroAddSnViewModel> {

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. The String input is ignored, and the output is the scanned
     * code or null.
     */
    private final ActivityResultLauncher<String> mLauncherScan = registerForActivityResult(
        new ActivityResultContract<String, String>() {

            @Override
            public String parseResult(int resultCode, @Nullable Intent intent) {
                // A cancelled scan, a missing intent and an empty "SN" extra all become null, so
                // the callback only has to test for null or empty.
                if (resultCode == RESULT_OK && null != intent) {
                    String code = intent.getStringExtra("SN");
                    if (null != code && code.length() > 0) {
                        return code;
                    } else
                        return null;
                } else {
                    return null;
                }
            }

            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, String input) {
                // The launch input is unused; both call sites pass null.
                return new Intent(context, ScannerNewActivity.class);
            }
        },
        new ActivityResultCallback<String>() {
            @Override
            public void onActivityResult(String code) {
                // The scanned code is only written into binding.F, not checked. The user still has
                // to press binding.I, so scanned and typed numbers go through the same path.
                if (null != code && code.length() > 0) {
                    binding.F.setText(code);
                }
            }
        }
    );


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_micro_add_input;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }


    private void initView() {

    }

    private void initListener() {
        binding.G.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                checkScanPermission();
            }
        });
        binding.I.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                String inputSn = binding.F.getText().toString();
                // Only an exactly empty string is rejected here. Whitespace or any other text is
                // passed to checkSN, whose type check decides.
                if (inputSn.equals(""))
                    ToastUtils.showShort(getString(R.string.hint_enter_the_sn));
                else
                    checkSN(inputSn);
            }
        });
    }

    private void checkScanPermission() {
        // When requestPermission returns true, the scanner is launched at once. Otherwise
        // launching waits for grantCallback, and a refusal only shows a toast.
        if (PermissionUtils.requestPermission(getActivity(), Manifest.permission.CAMERA, new PermissionUtils.IPermissionCallback() {
            @Override
            public void grantCallback() {
                mLauncherScan.launch(null);
            }

            @Override
            public void refuseCallback() {
                ToastUtils.showShort(getString(R.string.prompt_no_camera_permission));
            }

            @Override
            public void noAskCallback() {
                ToastUtils.showShort(getString(R.string.prompt_no_ask_camera_permission));
            }
        })) {
            mLauncherScan.launch(null);
        }
    }

    private void checkSN(String sn) {
        NSUInteger snType = FoxSetNetwork.getInstance().checkSN(sn);
        if (snType == NSUInteger.SNType_WXMS) {
            List<MeshBean> list = new ArrayList<>();
            list.add(new MeshBean(null, sn, false, false));
            // The activity's own starting intent is reused as the result, so any extras it arrived
            // with go back to the caller together with "snList".
            Intent intent = getActivity().getIntent();
            // The cast picks the Serializable overload of putExtra; ArrayList is Serializable, and
            // the caller reads the list under "snList".
            intent.putExtra("snList", (Serializable) list);
            getActivity().setResult(RESULT_OK, intent);
            AppManager.getInstance().finishActivity();
        } else {
            BasePopupView basePopupView = new CustomCenterLocalErrorPopup(getActivity());
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.isDismissOnTouchOutside = true;
            // The popup is capped at 80% of the window width; for example, a width of 1080 gives
            // 864.
            popupInfo.maxWidth = (int) (Utils.getWindowWidth(getActivity()) * 0.8);
            popupInfo.hasBlurBg = false;
            popupInfo.hasShadowBg = false;
            basePopupView.popupInfo = popupInfo;
            if (!basePopupView.isShow()) {
                basePopupView.show();
            }
        }
    }

    @Override
    public MicroAddSnViewModel initViewModel() {
        // Keyed to the activity, the factory runs only when the activity's store has no
        // MicroAddSnViewModel yet, so other fragments asking the same way share one instance.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new MicroAddSnViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(MicroAddSnViewModel.class);
    }

}
