/*
 * Shows contact details grouped by region: a list shows the selected region's detail entries, and
 * tapping the header row opens a popup for picking another region. onCreate sets up the views, the
 * click listener and the LiveData observer, then shows loading and asks the view model for contact
 * info. Each emission of regionInfos sets the shown region and rebuilds the popup. currentRegion
 * is shared by the observer, the popup callback and the click handler, so a region chosen earlier
 * is kept when new data arrives.
 */
package com.valroto.foxcloud.ui.view.main.ticket;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.ticket.ContactInfoModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomAttachTicketAddressPopup;
import com.valroto.foxcloud.ui.viewModel.main.ticket.ContactInformationActivityViewModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.List;

import unnamed.ActivityContactInformationBinding;
import unnamed.CountryAdapter;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.SPUtils;

public class ContactInformationActivity extends BaseTopBarActivity<ActivityContactInformationBinding, ContactInformationActivityViewModel> {

    /**
     * Null until the first regionInfos emission and replaced on every later one, so the click
     * handler has to check it for null.
     */
    private CustomAttachTicketAddressPopup popup;
    private CountryAdapter mAdapter;

    /**
     * Region whose details are listed; set from the first list item on the first emission, and
     * after that only by the popup's callback.
     */
    private ContactInfoModel.RegionInfo currentRegion;

    private void initView() {
        setTvTitle(getString(R.string.contact_information));

        mAdapter = new CountryAdapter(mContext);
        binding.rvContacts.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContacts.setAdapter(mAdapter);
    }

    private void initListener() {

        binding.llContainer.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Taps before data has arrived, or while the popup is already open, do nothing;
                // the current region is handed to the popup before it is shown.
                if (popup != null && !popup.isShow()) {
                    popup.setSelectType(currentRegion);
                    popup.show();
                }
            }
        });

    }

    private void setCallback() {

        viewModel.regionInfos.observe(this, new Observer<List<ContactInfoModel.RegionInfo>>() {
            @Override
            public void onChanged(List<ContactInfoModel.RegionInfo> selectList) {
                // Keeps an earlier choice across later emissions; only the first emission takes
                // index 0, which assumes the list is not empty.
                if (null == currentRegion) {
                    currentRegion = selectList.get(0);
                }

                binding.tvContactHint.setText(currentRegion.getAreaName());
                mAdapter.setNewInstance(currentRegion.getDetails());

                // The callback updates the same three things as the lines above (current region,
                // hint text, adapter data), so a choice in the popup and a fresh emission leave
                // the screen in the same shape.
                popup = new CustomAttachTicketAddressPopup(mContext, selectList, currentRegion, new ResultCallback<ContactInfoModel.RegionInfo>() {
                    @Override
                    public void callBack(ContactInfoModel.RegionInfo info) {
                        currentRegion = info;
                        binding.tvContactHint.setText(info.getAreaName());
                        mAdapter.setNewInstance(info.getDetails());
                    }
                });

                PopupInfo popupInfo = new PopupInfo();
                // Caps the popup at 80% of the window height; for example, a 2000 px window gives
                // a 1600 px limit, and the cast drops any fraction.
                popupInfo.maxHeight = (int) (Utils.getWindowHeight(ContactInformationActivity.this) * 0.8);
                popup.popupInfo = popupInfo;


            }
        });
    }

    /**
     * Uses ACTION_DIAL, which opens the dialer with the number filled in but does not place the
     * call; if no app handles it, startActivity throws and a short toast reports the failure.
     */
    private void dialPhone(String phoneNumber) {
        try {
            // 创建一个包含电话号码的Uri对象
            Uri uri = Uri.parse("tel:" + phoneNumber);
            // 创建一个Intent来启动拨打电话的应用
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            // 启动拨打电话的应用
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort(R.string.prompt_dial_failed);
        }
    }

    @Override
    public ContactInformationActivityViewModel initViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The factory ignores modelClass and always builds this view model with the
                // application and this activity.
                return ((T) new ContactInformationActivityViewModel(getApplication(), ContactInformationActivity.this));
            }
        }).get(ContactInformationActivityViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_contact_information;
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

        showLoading();
        viewModel.getContactInfo(mDialogViewModel);

    }

    @Override
    public void initData() {
        super.initData();
        // Copies five cached header fields from SPUtils into the object already held by headInfo,
        // with an empty string for each missing key; headInfo must already hold a non-null value,
        // since getValue() is dereferenced directly.
        viewModel.headInfo.getValue().setName(SPUtils.getInstance().getString("head_info_name", ""));
        viewModel.headInfo.getValue().setAddress(SPUtils.getInstance().getString("head_info_address", ""));
        viewModel.headInfo.getValue().setGeneralPhone(SPUtils.getInstance().getString("head_info_general_phone", ""));
        viewModel.headInfo.getValue().setSalesPhone(SPUtils.getInstance().getString("head_info_sales_phone", ""));
        viewModel.headInfo.getValue().setLink(SPUtils.getInstance().getString("head_info_link", ""));
    }


}
