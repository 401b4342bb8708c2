/*
 * Wraps four LiveData holders supplied by the caller: two visibility flags, a selected time string
 * and a picker type number. Getters hand out the holders for observing, and the setters push new
 * values into them. The class keeps no state of its own beyond these references.
 */
package com.valroto.foxcloud.net.model.user;

import androidx.lifecycle.MutableLiveData;

public class TimeIncreaseReduceModel {
    private final MutableLiveData<Boolean> reduceShow;
    private final MutableLiveData<Boolean> increaseShow;
    private final MutableLiveData<String> selectTime;
    private final MutableLiveData<Integer> timePickerType;

    /**
     * Stores the four holders as given, without null checks. The fields are final, so the holders
     * can't be swapped, only their values changed.
     */
    public TimeIncreaseReduceModel(MutableLiveData<Boolean> reduceShow, MutableLiveData<Boolean> increaseShow,
                                   MutableLiveData<String> selectTime, MutableLiveData<Integer> timePickerType) {
        this.reduceShow = reduceShow;
        this.increaseShow = increaseShow;
        this.selectTime = selectTime;
        this.timePickerType = timePickerType;
    }

    public MutableLiveData<Boolean> getIncreaseShow() {
        return increaseShow;
    }

    public MutableLiveData<Boolean> getReduceShow() {
        return reduceShow;
    }

    public MutableLiveData<String> getSelectTime() {
        return selectTime;
    }

    public MutableLiveData<Integer> getTimePickerType() {
        return timePickerType;
    }

    /**
     * Like the other three setters, this uses LiveData.setValue, which throws
     * IllegalStateException when called off the main thread. The primitive argument is autoboxed.
     */
    public void setIncreaseShow(boolean show) {
        this.increaseShow.setValue(show);
    }

    public void setReduceShow(boolean show) {
        this.reduceShow.setValue(show);
    }

    public void setSelectTime(String time) {
        this.selectTime.setValue(time);
    }

    public void setTimePickerType(int type) {
        this.timePickerType.setValue(type);
    }


}
