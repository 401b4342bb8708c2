/*
 * Reads go through api(), which builds a new HeatPumpApi proxy from the token client on every
 * call, with the device serial wrapped by snMap as the only request field. Reads keep the last
 * good schedule by dropping null results. Every edit, zone switch and delete goes through write,
 * which pairs one request with one LiveData. setScheduleAdd alone bypasses write and publishes
 * nothing, so a screen that needs the new slot must read the schedule again itself.
 */
package com.valroto.foxcloud.ui.viewModel.fragment;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.HeatPumpApi;
import com.valroto.foxcloud.net.model.heatPump.ScheduleDailyModel;
import com.valroto.foxcloud.net.model.heatPump.ScheduleWeeklyModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

/**
 * Backs the heat-pump schedule tabs and the slot editor: reads the daily and weekly schedules of
 * a device and writes slots and zone switches. Each write publishes its whole BaseResponse, on
 * failure too (null when no reply came), so the screens can refetch or show the server's message.
 */
public class ScheduleViewModel extends MyBaseViewModel {

    /**
     * The latest schedules; each good read replaces them whole, and nothing here clears them.
     */
    public MutableLiveData<ScheduleDailyModel> scheduleDailyData = new MutableLiveData<>();
    public MutableLiveData<ScheduleWeeklyModel> scheduleWeeklyData = new MutableLiveData<>();
    /** Result of a daily slot edit (setScheduleDailyEdit). */
    public MutableLiveData<BaseResponse<Object>> dailySetResponse = new MutableLiveData<>();
    /** Result of a daily zone switch (setScheduleDailyButton). */
    public MutableLiveData<BaseResponse<Object>> dailyUpdateResponse = new MutableLiveData<>();
    /**
     * Result of a daily slot delete (delScheduleDaily), published the same way as the other
     * writes.
     */
    public MutableLiveData<BaseResponse<Object>> dailyDeleteResponse = new MutableLiveData<>();
    /** Result of a weekly slot edit (setScheduleWeeklyEdit). */
    public MutableLiveData<BaseResponse<Object>> weeklyEditResponse = new MutableLiveData<>();
    /** Result of a weekly zone switch (setScheduleWeeklyButton). */
    public MutableLiveData<BaseResponse<Object>> weeklyUpdateResponse = new MutableLiveData<>();
    /**
     * Result of a weekly slot delete (detScheduleWeekly), published the same way as the other
     * writes.
     */
    public MutableLiveData<BaseResponse<Object>> weeklyDeleteResponse = new MutableLiveData<>();

    public ScheduleViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * A fresh proxy for every request; nothing is cached here.
     */
    private HeatPumpApi api() {
        return HttpRetrofitClientToken.getInstance().create(HeatPumpApi.class);
    }

    /**
     * Body of both schedule reads, holding a single "sn" entry: snMap("A1") holds {sn=A1}.
     */
    private static Map<String, Object> snMap(String sn) {
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        return map;
    }

    /**
     * A failure is only logged and a null result is dropped, so the list keeps what it shows.
     */
    public void getScheduleDaily(String sn, DialogViewModel dialogViewModel) {
        api().getScheduleDaily(snMap(sn)).enqueue(new CallbackNext<BaseResponse<ScheduleDailyModel>>(dialogViewModel) {
            @Override
            public void onSuccessful(Call<BaseResponse<ScheduleDailyModel>> call, BaseResponse<ScheduleDailyModel> response) {
                if (response.getResult() == null) return;
                scheduleDailyData.setValue(response.getResult());
            }
        });
    }

    /**
     * As in getScheduleDaily, a null result is dropped, so the weekly view keeps its last
     * schedule.
     */
    public void getScheduleWeekly(String sn, DialogViewModel dialogViewModel) {
        api().getScheduleWeekly(snMap(sn)).enqueue(new CallbackNext<BaseResponse<ScheduleWeeklyModel>>(dialogViewModel) {
            @Override
            public void onSuccessful(Call<BaseResponse<ScheduleWeeklyModel>> call, BaseResponse<ScheduleWeeklyModel> response) {
                if (response.getResult() == null) return;
                scheduleWeeklyData.setValue(response.getResult());
            }
        });
    }

    /**
     * The map is sent unchanged; its keys and values come from the caller.
     */
    public void setScheduleDailyEdit(Map<String, Object> map, DialogViewModel dialogViewModel) {
        write(api().setScheduleDailyEdit(map), dailySetResponse, dialogViewModel);
    }

    public void setScheduleDailyButton(Map<String, Object> map, DialogViewModel dialogViewModel) {
        write(api().setScheduleDailyButton(map), dailyUpdateResponse, dialogViewModel);
    }

    public void delScheduleDaily(Map<String, Object> map, DialogViewModel dialogViewModel) {
        write(api().delScheduleDaily(map), dailyDeleteResponse, dialogViewModel);
    }

    public void setScheduleWeeklyEdit(Map<String, Object> map, DialogViewModel dialogViewModel) {
        write(api().setScheduleWeeklyEdit(map), weeklyEditResponse, dialogViewModel);
    }

    public void setScheduleWeeklyButton(Map<String, Object> map, DialogViewModel dialogViewModel) {
        write(api().setScheduleWeeklyButton(map), weeklyUpdateResponse, dialogViewModel);
    }

    public void detScheduleWeekly(Map<String, Object> map, DialogViewModel dialogViewModel) {
        write(api().detScheduleWeekly(map), weeklyDeleteResponse, dialogViewModel);
    }

    /**
     * Adds a daily slot, or a weekly one when the map holds "weekdays". The editor closes as it
     * sends, so nothing observes the result: a refusal is only logged.
     */
    public void setScheduleAdd(Map<String, Object> map, DialogViewModel dialogViewModel) {
        api().setScheduleAdd(map).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
            }
        });
    }

    /**
     * Both outcomes set the same LiveData, so which field fired does not tell an observer whether
     * the write succeeded; it has to inspect the response itself.
     */
    private void write(Call<BaseResponse<Object>> request, MutableLiveData<BaseResponse<Object>> result, DialogViewModel dialogViewModel) {
        request.enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable e, Response<BaseResponse<Object>> response) {
                Utils.printNetOnFailLog(e, response);
                // The published value may be null, so observers of every write field must
                // null-check before reading it.
                result.setValue(response == null ? null : response.body());
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                // A successful reply is published whole, including the server's message.
                result.setValue(response);
            }
        });
    }
}
