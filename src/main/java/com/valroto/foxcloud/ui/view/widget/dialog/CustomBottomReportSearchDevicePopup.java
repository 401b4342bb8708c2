/*
 * Lets the user look up a device by typing a term or scanning a code, shows results supplied from
 * outside, and reports every outcome through one three-argument callback. The callback is used in
 * three shapes: (search text, null, false) when the keyboard search key is pressed, (null, chosen
 * device, false) when a row is tapped, and (null, null, true) when the scan button is pressed and
 * camera permission is available. The popup does no searching itself: the caller answers a search
 * through setData and returns a scan through getScanResult. Both methods use the binding or
 * adapter created in initPopupContent, so they work only after that has run.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.service.KeyValueReportSelectDeviceModel;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.KeyValueDeviceAdapter;
import unnamed.OnItemClickListener2;
import unnamed.ReportSelectDeviceBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.TriCallback;

public class CustomBottomReportSearchDevicePopup extends BottomPopupView {
    private final TriCallback<String, KeyValueReportSelectDeviceModel, Boolean> callBackListener;
    private ReportSelectDeviceBinding binding;
    private KeyValueDeviceAdapter adapter;
    private Context mContext;

    public CustomBottomReportSearchDevicePopup(@NonNull Context context, TriCallback<String, KeyValueReportSelectDeviceModel, Boolean> callBackListener) {
        super(context);
        mContext = context;
        this.callBackListener = callBackListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_report_select_device;
    }

    /**
     * Puts the scanned text into the search box. The text watcher then only updates the clear
     * button and does not fire the search callback, so the caller has to start any search itself.
     */
    public void getScanResult(String result) {
        binding.searchInput.setText(result);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        binding = DataBindingUtil.bind(getPopupImplView());

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.clearButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                binding.searchInput.setText("");
                // Clearing also empties the result list; an ordinary text change leaves the last
                // results on screen.
                adapter.setNewInstance(new ArrayList<>());
                adapter.notifyDataSetChanged();
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan request is sent either when requestPermission returns true or later
                // from grantCallback. Both refusal paths only show a toast and send nothing to the
                // callback.
                if (PermissionUtils.requestPermission((FragmentActivity) mContext, Manifest.permission.CAMERA, new PermissionUtils.IPermissionCallback() {
                    @Override
                    public void grantCallback() {
                        callBackListener.callBack(null, null, true);
                    }

                    @Override
                    public void refuseCallback() {
                        ToastUtils.showShort(mContext.getString(R.string.prompt_no_camera_permission));
                    }

                    @Override
                    public void noAskCallback() {
                        ToastUtils.showShort(mContext.getString(R.string.prompt_no_ask_camera_permission));
                    }
                })) {
                    callBackListener.callBack(null, null, true);
                }

            }
        });

        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Sends the current text as the search term; results come back later through
                    // setData.
                    callBackListener.callBack(binding.searchInput.getText().toString(), null, false);
                    Utils.hideKeyboard((Activity) mContext);
                    return true;
                }
                return false;
            }
        });

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.clearButton != null) {
                    if (TextUtils.isEmpty(s)) {
                        binding.clearButton.setVisibility(View.INVISIBLE);
                    } else {
                        binding.clearButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.deviceList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with an empty list and no selected key, since results arrive only
        // through setData.
        adapter = new KeyValueDeviceAdapter(new ArrayList<>(), mContext, null);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reports the tapped row from the adapter's current results, then closes the
                // sheet.
                callBackListener.callBack(null, (KeyValueReportSelectDeviceModel) adapter.getItem(position), false);
                dismiss();
            }
        });
        binding.deviceList.setAdapter(adapter);
    }

    /**
     * Replaces the shown results. It must be called after initPopupContent, because adapter is
     * null before then, and data must not be null because its size is read.
     */
    public void setData(List<KeyValueReportSelectDeviceModel> data) {
        adapter.setNewInstance(data);
        adapter.notifyItemRangeChanged(0, data.size());
    }

}
