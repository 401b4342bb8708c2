/*
 * Edits one of four time-of-use plans for a device. Each plan is fetched once through the view
 * model, cached in mPlant1..mPlant4, and shown as up to two peak and two off-peak periods, plus
 * the shoulder gaps derived between them. Which PlantTimeSetModel of the current plan is shown and
 * edited depends on two things: whether the summer months cover the whole year (checkSummer) and
 * whether weekdays and weekends are split. Dialog and delete callbacks write into that set through
 * setPlantTime and deletePlantTime, which must pick the same set that showSummerChoose displayed.
 * Save converts the plan with manageSetData and sends it.
 */
package com.valroto.foxcloud.ui.view.main.workmode;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.us.HourTwelveModel;
import com.valroto.foxcloud.net.model.us.LoadShiftingEditModel;
import com.valroto.foxcloud.net.model.us.PeakModel;
import com.valroto.foxcloud.net.model.us.PlantTimeModel;
import com.valroto.foxcloud.net.model.us.PlantTimeSetModel;
import com.valroto.foxcloud.net.model.us.SettingGetNewRequest;
import com.valroto.foxcloud.net.model.us.SettingSetNewRequest;
import com.valroto.foxcloud.net.model.us.SettingsGetNewModel;
import com.valroto.foxcloud.net.model.us.SummerModel;
import com.valroto.foxcloud.net.model.us.SummerMonthModel;
import com.valroto.foxcloud.net.model.us.WeekdayModel;
import com.valroto.foxcloud.ui.viewModel.main.workmode.TOUPlantEditActivityViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.valroto.foxcloud.widgets.PlantTimeDialog;
import com.valroto.foxcloud.widgets.SummerPickDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTouplantEditBinding;
import unnamed.PlanTimeEditAdapter;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.utils.KLog;

/**
 * Inherits binding, viewModel, mDialogViewModel, showLoading and setTvTitle, which this class uses
 * but does not declare; the type arguments fix the binding class and the view model type.
 */
public class TOUPlantEditActivity extends BaseTopBarActivity<ActivityTouplantEditBinding, TOUPlantEditActivityViewModel> {


    /**
     * Rebuilt on every tap of the summer region, because the dialog is given mSummer only when it
     * is constructed; a single kept instance would reopen at an older range.
     */
    private SummerPickDialog mSummerDialog;
    /**
     * Created once and shared by the peak and off-peak add buttons; mTimeFlag, set just before the
     * dialog is shown, decides which list and which slots its result goes to.
     */
    private PlantTimeDialog mTimerDialog;
    /**
     * Only the peak and off-peak adapters register the delete icon as a click target; the shoulder
     * adapter shows derived values only and is built with false as its last argument.
     */
    private PlanTimeEditAdapter mPeakAdapter,mOffPeakAdapter,mShoulderAdapter;
    /**
     * Backing lists for the three adapters. They are cleared and refilled in place, never
     * reassigned after initRecycle, and each editable list holds at most two entries.
     */
    private List<String> mPeakList,mOffPeakList,mShoulderList;
    /**
     * Summer months as zero-based "start-end", so "0-11" is months 1 to 12 once manageSetData adds
     * one; a range may wrap, with start greater than end.
     */
    private String mSummer="0-11";
    /**
     * mWeekFlag true splits each season into weekday and weekend sets; mTimeFlag true routes
     * dialog results and slot writes to the peak fields, and false routes them to the off-peak
     * fields.
     */
    private boolean mWeekFlag =false,mTimeFlag=true;
    /**
     * Per-plan cache: null until the plan is first shown, then created empty before its fetch and
     * reused on later navigation.
     */
    private PlantTimeModel mPlant1=null,mPlant2=null,mPlant3=null,mPlant4=null;
    /**
     * Current plan number, taken from the intent with a default of 1; the arrows stop at 1 and 4.
     */
    private int mPlantIndex=1;
    /**
     * Selected tab of the two-tab layouts: true is the first tab (summer or weekdays), false is
     * the second (winter or weekends).
     */
    private boolean mWeekSumFlag=true;
    /**
     * Selected button of the four-button layout: 1 is summer weekdays, 2 summer weekends, 3 winter
     * weekdays, 4 winter weekends.
     */
    private int mWeekSumIndex=1;
    /**
     * Set by initCurrentPlan at plans 1 and 4, so that the left or right arrow does nothing there.
     */
    private boolean isClickLeft =false,isClickRight =false;
    /**
     * Device id from the intent, sent with both the fetch and the save request.
     */
    private String mDeviceID;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_touplant_edit;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "deviceId" extra leaves this null; a missing "index" starts at plan 1.
        mDeviceID=getIntent().getStringExtra("deviceId");
        mPlantIndex=getIntent().getIntExtra("index",1);


        // Order matters: observers are registered before initCurrentPlan starts the first fetch,
        // and initRecycle creates the lists and adapters that the fetch result is drawn into.
        initView();
        setCallback();
        initRecycle();
        initCurrentPlan();


        summerDialogCreate();
        // Must run before any add button can be tapped, because those handlers call
        // mTimerDialog.isShowing() with no null check.
        timeDialogCreate();

        // Listeners are attached last, once the dialogs, the lists and the current plan exist.
        initListener();

    }

    private void initView() {
        setTvTitle(getString(R.string.edit));
        // The title is the plan label followed by the number, for example the label plus "2";
        // initCurrentPlan rewrites it on every plan change.
        binding.title.setText(getString(R.string.plan)+mPlantIndex);


    }

    private void initListener() {

        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reply comes back through the settingSetNewResult observer registered in
                // setCallback.
                showLoading();
                SettingSetNewRequest request=new SettingSetNewRequest();
                request.setDeviceID(mDeviceID);
                // The operation carries no plan number; the plan is identified by the order field
                // that manageSetData fills from mPlantIndex.
                request.setOperation("touEdit");
                request.setTouEdit(manageSetData());
                viewModel.settingSetNew(request,mDialogViewModel);
            }
        });

        binding.leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isClickLeft is true at plan 1, so this arrow never moves the index below 1.
                if (isClickLeft){
                    return;
                }
                mPlantIndex--;
                // initCurrentPlan either redraws from the cached plan or creates the plan and
                // fetches it.
                initCurrentPlan();



            }
        });
        binding.rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isClickRight is true at plan 4, the highest plan.
                if (isClickRight){
                    return;
                }
                mPlantIndex++;
                initCurrentPlan();

            }
        });
        binding.summerRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                summerDialogCreate();
                if (!mSummerDialog.isShowing()){
                    mSummerDialog.show();
                }

            }
        });

        binding.arrowPeakTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tag "down" means the list is expanded. A tap collapses it and flips the tag to
                // "up", and the next tap reverses both. The tag is read before it is ever set
                // here, so the view must start with one.
                if (binding.arrowPeakTime.getTag().equals("down")){
                    binding.arrowPeakTime.setTag("up");
                    binding.arrowPeakTime.setImageResource(R.drawable.icon_plan_up);
                    binding.peakRec.setVisibility(View.GONE);


                }else{
                    binding.arrowPeakTime.setTag("down");
                    binding.arrowPeakTime.setImageResource(R.drawable.icon_plan_down);
                    binding.peakRec.setVisibility(View.VISIBLE);
                }

            }
        });
        // Same expand and collapse toggle, for the shoulder list.
        binding.arrowShoulderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.arrowShoulderTime.getTag().equals("down")){
                    binding.arrowShoulderTime.setTag("up");
                    binding.arrowShoulderTime.setImageResource(R.drawable.icon_plan_up);
                    binding.shoulderRec.setVisibility(View.GONE);


                }else{
                    binding.arrowShoulderTime.setTag("down");
                    binding.arrowShoulderTime.setImageResource(R.drawable.icon_plan_down);
                    binding.shoulderRec.setVisibility(View.VISIBLE);
                }

            }
        });
        // Same toggle for the off-peak list; the tag is written last here, with the same result.
        binding.arrowOffTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.arrowOffTime.getTag().equals("down")){
                    binding.arrowOffTime.setTag("up");
                    binding.arrowOffTime.setImageResource(R.drawable.icon_plan_up);
                    binding.offRec.setVisibility(View.GONE);


                }else{
                    binding.arrowOffTime.setImageResource(R.drawable.icon_plan_down);
                    binding.offRec.setVisibility(View.VISIBLE);
                    binding.arrowOffTime.setTag("down");
                }

            }
        });
        binding.addPeakTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the dialog opens, so its onOK adds to the peak list and writes Peak1
                // or Peak2.
                mTimeFlag=true;
                if (!mTimerDialog.isShowing()){
                    mTimerDialog.show();
                }

            }
        });
        binding.addOffTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // False routes the dialog's result to the off-peak list and to the OffPeak1 and
                // OffPeak2 slots.
                mTimeFlag=false;
                if (!mTimerDialog.isShowing()){
                    mTimerDialog.show();
                }

            }
        });
        binding.weekend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the weekday/weekend split for the current plan.
                if (mWeekFlag){
                    mWeekFlag =false;
                    binding.weekend.setImageResource(R.drawable.image_time_charger_check_false);
                }else{
                    mWeekFlag =true;
                    binding.weekend.setImageResource(R.drawable.image_time_charger_check_true);
                }
                // Selection resets to the first tab and the first button because the visible
                // choices change; showSummerChoose then stores the flag into the plan and redraws.
                mWeekSumFlag=true;
                mWeekSumIndex=1;
                showSummerChoose();


            }
        });
        
        binding.summer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tab is visible in only two modes: whole year with the split (labelled
                // weekdays) and partial year without it (labelled summer), so checkSummer alone is
                // enough to pick the set.
                mWeekSumFlag=true;
                binding.summer.setBackground(getDrawable(R.drawable.bg_cycle_pump_week_choose));
                binding.winter.setBackground(getDrawable(R.drawable.shape_8_1f2124));
                if (checkSummer(mSummer)){
                    addPeakOffList(getCurrentModel().getWeekdays());
                }else{
                    addPeakOffList(getCurrentModel().getSummer());
                }
            }
        });
        binding.winter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // False makes later adds and deletes go to Weekends or Winter, matching the set
                // shown here.
                mWeekSumFlag=false;
                binding.summer.setBackground(getDrawable(R.drawable.shape_8_1f2124));
                binding.winter.setBackground(getDrawable(R.drawable.bg_cycle_pump_week_choose));
                if (checkSummer(mSummer)){
                    addPeakOffList(getCurrentModel().getWeekends());
                }else{
                    addPeakOffList(getCurrentModel().getWinter());
                }
            }
        });
        
        binding.SummerWeekday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four buttons are shown only for a partial-year range with the split on;
                // mWeekSumIndex is set first so that setPlantTime and deletePlantTime use the set
                // shown.
                mWeekSumIndex=1;
                changeSummerChoose(1);
                addPeakOffList(getCurrentModel().getSummerWeekdays());

            }
        });

        binding.SummerWeekend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWeekSumIndex=2;
                changeSummerChoose(2);
                addPeakOffList(getCurrentModel().getSummerWeekends());

            }
        });

        binding.WinterWeekday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWeekSumIndex=3;
                changeSummerChoose(3);
                addPeakOffList(getCurrentModel().getWinterWeekdays());

            }
        });

        binding.WinterWeekend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWeekSumIndex=4;
                changeSummerChoose(4);
                addPeakOffList(getCurrentModel().getWinterWeekends());

            }
        });

    }

    /**
     * Highlights the chosen one of the four buttons and clears the others; an index outside 1 to 4
     * leaves all backgrounds unchanged.
     */
    private void changeSummerChoose(int index) {
        switch (index){
            case 1:
                binding.SummerWeekday.setBackground(getDrawable(R.drawable.bg_cycle_pump_week_choose));
                binding.SummerWeekend.setBackground(getDrawable(R.drawable.shape_8_1f2124));
                binding.WinterWeekday.setBackground(getDrawable(R.drawable.shape_8_1f2124));
                binding.WinterWeekend.setBackground(getDrawable(R.drawable.shape_8_1f2124));
                break;
            case 2:
                binding.SummerWeekday.setBackground(getDrawable(R.drawable.shape_8_1f2124));
                binding.SummerWeekend.setBackground(getDrawable(R.drawable.bg_cycle_pump_week_choose));
                binding.WinterWeekday.setBackground(getDrawable(R.drawable.shape_8_1f2124));
                binding.WinterWeekend.setBackground(getDrawable(R.drawable.shape_8_1f2124));
                break;
            case 3:
                binding.SummerWeekday.setBackground(getDrawable(R.drawable.shape_8_1f2124));
                binding.SummerWeekend.setBackground(getDrawable(R.drawable.shape_8_1f2124));
                binding.WinterWeekday.setBackground(getDrawable(R.drawable.bg_cycle_pump_week_choose));
                binding.WinterWeekend.setBackground(getDrawable(R.drawable.shape_8_1f2124));
                break;
            case 4:
                binding.SummerWeekday.setBackground(getDrawable(R.drawable.shape_8_1f2124));
                binding.SummerWeekend.setBackground(getDrawable(R.drawable.shape_8_1f2124));
                binding.WinterWeekday.setBackground(getDrawable(R.drawable.shape_8_1f2124));
                binding.WinterWeekend.setBackground(getDrawable(R.drawable.bg_cycle_pump_week_choose));
                break;
        }
    }

    // True when the summer month range ("start-end", zero based) covers all twelve months
    private boolean checkSummer(String summer) {
        // Worked cases: "0-11" gives end 12, and 12-0 is 12, so true; "6-5" wraps, end 5+13 is 18,
        // and 18-6 is 12, so true; "5-7" gives 8-5, three months, so false. A string without "-"
        // or with non-numbers throws.
        int start=Integer.valueOf(summer.split("-")[0]);
        int end=Integer.valueOf(summer.split("-")[1]);
        if (start>end){
            end+=13;
        }else{
            end++;
        }
        return end-start==12;
    }

    /**
     * Any index outside 1 to 4 falls back to plan 1. Returns null for a plan not yet visited, so
     * callers rely on initCurrentPlan having created it.
     */
    private PlantTimeModel getCurrentModel() {
        if (mPlantIndex==1){
            return mPlant1;
        }else if (mPlantIndex==2){
            return mPlant2;
        }else if (mPlantIndex==3){
            return mPlant3;
        }else if (mPlantIndex==4){
            return mPlant4;
        }
        return mPlant1;
    }

    /**
     * Updates both arrows and the title and resets the tab selection. It then either draws the
     * cached plan, or creates an empty model and fetches the plan.
     */
    private void initCurrentPlan(){
        if (mPlantIndex==1){
            isClickLeft=true;
            binding.leftArrow.setImageResource(R.drawable.icon_arrow_left_padding);
        }else{
            isClickLeft=false;
            binding.leftArrow.setImageResource(R.drawable.icon_arrow_left_padding_white);
        }
        if (mPlantIndex==4){
            isClickRight=true;
            binding.rightArrow.setImageResource(R.drawable.icon_arrow_right_padding);
        }else{
            isClickRight =false;
            binding.rightArrow.setImageResource(R.drawable.icon_arrow_right_day);
        }
        binding.title.setText(getString(R.string.plan)+mPlantIndex);
        mWeekSumFlag=true;
        mWeekSumIndex=1;
        // The empty model is stored before the fetch so that the response handler has an object to
        // fill through getCurrentModel.
        if (getCurrentModel()==null){

            if (mPlantIndex==1){
                mPlant1=new PlantTimeModel();
            }else if (mPlantIndex==2){
                mPlant2=new PlantTimeModel();
            }else if (mPlantIndex==3){
                mPlant3=new PlantTimeModel();
            }else if (mPlantIndex==4){
                mPlant4=new PlantTimeModel();
            }
            settingGet();
        }else{
            initPlantView(getCurrentModel());
        }

    }
    private void initPlantView(PlantTimeModel model) {
        // Copies the plan's weekday split and summer months into the screen fields; showWinterText
        // then updates the month labels and, through showSummerChoose, reloads the lists.
        mWeekFlag=model.isWeekFlag();
        if (mWeekFlag){
            binding.weekend.setImageResource(R.drawable.image_time_charger_check_true);
        }else{
            binding.weekend.setImageResource(R.drawable.image_time_charger_check_false);
        }
        mSummer=model.getSummerMonth();
        showWinterText();

    }

    private void settingGet() {
        showLoading();
        // The key carries the plan number, for example "touEdit3" for plan 3; the reply arrives
        // through settingGetNewResult.
        SettingGetNewRequest request=new SettingGetNewRequest(mDeviceID,"touEdit"+mPlantIndex);
        viewModel.settingGetNew(request,mDialogViewModel);
    }

    /**
     * Rebuilds the peak and off-peak lists from the set's four slots, where an empty string marks
     * an unused slot, so each list ends with zero to two entries in slot order.
     */
    private void addPeakOffList(PlantTimeSetModel model) {
        mPeakList.clear();
        mOffPeakList.clear();
        if (!model.getPeak1().equals("")){
            mPeakList.add(model.getPeak1());
        }
        if (!model.getPeak2().equals("")){
            mPeakList.add(model.getPeak2());
        }
        if (!model.getOffPeak1().equals("")){
            mOffPeakList.add(model.getOffPeak1());
        }
        if (!model.getOffPeak2().equals("")){
            mOffPeakList.add(model.getOffPeak2());
        }
        // Recomputes the shoulder list and the chart from the new lists, and shows or hides the
        // add buttons.
        manangeShoulder();
        binding.chart.setData(mPeakList,mOffPeakList,mShoulderList);

        mPeakAdapter.notifyDataSetChanged();
        mOffPeakAdapter.notifyDataSetChanged();
        mShoulderAdapter.notifyDataSetChanged();
    }

    private void initRecycle() {
        mPeakList=new ArrayList<>();
        mPeakAdapter=new PlanTimeEditAdapter(R.layout.item_plan_time_edit,mPeakList,true);
        // Only taps on the item's delete icon reach the listener below.
        mPeakAdapter.addChildClickViewIds(R.id.iv_delete);
        mPeakAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.iv_delete){
                    mPeakList.remove(position);
                    binding.addPeakTime.setVisibility(View.VISIBLE);
                    mPeakAdapter.notifyDataSetChanged();
                    manangeShoulder();
                    // Set to true because the last use of the dialog may have left it false;
                    // deletePlantTime and setPlantTime read it to pick the peak slots.
                    mTimeFlag=true;
                    // Both slots are cleared and the remaining entries are written back in list
                    // order, so the slots always match the shown list.
                    deletePlantTime(0);
                    deletePlantTime(1);
                    // Example: deleting the first of two peaks leaves the second in Peak1 and
                    // Peak2 empty.
                    for (String peak : mPeakList){
                        setPlantTime(peak);
                    }

                }
            }
        });
        binding.peakRec.setLayoutManager(new LinearLayoutManager(this));
        binding.peakRec.setAdapter(mPeakAdapter);

        mOffPeakList=new ArrayList<>();
        mOffPeakAdapter=new PlanTimeEditAdapter(R.layout.item_plan_time_edit,mOffPeakList,true);
        mOffPeakAdapter.addChildClickViewIds(R.id.iv_delete);
        mOffPeakAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.iv_delete){
                    mOffPeakList.remove(position);
                    binding.addOffTime.setVisibility(View.VISIBLE);
                    mOffPeakAdapter.notifyDataSetChanged();
                    manangeShoulder();
                    // False, so the slot rewrite below touches OffPeak1 and OffPeak2 only.
                    mTimeFlag=false;
                    deletePlantTime(0);
                    deletePlantTime(1);
                    for (String offPeak : mOffPeakList){
                        setPlantTime(offPeak);
                    }
                }
            }
        });
        binding.offRec.setLayoutManager(new LinearLayoutManager(this));
        binding.offRec.setAdapter(mOffPeakAdapter);

        mShoulderList=new ArrayList<>();
        // No delete click ids are registered for shoulder items.
        mShoulderAdapter=new PlanTimeEditAdapter(R.layout.item_plan_time_edit,mShoulderList,false);
        binding.shoulderRec.setLayoutManager(new LinearLayoutManager(this));
        binding.shoulderRec.setAdapter(mShoulderAdapter);
    }

    /**
     * Shows each add button only while its list has fewer than two entries. Then derives the
     * shoulder periods as the parts of the day not covered by any peak or off-peak period.
     */
    private void manangeShoulder() {

        if (mPeakList.size()==2){
            binding.addPeakTime.setVisibility(View.GONE);
        }else {
            binding.addPeakTime.setVisibility(View.VISIBLE);
        }
        if (mOffPeakList.size()==2){
            binding.addOffTime.setVisibility(View.GONE);
        }else{
            binding.addOffTime.setVisibility(View.VISIBLE);
        }
        try{
            mShoulderList.clear();
            // With no periods at all the whole day is shoulder; the loops below then add nothing
            // because time is empty.
            if (mPeakList.size()==0&&mOffPeakList.size()==0){
                mShoulderList.add("12:00 AM-11:59 PM");
            }
            // Collects each period's start and end boundary, two per period, so time always has an
            // even count.
            ArrayList<String> time=new ArrayList<>();
            for (int i=0;i<mPeakList.size();i++){
                time.add(mPeakList.get(i).split("-")[0]);
                time.add(mPeakList.get(i).split("-")[1]);
            }
            for (int i=0;i<mOffPeakList.size();i++){
                time.add(mOffPeakList.get(i).split("-")[0]);
                time.add(mOffPeakList.get(i).split("-")[1]);
            }
            // Bubble sort the boundary times by time of day
            for (int i=0;i<time.size();i++){
                for (int j=0;j<time.size()-i-1;j++){
                    if (Utils.time12ToLong(time.get(j))>Utils.time12ToLong(time.get(j+1))){
                        String temp=time.get(j);
                        time.set(j,time.get(j+1));
                        time.set(j+1,temp);
                    }
                }
            }
            // Worked example: peak "2:00 PM-5:00 PM" and off-peak "1:00 AM-6:00 AM" sort to 1:00
            // AM, 6:00 AM, 2:00 PM, 5:00 PM. That gives the shoulders "12:00 AM-1:00 AM" (i=0),
            // "6:00 AM-2:00 PM" (i=1) and "5:00 PM-11:59 PM" (the last index).
            for (int i=0;i<time.size();i++){

               if (i==0){
                   // The first boundary yields a gap from midnight unless a period already starts
                   // at 12:00 AM.
                   if (!time.get(i).equals("12:00 AM")){
                       mShoulderList.add("12:00 AM-"+time.get(i));
                   }
               }else if(i==time.size()-1){
                   // The last boundary yields a gap to 11:59 PM unless a period already ends
                   // there.
                   if (!time.get(i).equals("11:59 PM")){
                       mShoulderList.add(time.get(i)+"-11:59 PM");
                   }
               }else{
                   // An odd index is the end of one period and the next index is the start of the
                   // following one, so pairing them gives the gap between them; this holds only
                   // when periods do not overlap. Even middle indexes start periods and add
                   // nothing.
                   if (i % 2 ==1){
                       mShoulderList.add(time.get(i)+"-"+time.get(i+1));
                   }

               }


            }

            // Removes zero-length gaps, such as "3:00 AM-3:00 AM" when one period ends and the
            // next starts at 3:00 AM; i-- keeps the entry that shifts into the removed index from
            // being skipped.
            for (int i=0;i<mShoulderList.size();i++){
                String[] split = mShoulderList.get(i).split("-");
                if (split[0].equals(split[1])){
                    mShoulderList.remove(i);
                    i--;
                }
            }

            mShoulderAdapter.notifyDataSetChanged();

            binding.chart.setData(mPeakList,mOffPeakList,mShoulderList);

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    private void summerDialogCreate(){
        // The dialog opens at the current mSummer. Its onOK text becomes the new mSummer, so it
        // must use the same zero-based "start-end" form that checkSummer and showWinterText parse.
        mSummerDialog = new SummerPickDialog(TOUPlantEditActivity.this, mSummer);
        mSummerDialog.setmListener(new SummerPickDialog.onTimePickListener() {
            @Override
            public void onOK(String text) {
                mSummer=text;
                // Reset because a changed range can switch between the whole-year and partial-year
                // layouts, which have different choices.
                mWeekSumFlag=true;
                mWeekSumIndex=1;
                showWinterText();
            }
        });
    }

    private void showWinterText(){

        try{
            // Month labels are looked up by zero-based index, while summerToWinter is passed
            // one-based months: for "5-7" the summer text uses labels 5 and 7, and summerToWinter
            // gets 6 and 8.
            int startIndex=Integer.valueOf(mSummer.split("-")[0]);
            int endIndex=Integer.valueOf(mSummer.split("-")[1]);
            List<String> monthList = Utils.getMonthList(TOUPlantEditActivity.this);
            // A single-month range such as "4-4" shows one label instead of a range.
            if (startIndex==endIndex){
                binding.SummerRegionText.setText(monthList.get(startIndex));
            }else{
                binding.SummerRegionText.setText(monthList.get(startIndex)+"-"+monthList.get(endIndex));
            }
            binding.WinterRegionText.setText(Utils.summerToWinter(TOUPlantEditActivity.this,startIndex+1,endIndex+1));
            // Reached only when the parsing and label lookups above succeed; an exception skips
            // it, and the lists are not reloaded.
            showSummerChoose();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void timeDialogCreate(){
        mTimerDialog=new PlantTimeDialog(this);
        mTimerDialog.setmListener(new PlantTimeDialog.onTimePickListener() {
            @Override
            public void onOK(String time) {
                // A period rejected by Utils.checkTimes is not added, and the duplicate-period
                // toast is shown.
                if (checkTime(time)){
                    if (mTimeFlag){
                        mPeakList.add(time);
                        mPeakAdapter.notifyDataSetChanged();
                        // Hiding the add button at two entries keeps a third period from reaching
                        // setPeakOffPeak, which would overwrite slot 2.
                        if (mPeakList.size()==2){
                            binding.addPeakTime.setVisibility(View.GONE);
                        }
                    }else{
                        mOffPeakList.add(time);
                        mOffPeakAdapter.notifyDataSetChanged();
                        if (mOffPeakList.size()==2){
                            binding.addOffTime.setVisibility(View.GONE);
                        }
                    }
                    // Writes the period into the first free slot of the set chosen by the current
                    // mode, keeping the model in step with the list.
                    setPlantTime(time);
                    manangeShoulder();
                }else{
                    ToastUtils.showShort(getString(R.string.deuplicate_time_period));

                }
            }

        });
    }

    private boolean checkTime(String time) {
        // The candidate is checked against every existing peak and off-peak period together, not
        // only against periods of its own kind.
        ArrayList<String> list=new ArrayList<>();
        list.addAll(mPeakList);
        list.addAll(mOffPeakList);
        list.add(time);
        return Utils.checkTimes(list);
    }

    @Override
    public TOUPlantEditActivityViewModel initViewModel() {
        // The factory ignores modelClass and always builds this view model with the application
        // and this activity; ViewModelProvider calls it only when the owner has no instance yet.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new TOUPlantEditActivityViewModel(getApplication(),TOUPlantEditActivity.this);
            }};
        return new ViewModelProvider(this,factory).get(TOUPlantEditActivityViewModel.class);
    }




    private void setCallback() {
        // Observing with this activity as the owner ties the callbacks to its lifecycle.
        viewModel.settingGetNewResult.observe(TOUPlantEditActivity.this, new Observer<BaseResponse<SettingsGetNewModel>>() {
            @Override
            public void onChanged(BaseResponse<SettingsGetNewModel> settingsGetNewModelBaseResponse) {
                // On a failed fetch the plan model stays as created in initCurrentPlan, and the
                // screen is drawn from it, so it no longer shows the plan shown before. Because it
                // is no longer null, it is not fetched again on later navigation.
                if (settingsGetNewModelBaseResponse==null || settingsGetNewModelBaseResponse.getErrno()!=0){
                    initPlantView(getCurrentModel());
                    return;
                }
                // Only a response with errno 0 reaches here; its touEdit part fills the current
                // plan.
                manageSeverData(settingsGetNewModelBaseResponse.getResult().getTouEdit());

            }
        });
        viewModel.settingSetNewResult.observe(TOUPlantEditActivity.this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> objectBaseResponse) {
                // A failed save returns without a toast and without finishing, so the editor stays
                // open.
                if (objectBaseResponse.getErrno()!=0){
                    return;
                }
                // The server message is shown as the success toast.
                ToastUtils.showShort(objectBaseResponse.getMsg());
                PlantTimeModel model=getCurrentModel();
                // Before closing, the sets that the current mode cannot edit are set from the
                // edited ones. For example, whole year without the split makes Temp1,
                // SummerWeekdays, Summer and Weekdays take OrdinaryDay.
                if (checkSummer(mSummer)){
                    if (mWeekFlag){
                        model.setTemp1(model.getWeekdays());
                        model.setTemp2(model.getWeekends());
                        model.setSummerWeekdays(model.getWeekdays());
                        model.setSummerWeekends(model.getWeekends());
                        model.setOrdinaryDay(model.getWeekdays());
                        model.setSummer(model.getWeekdays());

                    }else{
                        model.setTemp1(model.getOrdinaryDay());
                        model.setSummerWeekdays(model.getOrdinaryDay());
                        model.setSummer(model.getOrdinaryDay());
                        model.setWeekdays(model.getOrdinaryDay());

                    }

                }else{
                    if (mWeekFlag){
                        model.setTemp1(model.getSummerWeekdays());
                        model.setTemp2(model.getSummerWeekends());
                        model.setTemp3(model.getWinterWeekdays());
                        model.setTemp4(model.getWinterWeekends());
                        model.setOrdinaryDay(model.getSummerWeekdays());
                        model.setWeekdays(model.getSummerWeekdays());
                        model.setWeekends(model.getSummerWeekends());
                        model.setSummer(model.getSummerWeekdays());
                        model.setWinter(model.getWinterWeekdays());

                    }else {
                        model.setTemp1(model.getSummer());
                        model.setTemp3(model.getWinter());
                        model.setWeekdays(model.getSummer());
                        model.setOrdinaryDay(model.getSummer());
                        model.setSummerWeekdays(model.getSummer());
                        model.setWinterWeekdays(model.getWinter());

                    }

                }
                // Closes the editor right after a successful save.
                finish();

            }
        });

    }







    /**
     * Clears one slot in the set chosen by the same decision tree as setPlantTime and
     * showSummerChoose. The three must stay in step, or a delete would hit a set other than the
     * one shown.
     */
    private void deletePlantTime(int position) {

          PlantTimeModel plant=getCurrentModel();
          if (checkSummer(mSummer)){//覆盖四季
              if (mWeekFlag){//覆盖周中周末
                  if (mWeekSumFlag){
                      deletePeakOffPeak(plant.getWeekdays(), position);
                  }else{
                      deletePeakOffPeak(plant.getWeekends(), position);
                  }
              }else{
                  deletePeakOffPeak(plant.getOrdinaryDay(), position);
              }
          }else{//不覆盖四季
              if (mWeekFlag){//覆盖周中周末
                  switch (mWeekSumIndex){
                      case 1:
                          deletePeakOffPeak(plant.getSummerWeekdays(), position);
                          break;
                      case 2:
                          deletePeakOffPeak(plant.getSummerWeekends(), position);
                          break;
                      case 3:
                          deletePeakOffPeak(plant.getWinterWeekdays(), position);
                          break;
                      case 4:
                          deletePeakOffPeak(plant.getWinterWeekends(), position);
                          break;
                  }
              }else{//不覆盖周中周末
                  if (mWeekSumFlag){
                      deletePeakOffPeak(plant.getSummer(), position);
                  }else{
                      deletePeakOffPeak(plant.getWinter(), position);
                  }
              }
          }

    }

    /**
     * Picks the set the same way as deletePlantTime; the time goes into that set's first free peak
     * or off-peak slot, depending on mTimeFlag.
     */
    private void setPlantTime(String time) {
        PlantTimeModel plant=getCurrentModel();
        if (checkSummer(mSummer)){//覆盖四季
            if (mWeekFlag){//覆盖周中周末
                if (mWeekSumFlag){
                    setPeakOffPeak(plant.getWeekdays(), time);
                }else{
                    setPeakOffPeak(plant.getWeekends(), time);
                }
            }else{
                setPeakOffPeak(plant.getOrdinaryDay(), time);
            }
        }else{//不覆盖四季
            if (mWeekFlag){//覆盖周中周末
                switch (mWeekSumIndex){
                    case 1:
                        setPeakOffPeak(plant.getSummerWeekdays(), time);
                        break;
                    case 2:
                        setPeakOffPeak(plant.getSummerWeekends(), time);
                        break;
                    case 3:
                        setPeakOffPeak(plant.getWinterWeekdays(), time);
                        break;
                    case 4:
                        setPeakOffPeak(plant.getWinterWeekends(), time);
                        break;
                }
            }else{//不覆盖周中周末
                if (mWeekSumFlag){
                    setPeakOffPeak(plant.getSummer(), time);
                }else{
                    setPeakOffPeak(plant.getWinter(), time);
                }
            }
        }
    }

    /**
     * Position 0 clears slot 1 and any other position clears slot 2; mTimeFlag picks peak or
     * off-peak.
     */
    private void deletePeakOffPeak(PlantTimeSetModel model,int position) {
        if (mTimeFlag){
            if (position==0){
                model.setPeak1("");
            }else{
                model.setPeak2("");
            }
        }else{
            if (position==0){
                model.setOffPeak1("");

            }else{
                model.setOffPeak2("");
            }
        }

    }
    /**
     * Fills slot 1 if it is empty, otherwise slot 2; with both filled, slot 2 is replaced.
     * Example: with Peak1 "" and Peak2 "", the time goes to Peak1.
     */
    private void setPeakOffPeak(PlantTimeSetModel model,String time) {
        if (mTimeFlag){
            if (model.getPeak1().equals("")){
                model.setPeak1(time);
            }else {
                model.setPeak2(time);
            }
        }else {
            if (model.getOffPeak1().equals("")){
                model.setOffPeak1(time);
            }else {
                model.setOffPeak2(time);
            }
        }

    }

    /**
     * Builds the save payload for the current plan. It holds the order, the one-based summer
     * months, the weekend flag, and two peak and two off-peak entries, each with summer and winter
     * weekday/weekend times.
     */
    private LoadShiftingEditModel manageSetData() {

        LoadShiftingEditModel model=new LoadShiftingEditModel();
        model.setOrder(mPlantIndex);
        PlantTimeModel plant=getCurrentModel();
        SummerMonthModel summerModel=new SummerMonthModel();
        // Months become one-based, so a stored "0-11" is sent as start "1" and end "12".
        summerModel.setStartMonth((Integer.valueOf(plant.getSummerMonth().split("-")[0])+1)+"");
        summerModel.setEndMonth((Integer.valueOf(plant.getSummerMonth().split("-")[1])+1)+"");

        model.setSummer(summerModel);
        model.setWeekendEnable(plant.isWeekFlag());
        // Reads the plan's own summer months and weekend flag, which showSummerChoose keeps in
        // step with the screen fields.
        if (checkSummer(plant.getSummerMonth())){
            if (plant.isWeekFlag()){
                List<PeakModel> peakList=new ArrayList<>();
                PeakModel peak1=new PeakModel();
                // Whole year with the split: summer times come from Weekdays and Weekends, and
                // winter times come from Temp3 and Temp4 as loaded by manageSeverData, since no
                // winter set is edited in this mode.
                peak1.setSummer(new SummerModel(manageWeek(plant.getWeekdays().getPeak1()),manageWeek(plant.getWeekends().getPeak1())));
                peak1.setWinter(new SummerModel(manageWeek(plant.getTemp3().getPeak1()),manageWeek(plant.getTemp4().getPeak1())));
                PeakModel peak2=new PeakModel();
                peak2.setSummer(new SummerModel(manageWeek(plant.getWeekdays().getPeak2()),manageWeek(plant.getWeekends().getPeak2())));
                peak2.setWinter(new SummerModel(manageWeek(plant.getTemp3().getPeak2()),manageWeek(plant.getTemp4().getPeak2())));
                peakList.add(peak1);
                peakList.add(peak2);
                List<PeakModel> offpeakList=new ArrayList<>();
                PeakModel offpeak1=new PeakModel();
                offpeak1.setSummer(new SummerModel(manageWeek(plant.getWeekdays().getOffPeak1()),manageWeek(plant.getWeekends().getOffPeak1())));
                offpeak1.setWinter(new SummerModel(manageWeek(plant.getTemp3().getOffPeak1()),manageWeek(plant.getTemp4().getOffPeak1())));
                PeakModel offpeak2=new PeakModel();
                offpeak2.setSummer(new SummerModel(manageWeek(plant.getWeekdays().getOffPeak2()),manageWeek(plant.getWeekends().getOffPeak2())));
                offpeak2.setWinter(new SummerModel(manageWeek(plant.getTemp3().getOffPeak2()),manageWeek(plant.getTemp4().getOffPeak2())));
                offpeakList.add(offpeak1);
                offpeakList.add(offpeak2);
                model.setPeak(peakList);
                model.setOffPeak(offpeakList);
            }else{
                List<PeakModel> peakList=new ArrayList<>();
                PeakModel peak1=new PeakModel();
                // Whole year without the split: only OrdinaryDay is editable, so the summer
                // weekend pair and both winter pairs come from Temp2, Temp3 and Temp4.
                peak1.setSummer(new SummerModel(manageWeek(plant.getOrdinaryDay().getPeak1()),manageWeek(plant.getTemp2().getPeak1())));
                peak1.setWinter(new SummerModel(manageWeek(plant.getTemp3().getPeak1()),manageWeek(plant.getTemp4().getPeak1())));
                PeakModel peak2=new PeakModel();
                peak2.setSummer(new SummerModel(manageWeek(plant.getOrdinaryDay().getPeak2()),manageWeek(plant.getTemp2().getPeak2())));
                peak2.setWinter(new SummerModel(manageWeek(plant.getTemp3().getPeak2()),manageWeek(plant.getTemp4().getPeak2())));
                peakList.add(peak1);
                peakList.add(peak2);
                List<PeakModel> offpeakList=new ArrayList<>();
                PeakModel offpeak1=new PeakModel();
                offpeak1.setSummer(new SummerModel(manageWeek(plant.getOrdinaryDay().getOffPeak1()),manageWeek(plant.getTemp2().getOffPeak1())));
                offpeak1.setWinter(new SummerModel(manageWeek(plant.getTemp3().getOffPeak1()),manageWeek(plant.getTemp4().getOffPeak1())));
                PeakModel offpeak2=new PeakModel();
                offpeak2.setSummer(new SummerModel(manageWeek(plant.getOrdinaryDay().getOffPeak2()),manageWeek(plant.getTemp2().getOffPeak2())));
                offpeak2.setWinter(new SummerModel(manageWeek(plant.getTemp3().getOffPeak2()),manageWeek(plant.getTemp4().getOffPeak2())));
                offpeakList.add(offpeak1);
                offpeakList.add(offpeak2);
                model.setPeak(peakList);
                model.setOffPeak(offpeakList);
            }


        }else{
            if (plant.isWeekFlag()){
                List<PeakModel> peakList=new ArrayList<>();
                PeakModel peak1=new PeakModel();
                // Partial year with the split: each of the four edited sets fills its own summer
                // or winter, weekday or weekend time.
                peak1.setSummer(new SummerModel(manageWeek(plant.getSummerWeekdays().getPeak1()),manageWeek(plant.getSummerWeekends().getPeak1())));
                peak1.setWinter(new SummerModel(manageWeek(plant.getWinterWeekdays().getPeak1()),manageWeek(plant.getWinterWeekends().getPeak1())));
                PeakModel peak2=new PeakModel();
                peak2.setSummer(new SummerModel(manageWeek(plant.getSummerWeekdays().getPeak2()),manageWeek(plant.getSummerWeekends().getPeak2())));
                peak2.setWinter(new SummerModel(manageWeek(plant.getWinterWeekdays().getPeak2()),manageWeek(plant.getWinterWeekends().getPeak2())));
                peakList.add(peak1);
                peakList.add(peak2);
                List<PeakModel> offpeakList=new ArrayList<>();
                PeakModel offpeak1=new PeakModel();
                offpeak1.setSummer(new SummerModel(manageWeek(plant.getSummerWeekdays().getOffPeak1()),manageWeek(plant.getSummerWeekends().getOffPeak1())));
                offpeak1.setWinter(new SummerModel(manageWeek(plant.getWinterWeekdays().getOffPeak1()),manageWeek(plant.getWinterWeekends().getOffPeak1())));
                PeakModel offpeak2=new PeakModel();
                offpeak2.setSummer(new SummerModel(manageWeek(plant.getSummerWeekdays().getOffPeak2()),manageWeek(plant.getSummerWeekends().getOffPeak2())));
                offpeak2.setWinter(new SummerModel(manageWeek(plant.getWinterWeekdays().getOffPeak2()),manageWeek(plant.getWinterWeekends().getOffPeak2())));
                offpeakList.add(offpeak1);
                offpeakList.add(offpeak2);
                model.setPeak(peakList);
                model.setOffPeak(offpeakList);
            }else {
                List<PeakModel> peakList=new ArrayList<>();
                PeakModel peak1=new PeakModel();
                // Partial year without the split: Summer and Winter give the weekday times, and
                // the weekend times come from Temp2 and Temp4.
                peak1.setSummer(new SummerModel(manageWeek(plant.getSummer().getPeak1()),manageWeek(plant.getTemp2().getPeak1())));
                peak1.setWinter(new SummerModel(manageWeek(plant.getWinter().getPeak1()),manageWeek(plant.getTemp4().getPeak1())));
                PeakModel peak2=new PeakModel();
                peak2.setSummer(new SummerModel(manageWeek(plant.getSummer().getPeak2()),manageWeek(plant.getTemp2().getPeak2())));
                peak2.setWinter(new SummerModel(manageWeek(plant.getWinter().getPeak2()),manageWeek(plant.getTemp4().getPeak2())));
                peakList.add(peak1);
                peakList.add(peak2);
                List<PeakModel> offpeakList=new ArrayList<>();
                PeakModel offpeak1=new PeakModel();
                offpeak1.setSummer(new SummerModel(manageWeek(plant.getSummer().getOffPeak1()),manageWeek(plant.getTemp2().getOffPeak1())));
                offpeak1.setWinter(new SummerModel(manageWeek(plant.getWinter().getOffPeak1()),manageWeek(plant.getTemp4().getOffPeak1())));
                PeakModel offpeak2=new PeakModel();
                offpeak2.setSummer(new SummerModel(manageWeek(plant.getSummer().getOffPeak2()),manageWeek(plant.getTemp2().getOffPeak2())));
                offpeak2.setWinter(new SummerModel(manageWeek(plant.getWinter().getOffPeak2()),manageWeek(plant.getTemp4().getOffPeak2())));
                offpeakList.add(offpeak1);
                offpeakList.add(offpeak2);
                model.setPeak(peakList);
                model.setOffPeak(offpeakList);
            }


        }
        return model;
    }
    /**
     * Converts a period "h:mm AM-h:mm PM" into start and end hour, minute and meridiem. Example:
     * "2:30 PM-5:00 PM" gives start 2, 30, PM and end 5, 00, PM. An empty slot becomes 12:00 AM
     * for both start and end. A non-empty string without "-", ":" or a space throws.
     */
    private WeekdayModel manageWeek(String str){
        WeekdayModel model=new WeekdayModel();
        HourTwelveModel start=new HourTwelveModel();
        HourTwelveModel end=new HourTwelveModel();
        // Each input is logged at error level through KLog.
        KLog.e("str  "+str);
        if (str.equals("")){
            start.setHour("12");
            start.setMinute("00");
            start.setMeridiem("AM");

            end.setHour("12");
            end.setMinute("00");
            end.setMeridiem("AM");
        }else{
            String s = str.split("-")[0];

            start.setHour(s.split(":")[0]);
            start.setMinute(s.split(":")[1].split(" ")[0]);
            start.setMeridiem(s.split(":")[1].split(" ")[1]);

            String e = str.split("-")[1];

            end.setHour(e.split(":")[0]);
            end.setMinute(e.split(":")[1].split(" ")[0]);
            end.setMeridiem(e.split(":")[1].split(" ")[1]);
        }


        model.setStart(start);
        model.setEnd(end);
        return model;

    }
    /**
     * Fills every set of the current plan from the server model, then redraws. The server's
     * one-based months become zero-based, so start "1" and end "12" give "0-11".
     */
    private void manageSeverData(LoadShiftingEditModel temp) {

        PlantTimeModel model=getCurrentModel();

        if (temp.isWeekendEnable()){
            model.setWeekFlag(true);
        }else{
            model.setWeekFlag(false);
        }
        model.setSummerMonth((Integer.valueOf(temp.getSummer().getStartMonth())-1)+"-"+(Integer.valueOf(temp.getSummer().getEndMonth())-1));
        // Index 0 of the peak and off-peak lists feeds slot 1 and index 1 feeds slot 2, so each
        // list needs at least two entries. Summer weekday times go to OrdinaryDay, Weekdays,
        // Summer, SummerWeekdays and Temp1.
        model.getOrdinaryDay().setPeak1(temp.getPeak().get(0).getSummer().getWeekday().weekTime());
        model.getOrdinaryDay().setPeak2(temp.getPeak().get(1).getSummer().getWeekday().weekTime());
        model.getOrdinaryDay().setOffPeak1(temp.getOffPeak().get(0).getSummer().getWeekday().weekTime());
        model.getOrdinaryDay().setOffPeak2(temp.getOffPeak().get(1).getSummer().getWeekday().weekTime());

        model.getWeekdays().setPeak1(temp.getPeak().get(0).getSummer().getWeekday().weekTime());
        model.getWeekdays().setPeak2(temp.getPeak().get(1).getSummer().getWeekday().weekTime());
        model.getWeekdays().setOffPeak1(temp.getOffPeak().get(0).getSummer().getWeekday().weekTime());
        model.getWeekdays().setOffPeak2(temp.getOffPeak().get(1).getSummer().getWeekday().weekTime());

        // Summer weekend times go to Weekends, SummerWeekends and Temp2.
        model.getWeekends().setPeak1(temp.getPeak().get(0).getSummer().getWeekend().weekTime());
        model.getWeekends().setPeak2(temp.getPeak().get(1).getSummer().getWeekend().weekTime());
        model.getWeekends().setOffPeak1(temp.getOffPeak().get(0).getSummer().getWeekend().weekTime());
        model.getWeekends().setOffPeak2(temp.getOffPeak().get(1).getSummer().getWeekend().weekTime());

        model.getSummer().setPeak1(temp.getPeak().get(0).getSummer().getWeekday().weekTime());
        model.getSummer().setPeak2(temp.getPeak().get(1).getSummer().getWeekday().weekTime());
        model.getSummer().setOffPeak1(temp.getOffPeak().get(0).getSummer().getWeekday().weekTime());
        model.getSummer().setOffPeak2(temp.getOffPeak().get(1).getSummer().getWeekday().weekTime());

        // Winter weekday times go to Winter, WinterWeekdays and Temp3.
        model.getWinter().setPeak1(temp.getPeak().get(0).getWinter().getWeekday().weekTime());
        model.getWinter().setPeak2(temp.getPeak().get(1).getWinter().getWeekday().weekTime());
        model.getWinter().setOffPeak1(temp.getOffPeak().get(0).getWinter().getWeekday().weekTime());
        model.getWinter().setOffPeak2(temp.getOffPeak().get(1).getWinter().getWeekday().weekTime());

        model.getSummerWeekdays().setPeak1(temp.getPeak().get(0).getSummer().getWeekday().weekTime());
        model.getSummerWeekdays().setPeak2(temp.getPeak().get(1).getSummer().getWeekday().weekTime());
        model.getSummerWeekdays().setOffPeak1(temp.getOffPeak().get(0).getSummer().getWeekday().weekTime());
        model.getSummerWeekdays().setOffPeak2(temp.getOffPeak().get(1).getSummer().getWeekday().weekTime());

        model.getSummerWeekends().setPeak1(temp.getPeak().get(0).getSummer().getWeekend().weekTime());
        model.getSummerWeekends().setPeak2(temp.getPeak().get(1).getSummer().getWeekend().weekTime());
        model.getSummerWeekends().setOffPeak1(temp.getOffPeak().get(0).getSummer().getWeekend().weekTime());
        model.getSummerWeekends().setOffPeak2(temp.getOffPeak().get(1).getSummer().getWeekend().weekTime());

        model.getWinterWeekdays().setPeak1(temp.getPeak().get(0).getWinter().getWeekday().weekTime());
        model.getWinterWeekdays().setPeak2(temp.getPeak().get(1).getWinter().getWeekday().weekTime());
        model.getWinterWeekdays().setOffPeak1(temp.getOffPeak().get(0).getWinter().getWeekday().weekTime());
        model.getWinterWeekdays().setOffPeak2(temp.getOffPeak().get(1).getWinter().getWeekday().weekTime());

        // Winter weekend times go to WinterWeekends and Temp4.
        model.getWinterWeekends().setPeak1(temp.getPeak().get(0).getWinter().getWeekend().weekTime());
        model.getWinterWeekends().setPeak2(temp.getPeak().get(1).getWinter().getWeekend().weekTime());
        model.getWinterWeekends().setOffPeak1(temp.getOffPeak().get(0).getWinter().getWeekend().weekTime());
        model.getWinterWeekends().setOffPeak2(temp.getOffPeak().get(1).getWinter().getWeekend().weekTime());

        // Adds, deletes and tab changes never write the Temp sets; manageSetData reads them for
        // the pairs that the current mode cannot edit.
        model.getTemp1().setPeak1(temp.getPeak().get(0).getSummer().getWeekday().weekTime());
        model.getTemp1().setPeak2(temp.getPeak().get(1).getSummer().getWeekday().weekTime());
        model.getTemp1().setOffPeak1(temp.getOffPeak().get(0).getSummer().getWeekday().weekTime());
        model.getTemp1().setOffPeak2(temp.getOffPeak().get(1).getSummer().getWeekday().weekTime());

        model.getTemp2().setPeak1(temp.getPeak().get(0).getSummer().getWeekend().weekTime());
        model.getTemp2().setPeak2(temp.getPeak().get(1).getSummer().getWeekend().weekTime());
        model.getTemp2().setOffPeak1(temp.getOffPeak().get(0).getSummer().getWeekend().weekTime());
        model.getTemp2().setOffPeak2(temp.getOffPeak().get(1).getSummer().getWeekend().weekTime());

        model.getTemp3().setPeak1(temp.getPeak().get(0).getWinter().getWeekday().weekTime());
        model.getTemp3().setPeak2(temp.getPeak().get(1).getWinter().getWeekday().weekTime());
        model.getTemp3().setOffPeak1(temp.getOffPeak().get(0).getWinter().getWeekday().weekTime());
        model.getTemp3().setOffPeak2(temp.getOffPeak().get(1).getWinter().getWeekday().weekTime());

        model.getTemp4().setPeak1(temp.getPeak().get(0).getWinter().getWeekend().weekTime());
        model.getTemp4().setPeak2(temp.getPeak().get(1).getWinter().getWeekend().weekTime());
        model.getTemp4().setOffPeak1(temp.getOffPeak().get(0).getWinter().getWeekend().weekTime());
        model.getTemp4().setOffPeak2(temp.getOffPeak().get(1).getWinter().getWeekend().weekTime());


        // Copies the loaded flag and months onto the screen and reloads the lists.
        initPlantView(model);

    }

    /**
     * Writes the screen's weekend flag and summer months into the current plan, which is how
     * checkbox and month-dialog changes reach manageSetData. Then shows the set and the buttons
     * for one of four modes.
     */
    private void showSummerChoose() {
        PlantTimeModel model=getCurrentModel();
        model.setWeekFlag(mWeekFlag);
        model.setSummerMonth(mSummer);
        // Modes: whole year with the split shows two tabs labelled weekdays and weekends; whole
        // year without it shows only Ordinary; partial year with it shows four buttons; partial
        // year without it shows two tabs labelled summer and winter.
        if (checkSummer(mSummer)){
            if (mWeekFlag){
                if (mWeekSumFlag){
                    addPeakOffList( model.getWeekdays());
                }else{
                    addPeakOffList(model.getWeekends());
                }
                binding.Ordinary.setVisibility(View.GONE);
                binding.summer.setVisibility(View.VISIBLE);
                binding.summer.setText(getString(R.string.weekdays));
                binding.winter.setVisibility(View.VISIBLE);
                binding.winter.setText(getString(R.string.weekends));
                binding.SummerWeekday.setVisibility(View.GONE);
                binding.SummerWeekend.setVisibility(View.GONE);
                binding.WinterWeekday.setVisibility(View.GONE);
                binding.WinterWeekend.setVisibility(View.GONE);

            }else{
                addPeakOffList(model.getOrdinaryDay());
                binding.Ordinary.setVisibility(View.VISIBLE);
                binding.summer.setVisibility(View.GONE);
                binding.winter.setVisibility(View.GONE);
                binding.SummerWeekday.setVisibility(View.GONE);
                binding.SummerWeekend.setVisibility(View.GONE);
                binding.WinterWeekday.setVisibility(View.GONE);
                binding.WinterWeekend.setVisibility(View.GONE);
            }
        }else{
            if (mWeekFlag){
                // No case matches an index outside 1 to 4, and the lists then stay as they were.
                switch (mWeekSumIndex){
                    case 1:
                        addPeakOffList(model.getSummerWeekdays());
                        break;
                    case 2:
                        addPeakOffList(model.getSummerWeekends());
                        break;
                    case 3:
                        addPeakOffList(model.getWinterWeekdays());
                        break;
                    case 4:
                        addPeakOffList(model.getWinterWeekends());
                        break;
                }
                binding.Ordinary.setVisibility(View.GONE);
                binding.summer.setVisibility(View.GONE);
                binding.winter.setVisibility(View.GONE);
                binding.SummerWeekday.setVisibility(View.VISIBLE);
                binding.SummerWeekend.setVisibility(View.VISIBLE);
                binding.WinterWeekday.setVisibility(View.VISIBLE);
                binding.WinterWeekend.setVisibility(View.VISIBLE);

            }else{
                if (mWeekSumFlag){
                    addPeakOffList(model.getSummer());
                }else{
                    addPeakOffList(model.getWinter());
                }
                binding.Ordinary.setVisibility(View.GONE);
                binding.summer.setVisibility(View.VISIBLE);
                binding.summer.setText(getString(R.string.summer));
                binding.winter.setVisibility(View.VISIBLE);
                binding.winter.setText(getString(R.string.winter));
                binding.SummerWeekday.setVisibility(View.GONE);
                binding.SummerWeekend.setVisibility(View.GONE);
                binding.WinterWeekday.setVisibility(View.GONE);
                binding.WinterWeekend.setVisibility(View.GONE);
            }
        }
        // The highlight always returns to the first button and first tab, matching the resets to
        // mWeekSumFlag true and mWeekSumIndex 1 in initCurrentPlan, the weekend toggle and the
        // month dialog.
        changeSummerChoose(1);
        binding.summer.setBackground(getDrawable(R.drawable.bg_cycle_pump_week_choose));
        binding.winter.setBackground(getDrawable(R.drawable.shape_8_1f2124));

    }

}
