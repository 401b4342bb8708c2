/*
 * Labels share one array here, while Android-PickerView's PickerOptions keeps a separate field for
 * each label.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

import unnamed.CustomLayoutListener;

/**
 * Part of the Android-PickerView stand-in (library not served): what a TimePickerBuilder collected
 * for the TimePickerView it builds.
 */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomLayoutListener customListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public int textSizeContent = 18;
    public boolean isDialog;
    public boolean cancelable = true;
    public ViewGroup decorView;
    public Calendar startDate;
    public Calendar endDate;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public int bgColorWheel = 0xFFFFFFFF;
    public int outSideColor = 0x60000000;
}
