/*
 * Sets up a micro layout grid before handing off to the layout screen. The user picks a direction
 * and row and column counts, and can optionally take or choose a photo. The photo is copied to the
 * external cache, previewed, and sent for recognition through the activity-scoped view model.
 * Recognition results, observed in setCallback, fill the panel list and can enlarge the grid. Next
 * step opens MicroLayoutActivity with request code 101, and onActivityResult either passes its
 * result on and finishes, just finishes, or keeps an edited layout and grid size for the next
 * launch.
 */
package com.valroto.foxcloud.ui.view.fragment.micro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.micro.MicroLayoutData;
import com.valroto.foxcloud.net.model.micro.MicroRecognizeList;
import com.valroto.foxcloud.net.model.micro.MicroRecognizeModel;
import com.valroto.foxcloud.ui.view.main.micro.MicroLayoutActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterPhotoPopup;
import com.valroto.foxcloud.ui.viewModel.main.AddDeviceViewModel;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import androidx.activity.result.ActivityResultCallback;
import unnamed.FragmentAddMicroBinding;
import unnamed.PopupChoosePictureBinding;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.XPopup;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.TakePictureContract;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.base.AppManager;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Screen for configuring a new or existing micro layout, bound to fragment_add_micro and backed by
 * AddDeviceViewModel.
 */
public class AddMicroFragment extends MyBaseFragment<FragmentAddMicroBinding, AddDeviceViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_add_micro;
    }

    @Override
    public int initVariableId() {
        return 1;
    }


    /**
     * The provider is scoped to requireActivity(), so every fragment of the same activity gets the
     * same AddDeviceViewModel; the factory only runs on first request and passes the application
     * and the activity to the constructor.
     */
    @Override
    public AddDeviceViewModel initViewModel() {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new AddDeviceViewModel(requireActivity().getApplication(),requireActivity());
            }
        };
        AddDeviceViewModel sharedViewModel = new ViewModelProvider(requireActivity(),factory).get(AddDeviceViewModel.class);

        return sharedViewModel;
    }

    /**
     * Read from the arguments in initView and passed unchanged to MicroLayoutActivity when an
     * existing layout id is edited.
     */
    private boolean flag = false;
    private String plantId = "";
    /**
     * Empty means a new layout; a non-empty id switches both initView and next step to the edit
     * path, and it is replaced by the id returned under RESULT_OK.
     */
    private String mMicroId = "";
    /**
     * Direction state toggled by ivVertical and ivHorizontal; 1 goes with the vertical icon
     * selected and 2 with the horizontal one.
     */
    private int mMicroVertical = 1;
    /**
     * The minus and plus buttons keep the counts within 1 to 30, but recognition results and a 888
     * result set them directly without that cap.
     */
    private int mRowNum = 1;
    private int mColumnNum = 1;
    /**
     * Recognized panels with a non-empty serial, rebuilt on every recognition result.
     */
    private List<MicroRecognizeModel> mPicDataList = new ArrayList<>();
    private CustomCenterPhotoPopup mMsPopup;
    /**
     * File id from the latest recognition response; stays empty if no photo was recognized.
     */
    private String mFileId = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first because it reads the arguments that the listeners later use;
        // setCallback then registers the recognition observer.
        initView();
        initListener();
        setCallback();
    }

    private void initView() {
        // Requires arguments to be set on the fragment; getArguments() is dereferenced without a
        // null check.
        flag = getArguments().getBoolean("addDeviceFlag",false);
        plantId = getArguments().getString("plantID","");
        mMicroId = getArguments().getString("addMicroId","");
        // When editing an existing layout, the grid setup is skipped and the layout screen opens
        // immediately.
        if (!mMicroId.equals("")) {
            Intent intent = new Intent(getActivity(), MicroLayoutActivity.class);
            intent.putExtra("addDeviceFlag",flag);
            intent.putExtra("layoutID", mMicroId);
            intent.putExtra("plantID", plantId);
            startActivityForResult(intent, 101);
        }
    }

    /**
     * Keeps only recognized panels that fit the current grid, e.g. with mRowNum 3 and mColumnNum
     * 2, a panel at row 3 column 2 is kept while one at row 4 or column 3 is dropped.
     */
    private ArrayList<MicroRecognizeModel> checkPicData() {
        ArrayList<MicroRecognizeModel> list = new ArrayList<>();
        for (MicroRecognizeModel devSn : mPicDataList) {
            if (devSn.getRow() <= mRowNum && devSn.getColumn() <= mColumnNum) {
                list.add(devSn);
            }
        }
        return list;
    }

    private void initListener(){
        // Opens the guide video in whatever app handles ACTION_VIEW; the exception raised when
        // none exists is turned into a toast.
        binding.videoGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://www.youtube.com/watch?v=5BB0rMFSsH0");
                Intent play = new Intent(Intent.ACTION_VIEW,uri);
                try{
                    startActivity(play);
                }catch (Exception e){
                    ToastUtils.showShort(R.string.prompt_you_dont_have_browser);
                }
            }
        });
        binding.uploadPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePicture();
            }
        });
        // Tapping the already selected direction does nothing; only a real change flips the state
        // and swaps both icons.
        binding.ivVertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMicroVertical == 2) {
                    mMicroVertical = 1;
                    binding.ivVertical.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_micro_vertical_choose));
                    binding.ivHorizontal.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_micro_horizontal_normal));
                }
            }
        });
        binding.ivHorizontal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMicroVertical == 1) {
                    mMicroVertical = 2;
                    binding.ivVertical.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_micro_vertical_normal));
                    binding.ivHorizontal.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_micro_horizontal_choose));
                }
            }
        });
        // Decrement is refused at 1 with a toast, so the count never drops below 1.
        binding.rowMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRowNum < 2) {
                    ToastUtils.showShort(R.string.add_micro_msg_one);
                } else {
                    mRowNum = mRowNum - 1;
                    binding.tvRowNum.setText(mRowNum + "");
                }
            }
        });
        // Increment is refused at 30, so the buttons alone never push the row count past 30.
        binding.rowPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRowNum >= 30) {
                    ToastUtils.showShort(R.string.add_micro_msg_two);
                } else {
                    mRowNum = mRowNum + 1;
                    binding.tvRowNum.setText(mRowNum + "");
                }
            }
        });
        binding.columnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mColumnNum < 2) {
                    ToastUtils.showShort(R.string.add_micro_msg_three);
                } else {
                    mColumnNum = mColumnNum - 1;
                    binding.tvColumnNum.setText(mColumnNum + "");
                }
            }
        });
        binding.columnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mColumnNum >= 30) {
                    ToastUtils.showShort(R.string.add_micro_msg_four);
                } else {
                    mColumnNum = mColumnNum + 1;
                    binding.tvColumnNum.setText(mColumnNum + "");
                }
            }
        });
        // The edit path sends the current grid plus the layout data from the last 888 result,
        // which is null if none came back. The new path sends direction, grid, file id and the
        // panels filtered by checkPicData.
        binding.nextStep.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (!mMicroId.equals("")) {
                    Intent intent = new Intent(getActivity(), MicroLayoutActivity.class);
                    intent.putExtra("addDeviceFlag",flag);
                    intent.putExtra("layoutID", mMicroId);
                    intent.putExtra("plantID", plantId);
                    intent.putExtra("microRow", mRowNum);
                    intent.putExtra("microColumn", mColumnNum);
                    intent.putParcelableArrayListExtra("layoutData", mLayoutData);
                    startActivityForResult(intent, 101);
                } else {
                    Intent intent = new Intent(getActivity(), MicroLayoutActivity.class);
                    intent.putExtra("microDirection", mMicroVertical);// 竖版 1 / 横版 2
                    intent.putExtra("microRow", mRowNum);// 行，默认值 1
                    intent.putExtra("microColumn", mColumnNum);// 列，默认值 1
                    intent.putExtra("plantID", plantId);
                    intent.putExtra("fileID", mFileId);
                    intent.putParcelableArrayListExtra("microPicData", checkPicData());//图片识别结果
                    startActivityForResult(intent, 101);
                }
            }
        });
    }

    /**
     * Shared by the camera and album launchers. A null uri, such as a cancelled pick, leaves
     * everything unchanged. The picked image is copied to a timestamped file in the external cache
     * first, because showImagePath decodes from that path. Any failure is rethrown unchecked.
     */
    private ActivityResultCallback<Uri> callback = uri -> {
        if (uri != null) {
            try {
                InputStream is = getActivity().getContentResolver().openInputStream(uri);
                Log.d("WBL", "length: " + is.available());
                //获取路径
                String path = getActivity().getExternalCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";
                //保存到本地
                Utils.saveStreamToFile(is, path);
                KLog.e("WBL, before compress: path: " , (path));
                KLog.e("WBL, before compress: " , (new File(path).length()));
                is.close();
                showImagePath(path);
                showLoading();
                // The result arrives later through microRecognizeResult, which setCallback
                // observes.
                viewModel.plantMicroRecognize(path,"image/jpeg",mDialogViewModel);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    };

    /**
     * Both launchers are registered in field initializers, since registerForActivityResult must be
     * called before the fragment reaches the started state.
     */
    private final ActivityResultLauncher<Object> mLauncherCameraUri = registerForActivityResult(
            new TakePictureContract(),
            callback
    );
    private final ActivityResultLauncher<String> mLauncherAlbum = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            callback
    );

    /**
     * Opens a content picker limited to image MIME types; the chosen uri goes to callback.
     */
    private void chooseFile() {
        mLauncherAlbum.launch("image/*");
    }

    private BasePopupView basePopupView;

    /**
     * Builds the bottom chooser with take photo, choose file and cancel actions. The reference is
     * kept in basePopupView so the recognition observer and takePicture can dismiss it.
     */
    private void choosePicture() {
        basePopupView = new XPopup.Builder(mContext)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .dismissOnTouchOutside(true)
                .navigationBarColor(mContext.getColor(R.color.transparent))
                .asCustom(new BottomPopupView(mContext) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.popup_choose_picture;
                    }

                    @Override
                    protected void onCreate() {
                        // The popup layout is bound with data binding here because onCreate runs
                        // after the layout has been inflated.
                        PopupChoosePictureBinding popupBinding = (PopupChoosePictureBinding) DataBindingUtil.bind(getPopupImplView());
                        popupBinding.tvTakePhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPhotoTip();
                            }
                        });
                        popupBinding.tvChooseFile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                chooseFile();
                            }
                        });
                        popupBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                    }
                });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        basePopupView.popupInfo = popupInfo;
        basePopupView.show();
    }

    private void setCallback() {
        // The file id is stored and the panel list cleared even when pvArray is null. Only a
        // non-null pvArray closes the chooser, flattens the nested lists, skips panels with an
        // empty serial and grows the grid. The grid never shrinks: a 2x2 grid with panels at row 3
        // column 1 and row 1 column 4 becomes 3x4.
        Observer<BaseResponse<MicroRecognizeList>> listValueObserver = new Observer<BaseResponse<MicroRecognizeList>>() {
            @Override
            public void onChanged(BaseResponse<MicroRecognizeList> microResponse) {
                mFileId = microResponse.getResult().getFileID();
                List<List<MicroRecognizeModel>> pvArray = microResponse.getResult().getPvArray();
                mPicDataList.clear();
                if (pvArray != null) {
                    if (basePopupView!=null && basePopupView.isShow()) {
                        basePopupView.dismiss();
                    }
                    List<MicroRecognizeModel> microModel = new ArrayList<>();
                    for (int i = 0; i < pvArray.size(); i++) {
                        List<MicroRecognizeModel> cellMicroData = pvArray.get(i);
                        for (int j = 0; j < cellMicroData.size(); j++) {
                            if (!cellMicroData.get(j).getSn().equals("")) {
                                microModel.add(cellMicroData.get(j));
                            }
                        }
                    }
                    mPicDataList.addAll(microModel);
                    for (MicroRecognizeModel model : microModel) {
                        if (model.getRow() > mRowNum) {
                            mRowNum = model.getRow();
                        }
                        if (model.getColumn() > mColumnNum) {
                            mColumnNum = model.getColumn();
                        }
                    }
                    binding.tvRowNum.setText(mRowNum + "");
                    binding.tvColumnNum.setText(mColumnNum + "");
                }
            }
        };
        // Observed with the activity as lifecycle owner, matching the activity-scoped view model.
        viewModel.microRecognizeResult.observe(getActivity(), listValueObserver);
    }

    /**
     * Layout data returned by the layout screen with result code 888; null until then.
     */
    private ArrayList<MicroLayoutData> mLayoutData = null;

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On success, the layout id, update flag and serial list are forwarded as this activity's
        // result, and the top activity is then finished through AppManager. The serial list is put
        // into the result only when it is non-empty.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data.getExtras()!= null) {
            Bundle bundle = data.getExtras();
            mMicroId = bundle.getString("layoutID");
            boolean update = bundle.getBoolean("update");
            ArrayList<MicroRecognizeModel> snList = bundle.getParcelableArrayList("snList");
            Intent intent = new Intent();
            Bundle mBundle = new Bundle();
            mBundle.putString("layoutID", mMicroId);
            mBundle.putBoolean("update", update);
            if (snList.size() > 0) {
                mBundle.putParcelableArrayList("snList", snList);
            }
            intent.putExtras(mBundle);
            getActivity().setResult(Activity.RESULT_OK, intent);
            AppManager.getInstance().finishActivity();
        }
        // Code 999 finishes the activity without setting a result.
        if (requestCode == 101 && resultCode == 999) {
            AppManager.getInstance().finishActivity();
        }
        // Code 888 keeps the edited layout data and grid, defaulting to 1x1, so the next step
        // resends them on the edit path.
        if (requestCode == 101 && resultCode == 888) {
            mLayoutData = data.getParcelableArrayListExtra("layoutData");
            mRowNum = data.getIntExtra("row", 1);
            mColumnNum = data.getIntExtra("column", 1);
            binding.tvRowNum.setText(mRowNum + "");
            binding.tvColumnNum.setText(mColumnNum + "");
        }

    }

    /**
     * Only the bounds are read first, to decide on rotation. A portrait image (width < height) is
     * decoded scaled down towards the window width and turned 90 degrees, so the preview is always
     * landscape. For example, 3000x4000 is shown as a 4:3 landscape image.
     */
    public void showImagePath(String path) {
        // The same Options object is reused for the full decode, with inJustDecodeBounds reset
        // below.
        BitmapFactory.Options options = new BitmapFactory.Options();

// Set inJustDecodeBounds to true to avoid memory allocation
        options.inJustDecodeBounds = true;

// Decode only the image bounds
        BitmapFactory.decodeFile(path, options);

// Retrieve dimensions from options.outWidth and options.outHeight
        int width = options.outWidth;
        int height = options.outHeight;
        KLog.e("width : " , width);
        KLog.e("height : " , height);
        if (width < height) {
            int targetWidth = Utils.getWindowWidth(getActivity());
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // The sample size is doubled while the halved height still reaches the window width.
            // For example, a height of 4000 with a width of 1080 gives 4000/2 = 2000, which
            // passes, then 4000/4 = 1000, which stops the loop. The result is inSampleSize 2 and a
            // 1500x2000 bitmap. A non-positive window width skips the loop.
            while (targetWidth > 0 && height / (options.inSampleSize * 2) >= targetWidth) {
                options.inSampleSize *= 2;
            }
            Bitmap mBitmap = BitmapFactory.decodeFile(path, options);

            // Rotating the 1500x2000 bitmap gives a 2000x1500 landscape preview; createBitmap with
            // filtering returns the rotated copy.
            Matrix m = new Matrix();
            m.postRotate(90);

            mBitmap = Bitmap.createBitmap(mBitmap, 0, 0,
                    mBitmap.getWidth(), mBitmap.getHeight(),
                    m, true);
            binding.ivPicture.setImageBitmap(mBitmap);
        } else {
            // Landscape and square images are shown straight from a file uri, without sampling or
            // rotation.
            binding.ivPicture.setImageURI(Uri.parse(path));
        }
        binding.ivPicture.setVisibility(View.VISIBLE);
    }

    /**
     * Back press and outside touches are disabled, so the tip popup is closed only by its confirm
     * action, which dismisses it and continues to takePicture. Its width is capped at 83% of the
     * window width.
     */
    private void showPhotoTip() {
        mMsPopup = new CustomCenterPhotoPopup(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMsPopup.dismiss();
                takePicture();
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        popupInfo.isDismissOnBackPressed = false;
        popupInfo.isDismissOnTouchOutside = false;
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(getActivity()) * 0.83);
        mMsPopup.popupInfo = popupInfo;
        // Guards against calling show on a popup that is already visible.
        if (!mMsPopup.isShow()) {
            mMsPopup.show();
        }
    }

    /**
     * A true return from requestPermission and grantCallback both close the chooser and launch the
     * camera with no input. Denial ends in a toast, and the text differs when the system will no
     * longer ask.
     */
    private void takePicture() {
        boolean requestPermission = PermissionUtils.requestPermission(getActivity(), Manifest.permission.CAMERA, new PermissionUtils.IPermissionCallback() {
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
        });
        if (requestPermission) {
            basePopupView.dismiss();
            mLauncherCameraUri.launch(null);
        }
    }
}
