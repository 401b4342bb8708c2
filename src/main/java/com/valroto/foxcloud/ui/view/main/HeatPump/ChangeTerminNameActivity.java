/*
 * Lists the heat-pump zones of the device given by the sn extra and lets the user rename one. A
 * tap on either editable child of a row opens an input popup; its result is sent with sn and
 * zoneId. A successful rename (errno 0) triggers a fresh fetch of the device args, which replaces
 * the whole list. The observers are registered before the adapter exists, which works because
 * LiveData delivers values only after onCreate finishes and the activity is started.
 */
package com.valroto.foxcloud.ui.view.main.HeatPump;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.heatPump.HeatPumpArgsModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.HashMap;
import java.util.Map;

import unnamed.ChangeTerminNameAdapter;
import unnamed.ChangeTerminNameBinding;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.base.AppManager;

public class ChangeTerminNameActivity extends BaseTopBarActivity<ChangeTerminNameBinding, PumpDataViewModel> {

    @Override
    public int initContentView(final Bundle savedInstanceState) {
        return R.layout.activity_change_termin_name;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // sn must be read first, because both the initial fetch and every later rename and reload
        // use it.
        sn = getIntent().getStringExtra("sn");
        initView();
        initListener();
        setCallBack();
        initAdapter();

    }

    private ChangeTerminNameAdapter changeTerminNameAdapter;
    private String sn;

    private void editZoneName(final String sn, final String zoneId, final String zoneName) {
        // The popup is pre-filled with the current zone name. Its callback sends whatever text the
        // user confirms, including an unchanged name, and shows loading until zoneNameEditResult
        // arrives.
        BasePopupView popupView = new CustomCenterInputPopup(mContext, "ZoneName", zoneName, new ResultCallback<String>() {
            @Override
            public void callBack(String result) {
                Map<String, Object> params = new HashMap<>();
                params.put("sn", sn);
                params.put("zoneId", zoneId);
                params.put("zoneName", result);
                showLoading();
                viewModel.setArgZoneNameEdit(params, mDialogViewModel);
            }
        });
        final PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        // Popup width is 80% of the window, so a 1080 px window gives an 864 px popup.
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    private void initAdapter() {
        changeTerminNameAdapter = new ChangeTerminNameAdapter();

        changeTerminNameAdapter.addChildClickViewIds(R.id.tv_input_changeTermin);
        changeTerminNameAdapter.addChildClickViewIds(R.id.btn_zone_change_termin);

        changeTerminNameAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Both registered child views open the same editor for the row at position, taking
                // zoneId and name from the adapter's current data.
                switch (view.getId()) {
                    case R.id.tv_input_changeTermin:
                    case R.id.btn_zone_change_termin:
                        editZoneName(sn, changeTerminNameAdapter.getData().get(position).getZoneId(), changeTerminNameAdapter.getData().get(position).getZoneName());
                        break;
                }
            }
        });

        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // A colour resource is used as the divider drawable between rows.
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.color._3A3C3E));
        binding.G.addItemDecoration(itemDecoration);
        binding.G.setLayoutManager(new LinearLayoutManager(this));
        binding.G.setAdapter(changeTerminNameAdapter);
    }

    private void initListener() {
        viewModel.deviceArgs.observe(this, new Observer<HeatPumpArgsModel>() {
            @Override
            public void onChanged(@Nullable final HeatPumpArgsModel heatPumpArgsModel) {
                if (heatPumpArgsModel == null) {
                    return;
                }
                // Replaces the adapter's list with the new data rather than appending, so a reload
                // after a rename does not duplicate rows.
                changeTerminNameAdapter.setNewInstance(heatPumpArgsModel.getData());
                changeTerminNameAdapter.notifyDataSetChanged();
            }
        });

        binding.H.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Closing is handed to AppManager instead of calling finish() on this activity.
                AppManager.getInstance().finishActivity();
            }
        });
    }

    private void initView() {
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        showLoading();
        viewModel.getDeviceArgs(params, mDialogViewModel);
    }

    private void setCallBack() {
        viewModel.zoneNameEditResult.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(@Nullable final BaseResponse<Object> objectBaseResponse) {
                if (objectBaseResponse == null) {
                    return;
                }
                // errno 0 means the rename succeeded, and the list is fetched again so it shows
                // the new name. Any other errno only shows the server message and leaves the list
                // as it was.
                if (objectBaseResponse.getErrno() == 0) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("sn", sn);
                    showLoading();
                    viewModel.getDeviceArgs(params, mDialogViewModel);
                } else {
                    ToastUtils.showShort(objectBaseResponse.getMsg());
                }
            }
        });
    }

    @Override
    public PumpDataViewModel initViewModel() {
        return new PumpDataViewModel(getApplication(), this);
    }
}
