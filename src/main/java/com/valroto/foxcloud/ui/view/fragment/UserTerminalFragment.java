/*
 * Shows the signed-in user's profile page and the entry points to its related screens. Name and
 * avatar are first read from SPUtils preferences, then replaced by whatever the view model's
 * userInfo LiveData delivers, and the observer writes non-empty values back to preferences. The
 * account row, the camera and the gallery all use Activity Result launchers. The camera and
 * gallery share one callback that copies the picked image into the external cache, shows it as the
 * avatar and uploads it. Logout runs through a confirmation popup, userLogOut and the logOutResult
 * observer, which clears preferences and returns to LoginActivity. onViewCreated fixes the setup
 * order: views, listeners, observers, then the getUserInfo request.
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
import com.valroto.foxcloud.ui.view.main.localnetwork.NetworkSetActivity;
import com.valroto.foxcloud.ui.view.main.me.AboutActivity;
import com.valroto.foxcloud.ui.view.main.me.AccountRelatedActivity;
import com.valroto.foxcloud.ui.view.main.me.SystemSettingsActivity;
import com.valroto.foxcloud.ui.view.main.service.FaultActivity;
import com.valroto.foxcloud.ui.view.main.service.LinkActivity;
import com.valroto.foxcloud.ui.view.main.service.ReportActivity;
import com.valroto.foxcloud.ui.view.main.ticket.ContactUsActivity;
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
import unnamed.FragmentUserTerminalBinding;
import unnamed.PopupChoosePictureBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.TakePictureContract;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;
import androidx.activity.result.contract.ActivityResultContracts;

public class UserTerminalFragment extends MyBaseFragment<FragmentUserTerminalBinding, UserViewModel> {
    /**
     * Built lazily by choosePicture and then reused; chooseFile and takePicture call dismiss on
     * it, so they expect choosePicture to have run first.
     */
    private BasePopupView basePopupView;

    /**
     * Closes the picker popup and opens the system content picker restricted to image MIME types;
     * the chosen Uri, or null on cancel, reaches the shared callback field.
     */
    private void chooseFile(View view) {
        basePopupView.dismiss();
        mLauncherAlbum.launch("image/*");
    }

    /**
     * The popup is created only on the first call; later calls skip the builder and show the same
     * instance again.
     */
    private void choosePicture(View view) {
        if (basePopupView == null) {
            basePopupView = new XPopup.Builder(mContext).popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .dismissOnTouchOutside(Boolean.TRUE)
                .navigationBarColor(mContext.getColor(R.color.transparent))
                .asCustom(new BottomPopupView(mContext) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.popup_choose_picture;
                    }

                    @Override
                    protected void onCreate() {
                        // Binds the inflated popup layout so each of its three rows gets a
                        // handler: take a photo, pick a file, or just close the popup.
                        PopupChoosePictureBinding popupBinding = DataBindingUtil.bind(getPopupImplView());
                        popupBinding.tvTakePhoto.setOnClickListener(view -> takePicture(view));
                        popupBinding.tvChooseFile.setOnClickListener(view -> chooseFile(view));
                        popupBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                    }
                });
            // Assigns a new PopupInfo object to the popup after asCustom has built it, with
            // dismiss-on-touch-outside set.
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
            basePopupView.popupInfo = popupInfo;
        }
        basePopupView.show();
    }

    private void initListener() {
        binding.networkSetItem.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                startActivity(new Intent(getActivity(), NetworkSetActivity.class));
            }
        });

        binding.unavailableItem.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                ToastUtils.showShort(R.string.prompt_function_not_available);
            }
        });

        binding.accountItem.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // The argument is unused, because createIntent builds the intent from the current
                // userInfo value instead.
                mLauncherAccount.launch(null);
            }
        });

        binding.reportItem.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                startActivity(ReportActivity.class);
            }
        });

        binding.faultItem.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                startActivity(FaultActivity.class);
            }
        });

        binding.contactUsItem.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                startActivity(ContactUsActivity.class);
            }
        });

        binding.linkItem.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                startActivity(LinkActivity.class);
            }
        });

        binding.aboutItem.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                startActivity(AboutActivity.class);
            }
        });

        binding.systemSettingsItem.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                startActivity(SystemSettingsActivity.class);
            }
        });

        binding.avatarImage.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
            }
        });

        // Logout is not sent directly; showLogout first asks for confirmation.
        binding.logoutButton.setOnClickListener(view -> showLogout(view));
    }

    private void initView() {
        // Cached values are shown at once so the page is filled before the network reply; the
        // default name is used when nothing has been stored yet.
        String userName = SPUtils.getInstance().getString("user_name", "Example User");
        binding.userNameText.setText(userName);
        String img = SPUtils.getInstance().getString("user_head_img", "");
        // With an empty URL Glide is not called, and the avatar keeps whatever image the layout
        // gives it.
        if (!TextUtils.isEmpty(img)) {
            Glide.with(mContext).load(img)
                .placeholder(R.drawable.icon_user_img_default)
                .error(R.drawable.icon_user_img_default)
                .into(binding.avatarImage);
        }
        binding.versionText.setText("V2.1.41");
    }

    public static UserTerminalFragment newInstance() {
        return new UserTerminalFragment();
    }

    private void setCallback() {
        // The fragment's view is the lifecycle owner, so this observer is removed with the view.
        viewModel.userInfo.observe(getViewLifecycleOwner(), new Observer<UserInfoModel>() {
            @Override
            public void onChanged(UserInfoModel model) {
                // Each field is applied only when non-empty, so a reply without a head image keeps
                // the cached avatar; stored values are what initView shows on the next visit.
                String name = model.getName();
                String headImg = model.getHeadImg();
                if (!TextUtils.isEmpty(name)) {
                    SPUtils.getInstance().put("user_name", name);
                    binding.userNameText.setText(name);
                }

                if (!TextUtils.isEmpty(headImg)) {
                    SPUtils.getInstance().put("user_head_img", model.getHeadImg());
                    Glide.with(mContext).load(headImg)
                        .placeholder(R.drawable.icon_user_img_default)
                        .error(R.drawable.icon_user_img_default)
                        .into(binding.avatarImage);
                }
            }
        });

        // Only a true result acts; false leaves the user on this page.
        viewModel.logOutResult.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // 清除相关缓存
                    NetWorkUtil.clearSharedPreferences();
                    // The host activity is finished before LoginActivity starts in a new task, so
                    // it does not remain below the login screen.
                    requireActivity().finish();
                    startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
    }

    /**
     * Builds a new centered popup on every call; touching outside and the back key are both
     * disabled, so only the cancel or confirm view closes it.
     */
    private void showLogout(View view) {
        new XPopup.Builder(mContext)
            .dismissOnTouchOutside(Boolean.FALSE)
            .dismissOnBackPressed(Boolean.FALSE)
            .navigationBarColor(mContext.getColor(R.color.transparent))
            .hasBlurBg(true)
            .asCustom(new CenterPopupView(mContext) {
                @Override
                protected int getImplLayoutId() {
                    return R.layout.popup_delete_plant;
                }

                @Override
                protected void onCreate() {
                    DialogBinding dialogBinding = DataBindingUtil.bind(getPopupImplView());
                    // The shared dialog layout is reused with its title hidden and the logout
                    // question as its only text.
                    dialogBinding.titleView.setVisibility(View.GONE);
                    dialogBinding.contentView.setText(UserTerminalFragment.this.getString(R.string.content_logout_account));
                    dialogBinding.cancelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                    dialogBinding.confirmView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The popup closes and the loading dialog shows before the request;
                            // the outcome arrives through the logOutResult observer.
                            dismiss();
                            showLoading();
                            viewModel.userLogOut(mDialogViewModel);
                        }
                    });
                }
            }).show();
    }

    private void takePicture(View view) {
        // When requestPermission returns true the camera opens at once; otherwise grantCallback
        // opens it after the user grants, and the other two callbacks only show a toast.
        if (PermissionUtils.requestPermission(requireActivity(), Manifest.permission.CAMERA, new PermissionUtils.IPermissionCallback() {
            @Override
            public void grantCallback() {
                basePopupView.dismiss();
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
        }
        )) {
            basePopupView.dismiss();
            mLauncherCameraUri.launch(null);
        }
    }

    /**
     * 拍照或者选择文件路径回调
     */
    ActivityResultCallback<Uri> callback = new ActivityResultCallback<Uri>() {
        // Shared by the camera and gallery launchers; a null Uri means nothing was picked and is
        // ignored.
        @Override
        public void onActivityResult(Uri result) {
            if (result != null) {
                try {
                    // Reading through the content resolver handles the content Uris that the
                    // gallery picker returns as well as camera Uris.
                    InputStream inputStream = mContext.getContentResolver().openInputStream(result);
                    Log.d("DEV", "length: " + inputStream.available());
                    // The copy is named after the current time in milliseconds, giving a path like
                    // cacheDir/1712345678901.png.
                    String newFile = mContext.getExternalCacheDir().getAbsolutePath()
                        + File.separator + System.currentTimeMillis() + ".png";
                    Utils.saveStreamToFile(inputStream, newFile);
                    KLog.e("DEV, before compress: path: ", newFile);
                    KLog.e("DEV, before compress: ", new File(newFile).length());
                    // compressImage writes a compressed copy and returns its path, which is only
                    // logged with its size; the avatar and the upload below use newFile.
                    String compressFile = BitmapUtil.compressImage(newFile);
                    KLog.e("DEV, after compress: path: ", compressFile);
                    KLog.e("DEV, after compress: ", new File(compressFile).length());
                    // The stream is closed after saveStreamToFile has read it.
                    inputStream.close();
                    binding.avatarImage.setImageURI(Uri.parse(newFile));
                    showLoading();
                    // The loading dialog is shown first, and the saved file is uploaded with
                    // mDialogViewModel passed to the request.
                    viewModel.attachmentUpload(newFile, "image/jpeg", mDialogViewModel);
                } catch (IOException | NoSuchAlgorithmException e) {
                    // Checked failures are logged and shown as a toast.
                    Log.e("DEV", "image read or save failed", e);
                    // String.valueOf turns a null exception message into the text "null" for the
                    // toast.
                    ToastUtils.showShort(String.valueOf(e.getMessage()));
                }
            }
        }
    };

    ///////////////////////////////////////////////////////////////////////////
    // Activity Result API
    ///////////////////////////////////////////////////////////////////////////

    // 注册活动结果回调契约(拍照)
    private final ActivityResultLauncher<Object> mLauncherCameraUri = registerForActivityResult(
        new TakePictureContract(),
        callback);

    // 注册活动结果回调契约(选择文件)
    private final ActivityResultLauncher<String> mLauncherAlbum = registerForActivityResult(
        new ActivityResultContracts.GetContent(),
        callback);

    /**
     * Launchers are registered as fields, during fragment construction, because the Activity
     * Result API requires registration before the fragment is created.
     */
    private final ActivityResultLauncher<String> mLauncherAccount = registerForActivityResult(new ActivityResultContract<String, UserInfoModel>() {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            // The Context parameter is not used; the intent carries the current userInfo value as
            // the serializable "user_info" extra.
            Intent intent = new Intent(mContext, AccountRelatedActivity.class);
            intent.putExtra("user_info", viewModel.userInfo.getValue());
            return intent;
        }

        @Override
        public UserInfoModel parseResult(int resultCode, @Nullable Intent intent) {
            // Only RESULT_OK with an intent yields a model; cancel or a missing intent gives null,
            // which the callback ignores.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                return (UserInfoModel) intent.getSerializableExtra("user_info");
            }
            return null;
        }
    }, new ActivityResultCallback<UserInfoModel>() {
        @Override
        public void onActivityResult(UserInfoModel model) {
            if (model != null) {
                // Setting the value runs the userInfo observer, which stores the edited name and
                // avatar and redraws both views.
                viewModel.userInfo.setValue(model);
            }
        }
    });

    @Override
    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_user_terminal;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView runs before setCallback, so cached values appear first and observed values
        // replace them; the loading dialog covers the getUserInfo request.
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        setCallback();
        showLoading();
        viewModel.getUserInfo(mDialogViewModel);
    }

    @Override
    public UserViewModel initViewModel() {
        // Scoped to the activity, so this fragment shares one UserViewModel with its host
        // activity; the factory is used only when none exists yet.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The factory ignores modelClass and always builds a UserViewModel from the
                // application and the activity.
                return (T) new UserViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(UserViewModel.class);
    }
}
