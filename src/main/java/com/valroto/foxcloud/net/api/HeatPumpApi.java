package com.valroto.foxcloud.net.api;

import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.device.SetGetModel;
import com.valroto.foxcloud.net.model.device.SetUiModel;
import com.valroto.foxcloud.net.model.heatPump.DeviceMoreInfoModel;
import com.valroto.foxcloud.net.model.heatPump.DisinfectionDetailModel;
import com.valroto.foxcloud.net.model.heatPump.HeatPumpArgsModel;
import com.valroto.foxcloud.net.model.heatPump.HeatPumpDeviceModel;
import com.valroto.foxcloud.net.model.heatPump.HeatPumpPlantButtonModel;
import com.valroto.foxcloud.net.model.heatPump.HeatPumpPlantModel;
import com.valroto.foxcloud.net.model.heatPump.HolidayZoneAdaptModel;
import com.valroto.foxcloud.net.model.heatPump.PumpDataMoreModel;
import com.valroto.foxcloud.net.model.heatPump.PumpDataTempRawModel;
import com.valroto.foxcloud.net.model.heatPump.PumpEnergyRawModel;
import com.valroto.foxcloud.net.model.heatPump.PumpEnergyReportModel;
import com.valroto.foxcloud.net.model.heatPump.ScheduleDailyModel;
import com.valroto.foxcloud.net.model.heatPump.ScheduleWeeklyModel;
import com.valroto.foxcloud.net.model.heatPump.SettingsDeviceModel;
import com.valroto.foxcloud.net.model.heatPump.WeatherCurveButtonModel;
import com.valroto.foxcloud.net.model.heatPump.WeatherCurveHeatingModel;
import com.valroto.foxcloud.net.model.heatPump.WeatherCurveTempModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 热泵
 */
public interface HeatPumpApi {

    /**
     * 电站
     */
    @POST("hot/c/v0/plant/index")
    Call<BaseResponse<HeatPumpPlantModel>> getPlantIndex(@Body Map map);

    /**
     * 设备
     */
    @POST("hot/c/v0/device/index")
    Call<BaseResponse<HeatPumpDeviceModel>> getDeviceIndex(@Body Map map);


    /**
     * 设备关联-获取
     */
    @POST("hot/c/v0/common/args/query")
    Call<BaseResponse<HeatPumpArgsModel>> getDeviceArgs(@Body Map map);

    /**
     * 设备关联-编辑
     */
    @POST("hot/c/v0/common/args/update")
    Call<BaseResponse<Object>> setArgZoneNameEdit(@Body Map map);

    /**
     * 热泵度详情
     */
    @POST("hot/c/v0/device/more/info")
    Call<BaseResponse<DeviceMoreInfoModel>> getDeviceMore(@Body Map map);

    /**
     * 热水-获取
     */
    @POST("hot/c/v0/device/setting/get")
    Call<BaseResponse<SetGetModel>> getSettingsDevice(@Body Map map);

    /**
     * 热水-设置
     */
    @POST("hot/c/v0/device/setting/set")
    Call<BaseResponse<Object>> setSettingsDevice(@Body Map map);

    /**
     * 设备设置-获取
     */
    @POST("hot/c/v0/device/setting/get")
    Call<BaseResponse<SettingsDeviceModel>> settingsDevice(@Body Map map);

    /**
     * 热水-ui更新界面
     */
    @POST("hot/c/v0/device/setting/ui")
    Call<BaseResponse<SetUiModel>> getSettingsUI(@Body Map map);

    /**
     * 汇总参数的数据总览
     */
    @POST("hot/c/v0/device/data/more")
    Call<BaseResponse<PumpDataMoreModel>> getPumpDataMore(@Body Map map);

    /**
     * 汇总参数的数据历史
     */
    @POST("hot/c/v0/device/energy/history/report")
    Call<BaseResponse<PumpEnergyReportModel>> getPumpDataEnergyReport(@Body Map map);

    /**
     * 汇总参数的数据历史-原始
     */
    @POST("hot/c/v0/device/energy/history/raw")
    Call<BaseResponse<PumpEnergyRawModel>> getPumpDataEnergyRaw(@Body Map map);

    /**
     * 参数的历史-原始
     */
    @POST("hot/c/v0/device/temp/history/raw")
    Call<BaseResponse<PumpDataTempRawModel>> getPumpDataTempRaw(@Body Map map);

    /**
     * 消毒-(get)获取
     */
    @POST("hot/c/v0/dhw/sterilization/detail")
    Call<BaseResponse<DisinfectionDetailModel>> getDisinfectionDetail(@Body Map map);

    /**
     * 消毒-(Set) 设置
     */
    @POST("hot/c/v0/dhw/sterilization/set")
    Call<BaseResponse<Object>> setDisinfectionMode(@Body Map map);

    /**
     * 消毒-(Button) 按钮
     */
    @POST("hot/c/v0/dhw/sterilization/setting/button")
    Call<BaseResponse<Object>> setDisinfectionButton(@Body Map map);

    /**
     * 电站 (Button)
     */
    @POST("hot/c/v0/plant/temp/setting/button")
    Call<BaseResponse<Object>> setPlantButton(@Body HeatPumpPlantButtonModel map);

    /**
     * 办公程时间表-获取
     */
    @POST("hot/c/v0/device/schedule/daily/get")
    Call<BaseResponse<ScheduleDailyModel>> getScheduleDaily(@Body Map map);

    /**
     * 办公程时间表-编辑
     */
    @POST("hot/c/v0/device/schedule/daily/edit")
    Call<BaseResponse<Object>> setScheduleDailyEdit(@Body Map map);

    /**
     * 办公程时间表-按钮
     */
    @POST("hot/c/v0/device/schedule/daily/button")
    Call<BaseResponse<Object>> setScheduleDailyButton(@Body Map map);

    /**
     * 办公程时间表-删除
     */
    @POST("hot/c/v0/device/schedule/daily/del")
    Call<BaseResponse<Object>> delScheduleDaily(@Body Map map);

    /**
     * 系统计划表-获取
     */
    @POST("hot/c/v0/device/schedule/weekly/get")
    Call<BaseResponse<ScheduleWeeklyModel>> getScheduleWeekly(@Body Map map);

    /**
     * 系统计划表-编辑
     */
    @POST("hot/c/v0/device/schedule/weekly/edit")
    Call<BaseResponse<Object>> setScheduleWeeklyEdit(@Body Map map);

    /**
     * 系统计划表-Button
     */
    @POST("hot/c/v0/device/schedule/weekly/button")
    Call<BaseResponse<Object>> setScheduleWeeklyButton(@Body Map map);

    /**
     * 系统计划表-删除
     */
    @POST("hot/c/v0/device/schedule/weekly/del")
    Call<BaseResponse<Object>> detScheduleWeekly(@Body Map map);

    /**
     * 系统计划表-新增
     */
    @POST("hot/c/v0/device/schedule/time/add")
    Call<BaseResponse<Object>> setScheduleAdd(@Body Map map);

    /**
     * 天气-获取
     */
    @POST("hot/c/v0/weather/curve/button/get")
    Call<BaseResponse<WeatherCurveButtonModel>> getWeatherCurveButton(@Body Map map);

    /**
     * 天气-设置
     */
    @POST("hot/c/v0/weather/curve/button/set")
    Call<BaseResponse<Object>> setWeatherCurveButton(@Body Map map);

    /**
     *天气曲线-制热获取
     */
    @POST("hot/c/v0/heating/curve/get")
    Call<BaseResponse<WeatherCurveHeatingModel>> getWeatherCurveHeating(@Body Map map);

    /**
     *天气曲线-制热设置
     */
    @POST("hot/c/v0/heating/curve/set")
    Call<BaseResponse<Object>> setWeatherCurveHeating(@Body Map map);

    /**
     *天气曲线-制冷获取
     */
    @POST("hot/c/v0/cooling/curve/get")
    Call<BaseResponse<WeatherCurveTempModel>> getWeatherCurveCooling(@Body Map map);

    /**
     *天气曲线-制冷设置
     */
    @POST("hot/c/v0/cooling/curve/set")
    Call<BaseResponse<Object>> setWeatherCurveCooling(@Body Map map);

    /**
     * 度量-设置
     */
    @POST("hot/c/v0/device/temp/setting")
    Call<BaseResponse<Object>> setDeviceTemp(@Body Map map);

    /**
     * 度量-Button
     */
    @POST("hot/c/v0/device/temp/setting/button")
    Call<BaseResponse<Object>> setDeviceButton(@Body Map map);

    /**
     *设备模式-设置
     */
    @POST("hot/c/v0/device/model/setting")
    Call<BaseResponse<Object>> setDeviceMode(@Body Map map);

    /**
     * (ECO)模式-Setting
     */
    @POST("hot/c/v0/device/eco/model/setting")
    Call<BaseResponse<Object>> setDeviceEco(@Body Map map);

    /**
     * 假日-(Set)时间设置
     */
    @POST("hot/c/v0/device/holiday/away/edit")
    Call<BaseResponse<Object>> setHolidayAwayDate(@Body Map map);

    /**
     * 假日-(Get)时间回家获取
     */
    @POST("hot/c/v0/device/holiday/time/get")
    Call<BaseResponse<HolidayZoneAdaptModel>> getHolidayMode(@Body Map map);

    /**
     * 假日-模式-按钮
     */
    @POST("hot/c/v0/device/holiday/setting/button")
    Call<BaseResponse<Object>> setHolidayModeButton(@Body Map map);

    /**
     * 假日-(ZW)区域-删除
     */
    @POST("hot/c/v0/device/holiday/home/time/del")
    Call<BaseResponse<Object>> delHolidayHomeZone(@Body Map map);

    /**
     * 假日-(ZW)区域-编辑
     */
    @POST("hot/c/v0/device/holiday/home/time/edit")
    Call<BaseResponse<Object>> setHolidayHomeZoneEdit(@Body Map map);

    /**
     * 假日-(ZW)区域-按钮编辑
     */
    @POST("hot/c/v0/device/holiday/time/setting/button")
    Call<BaseResponse<Object>> setHolidayHomeZoneButton(@Body Map map);

    /**
     * 假日-(ZW)区域-新增
     */
    @POST("hot/c/v0/device/holiday/home/time/add")
    Call<BaseResponse<Object>> setHolidayHomeZoneAdd(@Body Map map);


    /**
     * 假日-(ZW)回家日期
     */
    @POST("hot/c/v0/device/holiday/home/edit/date")
    Call<BaseResponse<Object>> setHolidayHomeDate(@Body Map map);

}
