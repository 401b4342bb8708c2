/*
 * Shows and edits a user's account details, starting from a UserInfoModel passed as the
 * "user_info" extra, or an empty one if none is given. Every editor changes that single userInfo
 * object: text fields through an input popup, country and email through other activities, and the
 * avatar through a camera or gallery pick that is uploaded. Field edits and the country change
 * call editUser, which sends the current model's fields to the view model. Observers on the view
 * model's upload and edit results then hand the updated model back to the caller with
 * setResult(RESULT_OK) under the same extra.
 */
package com.valroto.foxcloud.ui.view.main.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.user.UserInfoModel;
import com.valroto.foxcloud.ui.view.main.SelectCountryActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.me.AccountRelatedViewModel;
import com.valroto.foxcloud.utils.BitmapUtil;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import unnamed.AccountRelatedBinding;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import com.lxj.xpopup.XPopup;
import unnamed.PopupChoosePictureBinding;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.TakePictureContract;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;
import androidx.activity.result.contract.ActivityResultContracts;

public class AccountRelatedActivity extends BaseTopBarActivity<AccountRelatedBinding, AccountRelatedViewModel> {
    /**
     * Shared by all editors and by every result sent back; it is replaced as a whole only when the
     * email screen returns a model.
     */
    private UserInfoModel userInfo;
    /**
     * Picture-source popup, created on first use by choosePicture and reused afterwards.
     */
    private BasePopupView basePopupView;
    /**
     * Receives the image Uri from both the camera and the gallery launcher; a null Uri, as from a
     * cancelled pick, is ignored.
     */
    ActivityResultCallback<Uri> callback = new ActivityResultCallback<Uri>() {
        @Override
        public void onActivityResult(Uri result) {
            if (result != null) {
                try {
                    InputStream in = mContext.getContentResolver().openInputStream(result);
                    Log.d("DBG", "length: " + in.available());
                    // The copy goes into the external cache directory under a name made from the
                    // current time in milliseconds, so each pick gets a new file.
                    String filePath = mContext.getExternalCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";
                    Utils.saveStreamToFile(in, filePath);

                    KLog.e("DBG, before compress: path: ", filePath);
                    KLog.e("DBG, before compress: ", new File(filePath).length());
                    String compressedPath = BitmapUtil.compressImage(filePath);
                    KLog.e("DBG, after compress: path: ", compressedPath);
                    KLog.e("DBG, after compress: ", new File(compressedPath).length());

                    in.close();
                    // The local copy is shown at once, before the upload finishes; the
                    // uploadedFilePath observer later reloads the avatar from the returned url.
                    binding.ivHeadImg.setImageURI(Uri.parse(filePath));
                    showLoading();
                    // The upload result arrives through the uploadedFilePath observer set up in
                    // setCallback.
                    viewModel.attachmentUpload(filePath, "image/jpeg", mDialogViewModel);
                } catch (IOException | NoSuchAlgorithmException e) {
                    // Either checked exception is rethrown unchecked, so a failed copy or
                    // compression is not handled on this screen.
                    throw new RuntimeException(e);
                }
            }
        }
    };

    /**
     * All launchers are registered as field initializers during construction, which meets the
     * Activity Result API rule that registration happens before the activity is started.
     */
    private final ActivityResultLauncher<Object> mLauncherCameraUri = registerForActivityResult(new TakePictureContract(), callback);

    private final ActivityResultLauncher<String> mLauncherAlbum = registerForActivityResult(new ActivityResultContracts.GetContent(), callback);

    private final ActivityResultLauncher<String> mLauncherCountry = registerForActivityResult(new ActivityResultContract<String, String[]>() {
        @Override
        public Intent createIntent(Context context, String input) {
            return new Intent(context, SelectCountryActivity.class);
        }

        @Override
        public String[] parseResult(int resultCode, Intent intent) {
            // Returns null unless the result is RESULT_OK with both a non-empty country and
            // countryCode extra, so a partial selection is dropped; otherwise a two-element array
            // of name then code.
            String[] result = null;
            if (resultCode == RESULT_OK && intent != null) {
                String country = intent.getStringExtra("country");
                String countryCode = intent.getStringExtra("countryCode");
                if (TextUtils.isEmpty(country) || TextUtils.isEmpty(countryCode))
                    return null;

                result = new String[]{country, countryCode};
            }
            return result;
        }
    }, new ActivityResultCallback<String[]>() {
        @Override
        public void onActivityResult(String[] result) {
            // parseResult yields only null or a two-element array, so this check lets through only
            // a full result.
            if (result == null || result.length <= 0)
                return;

            binding.tvCountry.setText(result[0]);
            // The country code is kept as the view's tag alongside the displayed name.
            binding.tvCountry.setTag(result[1]);

            userInfo.setCountryName(result[0]);
            userInfo.setCountryCode(result[1]);
            // Both name and code go into userInfo before editUser, which sends only the code.
            editUser();
        }
    });

    private final ActivityResultLauncher<String> mLauncherEditEmail = registerForActivityResult(new ActivityResultContract<String, UserInfoModel>() {
        @Override
        public Intent createIntent(Context context, String input) {
            // The input argument is ignored; the current userInfo is passed to the email screen
            // instead, which is why launch is called with null.
            Intent intent = new Intent(mContext, EditEmailActivity.class);
            intent.putExtra("user_info", userInfo);
            return intent;
        }

        @Override
        public UserInfoModel parseResult(int resultCode, Intent intent) {
            UserInfoModel userInfo = null;
            if (resultCode == RESULT_OK && intent != null) {
                userInfo = (UserInfoModel) intent.getSerializableExtra("user_info");
            }
            return userInfo;
        }
    }, new ActivityResultCallback<UserInfoModel>() {
        @Override
        public void onActivityResult(UserInfoModel result) {
            // A model is returned only on RESULT_OK. It replaces userInfo and goes back with
            // RESULT_OK, so the caller receives it even if nothing else is edited.
            if (result != null) {
                userInfo = result;
                binding.tvEmail.setText(userInfo.getEmail());

                Intent intent = new Intent();
                intent.putExtra("user_info", userInfo);
                setResult(RESULT_OK, intent);
            }
        }
    });

    /**
     * Builds the bottom popup lazily and later only shows the same instance. Its three buttons
     * route to takePicture, chooseFile or dismiss, and it closes on an outside touch.
     */
    private void choosePicture(View view) {
        if (basePopupView == null) {
            basePopupView = new XPopup.Builder(mContext).popupAnimation(PopupAnimation.TranslateAlphaFromBottom).dismissOnTouchOutside(true).navigationBarColor(mContext.getColor(R.color.transparent)).asCustom(new BottomPopupView(mContext) {
                @Override
                protected int getImplLayoutId() {
                    return R.layout.popup_choose_picture;
                }

                @Override
                protected void onCreate() {
                    PopupChoosePictureBinding popupChoosePictureBinding = DataBindingUtil.bind(getPopupImplView());
                    popupChoosePictureBinding.tvTakePhoto.setOnClickListener(AccountRelatedActivity.this :: takePicture);
                    popupChoosePictureBinding.tvChooseFile.setOnClickListener(AccountRelatedActivity.this :: chooseFile);
                    popupChoosePictureBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                }
            });

            PopupInfo info = new PopupInfo();
            info.hasShadowBg = true;
            // PopupInfo is assigned only when the popup is first built, and the reused instance
            // keeps it.
            basePopupView.popupInfo = info;
        }
        basePopupView.show();
    }

    private void takePicture(View view) {
        // The same dismiss-and-launch step runs on two paths: at once when requestPermission
        // returns true, or later from grantCallback. Refusal and the no-ask case only show a toast
        // and leave the popup open.
        if (PermissionUtils.requestPermission(AccountRelatedActivity.this, Manifest.permission.CAMERA, new PermissionUtils.IPermissionCallback() {
            @Override
            public void refuseCallback() {
                ToastUtils.showShort(getString(R.string.prompt_no_camera_permission));
            }

            @Override
            public void noAskCallback() {
                ToastUtils.showShort(getString(R.string.prompt_no_ask_camera_permission));
            }

            @Override
            public void grantCallback() {
                basePopupView.dismiss();
                // The camera contract is launched with null input; its picture arrives in callback
                // like a gallery pick.
                mLauncherCameraUri.launch(null);
            }
        })) {
            basePopupView.dismiss();
            mLauncherCameraUri.launch(null);
        }
    }

    private void chooseFile(View view) {
        // basePopupView is non-null here because chooseFile is wired only to a button of that
        // popup, which exists once choosePicture has run.
        basePopupView.dismiss();
        mLauncherAlbum.launch("image/*");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_account_related;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        setCallback();
    }

    @Override
    public AccountRelatedViewModel initViewModel() {
        return new AccountRelatedViewModel(getApplication(), this);
    }

    private void initView() {
        setTvTitle(getString(R.string.title_account_details));

        // A missing extra leads to an empty UserInfoModel below, so later code uses userInfo
        // without null checks.
        userInfo = (UserInfoModel) getIntent().getSerializableExtra("user_info");
        if (userInfo != null) {
            Glide.with(mContext).load(userInfo.getHeadImg()).placeholder(R.drawable.icon_user_img_default).error(R.drawable.icon_user_img_default).into(binding.ivHeadImg);
            // Type codes map to labels: 1 user, 2 installer, 3 agent, 255 admin; any other value
            // shows the unknown label.
            if (userInfo.getType() == 2) {
                binding.tvUserType.setText(getString(R.string.user_type_installer));
            } else if (userInfo.getType() == 3) {
                binding.tvUserType.setText(getString(R.string.agent));
            } else if (userInfo.getType() == 1) {
                binding.tvUserType.setText(getString(R.string.user_type_user));
            } else if (userInfo.getType() == 255) {
                binding.tvUserType.setText(getString(R.string.admin));
            } else {
                binding.tvUserType.setText(getString(R.string.mode_unknown));
            }

            binding.tvUser.setText(userInfo.getUser());
            binding.tvAgentName.setText(userInfo.getAgentName());
            binding.tvName.setText(userInfo.getName());
            binding.tvPhone.setText(userInfo.getPhone());
            binding.tvEmail.setText(userInfo.getEmail());
            binding.tvCountry.setText(userInfo.getCountryName());
            binding.tvCity.setText(userInfo.getCity());
            binding.tvAddress.setText(userInfo.getAddress());
            binding.tvPostcode.setText(userInfo.getPostcode());
        } else {
            userInfo = new UserInfoModel();
        }

        //普通用户隐藏该区域
        if (userInfo.getType() == 1) {
            binding.layoutExtraInfo.setVisibility(View.GONE);
        } else {
            binding.layoutExtraInfo.setVisibility(View.VISIBLE);
        }
    }

    private void setCallback() {
        // Receives the uploaded image's url. An empty value is ignored; otherwise the avatar is
        // reloaded from the url and stored as headImg in the returned model, without a call to
        // editUser.
        viewModel.uploadedFilePath.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (TextUtils.isEmpty(url))
                    return;

                Glide.with(AccountRelatedActivity.this.mContext).load(url).placeholder(R.drawable.icon_user_img_default).error(R.drawable.icon_user_img_default).into(binding.ivHeadImg);
                Intent intent = new Intent();
                userInfo.setHeadImg(url);
                intent.putExtra("user_info", userInfo);
                // Each setResult replaces the previous one, and all of them carry the same
                // userInfo, so the caller gets the latest state of every edit made so far.
                setResult(RESULT_OK, intent);
            }
        });

        viewModel.userInfoEdited.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A false result skips the toast and the result; the local changes already made to
                // userInfo and the labels stay as they are.
                if (!aBoolean)
                    return;

                ToastUtils.showShort(R.string.prompt_edit_succeed);
                Intent intent = new Intent();
                intent.putExtra("user_info", userInfo);
                setResult(RESULT_OK, intent);
            }
        });
    }

    /**
     * Opens the shared input popup with a label, a prompt, the current value and an input type;
     * okCallback receives the entered text. Width is 80% of the window, e.g. 720 pixels on a
     * 900-pixel window.
     */
    private void editPop(String inputTitle, String title, String content, int inputType, ResultCallback<String> okCallback, ResultCallback2<String> cancelCallback) {
        BasePopupView popupView = new CustomCenterInputPopup(mContext, inputTitle, title, content, inputType, okCallback, cancelCallback);
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasShadowBg = true;
        popupInfo.popupWidth = (int) (Utils.getWindowWidth(AccountRelatedActivity.this) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    private void editUser() {
        // Sends seven fields from userInfo; headImg and countryName are not included, and the
        // country is sent as its code. A field never set may be null, which HashMap accepts.
        Map<String, String> params = new HashMap<>();
        params.put("name", userInfo.getName());
        params.put("email", userInfo.getEmail());
        params.put("phone", userInfo.getPhone());
        params.put("countryCode", userInfo.getCountryCode());
        params.put("city", userInfo.getCity());
        params.put("address", userInfo.getAddress());
        params.put("postcode", userInfo.getPostcode());

        // Loading is shown before each request; the view model receives mDialogViewModel from the
        // base class.
        showLoading();
        viewModel.editUserInfo(params, mDialogViewModel);
    }

    private void initListener() {
        binding.ivHeadImg.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                choosePicture(v);
            }
        });

        binding.tvEmail.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The input is unused; createIntent reads userInfo itself.
                mLauncherEditEmail.launch(null);
            }
        });

        binding.tvName.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The model and label are updated before the request is sent. userInfoEdited only
                // adds the toast and the activity result.
                editPop(mContext.getString(R.string.custom_name), mContext.getString(R.string.prompt_please_input_the_name), userInfo.getName(), InputType.TYPE_CLASS_TEXT, new ResultCallback<String>() {
                    @Override
                    public void callBack(String content) {
                        userInfo.setName(content);
                        binding.tvName.setText(content);
                        editUser();
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String content) {
                        // Each cancel callback returns true and changes nothing in userInfo or the
                        // labels.
                        return true;
                    }
                });
            }
        });

        binding.tvPhone.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Same flow as the name editor, but with a phone-number input type.
                editPop(mContext.getString(R.string.mobile_number), mContext.getString(R.string.hint_enter_the_mobile_number), userInfo.getPhone(), InputType.TYPE_CLASS_PHONE, new ResultCallback<String>() {
                    @Override
                    public void callBack(String content) {
                        userInfo.setPhone(content);
                        binding.tvPhone.setText(content);
                        editUser();
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String content) {
                        return true;
                    }
                });
            }
        });

        binding.tvCity.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // City, address and postcode editors repeat this flow with plain text input, each
                // writing its own field before editUser.
                editPop(mContext.getString(R.string.city), mContext.getString(R.string.hint_enter_the_city), userInfo.getCity(), InputType.TYPE_CLASS_TEXT, new ResultCallback<String>() {
                    @Override
                    public void callBack(String content) {
                        userInfo.setCity(content);
                        binding.tvCity.setText(content);
                        editUser();
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String content) {
                        return true;
                    }
                });
            }
        });

        binding.tvAddress.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                editPop(mContext.getString(R.string.address), mContext.getString(R.string.hint_enter_the_address), userInfo.getAddress(), InputType.TYPE_CLASS_TEXT, new ResultCallback<String>() {
                    @Override
                    public void callBack(String content) {
                        userInfo.setAddress(content);
                        binding.tvAddress.setText(content);
                        editUser();
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String content) {
                        return true;
                    }
                });
            }
        });

        binding.tvPostcode.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                editPop(mContext.getString(R.string.post_code), mContext.getString(R.string.hint_enter_the_post_code), userInfo.getPostcode(), InputType.TYPE_CLASS_TEXT, new ResultCallback<String>() {
                    @Override
                    public void callBack(String content) {
                        userInfo.setPostcode(content);
                        binding.tvPostcode.setText(content);
                        editUser();
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String content) {
                        return true;
                    }
                });
            }
        });

        binding.tvCountry.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The country result comes back through mLauncherCountry's callback, which stores
                // it and calls editUser.
                mLauncherCountry.launch(null);
            }
        });
    }
}
