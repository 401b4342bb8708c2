/*
 * Backs a battery detail screen. It loads the battery part of the device detail, charging times,
 * history, scheduler state, minimum SOC and remaining backup energy, and it sends edits to
 * charging time, SOC limits and the device name. Every method enqueues one asynchronous Retrofit
 * call through the token client and, on success, writes into a public LiveData field. The screen
 * therefore reads results from those fields rather than from return values. Both history queries
 * feed batteryHistory, so whichever finishes last wins. A null result on success publishes
 * nothing.
 */
package com.valroto.foxcloud.ui.viewModel.main.device;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.BatteryApi;
import com.valroto.foxcloud.net.api.DeviceApi;
import com.valroto.foxcloud.net.api.USApi;
import com.valroto.foxcloud.net.model.battery.BatteryChargingTimeModel;
import com.valroto.foxcloud.net.model.battery.MinSocModel;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.net.model.device.SchedulerModeModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.us.BackupRemainingModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ResultCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;

public class OverviewBatteryDetailViewModel extends MyBaseViewModel {
    public OverviewBatteryDetailViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * Holds only the battery section of the device detail. It receives getBattery() of the
     * returned detail as is, without a null check on that section.
     */
    public MutableLiveData<DeviceDetailModel.Battery> batteryDetail = new MutableLiveData<>();
    public MutableLiveData<PlantHistoryModel> batteryHistory = new MutableLiveData<>();
    /**
     * Starts as a non-null model whose four nested LiveData already carry values, so observers get
     * a value at once; this class does not change it afterwards.
     */
    public MutableLiveData<TimeIncreaseReduceModel> timeIncreaseReduce = new MutableLiveData<>(new TimeIncreaseReduceModel(new MutableLiveData<>(true), new MutableLiveData<>(false), new MutableLiveData<>(""), new MutableLiveData<>(1)));
    /**
     * Changes only after a successful name edit, and takes its value from the request map rather
     * than from the response.
     */
    public MutableLiveData<String> deviceName = new MutableLiveData<>();
    public MutableLiveData<BatteryChargingTimeModel> batteryChargingTime = new MutableLiveData<>();
    public MutableLiveData<MinSocModel> batteryMinSoc = new MutableLiveData<>();
    public MutableLiveData<SchedulerModeModel> schedulerMode = new MutableLiveData<>();
    /**
     * Filled through postValue, as batteryHistory is, while most other fields here use setValue.
     */
    public MutableLiveData<BackupRemainingModel> backupRemaining = new MutableLiveData<>();
    /**
     * 查询设备详情
     */
    public void queryDeviceDetail(String deviceSn, String customParam, DialogViewModel dialogViewModel) {
        // deviceSn and customParam go straight to the detail endpoint. Only a non-null detail is
        // unpacked, and only its battery part is published. A failure is only logged.
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getDeviceDetail(deviceSn, customParam).enqueue(new CallbackNext<BaseResponse<DeviceDetailModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<DeviceDetailModel>> call, Throwable t, Response<BaseResponse<DeviceDetailModel>> response) {
                Utils.printNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<DeviceDetailModel>> call, BaseResponse<DeviceDetailModel> response) {
                if (response.getResult() == null) {
                    return;
                }
                batteryDetail.setValue(response.getResult().getBattery());
            }
        });
    }

    /**
     * 查询电池时间
     */
    public void getBatteryTime(String deviceSn, DialogViewModel dialogViewModel) {
        // A failure shows a toast, unlike the detail query, which only logs. A null result leaves
        // batteryChargingTime unchanged.
        HttpRetrofitClientToken.getInstance().create(BatteryApi.class).getBatteryTime(deviceSn).enqueue(new CallbackNext<BaseResponse<BatteryChargingTimeModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<BatteryChargingTimeModel>> call, Throwable t, Response<BaseResponse<BatteryChargingTimeModel>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<BatteryChargingTimeModel>> call, BaseResponse<BatteryChargingTimeModel> response) {
                if (response.getResult() == null) {
                    return;
                }
                batteryChargingTime.setValue(response.getResult());
            }


        });
    }

    /**
     * Sends the charging-time settings in arg, and the only result on either path is a message.
     * batteryChargingTime is not updated here; it changes only when getBatteryTime runs again.
     */
    public void setBatteryTime(Map arg, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(BatteryApi.class).setBatteryTime(arg).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                ToastUtils.showShort("set succeed");
            }

            ;
        });
    }


    /**
     * 查询电池历史raw
     */
    public void queryBatteryHistoryRaw(Map param, DialogViewModel dialogViewModel) {
        // postValue queues the update for the main thread instead of setting it at once, so
        // batteryHistory read right after this callback may still hold the old data.
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getBatteryHistoryRaw(param).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                Utils.printNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                if (response.getResult() == null) {
                    return;
                }
                batteryHistory.postValue(response.getResult());
            }
        });
    }

    /**
     * Follows the same flow as the raw query but uses the report endpoint, and writes to the same
     * batteryHistory. If both queries are in flight, the later response overwrites the earlier
     * one.
     */
    public void queryBatteryHistoryReport(Map param, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getBatteryHistoryReport(param).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                Utils.printNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                if (response.getResult() == null) {
                    return;
                }
                batteryHistory.postValue(response.getResult());
            }
        });
    }

    /**
     * On success, deviceName receives arg's name entry cast to String, so that entry must be a
     * String or null; the response body is ignored. Failures are only logged, so deviceName keeps
     * its old value.
     */
    public void deviceCustomEdit(Map arg, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).deviceCustomEdit(arg).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                Utils.printNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                deviceName.setValue((String) arg.get("name"));
            }

            ;
        });
    }

    /**
     * A failure shows a toast. A success with a null result leaves schedulerMode unchanged.
     */
    public void getSchedulerStatus(String sn, DialogViewModel dialogVM) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getSchedulerStatus(sn).enqueue(new CallbackNext<BaseResponse<SchedulerModeModel>>(dialogVM) {
            @Override
            protected void onFail(Call<BaseResponse<SchedulerModeModel>> call, Throwable t, Response<BaseResponse<SchedulerModeModel>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<SchedulerModeModel>> call, BaseResponse<SchedulerModeModel> response) {
                if (response.getResult() == null) {
                    return;
                }
                schedulerMode.setValue(response.getResult());
            }

            ;
        });
    }


    /**
     * Unlike the same call in MicroStorageSettingViewModel, a failure here does not clear
     * batteryMinSoc, so observers keep the last value.
     */
    public void getBatterySoc(String sn, DialogViewModel dialogVM) {
        HttpRetrofitClientToken.getInstance().create(BatteryApi.class).getBatterySoc(sn).enqueue(new CallbackNext<BaseResponse<MinSocModel>>(dialogVM) {
            @Override
            protected void onFail(Call<BaseResponse<MinSocModel>> call, Throwable t, Response<BaseResponse<MinSocModel>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<MinSocModel>> call, BaseResponse<MinSocModel> response) {
                if (response.getResult() == null) {
                    return;
                }
                batteryMinSoc.setValue(response.getResult());
            }

        });
    }

    /**
     * arg is passed to the backup-energy endpoint unchanged. A non-null result is posted rather
     * than set, and a failure shows a toast.
     */
    public void getBackupEnergy(Map arg, DialogViewModel dialogVM) {
        HttpRetrofitClientToken.getInstance().create(USApi.class).getBackupEnergy(arg).enqueue(new CallbackNext<BaseResponse<BackupRemainingModel>>(dialogVM) {
            @Override
            protected void onFail(Call<BaseResponse<BackupRemainingModel>> call, Throwable t, Response<BaseResponse<BackupRemainingModel>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<BackupRemainingModel>> call, BaseResponse<BackupRemainingModel> response) {
                if (response.getResult() == null) {
                    return;
                }
                backupRemaining.postValue(response.getResult());
            }

            ;
        });
    }

    /**
     * Behaves like the SOC setter of MicroStorageSettingViewModel: type 1 echoes arg's minGridSOC
     * and other types echo minSOC, so type 0 with minSOC 10 calls back 10. A failure calls back
     * -1. batteryMinSoc is not refreshed here; it changes only on the next getBatterySoc.
     */
    public void setBatterySoc(Map arg, DialogViewModel dialogVM, int type, ResultCallback<Integer> resultCallback) {
        HttpRetrofitClientToken.getInstance().create(BatteryApi.class).setBatterySoc(arg).enqueue(new CallbackNext<BaseResponse<Object>>(dialogVM) {
            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                if (type == 1) {
                    resultCallback.callBack((Integer) arg.get("minGridSOC"));
                } else {
                    resultCallback.callBack((Integer) arg.get("minSOC"));

                }
                ToastUtils.showShort("set succeed");
            }


            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                resultCallback.callBack(-1);
                Utils.toastNetOnFailLog(t, response);
            }
        });
    }

}
