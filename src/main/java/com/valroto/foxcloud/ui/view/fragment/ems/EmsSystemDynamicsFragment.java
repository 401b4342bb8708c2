/*
 * Shows one EMS device's system-control settings as a list of expandable parameter groups, each
 * holding editable properties. On view creation it reads the EMS id, builds the adapter with its
 * callbacks, attaches two observers and asks the shared view model for the "system_control"
 * layout. When the layout arrives, the first group is expanded and its current values are fetched;
 * later, expanding a group whose values were never loaded issues another fetch. Each values reply
 * is applied to the group at requestGetItemPosition, so that index must be set before every fetch
 * and replies must arrive for the group last requested. Edits change values locally until a
 * group's save callback posts all of its key/value pairs.
 */
package com.valroto.foxcloud.ui.view.fragment.ems;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.device.EMSSettingUiModel;
import com.valroto.foxcloud.net.model.ems.EmsSettingModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomSelectTimeZonePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.ems.EmsSettingViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BiCallback;
import unnamed.FragmentEmsSystemDynamicsBinding;
import unnamed.OnItemClickListener2;
import unnamed.ParameterGridAdapter;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

/**
 * The base class supplies binding, viewModel, mDialogViewModel, mContext and showLoading, which
 * every request path here uses.
 */
public class EmsSystemDynamicsFragment extends MyBaseFragment<FragmentEmsSystemDynamicsBinding, EmsSettingViewModel> {

    /**
     * Starts empty and is replaced in onViewCreated; every request sent from this fragment carries
     * it.
     */
    private  String mEmsID = "";
    private ParameterGridAdapter mGridAdapter;

    /**
     * Stores the id under the same "emsID" key that onViewCreated reads back.
     */
    public static EmsSystemDynamicsFragment newInstance(String emsID) {
        Bundle args = new Bundle();
        args.putString("emsID", emsID);

        EmsSystemDynamicsFragment fragment = new EmsSystemDynamicsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_ems_system_dynamics;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        mEmsID = getArguments().getString("emsID");

        // The adapter must exist before the observers run, because both observers write into
        // mGridAdapter, and the observers are attached before the first request is sent.
        initView();
        initListener();
        setCallBack();

        showLoading();

        // The layout reply is delivered through emsSystemSettingUi and handled in setCallBack.
        viewModel.emsSettingSystemGetUI(mEmsID,"system_control",this.mDialogViewModel);
    }

    @Override
    public EmsSettingViewModel initViewModel() {
        // The factory runs only when the activity has no EmsSettingViewModel yet; scoping to the
        // activity lets fragments of the same activity share one instance.
        final ViewModelProvider.Factory f = new ViewModelProvider.Factory() {

            @Override
            public <T extends ViewModel> T create(Class<T> aClass) {
                return (T) new EmsSettingViewModel(requireActivity().getApplication(),requireActivity());
            }
        };
        return new ViewModelProvider(requireActivity(),f).get(EmsSettingViewModel.class);
    }

    private void initListener(){
        binding.refreshLayout.setProgressViewOffset(true,-20,100);
        binding.refreshLayout.setColorSchemeColors(Color.GRAY,Color.GRAY,Color.GRAY,Color.GRAY);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once, and showLoading shows progress instead.
                binding.refreshLayout.setRefreshing(false);
                showLoading();

                // Reset to 0 because the reloaded layout re-expands and fetches the first group.
                requestGetItemPosition = 0;

                viewModel.emsSettingSystemGetUI( mEmsID,"system_control",mDialogViewModel);
            }
        });

        binding.titleText.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                showLoading();

                Map<String,Object> params = new HashMap<>();
                params.put("emsID",mEmsID);

                viewModel.emsSettingReset(params,mDialogViewModel);
            }
        });
    }

    private void initView() {
        // The three callbacks handle, in order, expanding a group, saving a group and tapping one
        // property.
        mGridAdapter = new ParameterGridAdapter(mContext, new ResultCallback<Integer>() {
            @Override
            public void callBack(Integer itemPosition) {
                if (itemPosition > mGridAdapter.getData().size())
                    return;

                // Flips the expanded flag and rebinds only that row.
                mGridAdapter.getData().get(itemPosition).setExpanded(!mGridAdapter.getData().get(itemPosition).isExpanded());
                mGridAdapter.notifyItemChanged(itemPosition);

                // Values are fetched once per group: isRequested is set when they arrive, so
                // collapsing and re-expanding reuses them. Example: expanding group 3 for the
                // first time sets requestGetItemPosition to 3 and fetches group 3's key.
                if(mGridAdapter.getData().get(itemPosition).isExpanded()&&!mGridAdapter.getData().get(itemPosition).isRequested()){
                    showLoading();

                    requestGetItemPosition = itemPosition;

                    viewModel.emsSettingSystemGet(mEmsID,mGridAdapter.getData().get(itemPosition).getKey(),mDialogViewModel);
                }
            }
        }, new ResultCallback<Integer>() {
            @Override
            public void callBack(Integer position) {
                // Saving sends every property of the tapped group, including values edited only
                // locally.
                EMSSettingUiModel.Parameter p = mGridAdapter.getData().get(position);

                setEsmSystem(p.getKey(),p.getProperties());
            }
        }, new BiCallback<Integer, Integer>() {
            @Override
            public void callBack(Integer position, Integer subPosition) {
                EMSSettingUiModel.Property item = mGridAdapter.getData().get(position).getProperties().get(subPosition);
                // Type 1 opens a numeric input, type 2 toggles in place, and any other type opens
                // a list of choices.
                int itemType = item.getItemType();
                if(itemType==1){
                    showCenterInputPop(position,subPosition);
                } else if (itemType==2){
                    String value = mGridAdapter.getData().get(position).getProperties().get(subPosition).getValue();

                    // Any value other than "enable", including null, becomes "enable"; the change
                    // is local until the group is saved.
                    mGridAdapter.getData().get(position).getProperties().get(subPosition).setValue("enable".equals(value)?"disable":"enable");
                    mGridAdapter.notifyItemChanged(position);
                } else {
                    showDynamicRendingPop(position,subPosition);
                }
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));;
        binding.recyclerView.setAdapter(mGridAdapter);
    }

    // Index of the parameter whose current values are being fetched
    private int requestGetItemPosition = 0;


    private void setCallBack(){
        EmsSettingViewModel settingViewModel = viewModel;

        // Observed with this fragment's view as lifecycle owner, so delivery follows the view's
        // lifecycle.
        settingViewModel.emsSystemSettingUi.observe(getViewLifecycleOwner(),new Observer<BaseResponse<EMSSettingUiModel>>() {
            @Override
            public void onChanged(BaseResponse<EMSSettingUiModel> emsSettingUiModelBaseResponse) {
                // The result is used without a null check, so a reply must carry a model with a
                // parameter list.
                EMSSettingUiModel model = emsSettingUiModelBaseResponse.getResult();
                if(!model.getParameters().isEmpty()){
                    // The first parameter opens expanded with its values loaded, so
                    // requestGetItemPosition is set to 0 here.
                    model.getParameters().get(0).setExpanded(true);
                    // Points the values observer at the first group before its fetch is sent.
                    requestGetItemPosition = 0;

                    showLoading();
                    viewModel.emsSettingSystemGet(mEmsID,emsSettingUiModelBaseResponse.getResult().getParameters().get(0).getKey(),mDialogViewModel);
                }
                // The expanded flag is set on the model before the list is replaced, so the first
                // row renders already open.
                mGridAdapter.setNewInstance(model.getParameters());
            }
        });

        settingViewModel.emsSystemSetting.observe(getViewLifecycleOwner(), new Observer<EmsSettingModel>() {
            @Override
            public void onChanged(EmsSettingModel emsSettingModel) {
                // A null values reply leaves the list unchanged.
                if(emsSettingModel!=null){
                    mGridAdapter.getData().get(requestGetItemPosition).setRequested(true);

                    List<EMSSettingUiModel.Property> properties =  mGridAdapter.getData().get(requestGetItemPosition).getProperties();

                    // Each returned key is matched against the group's property keys; returned
                    // keys with no matching property are ignored, and properties with no returned
                    // key keep their value. Example: values {a=1, z=9} on properties a and b set a
                    // to "1" and leave b unchanged.
                    Map<String,String> value = emsSettingModel.getValues();
                    Set<Map.Entry<String,String>> entrySet = value.entrySet();
                    for (Map.Entry<String,String> entry:entrySet){
                        for (EMSSettingUiModel.Property property:properties){
                            if(property.getKey().equals(entry.getKey())){
                                property.setValue(entry.getValue());
                                break;
                            }
                        }
                    }

                    mGridAdapter.notifyItemChanged(requestGetItemPosition);
                }
            }
        });
    }

    /**
     * Builds {emsID, key, values:{propertyKey: propertyValue}}; a null or empty group sends
     * nothing, and if two properties share a key the later one's value wins.
     */
    private void setEsmSystem(String key,List<EMSSettingUiModel.Property> items){
        if(items==null||items.isEmpty())
            return;

        Map<String,Object> r = new HashMap<>();
        r.put("emsID",mEmsID);
        r.put("key",key);

        Map<String,String> values = new HashMap<>();
        for (EMSSettingUiModel.Property item:items){
            values.put(item.getKey(),item.getValue());
        }

        r.put("values",values);

        showLoading();
        viewModel.setGeneratorSetting(r,mDialogViewModel);
    }

    /**
     * Opens an input prefilled with the property's current value and set for decimal numbers.
     */
    private void showCenterInputPop(int position,int subPosition){
        BasePopupView bpv = new CustomCenterInputPopup(mContext,
                mGridAdapter.getData().get(position).getProperties().get(subPosition).getName(),
                "",mGridAdapter.getData().get(position).getProperties().get(subPosition).getValue(),
                InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL,
                new ResultCallback<String>() {
                    @Override
                    public void callBack(String content) {
                        // The entered text is stored locally and rebinds the row; it is sent only
                        // when the group is saved.
                        mGridAdapter.getData().get(position).getProperties().get(subPosition).setValue(content);
                        mGridAdapter.notifyItemChanged(position);

                        if(mGridAdapter.getData().get(position).isBlock()){
                            return;
                        }
                    }
                }, new ResultCallback2<String>() {
            @Override
            public boolean callBack(String s) {
                try {
                    // When the property has an enabled range and the number lies outside it, the
                    // allowed bounds are shown and false is returned. Example: range 0 to 100 with
                    // entry 150 shows the toast and returns false; otherwise the result is whether
                    // the text is non-empty.
                    EMSSettingUiModel.Range range = mGridAdapter.getData().get(position).getProperties().get(subPosition).getRange();
                    if(range!=null&&range.isEnable()){
                        float value = Float.parseFloat(s);
                        if(value < range.getLo() || value > range.getHi()){
                            ToastUtils.showShort( getString(R.string.input_range,range.getLo(),range.getHi()));

                            return false;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                return !TextUtils.isEmpty(s);
            }
        });

        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = Boolean.TRUE;

        // The popup takes 80% of the window width, e.g. 1080 px gives 864.
        int w = (int) (Utils.getWindowWidth(requireActivity())*0.8);
        popupInfo.popupWidth = w;
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);

        bpv.popupInfo = popupInfo;
        bpv.show();
    }

    /**
     * Offers the property's uiItems as choices; with none, no popup is shown.
     */
    private void showDynamicRendingPop(int position,int subPosition ){
        String[] uiItems = mGridAdapter.getData().get(position).getProperties().get(subPosition).getElemType().getUiItems();
        if(uiItems==null||uiItems.length==0)
            return;

        BasePopupView bpv = new CustomBottomSelectTimeZonePopup(requireContext(),
                Arrays.asList(uiItems),
                new OnItemClickListener2() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {

                        // The chosen string itself becomes the property value, and the row is
                        // rebound to show it.
                        mGridAdapter.getData().get(position).getProperties().get(subPosition).setValue(uiItems[i]);
                        mGridAdapter.notifyItemChanged(position);

                        if(mGridAdapter.getData().get(position).isBlock()){
                            mGridAdapter.getData().get(position).getKey();
                            return;
                        }

                        Map<String,Object> params = new HashMap<>();
                        params.put("emsID",mEmsID);
                        params.put("key",mGridAdapter.getData().get(position).getKey());

                        Map<String,String> values = new HashMap<>();

                        params.put("values",values);

                        params.put("position",i);
                    }
                }, mGridAdapter.getData().get(position).getProperties().get(subPosition).getName()
        );

        // Only the blurred background is set here, so this popup keeps its default width.
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = Boolean.TRUE;

        bpv.popupInfo = popupInfo;
        bpv.show();
    }
}
