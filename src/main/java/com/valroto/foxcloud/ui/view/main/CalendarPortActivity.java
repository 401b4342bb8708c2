/*
 * Lets the user pick a start and end date on a month grid and hands the range back to the caller.
 * onCreate runs initView, which reads the maxDay, startDate and endDate extras, opens the grid at
 * the end date's month and wires the year picker, the month picker and the confirm button. The
 * year and month pickers rebuild the grid from DateUtil.getMonthDatas. Taps on the grid alternate
 * between setting the start and the end according to mStartEndFlag. sure() validates the range and
 * writes startDate and endDate back into the launching intent with RESULT_OK.
 */
package com.valroto.foxcloud.ui.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.CalendarDayModel;
import com.valroto.foxcloud.net.model.DateBeanModel;
import com.valroto.foxcloud.ui.viewModel.main.CalendarPortViewModel;
import com.valroto.foxcloud.utils.DateUtil;
import com.valroto.foxcloud.widgets.CalendarDialogHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.ActivityCalendarPortBinding;
import unnamed.CalendarDayAdapter;
import unnamed.OnItemClickListener2;
import unnamed.ResultCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.base.AppManager;

/**
 * 日历选择
 */
public class CalendarPortActivity extends BaseTopBarActivity<ActivityCalendarPortBinding, CalendarPortViewModel> {
    //最大选择天数
    private int mMaxDay=3;
    private CalendarDayAdapter mAdapter;
    /**
     * Backs the adapter, and click positions index into it, so it must always be replaced together
     * with mAdapter.setNewData.
     */
    private List<CalendarDayModel> mCalendarList;
    //开始日期末尾
    private boolean mStartEndFlag=true;
    /**
     * The current selection. An end of 0/0/0 marks a range whose end has not been picked yet.
     */
    private DateBeanModel mStartDate,mEndDate;
    /**
     * The month shown in the grid, with the month 1-based (1 to 12). initIntentData replaces both
     * values from the end date.
     */
    private int mYear=2020;
    private int mMonth=1;


    private void chooseMonth(){
        List<String> monthList= DateUtil.getMonthList(this);
        CalendarDialogHelper dialog=new CalendarDialogHelper(
                this,monthList,DateUtil.getMonthEn(this,mMonth));
        dialog.setmCallBack(new ResultCallback<Integer>() {
            @Override
            public void callBack(Integer position) {
                // The popup position is 0-based, so position 0 gives month 1.
                mMonth=position+1;
                binding.textOne.setText(DateUtil.getMonthEn(CalendarPortActivity.this,mMonth));
                // Only the displayed month changes here. The selected start and end stay as they
                // are in the adapter.
                mCalendarList=DateUtil.getMonthDatas(mYear,mMonth);
                mAdapter.setNewData(mCalendarList);
            }
        });
        dialog.showPop(binding.linearOne,0,0);
    }

    private void chooseYear(){
        List<String> yearList=new ArrayList<>();
        Calendar today=Calendar.getInstance();
        // The years run from 2020 through the current year inclusive, so a picker position maps
        // straight back to a string that is parsed below.
        for (int i = 2020; i <=today.get(Calendar.YEAR) ; i++) {
            yearList.add(""+i);
        }
        CalendarDialogHelper dialog=new CalendarDialogHelper(
                this,yearList,""+mYear);
        dialog.setmCallBack(new ResultCallback<Integer>() {
            @Override
            public void callBack(Integer position) {
                mYear= Integer.parseInt(yearList.get(position));
                binding.textThree.setText(String.valueOf(mYear));
                mCalendarList=DateUtil.getMonthDatas(mYear,mMonth);
                mAdapter.setNewData(mCalendarList);
            }
        });
        dialog.showPop(binding.linearThree,0,0);
    }

    private void initIntentData(){
        // The default is 7 when the extra is absent. The field's initial 3 is replaced here on
        // every create.
        mMaxDay=getIntent().getIntExtra("maxDay",7);
        Calendar today=Calendar.getInstance();
        mStartDate = getIntent().getParcelableExtra("startDate");
        if(mStartDate == null){
            // Calendar.MONTH is 0-based, so 1 is added to match the 1-based months used elsewhere.
            // The end date below gets the same today fallback.
            mStartDate=new DateBeanModel(today.get(Calendar.YEAR),today.get(Calendar.MONTH)+1,today.get(Calendar.DAY_OF_MONTH));
        }
        mEndDate = getIntent().getParcelableExtra("endDate");
        if(mEndDate == null){
            mEndDate=new DateBeanModel(today.get(Calendar.YEAR),today.get(Calendar.MONTH)+1,today.get(Calendar.DAY_OF_MONTH));
        }
        // The grid opens on the end date's month.
        mYear=mEndDate.getYear();
        mMonth=mEndDate.getMonth();
        binding.textThree.setText(String.valueOf(mYear));
        binding.textOne.setText(DateUtil.getMonthEn(this,mMonth));
    }

    private void initRecycleView(){
        mCalendarList= DateUtil.getMonthDatas(mYear,mMonth);
        // There are seven columns, one per weekday.
        GridLayoutManager manager=new GridLayoutManager(this,7);
        binding.recyclerView.setLayoutManager(manager);
        mAdapter = new CalendarDayAdapter(R.layout.item_calendar_cell,mCalendarList,mStartDate,mEndDate);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CalendarDayModel cell=mCalendarList.get(position);
                // Taps on cells whose isCurrentFlag is false are ignored.
                if(cell.isCurrentFlag()){
                    // While the flag is true, a tap starts a new range. It sets the start, clears
                    // the end to the 0/0/0 marker and makes the next tap pick the end.
                    if(mStartEndFlag){
                        mStartDate=new DateBeanModel(cell.getYear(),cell.getMonth(),cell.getDay());
                        mAdapter.setStartInfo(mStartDate);
                        mEndDate=new DateBeanModel(0, 0, 0);
                        mAdapter.setEndInfo(mEndDate);
                        mStartEndFlag=false;
                    }else {
                        long startTime = DateUtil.calendarToLong(mStartDate.getYear(),mStartDate.getMonth(),mStartDate.getDay());
                        long currTime = DateUtil.calendarToLong(cell.getYear(),cell.getMonth(),cell.getDay());
                        // A second tap earlier than the start moves the start instead, and the
                        // flag stays false. Example: start on the 10th, then a tap on the 5th
                        // makes the 5th the start, and the next tap still picks the end.
                        if (currTime < startTime) {
                            mStartDate = new DateBeanModel(cell.getYear(),cell.getMonth(),cell.getDay());
                            mAdapter.setStartInfo(mStartDate);
                            mStartEndFlag=false;
                        } else {
                            // A tap on or after the start sets the end, and the next tap begins a
                            // new range.
                            mEndDate = new DateBeanModel(cell.getYear(),cell.getMonth(),cell.getDay());
                            mAdapter.setEndInfo(mEndDate);
                            mStartEndFlag=true;
                        }
                    }
                }
            }
        });
    }

    private void initView() {
        setTvTitle(getString(R.string.title_time_select));
        initIntentData();
        initRecycleView();
        setSingleClick();
    }

    private void setSingleClick(){
        binding.linearThree.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                chooseYear();
            }
        });
        binding.linearOne.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                chooseMonth();
            }
        });
        binding.textTwo.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                sure();
            }
        });
    }

    /**
     * 点击确认
     */
    private void sure(){
        // The 0/0/0 marker means only a start was picked, so confirming is refused.
        if(mEndDate.getYear()==0 && mEndDate.getMonth()==0 && mEndDate.getDay()==0){
            ToastUtils.showShort(R.string.chasrt_msg_one);
            return;
        }
        Calendar now=Calendar.getInstance();
        // This compares against today's year, today's month made 1-based, and today's date. It
        // rejects a start later than today within the current year. The end date is checked the
        // same way below.
        if(mStartDate.getYear()==now.get(Calendar.YEAR) &&
                mStartDate.getMonth()>now.get(Calendar.MONTH)+1){
            ToastUtils.showShort(R.string.chasrt_msg_two);
            return;
        }else if(mStartDate.getYear()==now.get(Calendar.YEAR) &&
                mStartDate.getMonth()==now.get(Calendar.MONTH)+1 && mStartDate.getDay()>now.get(Calendar.DATE)){
            ToastUtils.showShort(R.string.chasrt_msg_two);
            return;
        }
        if(mEndDate.getYear()==now.get(Calendar.YEAR) &&
                mEndDate.getMonth()>now.get(Calendar.MONTH)+1){
            ToastUtils.showShort(R.string.chasrt_msg_three);
            return;
        }else if(mEndDate.getYear()==now.get(Calendar.YEAR) &&
                mEndDate.getMonth()==now.get(Calendar.MONTH)+1 && mEndDate.getDay()>now.get(Calendar.DATE)){
            ToastUtils.showShort(R.string.chasrt_msg_three);
            return;
        }
        // Within one year, a start month or day after the end's is rejected.
        if(mStartDate.getYear()==mEndDate.getYear() &&
                mStartDate.getMonth()>mEndDate.getMonth()){
            ToastUtils.showShort(R.string.chasrt_msg_five);
            return;
        }else if(mStartDate.getYear()==mEndDate.getYear() &&
                mStartDate.getMonth()==mEndDate.getMonth() && mStartDate.getDay()>mEndDate.getDay()){
            ToastUtils.showShort(R.string.chasrt_msg_five);
            return;
        }
        long startTime = DateUtil.calendarToLong(mStartDate.getYear(),mStartDate.getMonth(),mStartDate.getDay());
        long endTime = DateUtil.calendarToLong(mEndDate.getYear(),mEndDate.getMonth(),mEndDate.getDay());
        // The span is compared with mMaxDay days in milliseconds. The 24L keeps the product in
        // long arithmetic. If the values are day starts, maxDay 7 accepts the 1st to the 7th (6
        // days apart) and rejects the 1st to the 8th (7 days, equal to the limit). A mMaxDay of 0
        // or less skips the check.
        if(mMaxDay>0 && (endTime-startTime<0 || endTime-startTime >= 24L*60*60*1000*mMaxDay)){
            ToastUtils.showShort(String.format(getString(R.string.chasrt_msg_four),""+mMaxDay));
            return;
        }
        // The launching intent is reused, so its other extras go back unchanged, with startDate
        // and endDate overwritten by the chosen dates.
        Intent intent=getIntent();
        intent.putExtra("startDate",mStartDate);
        intent.putExtra("endDate",mEndDate);
        setResult(RESULT_OK,intent);
        AppManager.getInstance().finishActivity();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_calendar_port;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public CalendarPortViewModel initViewModel() {
        return new CalendarPortViewModel(getApplication(),this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
