package com.bigkoo.pickerview.listener;

/**
 * Stand-in for Android-PickerView's ISelectTimeCallback (library not served): told each time a
 * wheel of a WheelTime settles on another value.
 */
public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
