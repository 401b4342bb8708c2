/*
 * Scans for mesh BLE devices, lists those not yet in a mesh, and returns the ones the user picks
 * to the calling activity. Scanning starts when the view is created and again from the "search
 * again" link. A rotating icon shows while a scan runs and stops on results, an error, or
 * confirmation. mYouliList holds the rows shown, and mYouliChooseList holds the selection that the
 * adapter draws from and that is returned as "snList" with RESULT_OK.
 */
package com.valroto.foxcloud.ui.view.fragment.localnetwork;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterLocalErrorPopup;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.MicroAddSnViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.valroto.network.lib.error.ErrorMsg;
import com.valroto.network.lib.model.MeshBean;
import com.valroto.network.lib.model.MeshModel;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.MeshYouliAdapter;
import unnamed.MeshBleManager;
import unnamed.MicroAddBleBinding;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.MeshScanCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import me.goldze.mvvmhabit.base.AppManager;

public class MicroAddBleFragment extends MyBaseFragment<MicroAddBleBinding, MicroAddSnViewModel> {

    private MeshYouliAdapter mYouliAdapter;
    /**
     * Item clicks read from this list by position, so it must stay in step with the rows the
     * adapter shows.
     */
    private List<MeshBean> mYouliList = new ArrayList<>();
    /**
     * Declared as ArrayList so it can be put into the result Intent; it is emptied each time new
     * scan results arrive.
     */
    private ArrayList<MeshBean> mYouliChooseList = new ArrayList<>();

    /**
     * Non-null only while the search animation is running; stopSearchAnimation sets it back to
     * null.
     */
    private ObjectAnimator rotationAnimator;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_micro_add_ble;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public MicroAddSnViewModel initViewModel() {
        // Scoped to the activity through a factory that ignores modelClass, so fragments of the
        // same activity share one MicroAddSnViewModel.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new MicroAddSnViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(MicroAddSnViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist and the scan callback must be registered before startScan,
        // because results are written straight into the adapter.
        initView();
        initListener();
        initYouliRecycle();
        initMeshScan();
        startSearchAnimation();
        MeshBleManager.getInstance().startScan(5000);
    }

    @Override
    public void onDestroy() {
        // Stops both the animation and the mesh scan, so no callback touches this fragment's views
        // after it is destroyed.
        super.onDestroy();
        stopSearchAnimation();
        MeshBleManager.getInstance().stopScan();
    }

    private void initMeshScan() {
        MeshBleManager.getInstance().initScan(getActivity().getApplication(), getActivity(), new MeshScanCallback() {
            @Override
            public void onScanResult(List<MeshModel> meshModels) {
                // Each result batch replaces the list and clears the selection, so earlier choices
                // do not survive a rescan.
                stopSearchAnimation();
                mYouliList.clear();
                mYouliChooseList.clear();
                // Only devices not yet assigned to a mesh are listed
                for (MeshModel meshModel : meshModels) {
                    // A device with an empty mesh id is listed; one whose model has, for example,
                    // mesh id "A1" is skipped.
                    if (meshModel.getMeshId().equals("")) {
                        mYouliList.addAll(meshModel.getMeshs());
                    }
                }
                mYouliAdapter.setNewData(mYouliList);
                mYouliAdapter.setmChooseList(mYouliChooseList);
                mYouliAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ErrorMsg errorMsg) {
                ToastUtils.showShort(errorMsg.getMsg());
                stopSearchAnimation();
            }
        });
    }

    private void initView() {
        String text = getString(R.string.search_again);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        // Colours and underlines the whole "search again" text, so it reads as a link.
        UnderlineSpan underlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getActivity().getColor(R.color.color_plant_energy_flow_night));
                ds.setUnderlineText(true);
            }
        };
        spannableString.setSpan(underlineSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvAction.setText(spannableString);
    }

    private void initListener() {
        binding.tvAction.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // startSearchAnimation hides tvAction, so the link can't be tapped again until
                // results, an error or confirmation show it again.
                startSearchAnimation();
                MeshBleManager.getInstance().startScan(5000);
            }
        });
        binding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title's tag records the select-all state: from "normal" it selects every
                // listed device, and from any other tag it clears the selection. Single item taps
                // do not change the tag.
                if (binding.tvTitle.getTag().equals("normal")) {
                    binding.tvTitle.setTag("choose");
                    binding.tvTitle.setBackground(getActivity().getDrawable(R.drawable.bg_login_button_40));
                    mYouliChooseList.clear();
                    mYouliChooseList.addAll(mYouliList);
                    mYouliAdapter.setmChooseList(mYouliChooseList);
                    mYouliAdapter.notifyDataSetChanged();
                } else {
                    binding.tvTitle.setTag("normal");
                    binding.tvTitle.setBackground(getActivity().getDrawable(R.drawable.shape_40_2c3035));
                    mYouliChooseList.clear();
                    mYouliAdapter.setmChooseList(mYouliChooseList);
                    mYouliAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.tvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint view works as the confirm button, ending the animation before the
                // selection is checked.
                stopSearchAnimation();
                connectDevice();
            }
        });
    }

    private void initYouliRecycle() {
        binding.rvDevices.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(mContext.getResources().getDrawable(R.drawable.shape_network_divider));
        binding.rvDevices.addItemDecoration(decoration);
        mYouliAdapter = new MeshYouliAdapter(R.layout.item_network_mesh_add);
        binding.rvDevices.setAdapter(mYouliAdapter);
        mYouliAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Toggles one device. The SN scan below decides whether it is already chosen, and
                // the icon on the tapped row is updated directly, without refreshing the adapter.
                ImageView ivSelect = view.findViewById(R.id.iv_select);
                MeshBean meshBean = mYouliList.get(position);
                // Stays true only when no chosen device has the same SN as the tapped one.
                boolean key = true;
                for (MeshBean model : mYouliChooseList) {
                    if (model.getSn().equals(meshBean.getSn())) {
                        key = false;
                    }
                }
                if (key) {
                    mYouliChooseList.add(meshBean);
                    ivSelect.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_network_choose));
                } else {
                    mYouliChooseList.remove(meshBean);
                    ivSelect.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_network_normal));
                }
            }
        });
    }

    private void startSearchAnimation() {
        binding.layoutFirst.setVisibility(View.VISIBLE);
        binding.tvAction.setVisibility(View.GONE);
        createSearchAnimation();
    }

    private void stopSearchAnimation() {
        binding.layoutFirst.setVisibility(View.GONE);
        binding.tvAction.setVisibility(View.VISIBLE);
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
    }

    private void createSearchAnimation() {
        // One turn every 3 seconds, repeated until cancelled. Auto-cancel stops any other running
        // ObjectAnimator on the same view and property, so restarting the search does not stack
        // animations.
        rotationAnimator = ObjectAnimator.ofFloat(binding.ivAdd, "rotation", 0f, 360f);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setDuration(3000);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotationAnimator.setAutoCancel(true);
        rotationAnimator.start();
    }

    private void connectDevice() {
        // Confirming with nothing chosen shows the error popup and leaves the screen open.
        if (mYouliChooseList.size() == 0) {
            BasePopupView customCenterLocalErrorPopup = new CustomCenterLocalErrorPopup(getActivity(), getString(R.string.no_device_selected));
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.isDestroyOnDismiss = true;
            popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = false;
            popupInfo.popupWidth = (int) (Utils.getWindowWidth(getActivity()) * 0.8);
            customCenterLocalErrorPopup.popupInfo = popupInfo;
            if (!customCenterLocalErrorPopup.isShow()) {
                customCenterLocalErrorPopup.show();
            }
            return;
        }
        // The selection is added to the activity's own launching Intent, which is then returned as
        // the result before AppManager closes the screen.
        Intent intent = getActivity().getIntent();
        intent.putExtra("snList", mYouliChooseList);
        getActivity().setResult(Activity.RESULT_OK, intent);
        AppManager.getInstance().finishActivity();
    }
}
