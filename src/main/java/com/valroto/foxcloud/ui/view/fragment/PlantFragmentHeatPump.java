/*
 * Shows a heat-pump plant's three heating zones and one hot-water zone, and lets the user switch
 * each one on or off. Plant data arrives through the heatPumpPlant LiveData of an activity-scoped
 * PlantViewModel. Its observer stores the serial number, mode and zone ids in fields, then redraws
 * the icons, colours, temperatures and switch states. A tap on a zone flips that zone's flag and
 * sends the new value through setPlantButton; a successful result calls requestPlantIndex, which
 * fetches the plant again. Pull-to-refresh uses the same fetch, and its spinner stops when the
 * dialog view model's multiRequest count reads 0 or null.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.heatPump.HeatPumpPlantModel;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.PlantBindingBase;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

public class PlantFragmentHeatPump extends MyBaseFragment<PlantBindingBase, PlantViewModel> {

    /**
     * Last known on/off state of each switch, set from the server data or flipped by a tap; a tap
     * sends the opposite of this value.
     */
    private boolean zone1Btn,zone2Btn,zone3Btn,DHWBtn;
    /**
     * Filled by the plant observer: the device serial number, the four zone ids in list order 0 to
     * 3, and the master mode, which is "Heating", "Cooling", "Auto" or "--" for anything else. All
     * stay null until the first data arrives.
     */
    private String sn,zone1Id, zone2Id, zone3Id, dhwId,mode;

    /**
     * Setting false here gives the same result as Java's default for boolean fields, so a new
     * fragment treats every switch as off.
     */
    public PlantFragmentHeatPump() {
        zone1Btn=false;
        zone2Btn=false;
        zone3Btn=false;
        DHWBtn=false;
    }

    /**
     * Returns a blurred copy and leaves the input bitmap untouched. The copy is mutable ARGB_8888
     * so it can receive the RenderScript output, and U8_4 is the four-byte-per-pixel element
     * matching that format. Radius 25 is the largest value ScriptIntrinsicBlur accepts. A new
     * RenderScript context is created and destroyed on each call.
     */
    private Bitmap blur(Bitmap bitmap) {
        Bitmap blurred =bitmap.copy(Bitmap.Config.ARGB_8888, true);
        RenderScript rs = RenderScript.create(mContext);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation allOut = Allocation.createFromBitmap(rs, blurred);
        blurScript.setRadius(25f);
        blurScript.setInput(allIn);
        blurScript.forEach(allOut);
        // forEach writes only into the output allocation; copyTo moves those pixels back into the
        // bitmap that is returned.
        allOut.copyTo(blurred);
        rs.destroy();
        return blurred;
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_paint_heat_pump;
    }
    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public PlantViewModel initViewModel() {
        // Scoped to the activity, so fragments that ask the activity's ViewModelProvider for
        // PlantViewModel share one instance and its LiveData. The factory runs only when no
        // instance exists yet.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The factory ignores modelClass and always builds a PlantViewModel, which matches
                // only because get asks for that class.
                return (T) new PlantViewModel(getActivity().getApplication(), requireActivity());
            }
        }).get(PlantViewModel.class);
    }
    private void initView() {
        // One decoded bitmap is blurred four separate times, so each background gets its own
        // blurred copy.
        Bitmap bmp=BitmapFactory.decodeResource(getResources(),R.mipmap.icon_zone1_line_bg);
        binding.zone1Background.setImageBitmap(blur(bmp));
        binding.zone2Background.setImageBitmap(blur(bmp));
        binding.zone3Background.setImageBitmap(blur(bmp));
        binding.dhwBackground.setImageBitmap(blur(bmp));

        // Every switch starts drawn as off (white oval, icon_zne1) until the plant observer
        // replaces these images with the reported states.
        binding.zone1Oval.setImageResource(R.drawable.shape_oval_white);
        binding.zone1Switch.setImageResource(R.mipmap.icon_zne1);

        binding.zone2Oval.setImageResource(R.drawable.shape_oval_white);
        binding.zone2Switch.setImageResource(R.mipmap.icon_zne1);

        binding.zone3Oval.setImageResource(R.drawable.shape_oval_white);
        binding.zone3Switch.setImageResource(R.mipmap.icon_zne1);

        binding.dhwOval.setImageResource(R.drawable.shape_oval_white);
        binding.dhwSwitch.setImageResource(R.mipmap.icon_zne1);
    }

    private void initListener() {
        // Scaled spinner that starts 20 px above the top and comes to rest 100 px down.
        binding.swipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        binding.swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        // 设置下拉刷新的监听器
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no plant selected there is nothing to fetch, so the spinner is stopped here
                // instead of waiting for the request count.
                if (viewModel.selectedPlant.getValue() == null) {
                    // 下拉刷新消失动画
                    binding.swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                refresh();
            }
        });

        binding.zone1Oval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until plant data has set sn and this zone's id, and while the mode is
                // "--". mode is set in the same observer pass as sn, so it is non-null once sn is.
                // The flag is flipped before the request. For example, a zone reported on
                // (zone1Btn true) sends false. If the request fails, the flag keeps the flipped
                // value until the next plant data overwrites it.
                if (sn == null || zone1Id == null || mode.equals("--")) return;
                showLoading();
                if (zone1Btn){
                    zone1Btn=false;
                    viewModel.setPlantButton(sn,zone1Id,false,mDialogViewModel);
                }else {
                    zone1Btn=true;
                    viewModel.setPlantButton(sn,zone1Id,true,mDialogViewModel);}
            }
        });
        binding.zone2Oval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as zone 1, using the second zone's id and flag.
                if (sn == null || zone2Id == null || mode.equals("--")) return;
                showLoading();
                if (zone2Btn){
                    zone2Btn=false;
                    viewModel.setPlantButton(sn,zone2Id,false,mDialogViewModel);
                }else {
                    zone2Btn=true;
                    viewModel.setPlantButton(sn,zone2Id,true,mDialogViewModel);}
            }
        });
        binding.zone3Oval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as zone 1, using the third zone's id and flag.
                if (sn == null || zone3Id == null || mode.equals("--")) return;
                showLoading();
                if (zone3Btn){
                    zone3Btn=false;
                    viewModel.setPlantButton(sn,zone3Id,false,mDialogViewModel);
                }else {
                    zone3Btn=true;
                    viewModel.setPlantButton(sn,zone3Id,true,mDialogViewModel);}
            }
        });
        binding.dhwOval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the three zones, hot water is not blocked when mode is "--", so it can be
                // switched even with no recognised master mode.
                if (sn == null || dhwId == null) return;
                showLoading();
                if (DHWBtn){
                    DHWBtn=false;
                    viewModel.setPlantButton(sn,dhwId,false,mDialogViewModel);
                }else {
                    DHWBtn=true;
                    viewModel.setPlantButton(sn,dhwId,true,mDialogViewModel);}
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        // If a LiveData already holds data and delivers it on observe, the observer's images
        // replace the defaults, because initView has already run.
        setCallback();
    }

    @Override
    public void removeCallbackAndListener() {
        // Removes the two observers that setCallback bound to the activity. Without this they
        // would keep receiving updates, and writing to this fragment's binding, for as long as the
        // activity lives.
        super.removeCallbackAndListener();
        mDialogViewModel.multiRequest.removeObserver(mCurrentRequestObserver);
        viewModel.heatPumpPlant.removeObserver(mHeatPumpPlantObserver);
    }

    private void refresh() {
        // Marks one request as pending before it is sent, so the spinner keeps running until the
        // count observer reads 0 or null.
        mDialogViewModel.setMultiRequest(1);
        requestPlantIndex();
    }

    private void requestPlantIndex() {
        showLoading();

        Map<String, Object> parms = new HashMap<>();
        // Needs selectedPlant to hold a value, because getValue() is dereferenced directly. The
        // pull-to-refresh path checks this before calling here.
        parms.put("plantID", viewModel.selectedPlant.getValue().getPlantID());

        viewModel.getPlantIndex(parms, mDialogViewModel);
    }

    private final Observer<Integer> mCurrentRequestObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer count) {
            // Any other count leaves the spinner running.
            if (count == null || count == 0) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        }
    };

    /**
     * Applies plant data to the screen. Items in getData() are processed in order, and each one
     * overwrites the same fields and views, so with several items the last one decides what the
     * screen and click handlers use. An empty list changes nothing.
     */
    private final Observer<HeatPumpPlantModel> mHeatPumpPlantObserver = new Observer<HeatPumpPlantModel>() {
        @Override
        public void onChanged(HeatPumpPlantModel heatPumpPlantModel) {
            // Null data is skipped, which keeps the previous screen and ids in place.
            if (heatPumpPlantModel.getData()==null)return;
            for (int i = 0; i < heatPumpPlantModel.getData().size(); i++) {
                sn=heatPumpPlantModel.getData().get(i).getSn();
                // The mode picks the line image, the zone icon and the set-point text colour for
                // zones 1 to 3 only; the hot-water zone keeps its own look. Matching is exact and
                // case-sensitive. For example, "heating" falls to the last branch and sets mode to
                // "--", which blocks taps on the three zones.
                if (heatPumpPlantModel.getData().get(i).getMasterModel().equals("Heating")){
                    mode="Heating";
                    binding.zone1Line.setImageResource(R.mipmap.icon_zone2_line);
                    binding.zone2Line.setImageResource(R.mipmap.icon_zone2_line);
                    binding.zone3Line.setImageResource(R.mipmap.icon_zone2_line);

                    binding.zone1Icon.setImageResource(R.mipmap.icon_pump_hot);
                    binding.zone1SetTemp.setTextColor(Color.parseColor("#FF8A58"));

                    binding.zone2Icon.setImageResource(R.mipmap.icon_pump_hot);
                    binding.zone2SetTemp.setTextColor(Color.parseColor("#FF8A58"));

                    binding.zone3Icon.setImageResource(R.mipmap.icon_pump_hot);
                    binding.zone3SetTemp.setTextColor(Color.parseColor("#FF8A58"));
                }else if (heatPumpPlantModel.getData().get(i).getMasterModel().equals("Cooling")){
                    mode="Cooling";
                    binding.zone1Line.setImageResource(R.mipmap.icon_zone1_line);
                    binding.zone2Line.setImageResource(R.mipmap.icon_zone1_line);
                    binding.zone3Line.setImageResource(R.mipmap.icon_zone1_line);
                    binding.zone1Icon.setImageResource(R.mipmap.icon_pump_cold);
                    binding.zone1SetTemp.setTextColor(Color.parseColor("#7FE6FF"));

                    binding.zone2Icon.setImageResource(R.mipmap.icon_pump_cold);
                    binding.zone2SetTemp.setTextColor(Color.parseColor("#7FE6FF"));

                    binding.zone3Icon.setImageResource(R.mipmap.icon_pump_cold);
                    binding.zone3SetTemp.setTextColor(Color.parseColor("#7FE6FF"));
                }else if (heatPumpPlantModel.getData().get(i).getMasterModel().equals("Auto")){
                    mode="Auto";
                    binding.zone1Line.setImageResource(R.mipmap.icon_zone3_line);
                    binding.zone2Line.setImageResource(R.mipmap.icon_zone3_line);
                    binding.zone3Line.setImageResource(R.mipmap.icon_zone3_line);

                    binding.zone1Icon.setImageResource(R.mipmap.icon_mode_auto);
                    binding.zone1SetTemp.setTextColor(Color.parseColor("#5991FF"));

                    binding.zone2Icon.setImageResource(R.mipmap.icon_mode_auto);
                    binding.zone2SetTemp.setTextColor(Color.parseColor("#5991FF"));

                    binding.zone3Icon.setImageResource(R.mipmap.icon_mode_auto);
                    binding.zone3SetTemp.setTextColor(Color.parseColor("#5991FF"));
                }else {
                    // An unmatched mode reuses the cooling images and colour but records "--".
                    mode="--";
                    binding.zone1Line.setImageResource(R.mipmap.icon_zone1_line);
                    binding.zone2Line.setImageResource(R.mipmap.icon_zone1_line);
                    binding.zone3Line.setImageResource(R.mipmap.icon_zone1_line);

                    binding.zone1Icon.setImageResource(R.mipmap.icon_pump_cold);
                    binding.zone1SetTemp.setTextColor(Color.parseColor("#7FE6FF"));

                    binding.zone2Icon.setImageResource(R.mipmap.icon_pump_cold);
                    binding.zone2SetTemp.setTextColor(Color.parseColor("#7FE6FF"));

                    binding.zone3Icon.setImageResource(R.mipmap.icon_pump_cold);
                    binding.zone3SetTemp.setTextColor(Color.parseColor("#7FE6FF"));
                }

                // Each pass reads the fixed zone indices 0 to 3 rather than j, so every pass
                // writes the same values. The list must hold at least four zones, in the order
                // zone 1, zone 2, zone 3, hot water. With an empty zone list the body never runs,
                // and the ids and switch states from earlier data remain.
                for (int j = 0; j < heatPumpPlantModel.getData().get(i).getZone().size(); j++) {
                    zone1Id= heatPumpPlantModel.getData().get(i).getZone().get(0).getZoneID();
                    zone2Id= heatPumpPlantModel.getData().get(i).getZone().get(1).getZoneID();
                    zone3Id= heatPumpPlantModel.getData().get(i).getZone().get(2).getZoneID();
                    dhwId= heatPumpPlantModel.getData().get(i).getZone().get(3).getZoneID();
                    binding.zone1Name.setText(heatPumpPlantModel.getData().get(i).getZone().get(0).getZoneName());
                    // Values are shown as returned with ℃ appended; a real value of 21 shows as
                    // "21℃".
                    binding.zone1Temp.setText(heatPumpPlantModel.getData().get(i).getZone().get(0).getRealValue()+"℃");
                    binding.zone1Label.setText(heatPumpPlantModel.getData().get(i).getZone().get(0).getZoneName());
                    binding.zone1SetTemp.setText(heatPumpPlantModel.getData().get(i).getZone().get(0).getSetValue()+"℃");

                    binding.zone2Name.setText(heatPumpPlantModel.getData().get(i).getZone().get(1).getZoneName());
                    binding.zone2Temp.setText(heatPumpPlantModel.getData().get(i).getZone().get(1).getRealValue()+"℃");
                    binding.zone2Label.setText(heatPumpPlantModel.getData().get(i).getZone().get(1).getZoneName());
                    binding.zone2SetTemp.setText(heatPumpPlantModel.getData().get(i).getZone().get(1).getSetValue()+"℃");

                    binding.zone3Name.setText(heatPumpPlantModel.getData().get(i).getZone().get(2).getZoneName());
                    binding.zone3Temp.setText(heatPumpPlantModel.getData().get(i).getZone().get(2).getRealValue()+"℃");
                    binding.zone3Label.setText(heatPumpPlantModel.getData().get(i).getZone().get(2).getZoneName());
                    binding.zone3SetTemp.setText(heatPumpPlantModel.getData().get(i).getZone().get(2).getSetValue()+"℃");

                    binding.dhwName.setText(heatPumpPlantModel.getData().get(i).getZone().get(3).getZoneName());
                    binding.dhwTemp.setText(heatPumpPlantModel.getData().get(i).getZone().get(3).getRealValue()+"℃");
                    binding.dhwLabel.setText(heatPumpPlantModel.getData().get(i).getZone().get(3).getZoneName());
                    binding.dhwSetTemp.setText(heatPumpPlantModel.getData().get(i).getZone().get(3).getSetValue()+"℃");


                    // A switched-on zone gets the oval of the current mode and the on icon. Under
                    // an unmatched mode none of the three branches sets the oval, so the previous
                    // oval image stays. The flag is synced here so the next tap sends the opposite
                    // of the server's state.
                    if (heatPumpPlantModel.getData().get(i).getZone().get(0).isButton()){
                        if (heatPumpPlantModel.getData().get(i).getMasterModel().equals("Heating")){
                            binding.zone1Oval.setImageResource(R.drawable.shape_oval_hot);
                        }else if (heatPumpPlantModel.getData().get(i).getMasterModel().equals("Cooling")){
                            binding.zone1Oval.setImageResource(R.drawable.shape_oval_cooling);
                        }else if (heatPumpPlantModel.getData().get(i).getMasterModel().equals("Auto")){
                            binding.zone1Oval.setImageResource(R.drawable.shape_oval_auto);
                        }
                        zone1Btn=true;
                        binding.zone1Switch.setImageResource(R.mipmap.icon_zne2);
                    }else {
                        zone1Btn=false;
                        binding.zone1Oval.setImageResource(R.drawable.shape_oval_white);
                        binding.zone1Switch.setImageResource(R.mipmap.icon_zne1);
                    }
                    if (heatPumpPlantModel.getData().get(i).getZone().get(1).isButton()){
                        if (heatPumpPlantModel.getData().get(i).getMasterModel().equals("Heating")){
                            binding.zone2Oval.setImageResource(R.drawable.shape_oval_hot);
                        }else if (heatPumpPlantModel.getData().get(i).getMasterModel().equals("Cooling")){
                            binding.zone2Oval.setImageResource(R.drawable.shape_oval_cooling);
                        }else if (heatPumpPlantModel.getData().get(i).getMasterModel().equals("Auto")){
                            binding.zone2Oval.setImageResource(R.drawable.shape_oval_auto);
                        }
                        zone2Btn=true;
                        binding.zone2Switch.setImageResource(R.mipmap.icon_zne2);
                    }else {
                        zone2Btn=false;
                        binding.zone2Oval.setImageResource(R.drawable.shape_oval_white);
                        binding.zone2Switch.setImageResource(R.mipmap.icon_zne1);
                    }
                    if (heatPumpPlantModel.getData().get(i).getZone().get(2).isButton()){
                        if (heatPumpPlantModel.getData().get(i).getMasterModel().equals("Heating")){
                            binding.zone3Oval.setImageResource(R.drawable.shape_oval_hot);
                        }else if (heatPumpPlantModel.getData().get(i).getMasterModel().equals("Cooling")){
                            binding.zone3Oval.setImageResource(R.drawable.shape_oval_cooling);
                        }else if (heatPumpPlantModel.getData().get(i).getMasterModel().equals("Auto")){
                            binding.zone3Oval.setImageResource(R.drawable.shape_oval_auto);
                        }
                        zone3Btn=true;
                        binding.zone3Switch.setImageResource(R.mipmap.icon_zne2);
                    }else {
                        zone3Btn=false;
                        binding.zone3Oval.setImageResource(R.drawable.shape_oval_white);
                        binding.zone3Switch.setImageResource(R.mipmap.icon_zne1);
                    }
                    // Hot water always uses the hot oval when on, whatever the mode.
                    if (heatPumpPlantModel.getData().get(i).getZone().get(3).isButton()){
                        DHWBtn=true;
                        binding.dhwOval.setImageResource(R.drawable.shape_oval_hot);
                        binding.dhwSwitch.setImageResource(R.mipmap.icon_zne2);
                    }else {
                        DHWBtn=false;
                        binding.dhwOval.setImageResource(R.drawable.shape_oval_white);
                        binding.dhwSwitch.setImageResource(R.mipmap.icon_zne1);
                    }

                }

            }
        }
    };

    private void setCallback() {
        // The two named observers are bound to the activity lifecycle, not to the fragment's view,
        // so they outlive the view and are removed in removeCallbackAndListener. The button
        // observer is bound to the fragment's view lifecycle.
        mDialogViewModel.multiRequest.observe(requireActivity(), mCurrentRequestObserver);
        viewModel.heatPumpPlant.observe(requireActivity(), mHeatPumpPlantObserver);
        // Bound to the view lifecycle, so this observer stops with the view and is not removed by
        // hand.
        viewModel.plantButtonResult.observe(getViewLifecycleOwner(), new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> objectBaseResponse) {
                // A nonzero errno shows the server message and leaves the flipped flag as it is.
                // Zero reloads the plant so the switch images and flags come from the server's new
                // state; until that reload the tapped switch still shows its old image.
                if (objectBaseResponse.getErrno() != 0){ToastUtils.showShort(objectBaseResponse.getMsg());return;}
                requestPlantIndex();

            }
        });

    }
}
