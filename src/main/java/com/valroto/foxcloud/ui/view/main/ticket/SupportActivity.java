/*
 * Builds the support-ticket form: the user picks a plant, a product category and, for hardware
 * categories, one device, then writes a description, adds attachments and confirms contact details
 * before submitting. On creation the screen requests the plant list and the user profile. The
 * profile fills the contact fields. Choosing a plant requests its devices, which decide which
 * product tiles appear. Attachments are picked, copied into the external cache, compressed when
 * they are pictures, and uploaded one at a time; each upload result lands in the attachment grid.
 * Submit reads selections back from view tags and the adapters and passes a nested map to the view
 * model.
 */
package com.valroto.foxcloud.ui.view.main.ticket;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.KeyValueModel;
import com.valroto.foxcloud.net.model.device.TicketDeviceListModel;
import com.valroto.foxcloud.net.model.plant.PlantDropListModel;
import com.valroto.foxcloud.net.model.ticket.Product;
import com.valroto.foxcloud.net.model.ticket.TicketAttachmentModel;
import com.valroto.foxcloud.net.model.user.UserInfoModel;
import com.valroto.foxcloud.ui.view.main.SelectCountryActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomTicketQuestionPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomTicketSelectPlantPopup;
import com.valroto.foxcloud.ui.viewModel.main.ticket.SupportActivityViewModel;
import com.valroto.foxcloud.utils.BitmapUtil;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.valroto.foxcloud.utils.StringFormatUtil;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.AttachmentAdapter;
import unnamed.OnItemClickListener2;
import com.lxj.xpopup.XPopup;
import unnamed.PopupChooseAttachmentBinding;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ProductAdapter;
import unnamed.ResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.SupportActivityBinding;
import unnamed.TakePictureContract;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.utils.KLog;
import androidx.activity.result.contract.ActivityResultContracts;

public class SupportActivity extends BaseTopBarActivity<SupportActivityBinding, SupportActivityViewModel>{
    /**
     * Plants as id/name pairs, filled from the plant drop-list observer and handed to the
     * selection popup; an empty list makes the plant and device pickers do nothing.
     */
    private final List<KeyValueModel<String>> mPlantData = new ArrayList<>();
    /**
     * Master list of all eight product categories, indexed so that position equals product code
     * minus one. The adapter only ever shows a filtered copy, and each entry's device list is
     * rebuilt whenever a plant's devices arrive.
     */
    private final List<Product> mProductData = new ArrayList<>();
    private ProductAdapter mTicketProductionAdapter;
    private AttachmentAdapter mAttachmentAdapter;
    /**
     * Attachment-source popup, created lazily on first use and reused afterwards; the camera,
     * album and file handlers dismiss it.
     */
    private BasePopupView basePopupView;

    /**
     * Shared by the camera, album and file launchers: copies the picked content into the external
     * cache under its display name, compresses pictures, then starts an upload. A null uri, such
     * as a cancelled pick, does nothing.
     */
    ActivityResultCallback<Uri> callback = new ActivityResultCallback<Uri>() {
        @Override
        public void onActivityResult(Uri uri) {
            if (uri != null) {
                try {
                    // Only the last path component of the resolved display name is kept, so the
                    // copy always targets a single entry directly inside the cache directory.
                    String fileName = new File(String.valueOf(Utils.getFileName(mContext, uri))).getName();
                    File cacheDir = mContext.getExternalCacheDir();
                    String localFilePath = cacheDir.getAbsolutePath() + File.separator + fileName;
                    File file = new File(localFilePath);
                    // The canonical parent must be the cache directory itself. A name such as ".."
                    // resolves elsewhere, and the pick is then dropped silently with no upload and
                    // no message.
                    if (!cacheDir.getCanonicalPath().equals(file.getCanonicalFile().getParent())) {
                        return;
                    }
                    InputStream fis = mContext.getContentResolver().openInputStream(uri);

                    // available() only estimates the readable bytes, so this log shows a hint
                    // rather than the true file size.
                    Log.d("QRS", "length: " + fis.available());

                    boolean picture = Utils.isPicture(fileName);
                    // The path is recorded before compression, so the shared model keeps the
                    // uncompressed copy's path even when a compressed file is the one uploaded;
                    // the attachment observer later copies this path onto the returned model.
                    uploadAttachmentModel.setLocalFilePath(localFilePath);
                    Utils.saveStreamToFile(fis, localFilePath);

                    if (picture){
                        KLog.e("QRS, before compress: path: ",  localFilePath);
                        KLog.e("QRS, before compress: ",  file.length());
                        // compressImage returns a new path, and that path, not the original copy,
                        // is sent for upload and logged below.
                        localFilePath = BitmapUtil.compressImage(localFilePath);
                        KLog.e("QRS, after compress: path: ",  localFilePath);
                        KLog.e("QRS, after compress: ",  new File(localFilePath).length());
                    }

                    fis.close();
                    showLoading();
                    // Pictures are uploaded with the JPEG type because they have just gone through
                    // compression; everything else goes with a wildcard type.
                    if (picture){
                        viewModel.uploadAttachment(localFilePath, "image/jpeg", "normal", mDialogViewModel);
                    }else {
                        viewModel.uploadAttachment(localFilePath, "*/*", "normal", mDialogViewModel);
                    }
                } catch (IOException | NoSuchAlgorithmException e) {
                    // Any copy, compression or hashing failure is logged and reported to the user.
                    Log.e("QRS", "attachment failed", e);
                    ToastUtils.showShort("Failed to attach file");
                }
            }
        }
    };

    /**
     * Camera capture uses the same callback as the pickers, so a photo follows the same copy,
     * compress and upload path as a picked image.
     */
    private final ActivityResultLauncher<Object> mLauncherCameraUri = registerForActivityResult(new TakePictureContract(), callback);
    private final ActivityResultLauncher<String> mLauncherAlbum = registerForActivityResult(new ActivityResultContracts.GetContent(), callback);
    /**
     * Opens the country picker and turns its result into a pair of name and code.
     */
    private final ActivityResultLauncher<String> mLauncherCountry = registerForActivityResult(new ActivityResultContract<String, String[]>() {
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            return new Intent(context, SelectCountryActivity.class);
        }

        @Override
        public String[] parseResult(int resultCode, @Nullable Intent data) {
            // Returns null unless the result is OK and both extras are non-empty, so a partial
            // result leaves the current country untouched.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String country = data.getStringExtra("country");
                String countryCode = data.getStringExtra("countryCode");
                if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(countryCode)) {
                    return new String[]{country, countryCode};
                }
            }
            return null;
        }
    }, new ActivityResultCallback<String[]>() {
        @Override
        public void onActivityResult(String[] result) {
            // The name becomes the visible text and the code is kept in the view tag, where submit
            // reads it as countryCode.
            if (result != null && result.length > 0) {
                binding.tvCountry.setText(result[0]);
                binding.tvCountry.setTag(result[1]);
            }
        }
    });

    /**
     * Holder that only carries the local path of the file currently being uploaded from the picker
     * callback to the attachment observer. With two uploads running, the later pick overwrites the
     * path.
     */
    private TicketAttachmentModel uploadAttachmentModel = new TicketAttachmentModel(1);
    @Override
    public SupportActivityViewModel initViewModel() {
        // The provider keeps one view model per activity owner, so this factory runs only when no
        // instance exists yet. It hands the application to the view model, which outlives a
        // recreated activity.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new SupportActivityViewModel(getApplication(), getApplication());
            }
        }).get(SupportActivityViewModel.class);
    }

    /**
     * Sets up the product grid, which starts with only the detail-free categories, and the
     * attachment grid, which starts with just the trailing add tile.
     */
    private void initAdapter(){
        mTicketProductionAdapter = new ProductAdapter(R.layout.item_ticket_production);

        // The third argument marks categories that require a device. Codes 1 to 6 do, matching the
        // device check in submit; 7 and 8 do not.
        mProductData.add(new Product(1, getString(R.string.inverter ), true, new ArrayList<>()));
        mProductData.add(new Product(2, getString(R.string.battery ), true, new ArrayList<>()));
        mProductData.add(new Product(3, getString(R.string.hp_dev_dataLog), true, new ArrayList<>()));
        mProductData.add(new Product(4, getString(R.string.meter), true, new ArrayList<>()));
        mProductData.add(new Product(5, getString(R.string.ev_charger), true, new ArrayList<>()));
        mProductData.add(new Product(6, getString(R.string.heat_pump), true, new ArrayList<>()));
        mProductData.add(new Product(7, getString(R.string.app_and_web), false, new ArrayList<>()));
        mProductData.add(new Product(8, getString(R.string.others), false, new ArrayList<>()));
        // Before any device list arrives only "app and web" and "others" are shown, because the
        // hardware categories still have no devices.
        List<Product> collect = mProductData.stream().filter(item -> !item.isHasDetail()).collect(Collectors.toList());
        mTicketProductionAdapter.setNewInstance(collect);

        // The device row stays hidden until a hardware category with at least one device is
        // selected.
        binding.layoutDeviceSection.setVisibility(View.GONE);

        binding.rvProduct.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvProduct.setAdapter(mTicketProductionAdapter);

        mTicketProductionAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's filtered list, not mProductData, so the
                // product is read from the adapter's data.
                List<Product> data = mTicketProductionAdapter.getData();
                // A hardware category with no devices returns before setSelectKey, so the previous
                // selection stays. Otherwise any earlier device choice is cleared to the prompt
                // text with an empty tag, so submit demands a fresh pick.
                if (data.get(position).isHasDetail()){
                    List<KeyValueModel<String>> deviceList = data.get(position).getDeviceList();
                    if (deviceList.isEmpty()){
                        return;
                    }
                    binding.tvDevice.setText(getString(R.string.select_device));
                    binding.tvDevice.setTag("");
                    binding.layoutDeviceSection.setVisibility(View.VISIBLE);
                    binding.tvDeviceSnHint.setText(getString(R.string.provide_the_sn_of_device, data.get(position).getProductName()));
                }else {
                    binding.layoutDeviceSection.setVisibility(View.GONE);
                }
                // The selection is stored as a product code, not a position, and it survives
                // refiltering of the list. A code of -1 means nothing is selected.
                mTicketProductionAdapter.setSelectKey(data.get(position).getProductCode());
            }
        });

        //附件列表
        mAttachmentAdapter = new AttachmentAdapter(mContext);
        // The add tile is always last, because uploads are inserted before it, so only a tap on
        // the final position opens the source chooser; taps on real attachments are ignored.
        mAttachmentAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 点击添加附件
                if (position == mAttachmentAdapter.getItemCount() - 1) {
                    selectAttachmentFile();
                }
            }
        });
        // Deleting removes the row by position; the add tile keeps its place at the end.
        mAttachmentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                         @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.cl_delete) {
                    mAttachmentAdapter.removeAt(position);
                }
            }
        });
        // Seeds the trailing add tile (item type 2); submit only collects items of type 1.
        mAttachmentAdapter.addData(new TicketAttachmentModel(2));
        binding.rvAttachment.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.rvAttachment.setAdapter(mAttachmentAdapter);

    }

    /**
     * Wires the header buttons, the country, plant and device pickers, the description limit and
     * the submit flow.
     */
    private void initListener(){
        binding.btnHistory.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                startActivity(TicketHistoryActivity.class);
            }
        });
        binding.btnQuestion.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                BasePopupView questionPopup = new CustomBottomTicketQuestionPopup(SupportActivity.this);
                PopupInfo popupConfig = new PopupInfo();
                popupConfig.isDismissOnTouchOutside = Boolean.TRUE;
                questionPopup.popupInfo = popupConfig;
                questionPopup.show();
            }
        });

        // 选择国家
        binding.layoutCountry.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                mLauncherCountry.launch(null);
            }
        });
        // 选择电站
        binding.layoutPlant.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Nothing opens until the plant list has loaded with at least one entry.
                if (mPlantData.isEmpty()){
                    return;
                }
                // The current tag is passed as the preselected key so the popup can mark the
                // chosen plant.
                BasePopupView plantPopup = new CustomBottomTicketSelectPlantPopup(SupportActivity.this, getString(R.string.select_plant), mPlantData, (String) binding.tvPlant.getTag(), new ResultCallback<KeyValueModel<String>>() {
                    @Override
                    public void callBack(KeyValueModel<String> plant) {
                        binding.tvPlant.setText(plant.getValue());
                        binding.tvPlant.setTag(plant.getKey());
                        requestPlantDetail(plant);
                        // A new plant brings a new device set, so the product selection is cleared
                        // and submit will ask for a product again.
                        mTicketProductionAdapter.setSelectKey(-1);
                    }
                });
                PopupInfo popupConfig = new PopupInfo();
                popupConfig.isDismissOnTouchOutside = Boolean.TRUE;
                // Caps the sheet at 80% of the window height; a 2000-pixel window gives 1600.
                popupConfig.maxHeight = (int) (Utils.getWindowHeight(SupportActivity.this) * 0.8);
                popupConfig.autoOpenSoftInput = Boolean.FALSE;
                popupConfig.enableDrag = false;
                plantPopup.popupInfo = popupConfig;
                plantPopup.show();
            }
        });
        // 选择设备
        binding.layoutSelectDevice.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (mPlantData.isEmpty()){
                    return;
                }
                // The device picker needs a plant list, a selected product and at least one device
                // for that product; otherwise the tap is ignored.
                int selectKey = mTicketProductionAdapter.getSelectKey();
                if (selectKey == -1){
                    return;
                }
                List<KeyValueModel<String>> deviceList = mTicketProductionAdapter.getSelectProduct().getDeviceList();
                if (deviceList.isEmpty()){
                    return;
                }
                BasePopupView devicePopup = new CustomBottomTicketSelectPlantPopup(SupportActivity.this, getString(R.string.select_device), deviceList, (String) binding.tvDevice.getTag(), new ResultCallback<KeyValueModel<String>>() {
                    @Override
                    public void callBack(KeyValueModel<String> device) {
                        binding.tvDevice.setText(device.getValue());
                        binding.tvDevice.setTag(device.getKey());
                    }
                });
                PopupInfo popupConfig = new PopupInfo();
                popupConfig.isDismissOnTouchOutside = Boolean.TRUE;
                popupConfig.maxHeight = (int) (Utils.getWindowHeight(SupportActivity.this) * 0.8);
                popupConfig.autoOpenSoftInput = Boolean.FALSE;
                popupConfig.enableDrag = false;
                devicePopup.popupInfo = popupConfig;
                devicePopup.show();
            }
        });

        binding.etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String num = s.toString();
                // The description is capped at 500 characters. Pasting 520 characters cuts the
                // text to 500 and puts the cursor at the end. The setText call runs this watcher
                // again with 500 characters, and that pass updates the counter to 500/500.
                int i = 500;
                if (num.length() > i) {
                    binding.etDescription.setText(num.substring(0, i));
                    binding.etDescription.setSelection(i);
                } else {
                    binding.tvDescriptionCount.setText(num.length() + "/" + i);
                }

            }
        });

        // 提交
        binding.btnSubmit.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Each field is validated in form order and the first failure shows a toast and
                // returns, so the request goes out only when every check passes.
                Map<String, Object> createTicketMap = new HashMap<>();
                // Plant
                Object selectPlantKey = binding.tvPlant.getTag();
                // The plant id is read from the view tag, which is set only by the plant popup or
                // the single-plant auto-selection.
                if (selectPlantKey == null || TextUtils.isEmpty(selectPlantKey.toString())){
                    ToastUtils.showShort(R.string.select_plant);
                    return;
                }
                createTicketMap.put("plantId", binding.tvPlant.getTag());

                // Product
                int selectProductKey = mTicketProductionAdapter.getSelectKey();
                if (selectProductKey == -1){
                    ToastUtils.showShort(R.string.select_product);
                    return;
                }
                Product selectProduct = mTicketProductionAdapter.getSelectProduct();
                createTicketMap.put("product", selectProduct.getProductCode());

                // Codes 1 to 6 are the hardware categories, for which a device is mandatory. The
                // serial number comes from the visible text and the device id from the tag.
                if (1 <= selectProduct.getProductCode() && selectProduct.getProductCode() <= 6){
                    // Device
                    Object selectDeviceKey = binding.tvDevice.getTag();
                    if (selectDeviceKey == null || TextUtils.isEmpty(selectDeviceKey.toString())){
                        ToastUtils.showShort(R.string.select_device);
                        return;
                    }
                    createTicketMap.put("sn", binding.tvDevice.getText().toString());
                    createTicketMap.put("id", selectDeviceKey);
                }

                // Key Description
                String description = String.valueOf(binding.etDescription.getText());
                if (TextUtils.isEmpty(description)){
                    ToastUtils.showShort(R.string.prompt_input_description);
                    return;
                }
                createTicketMap.put("description", description);

                // Attachment
                List<TicketAttachmentModel> attachmentList = mAttachmentAdapter.getData();
                // Only uploaded items (type 1) are sent, each reduced to its file id and its
                // remote attachment record; the add tile is skipped. The list may be empty.
                List<Map<String, Object>> attachments = new ArrayList<>();
                for (TicketAttachmentModel attachmentModel : attachmentList) {
                    if (attachmentModel.getItemType() == 1){
                        Map<String, Object> map = new HashMap<>();
                        map.put("fileID", attachmentModel.getFileID());
                        map.put("zohoAttachment", attachmentModel.getZohoAttachment());
                        attachments.add(map);
                    }
                }
                createTicketMap.put("attachments", attachments);

                // The account name is not validated and is sent as shown, filled from the profile.
                String accountName = String.valueOf(binding.tvAccountName.getText());
                // Contact
                String contact = String.valueOf(binding.etContactName.getText());
                if (TextUtils.isEmpty(contact)){
                    ToastUtils.showShort(R.string.enter_the_name);
                    return;
                }
                // Mobile
                String mobile = String.valueOf(binding.etPhone.getText());
                if (TextUtils.isEmpty(mobile)){
                    ToastUtils.showShort(R.string.hint_enter_the_mobile_number);
                    return;
                }
                // Mail
                String mail = String.valueOf(binding.etEmail.getText());
                // An empty value and a value that fails the format check give the same toast.
                if (TextUtils.isEmpty(mail) || !StringFormatUtil.isEmail(mail)){
                    ToastUtils.showShort(R.string.hint_enter_the_email);
                    return;
                }
                // CountryCode
                String countryName = String.valueOf(binding.tvCountry.getText());
                String countryCode = String.valueOf(binding.tvCountry.getTag());
                if (TextUtils.isEmpty(countryName)){
                    ToastUtils.showShort(R.string.hint_select_the_country_region);
                    return;
                }
                if (TextUtils.isEmpty(countryCode)){
                    ToastUtils.showShort(getString(R.string.hint_select_the_country_region));
                    return;
                }
                // Address
                String address = String.valueOf(binding.etAddress.getText());
                if (TextUtils.isEmpty(address)){
                    ToastUtils.showShort(R.string.hint_enter_the_address);
                    return;
                }
                // PostCode
                String postCode = String.valueOf(binding.etPostcode.getText());
                if (TextUtils.isEmpty(postCode)){
                    ToastUtils.showShort(R.string.hint_enter_the_post_code);
                    return;
                }
                // Contact info
                Map<String, Object> contactMap = new HashMap<>();
                contactMap.put("email", mail);
                contactMap.put("phone", mobile);
                contactMap.put("postcode", postCode);
                contactMap.put("countryCode", countryCode);
                contactMap.put("countryName", countryName);
                // City has no input field; it comes from the loaded profile, or is an empty string
                // when the profile has not arrived.
                contactMap.put("city", viewModel.userInfo.getValue() != null?viewModel.userInfo.getValue().getCity() : "");
                contactMap.put("address", address);
                contactMap.put("accountName", accountName);
                contactMap.put("contactName", contact);
                createTicketMap.put("contactInfo", contactMap);

                // The loading indicator is shown here, and the shared dialog view model is handed
                // to the request.
                showLoading();
                viewModel.createTicket(createTicketMap, mDialogViewModel);
            }
        });
    }

    /**
     * Sets the title and builds both adapters, which the observers and listeners registered later
     * rely on.
     */
    private void initView(){
        setTvTitle(getResources().getString(R.string.support));
        initAdapter();
    }
    private void selectAttachmentFile() {
        // The popup is built once; later taps show the same instance and its existing button
        // bindings.
        if (basePopupView == null){
            basePopupView = new XPopup.Builder(mContext)
                    .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                    .dismissOnTouchOutside(true)
                    .navigationBarColor(mContext.getColor(R.color.transparent))
                    .asCustom(new BottomPopupView(mContext) {
                        @Override
                        protected int getImplLayoutId() {
                            return R.layout.popup_choose_attachment;
                        }

                        @Override
                        protected void onCreate() {
                            // The popup's inflated layout is bound here, so the buttons exist only
                            // after the popup has been created.
                            PopupChooseAttachmentBinding popupBinding = (PopupChooseAttachmentBinding) DataBindingUtil.bind(getPopupImplView());
                            popupBinding.btnAlbum.setOnClickListener(v -> SupportActivity.this.chooseAlbum(v));
                            popupBinding.btnFile.setOnClickListener(v -> SupportActivity.this.chooseFile(v));
                            popupBinding.btnCamera.setOnClickListener(v -> SupportActivity.this.takePicture(v));
                            popupBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                }
                            });
                        }
                    });
            PopupInfo popupConfig = new PopupInfo();
            popupConfig.isDismissOnTouchOutside = Boolean.TRUE;
            basePopupView.popupInfo = popupConfig;
        }
        basePopupView.show();
    }
    private void takePicture(View view) {
        // When requestPermission returns true, the camera is launched at once. Otherwise only
        // grantCallback launches it, after the user grants access, and the refusal callbacks just
        // show a toast.
        if (PermissionUtils.requestPermission(this, Manifest.permission.CAMERA, new PermissionUtils.IPermissionCallback() {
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
                mLauncherCameraUri.launch(null);
            }
        })) {
            basePopupView.dismiss();
            mLauncherCameraUri.launch(null);
        }
    }
    /**
     * Called only from the popup's button, so basePopupView is already built. The image filter
     * limits the picker to pictures.
     */
    private void chooseAlbum(View view) {
        basePopupView.dismiss();
        mLauncherAlbum.launch("image/*");
    }
    private void chooseFile(View view) {
        basePopupView.dismiss();
        // Same launcher as the album, with a wildcard filter so any file type can be chosen.
        mLauncherAlbum.launch("*/*");
    }

    /**
     * Registers observers that turn view-model results into form state.
     */
    private void setCallback(){
        viewModel.userInfo.observe(this, new Observer<UserInfoModel>() {
            @Override
            public void onChanged(UserInfoModel userInfo) {
                // Every profile field overwrites the form, including any text the user typed
                // before the profile arrived.
                binding.tvAccountName.setText(userInfo.getUser());
                binding.etContactName.setText(userInfo.getName());
                binding.etEmail.setText(userInfo.getEmail());
                binding.etAddress.setText(userInfo.getAddress());
                binding.etPhone.setText(userInfo.getPhone());
                binding.etPostcode.setText(userInfo.getPostcode());
                binding.tvCountry.setText(userInfo.getCountryName());
                binding.tvCountry.setTag(userInfo.getCountryCode());
            }
        });
        viewModel.plantDropList.observe(this, new Observer<PlantDropListModel>() {
            @Override
            public void onChanged(PlantDropListModel plantDropList) {
                List<PlantDropListModel.PlantBean> data = plantDropList.getData();
                // A null or empty list keeps whatever plants were already loaded.
                if (data == null || data.isEmpty()) return;
                mPlantData.clear();
                for (PlantDropListModel.PlantBean datum : data) {
                    mPlantData.add(new KeyValueModel<>(datum.getPlantID(), datum.getPlantName()));
                }
                // With exactly one plant it is selected right away and its devices are requested,
                // so the user never has to open the plant picker.
                if (mPlantData.size() == 1){
                    binding.tvPlant.setText(mPlantData.get(0).getValue());
                    binding.tvPlant.setTag(mPlantData.get(0).getKey());
                    requestPlantDetail(mPlantData.get(0));
                }
            }
        });
        viewModel.deviceList.observe(this, new Observer<List<TicketDeviceListModel>>() {
            @Override
            public void onChanged(List<TicketDeviceListModel> ticketDeviceListModels) {

                // Every category's device list is cleared before refilling, so devices from a
                // previously chosen plant never mix with the new one.
                for (Product deviceType : mProductData) {
                    deviceType.getDeviceList().clear();
                }
                for (TicketDeviceListModel ticketDeviceListModel : ticketDeviceListModels) {
                    if (!ticketDeviceListModel.isDisplay()){
                        continue;
                    }
                    List<TicketDeviceListModel.DeviceInfo> devices = ticketDeviceListModel.getDevices();
                    if (devices == null || devices.isEmpty()) continue;
                    // Categories map to mProductData by category minus one: category 2 lands in
                    // index 1, the battery entry. Categories above the list size are skipped.
                    if (ticketDeviceListModel.getCategory() > mProductData.size()){
                        continue;
                    }
                    List<KeyValueModel<String>> deviceList = mProductData.get(ticketDeviceListModel.getCategory() - 1).getDeviceList();
                    for (TicketDeviceListModel.DeviceInfo device : devices) {
                        deviceList.add(new KeyValueModel<>(device.getId(), device.getSn()));
                    }
                }
                // Detail-free categories always stay, and hardware categories appear only when the
                // plant has devices of that type.
                List<Product> collect = mProductData.stream().filter(item -> !item.isHasDetail() || !item.getDeviceList().isEmpty()).collect(Collectors.toList());
                mTicketProductionAdapter.setNewInstance(collect);
            }
        });
        viewModel.attachment.observe(this, new Observer<TicketAttachmentModel>() {
            @Override
            public void onChanged(TicketAttachmentModel ticketAttachmentModel) {
                // The uploaded result is marked as a real attachment (type 1) and given the stored
                // local path.
                ticketAttachmentModel.setType(1);
                ticketAttachmentModel.setLocalFilePath(uploadAttachmentModel.getLocalFilePath());
                // It is inserted just before the last row, so the add tile stays at the end.
                mAttachmentAdapter.addData(mAttachmentAdapter.getData().size() - 1, ticketAttachmentModel);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and adapters come first, then listeners, then observers that touch the adapters,
        // and the network requests last so no result can arrive before an observer exists.
        initView();
        initListener();
        setCallback();
        request();
    }

    private void request(){
        // The plant list and the user profile load in parallel behind one loading indicator.
        showLoading();
        viewModel.queryPlantDropList(false, 10, 10, false, mDialogViewModel);
        viewModel.getUserInfo(mDialogViewModel);
    }

    /**
     * Fetches the devices of the given plant; the result arrives through the deviceList observer,
     * which rebuilds the product tiles.
     */
    private void requestPlantDetail(KeyValueModel<String> plant){
        showLoading();
        viewModel.queryDeviceOverview(plant.getKey(), mDialogViewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_support;
    }
    @Override
    public int initVariableId() {
        return 1;
    }
}
