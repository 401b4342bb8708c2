/*
 * Runs the user profile screen: it shows the cached name and avatar, refreshes them from the view
 * model, and routes menu rows to other screens or to logout. Changes to the user info are cached
 * in SPUtils by an observer, so the next screen start shows them before the network reply comes
 * back. Camera and album picks share one result callback, which copies, compresses, displays and
 * uploads the image. The view model is scoped to the host activity and is read from the host's
 * identity field, so the host must be MainActivity. onViewCreated fixes the call order: cached
 * view, then listeners, then observers, then the network fetch.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.user.UserInfoModel;
import com.valroto.foxcloud.ui.view.login.LoginActivity;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.NetworkSetActivity;
import com.valroto.foxcloud.ui.view.main.me.AboutActivity;
import com.valroto.foxcloud.ui.view.main.me.AccountRelatedActivity;
import com.valroto.foxcloud.ui.view.main.me.SystemSettingsActivity;
import com.valroto.foxcloud.ui.view.main.register.AgentInviteActivity;
import com.valroto.foxcloud.ui.view.main.register.JoinOrganizationActivity;
import com.valroto.foxcloud.ui.viewModel.fragment.UserViewModel;
import com.valroto.foxcloud.utils.BitmapUtil;
import com.valroto.foxcloud.utils.NetWorkUtil;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.DialogBinding;
import unnamed.PopupChoosePictureBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.TakePictureContract;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.UserFragmentBinding;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;
import androidx.activity.result.contract.ActivityResultContracts;

public class UserFragment extends MyBaseFragment<UserFragmentBinding, UserViewModel> {

    /**
     * Shared by the camera and album launchers, so both sources go through the same steps. A null
     * uri means the user picked nothing, and the callback then does nothing. The content stream is
     * copied into the external cache under a millisecond timestamp name, such as
     * 1700000000000.png, so earlier picks are not overwritten. The file is then compressed, shown
     * in the avatar view and uploaded with a loading indicator.
     */
    ActivityResultCallback<Uri> callback = uri -> {
        if (uri != null) {
        try {
            InputStream inputStream = mContext.getContentResolver().openInputStream(uri);
            Log.d("WBL", "length: " + inputStream.available());

            String targetFile = mContext.getExternalCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";
            Utils.saveStreamToFile(inputStream, targetFile);

            KLog.e("WBL, before compress: path: ", targetFile);
            File imageFile = new File(targetFile);
            KLog.e("WBL, before compress: ", imageFile.length());
            String outPutFile =BitmapUtil.compressImage(targetFile);
            KLog.e("WBL, after compress: path: ", outPutFile);
            File outPutImageFile = new File(outPutFile);
            KLog.e("WBL, after compress: ", outPutImageFile.length());

            inputStream.close();

            binding.avatarView.setImageURI(Uri.parse(targetFile));
            showLoading();
            viewModel.attachmentUpload(targetFile, "image/jpeg", mDialogViewModel);
        } catch (IOException | NoSuchAlgorithmException e) {
            // Checked failures from the copy or the compression are logged and shown to the user.
            Log.e("WBL", "image handling failed", e);
            ToastUtils.showShort(e.toString());
        }
    }};
    /**
     * Activity-result launchers must be registered before the fragment is created, which is why
     * they are field initialisers and not set up in a lifecycle method.
     */
    private final ActivityResultLauncher<Object> mLauncherCameraUri = registerForActivityResult(new TakePictureContract(), callback);

    private final ActivityResultLauncher<String> mLauncherAlbum = registerForActivityResult(new ActivityResultContracts.GetContent(), callback);
    /**
     * The input string is ignored. The intent always carries the current userInfo value under
     * "user_info", and AccountRelatedActivity returns an edited copy under the same key.
     */
    private final ActivityResultLauncher<String> mLauncherAccount = registerForActivityResult(new ActivityResultContract<String, UserInfoModel>() {
        @Override
        public Intent createIntent(Context context, String input) {
            Intent intent = new Intent(mContext, AccountRelatedActivity.class);
            intent.putExtra("user_info", viewModel.userInfo.getValue());
            return intent;
        }

        @Override
        public UserInfoModel parseResult(int resultCode, @Nullable Intent intent) {
            // A cancel, or an OK result with no intent, yields null, which the callback below
            // treats as "no change".
            if (resultCode == Activity.RESULT_OK && intent != null) {
                return (UserInfoModel) intent.getSerializableExtra("user_info");
            }
            return null;
        }
    }, new ActivityResultCallback<UserInfoModel>() {
        @Override
        public void onActivityResult(UserInfoModel result) {
            // Setting userInfo triggers the observer in setCallback, which updates the name and
            // avatar views and their cached copies.
            if (result != null)
                viewModel.userInfo.setValue(result);
        }
    });

    private BasePopupView basePopupView;

    public UserFragment() {
        // Required empty public constructor
    }

    /**
     * Dismisses the chooser popup before opening the picker. This needs basePopupView to exist,
     * which holds because the button is only reachable from the popup that choosePicture builds.
     */
    private void chooseFile(View view) {
        basePopupView.dismiss();
        mLauncherAlbum.launch("image/*");
    }

    private void choosePicture(View view) {
        // The bottom chooser is built once and reused on later calls, so its bindings and click
        // handlers are set up only a single time.
        if (basePopupView == null) {
            basePopupView = new XPopup.Builder(mContext).popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                    .dismissOnTouchOutside(true)
                    .navigationBarColor(mContext.getColor(R.color.transparent))
                    .asCustom(new BottomPopupView(mContext) {
                        @Override
                        protected int getImplLayoutId() {
                            return R.layout.popup_choose_picture;
                        }

                        @Override
                        protected void onCreate() {
                            // The popup's inflated layout is bound here because the layout id is
                            // only known through getImplLayoutId.
                            PopupChoosePictureBinding popupChoosePictureBinding = DataBindingUtil.bind(getPopupImplView());
                            View view = popupChoosePictureBinding.tvTakePhoto;
                            view.setOnClickListener(v -> takePicture(v));
                            view = popupChoosePictureBinding.tvChooseFile;
                            view.setOnClickListener(v -> chooseFile(v));
                            view = popupChoosePictureBinding.tvCancel;
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                }
                            });
                        }
                    });
            // the popup gets a fresh info object that only keeps the touch-outside dismissal
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.isDismissOnTouchOutside = true;
            basePopupView.popupInfo = popupInfo;
        }
        basePopupView.show();
    }

    private void initListener() {
        // SingleClickListener is used for the navigation rows so that rapid repeated taps go
        // through onSingleClick and not straight to startActivity.
        binding.linearLayout6.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                startActivity(new Intent(getActivity(), NetworkSetActivity.class));
            }
        });

        binding.linearLayout4.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                ToastUtils.showShort(R.string.prompt_function_not_available);
            }
        });

        binding.imageView2.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The null input is ignored by the contract, which builds its intent from the
                // current userInfo.
                mLauncherAccount.launch(null);
            }
        });

        binding.aboutLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                startActivity(AboutActivity.class);
            }
        });

        binding.linearLayout5.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                startActivity(SystemSettingsActivity.class);
            }
        });

        binding.linearLayout3.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                startActivity(JoinOrganizationActivity.class);
            }
        });

        binding.linearLayout2.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                startActivity(AgentInviteActivity.class);
            }
        });

        binding.avatarView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {

            }
        });

        binding.textView2.setOnClickListener(v -> showLogout(v));
    }

    private void initView() {
        // Shows the values last cached by the userInfo observer, so the header is filled before
        // getUserInfo answers. A missing name falls back to the default text, and a missing image
        // keeps the layout's avatar.
        String userName = SPUtils.getInstance().getString("user_name", "FOXESS User");
        binding.textView3.setText(userName);
        String strHeadImg = SPUtils.getInstance().getString("user_head_img", "");
        if (!TextUtils.isEmpty(strHeadImg)) {
            Glide.with(mContext).load(strHeadImg)
                    .placeholder(R.drawable.icon_user_img_default)
                    .error(R.drawable.icon_user_img_default)
                    .into(binding.avatarView);
        }

        // Casting requireActivity requires MainActivity as host. Identity 0x02 shows only
        // linearLayout3, 0x03 shows only linearLayout2, and 0xff hides both. Any other value
        // leaves both as the layout defines them.
        int identity = ((MainActivity)requireActivity()).identity;
        if (identity == 0x02) {
            binding.linearLayout3.setVisibility(View.VISIBLE);
            binding.linearLayout2.setVisibility(View.GONE);
        } else if (identity == 0x03) {
            binding.linearLayout3.setVisibility(View.GONE);
            binding.linearLayout2.setVisibility(View.VISIBLE);
        } else if (identity == 0xff) {
            binding.linearLayout3.setVisibility(View.GONE);
            binding.linearLayout2.setVisibility(View.GONE);
        }
        binding.textView4.setText("V2.1.41");
    }

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    private void setCallback() {
        // Observed with the view lifecycle as owner, so each observer ends with the view it
        // updates.
        viewModel.userInfo.observe(getViewLifecycleOwner(), new Observer<UserInfoModel>() {
            @Override
            public void onChanged(UserInfoModel value) {
                String strName =  value.getName();
                String strHeadImg =  value.getHeadImg();
                if (!TextUtils.isEmpty(strName)) {
                    SPUtils.getInstance().put("user_name", strName);
                    binding.textView3.setText(strName);
                }
                if (!TextUtils.isEmpty(strHeadImg)) {
                    SPUtils.getInstance().put("user_head_img", value.getHeadImg());
                    Glide.with(mContext).load(strHeadImg)
                            .placeholder(R.drawable.icon_user_img_default)
                            .error(R.drawable.icon_user_img_default)
                            .into(binding.avatarView);
                }
            }
        });
        viewModel.logOutResult.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean logoutResult) {
                // Only a true result acts. A false result leaves the user on this screen.
                if (logoutResult) {

                    // Stored preferences are cleared before the login screen starts, and the host
                    // activity is finished, so back navigation does not return to this screen.
                    NetWorkUtil.clearSharedPreferences();
                    requireActivity().finish();
                    startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                }
            }
        });

    }

    private void showLogout(View v) {
        // A new popup is built on each call. Outside touches and the back key are disabled, so the
        // user must press cancel or confirm.
        new XPopup.Builder(mContext).dismissOnTouchOutside(false).dismissOnBackPressed(false).hasBlurBg(true)
                .navigationBarColor(mContext.getColor(R.color.transparent))
                .asCustom(new CenterPopupView(mContext) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.popup_delete_plant;
                    }

                    @Override
                    protected void onCreate() {
                        DialogBinding dialogBinding = DataBindingUtil.bind(getPopupImplView());
                        // The popup_delete_plant layout is reused here, with titleView hidden and
                        // the logout text set.
                        dialogBinding.titleView.setVisibility(View.GONE);
                        dialogBinding.contentView.setText(getString(R.string.content_logout_account));
                        dialogBinding.cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });

                        dialogBinding.confirmView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The logout request reports through logOutResult, which the
                                // observer in setCallback turns into the switch to the login
                                // screen.
                                dismiss();
                                showLoading();
                                viewModel.userLogOut(mDialogViewModel);
                            }
                        });
                    }
                }).show();
    }

    private void takePicture(View view) {
        // When requestPermission returns true, the camera launches at once from the branch below.
        // Otherwise grantCallback launches it if the user grants later, and the other two
        // callbacks only show a toast.
        if (PermissionUtils.requestPermission(requireActivity(), Manifest.permission.CAMERA, new PermissionUtils.IPermissionCallback() {
            @Override
            public void grantCallback() {
                basePopupView.dismiss();
                // As in chooseFile, basePopupView must already exist because this is only reached
                // from the chooser popup.
                mLauncherCameraUri.launch(null);
            }

            @Override
            public void noAskCallback() {
                ToastUtils.showShort(getString(R.string.prompt_no_ask_camera_permission));
            }

            @Override
            public void refuseCallback() {
                ToastUtils.showShort(getString(R.string.prompt_no_camera_permission));
            }
        })) {
            basePopupView.dismiss();
            mLauncherCameraUri.launch(null);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_user;
    }

    @Override
    public int initVariableId() {
        // Passed to the base fragment together with the layout from initContentView, which it uses
        // to set up the binding.
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are registered before getUserInfo is called, so its result reaches the views.
        // The loading indicator is shown just before the request starts.
        initView();
        initListener();
        setCallback();
        showLoading();
        viewModel.getUserInfo(mDialogViewModel);
    }

    @Override
    public UserViewModel initViewModel() {
        //使用activity作用域的ViewModelProvider, ViewModel的实例绑定到activity的生命周期
        ViewModelProvider activityProvider = new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new UserViewModel(requireActivity().getApplication(), requireActivity());
            }
        });
        // Returns the existing instance if this activity already has one, so the fragment's views
        // see the same userInfo and logOutResult across view recreation.
        return activityProvider.get(UserViewModel.class);
    }
}
