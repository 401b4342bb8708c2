/*
 * Drives the large home-screen plant card: each system update or the custom plant_big broadcast
 * calls getDataFromNet. getDataFromNet reads the saved token and last selected plant id, fetches
 * the plant card for the current day or night theme, and passes the result to updateWidget.
 * updateWidget picks a layout (empty, energy when plantType is 2, grid otherwise), fills in text
 * and images, and points a tap at LoginActivity or MainActivity. It then pushes the views to every
 * instance of this provider. onEnabled and onDisabled keep the big_widget_added preference in step
 * with whether any instance exists.
 */
package com.valroto.foxcloud.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.PlantApi;
import com.valroto.foxcloud.net.model.plant.PlantCardModel;
import com.valroto.foxcloud.ui.view.login.LoginActivity;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.utils.BitmapUtil;
import com.valroto.foxcloud.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;
import me.goldze.mvvmhabit.utils.SPUtils;

public class WidgetPlantBig extends AppWidgetProvider {
    String TAG = "电站大卡片: ";

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        Log.i(TAG, "big widget  onDeleted 状态");

    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.i(TAG, "big widget  onDisabled 状态");
        // Android calls this when the last instance of this widget is removed, so the flag goes
        // false only once none remain.
        SPUtils.getInstance().put("big_widget_added", false);

    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Log.i(TAG, "big widget  onEnabled 状态");
        // Android calls this when the first instance is placed; adding more instances triggers
        // onUpdate but not onEnabled again.
        SPUtils.getInstance().put("big_widget_added", true);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass routes the standard widget broadcasts to onUpdate, onEnabled and the
        // rest, so only the custom action needs handling here.
        super.onReceive(context, intent);
        Log.i(TAG, "接受广播");
        String action = intent.getAction();
        // The custom action refreshes the card on demand, outside the system's periodic onUpdate
        // calls.
        if ("android.appwidget.action.plant_big".equals(action)) {
            Log.i(TAG, "接收到自定义的大组件广播");
            getDataFromNet(context);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Log.i(TAG, "big widget  onUpdate 状态");
        // One refresh covers all ids, because updateWidget updates every instance through a
        // ComponentName and never uses appWidgetIds.
        getDataFromNet(context);

    }

    private void getDataFromNet(Context context) {
        String spToken = SPUtils.getInstance().getString("spToken");
        String plantId = SPUtils.getInstance().getString("last_select_plant_id", "");
        // Without a login token or a chosen plant there is nothing to fetch; passing null makes
        // updateWidget show the empty layout, and a tap opens LoginActivity.
        if (TextUtils.isEmpty(spToken) || TextUtils.isEmpty(plantId)) {
            updateWidget(context, null);
            return;
        }
        String theme = "day";
        // 0x30 is the night-mode mask of uiMode and 0x20 means night mode is on, so theme becomes
        // night only in dark mode; the theme is sent with the plant id.
        if (((context.getResources().getConfiguration().uiMode) & 0x30) == 0x20) {
            //true夜间模式
            theme = "night";
        }

        HttpRetrofitClientToken.getInstance().create(PlantApi.class).getPlantCard(plantId, theme).enqueue(new CallbackNext<BaseResponse<PlantCardModel>>(new DialogViewModel()) {
            @Override
            protected void onFail(Call<BaseResponse<PlantCardModel>> call, Throwable t, Response<BaseResponse<PlantCardModel>> response) {
                // A failed request is only logged, so the widget keeps whatever it showed before.
                Utils.printNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PlantCardModel>> call, BaseResponse<PlantCardModel> result) {
                PlantCardModel plantCardModel = result.getResult();
                // A null result is ignored and the old content stays; a result whose data is null
                // still reaches updateWidget and gets the empty layout.
                if (plantCardModel != null) {
                    updateWidget(context, plantCardModel);

                }
            }
        });


    }

    private void updateWidget(Context context, PlantCardModel plantCardModel) {
        // Token and plant id are read again because both the null path and the success callback
        // land here, and the tap target below depends on them.
        String spToken = SPUtils.getInstance().getString("spToken");
        String plantId = SPUtils.getInstance().getString("last_select_plant_id", "");
        RemoteViews rv;
        ComponentName me;

            // Naming the provider class rather than single ids makes updateAppWidget replace the
            // views of every placed instance.
            me = new ComponentName(context, WidgetPlantBig.class);
        // Any missing credential or card data gives the empty layout; the tap target is chosen
        // separately below from credentials alone.
        if (TextUtils.isEmpty(spToken) || TextUtils.isEmpty(plantId) || plantCardModel == null || plantCardModel.getData() == null) {
            rv = new RemoteViews(context.getPackageName(), R.layout.widget_plant_grid_big_empty);

        } else {

            // plantType 2 selects the energy layout with battery fields; any other value falls
            // back to the grid layout with load power.
            if (plantCardModel.getData().getPlantType() == 2) {
                rv = new RemoteViews(context.getPackageName(), R.layout.widget_plant_energy_big);
                if (plantCardModel.getData().getBatterySoc() != null) {
                    rv.setTextViewText(R.id.tv_battery_soc_value, plantCardModel.getData().getBatterySoc());
                }
                // chargeStatus 1 shows charging, 2 shows discharging, and any other value shows
                // the plain battery label.
                if (plantCardModel.getData().getChargeStatus() == 1) {
                    rv.setTextViewText(R.id.tv_battery_soc_title, context.getString(R.string.charging));
                } else if (plantCardModel.getData().getChargeStatus() == 2) {
                    rv.setTextViewText(R.id.tv_battery_soc_title, context.getString(R.string.discharging));

                } else {
                    rv.setTextViewText(R.id.tv_battery_soc_title, context.getString(R.string.battery));
                }

                PlantCardModel.ImageUrl batterySocUrl = plantCardModel.getData().getBatterySocUrl();
                // The image string is turned into a bitmap by BitmapUtil only when it is present
                // and non-empty; otherwise the layout's own image stays.
                if (batterySocUrl != null && !TextUtils.isEmpty(batterySocUrl.getData())) {
                    rv.setImageViewBitmap(R.id.iv_battery_soc, BitmapUtil.getBitmapFromVectorDrawable(batterySocUrl.getData()));
                }

            } else {
                rv = new RemoteViews(context.getPackageName(), R.layout.widget_plant_grid_big);
                if (plantCardModel.getData().getLoadPower() != null) {
                    rv.setTextViewText(R.id.tv_load_power_value, plantCardModel.getData().getLoadPower().getValue());
                    // The unit gets a leading slash, so value 3.2 with unit kW renders as 3.2 and
                    // /kW in two separate text views.
                    rv.setTextViewText(R.id.tv_load_power_unit, "/" + plantCardModel.getData().getLoadPower().getUnit());

                }
                PlantCardModel.ImageUrl loadPowerUrl = plantCardModel.getData().getLoadPowerUrl();
                if (loadPowerUrl != null && !TextUtils.isEmpty(loadPowerUrl.getData())) {
                    rv.setImageViewBitmap(R.id.iv_load_power, BitmapUtil.getBitmapFromVectorDrawable(loadPowerUrl.getData()));
                }
            }
            // The fields from here on are set after either branch, for whichever layout was
            // chosen.
            rv.setTextViewText(R.id.tv_plant_name, plantCardModel.getData().getPlantName());
            // plantStatus 1 shows the online icon, 2 the fault icon, and any other value the
            // offline icon.
            if (plantCardModel.getData().getPlantStatus() == 1) {
                rv.setImageViewResource(R.id.iv_plant_status, R.mipmap.icon_widget_plant_online);
            } else if (plantCardModel.getData().getPlantStatus() == 2) {
                rv.setImageViewResource(R.id.iv_plant_status, R.mipmap.icon_widget_plant_fault);
            } else {
                rv.setImageViewResource(R.id.iv_plant_status, R.mipmap.icon_widget_plant_offline);
            }

            // Each metric is skipped when null, leaving the layout's own text in place.
            if (plantCardModel.getData().getTodayYield() != null) {
                rv.setTextViewText(R.id.tv_today_yield_value, plantCardModel.getData().getTodayYield().getValue());
                rv.setTextViewText(R.id.tv_today_yield_unit, "/" + plantCardModel.getData().getTodayYield().getUnit());

            }

            if (plantCardModel.getData().getPvPower() != null) {
                rv.setTextViewText(R.id.tv_pv_power_value, plantCardModel.getData().getPvPower().getValue());
                rv.setTextViewText(R.id.tv_pv_power_unit, "/" + plantCardModel.getData().getPvPower().getUnit());

            }
            if (plantCardModel.getData().getLoadConsumed() != null) {
                rv.setTextViewText(R.id.tv_load_consumed_value, plantCardModel.getData().getLoadConsumed().getValue());
                rv.setTextViewText(R.id.tv_load_consumed_unit, "/" + plantCardModel.getData().getLoadConsumed().getUnit());

            }
            PlantCardModel.ImageUrl imageUrl = plantCardModel.getData().getPvPowerUrl();

            if (imageUrl != null && !TextUtils.isEmpty(imageUrl.getData())) {
                rv.setImageViewBitmap(R.id.iv_pv_power, BitmapUtil.getBitmapFromVectorDrawable(imageUrl.getData()));
            }

        }
        PendingIntent intent = null;
        // The tap target depends only on credentials, so a logged-in user whose card has no data
        // still opens MainActivity.
        if (TextUtils.isEmpty(spToken) || TextUtils.isEmpty(plantId)) {
            // From Android 12 (S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
            // used there; older versions use FLAG_UPDATE_CURRENT.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                intent = PendingIntent.getActivity(context, 123, new Intent(context, LoginActivity.class), PendingIntent.FLAG_IMMUTABLE);

            }else {
                intent = PendingIntent.getActivity(context, 123, new Intent(context, LoginActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

            }
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                intent = PendingIntent.getActivity(context, 123, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
            }else {
                intent = PendingIntent.getActivity(context, 123, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
            }

        }
        // A tap on the ll_widget_big view launches the chosen activity.
        rv.setOnClickPendingIntent(R.id.ll_widget_big, intent);
        // Update the widget via the service
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(me, rv);
    }
}
