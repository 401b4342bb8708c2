/*
 * Drives the small home-screen plant card: system updates and the custom plant_small broadcast
 * both lead to getDataFromNet. getDataFromNet checks the saved token and plant id and fetches the
 * themed plant card. updateWidget then renders one of three layouts. When plantType is 2, the
 * energy layout shows charge status, the battery percentage and a progress bitmap; the grid layout
 * shows load consumption instead. Both show name, status icon and today's yield. A tap opens
 * LoginActivity or MainActivity, and onEnabled and onDisabled track the small_widget_added
 * preference.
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

public class WidgetPlantSmall extends AppWidgetProvider {
    String TAG = "电站小卡片: ";

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        Log.i(TAG, "small widget onDeleted 状态");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.i(TAG, "small widget onDisabled 状态");
        // Android calls this only when the last small instance is removed, so the flag stays true
        // while any remain.
        SPUtils.getInstance().put("small_widget_added", false);


    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Log.i(TAG, "small widget  onEnabled 状态");
        // Android calls this only for the first small instance placed; later ones go straight to
        // onUpdate.
        SPUtils.getInstance().put("small_widget_added", true);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches the standard widget broadcasts, leaving only the custom
        // refresh action to match here.
        super.onReceive(context, intent);
        Log.i(TAG, "接受广播");
        String action = intent.getAction();
        if ( "android.appwidget.action.plant_small".equals(action)) {
            Log.i(TAG, "接收到自定义的小组件广播");
                getDataFromNet(context);

        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Log.i(TAG, "small widget  onUpdate 状态");
        // One refresh updates every instance through the ComponentName in updateWidget, so the ids
        // are not used.
        getDataFromNet(context);

    }

    private void getDataFromNet(Context context) {
        String spToken = SPUtils.getInstance().getString("spToken");
        String plantId = SPUtils.getInstance().getString("last_select_plant_id", "");
        // With no token or plant id the request is skipped and null makes updateWidget show the
        // empty layout with a tap to LoginActivity.
        if (TextUtils.isEmpty(spToken) || TextUtils.isEmpty(plantId)) {
            updateWidget(context, null);
            return;
        }
        String theme = "day";
        // Masking uiMode with 0x30 and comparing to 0x20 tests for night mode, which switches the
        // requested card theme to night.
        if (((context.getResources().getConfiguration().uiMode)  & 0x30) == 0x20) {
            //true夜间模式
            theme = "night";
        }

        HttpRetrofitClientToken.getInstance().create(PlantApi.class).getPlantCard(plantId, theme).enqueue(new CallbackNext<BaseResponse<PlantCardModel>>(new DialogViewModel()) {
            @Override
            protected void onFail(Call<BaseResponse<PlantCardModel>> call, Throwable t, Response<BaseResponse<PlantCardModel>> response) {
                // A failure is only logged, so the card keeps its previous content.
                Utils.printNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PlantCardModel>> call, BaseResponse<PlantCardModel> data) {
                PlantCardModel plantCardModel = data.getResult();
                // A null result leaves the previous views untouched; data missing inside a
                // non-null result yields the empty layout.
                if (plantCardModel != null) {
                    updateWidget(context, plantCardModel);
                }
            }
        });


    }

    private void updateWidget(Context context, PlantCardModel plantCardModel) {
        // Re-read here because the tap target below depends on credentials in both the null path
        // and the success path.
        String spToken = SPUtils.getInstance().getString("spToken");
        String plantId = SPUtils.getInstance().getString( "last_select_plant_id", "");
        RemoteViews rv;
        // Missing credentials or missing card data both give the empty layout.
        if (TextUtils.isEmpty(spToken) || TextUtils.isEmpty(plantId) || plantCardModel == null || plantCardModel.getData() == null) {
            rv = new RemoteViews(context.getPackageName(), R.layout.widget_plant_grid_small_empty);

        } else {

            if (plantCardModel.getData().getPlantType() == 2) {
                rv = new RemoteViews(context.getPackageName(), R.layout.widget_plant_energy_small);
                // chargeStatus 1 means charging, 2 discharging, and any other value shows the
                // battery label.
                if (plantCardModel.getData().getChargeStatus() == 1){
                    rv.setTextViewText(R.id.tv_charger_status, context.getString(R.string.charging));
                } else  if (plantCardModel.getData().getChargeStatus() == 2){
                    rv.setTextViewText(R.id.tv_charger_status, context.getString(R.string.discharging));
                } else  {
                    rv.setTextViewText(R.id.tv_charger_status, context.getString(R.string.battery));
                }
                if (plantCardModel.getData().getBatterySoc() != null) {
                    rv.setTextViewText(R.id.tv_charger_soc_value, plantCardModel.getData().getBatterySoc());
                    // batterySoc must be a plain integer string such as 85, which becomes 85 for
                    // the progress bitmap along with chargeStatus. Integer.parseInt throws
                    // NumberFormatException on text like 85.5 or an empty string.
                    rv.setImageViewBitmap(R.id.iv_progress, BitmapUtil.getWidgetProgressBitmap(context, Integer.parseInt(plantCardModel.getData().getBatterySoc()), plantCardModel.getData().getChargeStatus()));
                }

            } else {
                rv = new RemoteViews(context.getPackageName(), R.layout.widget_plant_grid_small);
                if (plantCardModel.getData().getLoadConsumed() != null) {
                    rv.setTextViewText(R.id.tv_load_consumed_value, plantCardModel.getData().getLoadConsumed().getValue());
                    // The unit is prefixed with a slash, so value 7 and unit kWh show as 7 and
                    // /kWh.
                    rv.setTextViewText(R.id.tv_load_consumed_unit, "/" + plantCardModel.getData().getLoadConsumed().getUnit());

                }
            }


            // Name, status and yield are set after either branch, for whichever layout was chosen.
            rv.setTextViewText(R.id.tv_plant_name, plantCardModel.getData().getPlantName());
            // plantStatus 1 is online, 2 is fault, and any other value is shown as offline.
            if (plantCardModel.getData().getPlantStatus() == 1) {
                rv.setImageViewResource(R.id.iv_plant_status, R.mipmap.icon_widget_plant_online);
            } else if (plantCardModel.getData().getPlantStatus() == 2) {
                rv.setImageViewResource(R.id.iv_plant_status, R.mipmap.icon_widget_plant_fault);
            } else {
                rv.setImageViewResource(R.id.iv_plant_status, R.mipmap.icon_widget_plant_offline);
            }

            if (plantCardModel.getData().getTodayYield() != null) {
                rv.setTextViewText(R.id.tv_today_yield_value, plantCardModel.getData().getTodayYield().getValue());
                rv.setTextViewText(R.id.tv_today_yield_unit, "/" + plantCardModel.getData().getTodayYield().getUnit());

            }


        }
        PendingIntent intent = null;
        // The tap target follows credentials only, so a logged-in user whose card has no data
        // still opens MainActivity.
        if (TextUtils.isEmpty(spToken) || TextUtils.isEmpty(plantId)) {
            // Android 12 (S) and later require an explicit mutability flag on a PendingIntent, so
            // FLAG_IMMUTABLE is used there.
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
        rv.setOnClickPendingIntent(R.id.ll_widget_small, intent);
        // Updating by provider class replaces the views on every placed small instance at once.
        ComponentName me = new ComponentName(context, WidgetPlantSmall.class);
        // Update the widget via the service
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(me, rv);
    }
}
