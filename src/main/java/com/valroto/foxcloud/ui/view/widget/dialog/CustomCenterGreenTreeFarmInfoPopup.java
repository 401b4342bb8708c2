/*
 * Shows a centered popup that lets the user pick one of a project's first two areas. onCreate
 * labels the left and right icons with the area names. Tapping one marks it selected, clears the
 * other and passes its area to the ResultCallback, while the close icon dismisses the popup.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.user.EnergyProjectsModel;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

import unnamed.ResultCallback;

public class CustomCenterGreenTreeFarmInfoPopup extends CenterPopupView {

    private EnergyProjectsModel.Projects projects;
    /**
     * Receives the chosen area on every tap, not once when the popup closes.
     */
    private ResultCallback<EnergyProjectsModel.Area> listener;

    public CustomCenterGreenTreeFarmInfoPopup(@NonNull Context context, EnergyProjectsModel.Projects projects,
                                              ResultCallback<EnergyProjectsModel.Area> listener) {
        super(context);
        this.projects = projects;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_center_green_tree_farm_info;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        ImageView ivAreaLeft = (ImageView) findViewById(R.id.iv_area_left);
        ImageView ivAreaRight = (ImageView) findViewById(R.id.iv_area_right);
        TextView tvAreaLeft = (TextView) findViewById(R.id.tv_area_left);
        TextView tvAreaRight = (TextView) findViewById(R.id.tv_area_right);

        // The project needs at least two areas, since entries 0 and 1 are read directly; entries
        // after the second are never shown.
        List<EnergyProjectsModel.Area> areas = projects.getAreas();
        tvAreaLeft.setText(areas.get(0).getAreaName());
        tvAreaRight.setText(areas.get(1).getAreaName());
        ivAreaLeft.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // A tap only toggles the two icons' selected state and does not dismiss, so the
                // user can switch areas and each tap fires the callback again.
                ivAreaLeft.setSelected(true);
                ivAreaRight.setSelected(false);
                listener.callBack(areas.get(0));
            }
        });
        ivAreaRight.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                ivAreaLeft.setSelected(false);
                ivAreaRight.setSelected(true);
                listener.callBack(areas.get(1));
            }
        });

        ivClose.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                dismiss();
            }
        });


    }


}
