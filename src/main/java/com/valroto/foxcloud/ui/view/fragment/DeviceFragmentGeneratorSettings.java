/*
 * Builds a generator settings screen from a server-supplied list of items, and writes every edit
 * straight back. Once the view exists it asks the activity-scoped view model for the "system_gen"
 * UI description. The emsSettingUiResult observer loads the first parameter's properties into the
 * adapter and then requests that parameter's current values. The emsSettingResult observer merges
 * those values into the items by key. Tapping an item opens an editor chosen by its item type, and
 * each accepted change sends the whole item list through setGeneratorSetting.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.net.model.device.EMSSettingUiModel;
import com.valroto.foxcloud.net.model.ems.EmsSettingModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomSelectTimeZonePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.device.GeneratorInfoActivityViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DynamicsItemAdapter;
import unnamed.GeneratorSettingsFragmentBinding;
import unnamed.OnItemClickListener2;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class DeviceFragmentGeneratorSettings extends MyBaseFragment<GeneratorSettingsFragmentBinding, GeneratorInfoActivityViewModel> {
    /**
     * Holds the Property items, which are both what the list shows and the source of every
     * key/value pair sent by setGeneratorSetting.
     */
    private DynamicsItemAdapter dynamicsItemAdapter;


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_generator_settings;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // setCallback runs before the request below, so the observers are attached when the UI
        // description arrives.
        setCallback();

        // Without a serial number nothing is requested, and the list stays empty.
        if (!TextUtils.isEmpty(viewModel.serialNumber)) {
            showLoading();
            viewModel.emsSettingSystemGetUI(viewModel.serialNumber, "system_gen", mDialogViewModel);
        }
    }


    private void initView() {
        dynamicsItemAdapter = new DynamicsItemAdapter();
        dynamicsItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Item type picks the editor: 1 opens a decimal-number input, 2 flips an
                // enable/disable value in place, and any other type opens a choice list.
                int itemType = dynamicsItemAdapter.getData().get(position).getItemType();
                if (itemType == 1) {
                    showCenterInputPop(position);
                } else if (itemType == 2) {
                    String value = dynamicsItemAdapter.getData().get(position).getValue();
                    // Any value other than "enable", including null, becomes "enable", and
                    // "enable" becomes "disable".
                    dynamicsItemAdapter.getData().get(position).setValue("enable".equals(value) ? "disable" : "enable");
                    dynamicsItemAdapter.notifyItemChanged(position);
                    // A toggle is sent at once with no confirmation step, together with every
                    // other item's current value.
                    setGeneratorSetting();
                } else {
                    showDynamicRendingPop(position);
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(dynamicsItemAdapter);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_list_divier_select_sn));
        binding.recyclerView.addItemDecoration(dividerDecoration);
    }

    private void showCenterInputPop(int position) {
        String value = dynamicsItemAdapter.getData().get(position).getValue();
        String title = dynamicsItemAdapter.getData().get(position).getName();
        // The current value prefills the input, and the keyboard is limited to numbers with a
        // decimal point.
        BasePopupView inputPopup = new CustomCenterInputPopup(mContext,
                title,
                "",
                value,
                EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL,
                new ResultCallback<String>() {
                    @Override
                    public void callBack(String result) {
                        // The accepted text is stored as typed, without reformatting, and the full
                        // list is sent.
                        dynamicsItemAdapter.getData().get(position).setValue(result);
                        dynamicsItemAdapter.notifyItemChanged(position);

                        setGeneratorSetting();
                    }
                },
                new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String result) {
                        // Returns false to reject the input. With an enabled range of lo 0 and hi
                        // 100, "150" shows the range toast and returns false, while "50" returns
                        // true. If parsing throws, the exception is only printed, and the result
                        // then depends solely on the text being non-empty, so "" is rejected. With
                        // no range, or a disabled range, any non-empty text passes.
                        try {
                            EMSSettingUiModel.Range range = dynamicsItemAdapter.getData().get(position).getRange();
                            if (range != null && range.isEnable()) {
                                float value = Float.parseFloat(result);
                                if (value < range.getLo() || value > range.getHi()) {
                                    ToastUtils.showShort(getString(R.string.input_range, range.getLo(), range.getHi()));
                                    return false;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return !TextUtils.isEmpty(result);
                    }
                });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDestroyOnDismiss =Boolean.TRUE;
        // The popup is limited to 80% of the window width.
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(requireActivity()) * 0.8);    //设置弹窗的宽度
        popupInfo.shadowBgColor = mContext.getColor(R.color.transparent);    //设置透明背景
        inputPopup.popupInfo =popupInfo;
        inputPopup.show();
    }

    private void showDynamicRendingPop(int position) {
        String[] datas = dynamicsItemAdapter.getData().get(position).getElemType().getUiItems();
        // An item with no choices does nothing when tapped.
        if (datas == null || datas.length == 0) {
            return;
        }
        BasePopupView basePopupView = new CustomBottomSelectTimeZonePopup(requireContext(), Arrays.asList(datas), new OnItemClickListener2() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int p) {
                // p indexes datas directly, because the popup received the same array in the same
                // order.
                dynamicsItemAdapter.getData().get(position).setValue(datas[p]);
                dynamicsItemAdapter.notifyItemChanged(position);

                setGeneratorSetting();
            }
        }, dynamicsItemAdapter.getData().get(position).getName());
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDestroyOnDismiss =Boolean.TRUE;
        basePopupView.popupInfo =popupInfo;
        basePopupView.show();
    }

    private void setCallback() {
        viewModel.emsSettingUiResult.observe(getViewLifecycleOwner(), new Observer<EMSSettingUiModel>() {
            @Override
            public void onChanged(EMSSettingUiModel ui) {
                // Only the first parameter is used, and an empty parameter list leaves the adapter
                // as it was.
                if (!ui.getParameters().isEmpty()) {
                    dynamicsItemAdapter.setNewInstance(ui.getParameters().get(0).getProperties());
                    showLoading();
                    // The values request uses that parameter's own key, which is what ties the
                    // values returned later to these properties.
                    viewModel.emsSettingSystemGet(viewModel.serialNumber, ui.getParameters().get(0).getKey(), mDialogViewModel);
                }
            }
        });
        //get valueItem data
        viewModel.emsSettingResult.observe(getViewLifecycleOwner(), new Observer<EmsSettingModel>() {
            @Override
            public void onChanged(EmsSettingModel response) {
                if (response != null) {
                    List<EMSSettingUiModel.Property> data = dynamicsItemAdapter.getData();
                    // For each returned key, only the first item with that key is updated. Keys
                    // with no matching item are ignored, and items the response leaves out keep
                    // their earlier value.
                    for (Map.Entry<String, String> entry : response.getValues().entrySet()) {
                        for (EMSSettingUiModel.Property item : data) {
                            if (item.getKey().equals(entry.getKey())) {
                                item.setValue(entry.getValue());
                                break;
                            }
                        }
                    }
                    dynamicsItemAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void setGeneratorSetting() {
        // Nothing is sent until current values have arrived at least once, so edits made before
        // loading finishes are not pushed.
        if (viewModel.emsSettingResult.getValue() == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("emsID", viewModel.serialNumber);
        // Writes always use the fixed key "gen", whichever key the values were read with.
        params.put("key", "gen");

        Map<String, String> map = new HashMap<>();
        for (EMSSettingUiModel.Property item : dynamicsItemAdapter.getData()) {
            // All items are sent, not just the changed one. If two items share a key, the later
            // item's value wins in the map.
            map.put(item.getKey(), item.getValue());
        }
        params.put("values", map);

        showLoading();
        viewModel.setGeneratorSetting(params, mDialogViewModel);
    }


    @Override
    public GeneratorInfoActivityViewModel initViewModel() {
        // The view model is scoped to the activity, so this fragment shares the serial number and
        // results with its host. The factory runs only when no instance exists yet.
        return new ViewModelProvider(requireActivity(),
                new ViewModelProvider.Factory() {
                    @NonNull
                    @Override
                    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                        return (T) new GeneratorInfoActivityViewModel(requireActivity().getApplication(), requireActivity());
                    }
                }).get(GeneratorInfoActivityViewModel.class);
    }
}
