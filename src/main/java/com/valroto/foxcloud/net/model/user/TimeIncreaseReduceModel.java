package com.valroto.foxcloud.net.model.user;

import unnamed.ObservableValue;

/**
 * Holds the four observables it was given. The setters write through to them, so anyone observing
 * the originals sees every change.
 */
public class TimeIncreaseReduceModel {
    private final ObservableValue<Boolean> reduceShow;
    private final ObservableValue<Boolean> increaseShow;
    private final ObservableValue<String> selectTime;
    private final ObservableValue<Integer> timePickerType;

    /**
     * Each argument must be non-null, or the matching setter throws NullPointerException.
     */
    public TimeIncreaseReduceModel(ObservableValue<Boolean> reduceShow, ObservableValue<Boolean> increaseShow,
                                   ObservableValue<String> selectTime, ObservableValue<Integer> timePickerType) {
        this.reduceShow = reduceShow;
        this.increaseShow = increaseShow;
        this.selectTime = selectTime;
        this.timePickerType = timePickerType;
    }

    public ObservableValue<Boolean> getIncreaseShow() {
        return increaseShow;
    }

    public ObservableValue<Boolean> getReduceShow() {
        return reduceShow;
    }

    public ObservableValue<String> getSelectTime() {
        return selectTime;
    }

    public ObservableValue<Integer> getTimePickerType() {
        return timePickerType;
    }

    public void setIncreaseShow(boolean show) {
        this.increaseShow.setValue(show);
    }

    public void setReduceShow(boolean show) {
        this.reduceShow.setValue(show);
    }

    public void setSelectTime(String time) {
        this.selectTime.setValue(time);
    }

    /**
     * The int is autoboxed to Integer before setValue.
     */
    public void setTimePickerType(int type) {
        this.timePickerType.setValue(type);
    }


}
