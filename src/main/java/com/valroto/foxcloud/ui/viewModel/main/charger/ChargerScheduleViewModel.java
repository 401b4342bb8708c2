/*
 * Changes a charger's timers. Each method sends one ChargerApi request and, on success, reports
 * only the caller's list position through a LiveData. operateEdit adds or edits a timer and
 * reports the position in editedIndex. timeRemove deletes a timer and reports the position in
 * removedIndex. The position is never sent to the server, so observers use it only to find which
 * local entry the reply belongs to.
 */
package com.valroto.foxcloud.ui.viewModel.main.charger;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.ChargerApi;
import com.valroto.foxcloud.net.model.charger.ScheduleModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class ChargerScheduleViewModel extends MyBaseViewModel {

    public ChargerScheduleViewModel(Application application, Context context) {
        super(application, context);
    }

    public MutableLiveData<ScheduleModel> schedule = new MutableLiveData<>();

    /**
     * 编辑触发(添加或者修改)
     * */
    public MutableLiveData<BaseResponse<Object>> editResult = new MutableLiveData<>();
    public MutableLiveData<Integer> editedIndex = new MutableLiveData<>();
    /**
     * The index is only captured by the callback, not added to params; for example, editing the
     * row at index 2 sends just params and sets editedIndex to 2 once the server replies.
     */
    public void operateEdit(Map params, int index, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class).operateEdit(params).
                enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel){
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call,
                                          Throwable t, Response<BaseResponse<Object>> response) {
                        // On failure editedIndex is not set, so observers get no signal and the
                        // list stays as it was.
                        Utils.toastNetOnFailLog(t,response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // setValue requires the main thread and dispatches every time, so the same
                        // index set twice still reaches observers twice.
                        editedIndex.setValue(index);
                    }
                });
    }

    /**
     * 删除定时
     * */
    public MutableLiveData<Integer> removedIndex = new MutableLiveData<>();
    public void timeRemove(String chargerId, String timerId, int position, DialogViewModel dialogViewModel){
        // The request body is built here from two ids under the keys chargerID and timerID; the
        // position is kept out of it.
        Map params = new HashMap();
        params.put("chargerID", chargerId);
        params.put("timerID", timerId);
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class).timeRemove(params).
                enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel){
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t,response);
                    }
                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // Removing the row at position 3 sets removedIndex to 3 only after a
                        // successful reply, so the observer removes that row only once the server
                        // has deleted the timer.
                        removedIndex.setValue(position);
                    }
                });
    }

}
