/*
 * Forestry farm screen for the project data passed in the intent. initView labels two area texts
 * from the first project's area names. Tapping the first text opens the first project's URL in a
 * bottom popup, and tapping the second opens the second project's URL. Each tap checks the project
 * count first, so a short list does nothing.
 */
package com.valroto.foxcloud.ui.view.main.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.user.EnergyProjectsModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomGreenTreeFarmInfoPopup;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import unnamed.ActivityGreenTreeFarmBinding;
import com.lxj.xpopup.core.PopupInfo;

public class GreenTreeFarmActivity extends BaseTopBarActivity<ActivityGreenTreeFarmBinding, MyBaseViewModel> {

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_green_tree_farm;
    }

    @Override
    public MyBaseViewModel initViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // Uses the plain base view model, since this screen fetches nothing and works only
                // from intent data.
                return (T) new MyBaseViewModel(getApplication(), GreenTreeFarmActivity.this);
            }
        }).get(MyBaseViewModel.class);
    }

    private EnergyProjectsModel projectsInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate so that any WebView, including the one in the popup, is
        // created with whole-document drawing enabled.
        WebView.enableSlowWholeDocumentDraw();
        super.onCreate(savedInstanceState);
        // May be null when the extra is missing; every use below checks for that.
        projectsInfo = (EnergyProjectsModel) getIntent().getSerializableExtra("projectInfo");
        initView();
        initListener();
        setCallback();
    }


    private void initListener() {
        binding.areaTwoText.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Needs at least two projects because it reads index 1; with fewer, the tap is
                // ignored.
                if (projectsInfo != null && (projectsInfo.getProjects().size() >= 2)) {
                    EnergyProjectsModel.Projects project = projectsInfo.getProjects().get(1);
                    showFarmInfo(project.getProjectUrl());
                }
            }
        });
        binding.areaOneText.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Reads index 0, so it only needs the list to be non-empty.
                if (projectsInfo != null && (!projectsInfo.getProjects().isEmpty())) {
                    EnergyProjectsModel.Projects project = projectsInfo.getProjects().get(0);
                    showFarmInfo(project.getProjectUrl());
                }
            }
        });
    }

    private void initView() {
        setTvTitle(mContext.getString(R.string.forestry_farm_Information));
        if (projectsInfo != null) {
            // Labels come from the first project only; the second project is used only for its URL
            // in the click handler.
            if (!projectsInfo.getProjects().isEmpty()) {
                EnergyProjectsModel.Projects project = projectsInfo.getProjects().get(0);
                // Reads areas 1 and 0 of the first project. Area 1 is skipped when there are
                // fewer than two areas.
                if (project.getAreas().size() >= 2) {
                    String areaTwo = project.getAreas().get(1).getAreaName();
                    binding.areaTwoText.setText(areaTwo);
                }
                String areaOne = project.getAreas().get(0).getAreaName();
                binding.areaOneText.setText(areaOne);
            }
        }
    }

    private void setCallback() {

    }


    private void showFarmInfo(String farmUrl) {
        // An empty or null URL opens nothing.
        if (TextUtils.isEmpty(farmUrl)) {
            return;
        }
        BasePopupView bottomGreenTreePopup = new CustomBottomGreenTreeFarmInfoPopup(mContext, farmUrl);
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasShadowBg = popupInfo.hasBlurBg = true;
        // The popup takes 80% of the window height, cast down to an int; for example, a 2340-pixel
        // window gives 1872.
        popupInfo.popupHeight = (int) (Utils.getWindowHeight(GreenTreeFarmActivity.this) * 0.8);
        // Back press and outside taps are both turned off, so the popup closes only through its
        // own controls.
        popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = false;
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        bottomGreenTreePopup.popupInfo = popupInfo;
        bottomGreenTreePopup.show();

    }

}
