/*
 * Shows a carbon-collecting forest screen: floating balls for each pending carbon amount, plus a
 * list of plants that can be planted with collected carbon. On start it either loads data at once
 * or first asks the user to confirm entry, then fills the screen from LiveData observers on
 * GreenTreeViewModel. Tapping a ball animates it toward the status area, updates local totals when
 * the animation ends and sends a collect request. Planting runs through a chain of popups: plant
 * info, then farm area, then confirmation, then an exchange request whose success closes the chain
 * and reloads carbon and plant data.
 */
package com.valroto.foxcloud.ui.view.main.service;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.user.CarbonInfoModel;
import com.valroto.foxcloud.net.model.user.EnergyCarbonInfoModel;
import com.valroto.foxcloud.net.model.user.EnergyPlantsModel;
import com.valroto.foxcloud.net.model.user.EnergyProjectsModel;
import com.valroto.foxcloud.net.model.user.UserInfoModel;
import com.valroto.foxcloud.ui.view.widget.animate.BezierEvaluator;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomGreenPlantInfoPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterGreenTreeConfirmPlantedPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterGreenTreeEventDetailPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterGreenTreeFarmInfoPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterGreenTreeFirstEnterPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterGreenTreePlantedSucceedPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterGreenTreeTotalYieldPopup;
import com.valroto.foxcloud.ui.viewModel.main.service.GreenTreeViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.BiCallback;
import unnamed.ConfirmCallback;
import unnamed.GreenTreeHomeBinding;
import unnamed.GreenTreePlantAdapter;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.base.AppManager;

public class GreenTreeHomeActivity extends BaseTopBarActivity<GreenTreeHomeBinding, GreenTreeViewModel> {

    /**
     * The farm-info, plant-info and confirm popups are rebuilt on each use; these fields keep the
     * latest ones so a successful exchange can dismiss them.
     */
    private CustomCenterGreenTreeFarmInfoPopup farmInfoPopup;
    private CustomBottomGreenPlantInfoPopup plantInfoPopup;
    private CustomCenterGreenTreeConfirmPlantedPopup confirmPlantedPopup;
    private CustomCenterGreenTreePlantedSucceedPopup plantedSucceedPopup;
    private CustomCenterGreenTreeTotalYieldPopup totalYieldPopup;
    private CustomCenterGreenTreeEventDetailPopup eventDetailPopup;
    private GreenTreePlantAdapter mAdapter;
    /**
     * Carbon info passed in the intent under "carbonInfo"; only its enable flag is read, to pick
     * the start path.
     */
    private CarbonInfoModel carbonInfoModel;
    /**
     * Becomes true once any ball is tapped and is returned to the caller as the "update" extra on
     * both back paths.
     */
    private boolean needUpdateCarbon = false;
    /**
     * Ball views currently added to layoutRoot, kept so the next carbon-info update can remove
     * them before adding new ones.
     */
    private final List<View> ballViews = new ArrayList<>();

    /**
     * Preset horizontal and vertical constraint biases for the balls; ball i uses index i % 11, so
     * the twelfth ball (i = 11) reuses the first position (0.5, 0.1).
     */
    private final float[] allX = new float[]{0.5f, 0.8f, 0.2f, 1.0f, 0.6f, 0.3f, 1.0f, 0.75f, 0.4f, 0.2f, 0.05f};
    private final float[] allY = new float[]{0.1f, 0.5f, 0.4f, 0.1f, 1.0f, 1.1f, 0.0f, 0.1f, 0.3f, 0.65f, 1.0f};

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_green_tree_home;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, since Android requires this before any WebView is created
        // in the process.
        WebView.enableSlowWholeDocumentDraw();
        super.onCreate(savedInstanceState);
        carbonInfoModel = (CarbonInfoModel) getIntent().getSerializableExtra("carbonInfo");
        initView();
        initListener();
        setCallback();

        // Runs once, 100 ms after onCreate: enabled carbon info loads data directly, anything else
        // (including a null extra) shows the first-enter popup first.
        binding.tvEnergy.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (carbonInfoModel != null && carbonInfoModel.isEnable()) {
                    getData();
                } else {
                    // The first callback closes this screen, the second loads data; the popup
                    // cannot be dismissed by back or outside touch, so one of the two must be
                    // chosen.
                    BasePopupView dialog = new CustomCenterGreenTreeFirstEnterPopup(mContext, new ConfirmCallback() {
                        @Override
                        public void callBack() {
                            AppManager.getInstance().finishActivity();
                        }
                    }, new ConfirmCallback() {
                        @Override
                        public void callBack() {
                            getData();
                        }
                    });
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.hasShadowBg = popupInfo.hasBlurBg = true;
                    popupInfo.maxHeight = (int) (Utils.getWindowHeight(GreenTreeHomeActivity.this) * 0.8);
                    popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = false;
                    popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                    dialog.popupInfo = popupInfo;
                    dialog.show();
                }
            }
        }, 100);
    }

    /**
     * On the hardware back key the result is set before super handles the key, so the "update"
     * flag reaches the caller when the screen closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                intent.putExtra("update", needUpdateCarbon);
                setResult(RESULT_OK, intent);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        setTvTitle(mContext.getString(R.string.my_orest));
        initAdapter();
    }

    private void initListener() {
        // The top-bar back button sets the same result as the hardware back path and then finishes
        // the activity.
        setBackListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("update", needUpdateCarbon);
                setResult(RESULT_OK, intent);
                AppManager.getInstance().finishActivity();
            }
        });

        binding.tvEnergy.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                showEventDetail();
            }
        });

        binding.layoutHeader.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                showTotalYield();
            }
        });

        binding.ivTreeIcon.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Passes the currently loaded user info, which may still be null if loading has
                // not finished.
                Intent intent = new Intent(mContext, GreenTreeAchieveActivity.class);
                intent.putExtra("userInfo", viewModel.userInfo.getValue());
                startActivity(intent);
            }
        });

        binding.ivWaterIcon.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                Intent intent = new Intent(mContext, GreenTreeFarmActivity.class);
                intent.putExtra("projectInfo", viewModel.energyProjects.getValue());
                startActivity(intent);
            }
        });
    }

    private void initAdapter() {
        // The adapter starts with no data; the list is filled later by the energyPlants observer.
        // The first callback opens plant info; the second opens farm info only for plants already
        // marked as plantable.
        mAdapter = new GreenTreePlantAdapter(mContext, null, new BiCallback<EnergyPlantsModel.Plants, Integer>() {
            @Override
            public void callBack(EnergyPlantsModel.Plants item, Integer position) {
                showPlantInfo(item);
            }
        }, new BiCallback<EnergyPlantsModel.Plants, Integer>() {
            @Override
            public void callBack(EnergyPlantsModel.Plants item, Integer position) {
                if (!item.isPlantedEnable()) return;
                showFarmInfo(item);
            }
        });
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerList.setAdapter(mAdapter);
    }

    /**
     * Registers all LiveData observers; they are tied to this activity's lifecycle, so updates
     * only reach the views while it is active.
     */
    private void setCallback() {
        viewModel.userInfo.observe(this, new Observer<UserInfoModel>() {
            @Override
            public void onChanged(UserInfoModel userInfoModel) {
                // The title changes only for a non-empty name; otherwise the default title from
                // initView stays.
                if (userInfoModel != null && !TextUtils.isEmpty(userInfoModel.getName())) {
                    setTvTitle(userInfoModel.getName() + mContext.getString(R.string.s_forest));
                }
            }
        });

        // Each update rebuilds all balls. One shake animation is shared by every ball: it moves up
        // 20 px over 1.5 s and repeats forever in reverse.
        viewModel.energyCarbonInfo.observe(this, new Observer<EnergyCarbonInfoModel>() {
            @Override
            public void onChanged(EnergyCarbonInfoModel energyCarbonInfoModel) {
                if (energyCarbonInfoModel != null) {
                    Animation shakeAnimation = new TranslateAnimation(0, 0, 0, -20);
                    shakeAnimation.setDuration(1500);
                    shakeAnimation.setRepeatCount(TranslateAnimation.INFINITE);
                    shakeAnimation.setRepeatMode(TranslateAnimation.REVERSE);
                    if (!energyCarbonInfoModel.getCarbonObtain().isEmpty()) {
                        binding.tvTotal.setVisibility(View.VISIBLE);
                    }

                    // Old balls are removed first so repeated updates (for example after an
                    // exchange) do not stack duplicates.
                    for (View ball : ballViews) {
                        binding.layoutRoot.removeView(ball);
                    }
                    ballViews.clear();
                    for (int i = 0; i < energyCarbonInfoModel.getCarbonObtain().size(); i++) {
                        final EnergyCarbonInfoModel.CarbonObtain obtain = energyCarbonInfoModel.getCarbonObtain().get(i);
                        View view;
                        // The expire flag is checked before the gift flag, so a ball with both
                        // uses the expire-soon label; both use the big layout, all others the
                        // small one.
                        if (obtain.isExpireFlag()) {
                            view = LayoutInflater.from(mContext).inflate(R.layout.item_green_tree_ball_big, null);
                            TextView tvSrc = view.findViewById(R.id.tv_src);
                            tvSrc.setText(R.string.expire_soon);
                        } else if (obtain.isGiftsFlag()) {
                            view = LayoutInflater.from(mContext).inflate(R.layout.item_green_tree_ball_big, null);
                            TextView tvSrc = view.findViewById(R.id.tv_src);
                            tvSrc.setText(obtain.getValue() + obtain.getUnit());
                            tvSrc.setText(R.string.first_reward);
                        } else {
                            view = LayoutInflater.from(mContext).inflate(R.layout.item_green_tree_ball_small, null);
                        }

                        TextView tvCarbon = view.findViewById(R.id.tv_carbon);
                        tvCarbon.setText(obtain.getValue() + obtain.getUnit());
                        // place each ball at one of the preset positions from allX/allY
                        ConstraintLayout.LayoutParams layoutParam = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                        layoutParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParam.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParam.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParam.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                        // Each ball is constrained to all four parent edges, so the biases alone
                        // set its place inside layoutRoot.
                        layoutParam.horizontalBias = allX[i % allX.length];
                        layoutParam.verticalBias = allY[i % allY.length];
                        // Both the animation and the collect request start at once; the local
                        // totals are changed only when the animation ends, not when the server
                        // replies.
                        view.setOnClickListener(new SingleClickListener() {
                            @Override
                            protected void onSingleClick(View v) {
                                binding.tvTotal.setVisibility(View.INVISIBLE);
                                needUpdateCarbon = true;
                                collectCarbonAnimate(v, obtain);
                                collectCarbon(obtain);
                            }
                        });

                        // Wrapping the shake in a set that shares its interpolator; the ball is
                        // then tracked so the next update can remove it.
                        AnimationSet animationSet = new AnimationSet(true);
                        animationSet.addAnimation(shakeAnimation);
                        view.startAnimation(animationSet);
                        binding.layoutRoot.addView(view, layoutParam);
                        ballViews.add(view);
                    }
                }
            }
        });

        viewModel.energyPlants.observe(this, new Observer<EnergyPlantsModel>() {
            @Override
            public void onChanged(EnergyPlantsModel energyPlantsModel) {
                if (energyPlantsModel != null) {
                    mAdapter.setNewInstance(energyPlantsModel.getPlants());
                }
            }
        });

        viewModel.exchangeSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A false value is ignored; on success the three planting-chain popups are closed,
                // success is shown and carbon and plant data are fetched again.
                if (aBoolean) {
                    if (farmInfoPopup != null && farmInfoPopup.isShow()) {
                        farmInfoPopup.dismiss();
                    }
                    if (confirmPlantedPopup != null && confirmPlantedPopup.isShow()) {
                        confirmPlantedPopup.dismiss();
                    }
                    if (plantInfoPopup != null && plantInfoPopup.isShow()) {
                        plantInfoPopup.dismiss();
                    }
                    showPlantedSucceed();
                    viewModel.getEnergyCarbonInfo(mDialogViewModel);
                    viewModel.getEnergyPlants(mDialogViewModel);
                }
            }
        });
    }

    /**
     * Shows loading, sets the dialog view model's multi-request count, then issues the user,
     * carbon, plant and project requests; their results arrive through the observers above.
     */
    public void getData() {
        showLoading();
        mDialogViewModel.setMultiRequest(3);
        viewModel.getUserInfo(mDialogViewModel);
        viewModel.getEnergyCarbonInfo(mDialogViewModel);
        viewModel.getEnergyPlants(mDialogViewModel);
        viewModel.getProjectInfo(false, mDialogViewModel);
    }

    /**
     * Sends the ball's plant, tid, production id and carbon value to the collect endpoint.
     */
    private void collectCarbon(EnergyCarbonInfoModel.CarbonObtain obtain) {
        Map<String, Object> params = new HashMap<>();
        params.put("plantID", obtain.getPlantID());
        params.put("tid", obtain.getTid());
        params.put("energyProductionID", obtain.getEnergyProductionID());
        params.put("carbon", obtain.getValue());
        viewModel.energyCarbonCollect(params, mDialogViewModel);
    }

    /**
     * Moves the ball along a curve from its current position to layoutStatus over 3 s with
     * accelerate-decelerate timing, fading and shrinking it from full to zero as the fraction goes
     * from 0 to 1.
     */
    private void collectCarbonAnimate(View view, EnergyCarbonInfoModel.CarbonObtain obtain) {
        AnimatorSet animatorSet = new AnimatorSet();
        PointF startF = new PointF(view.getX(), view.getY());
        PointF endF = new PointF(binding.layoutStatus.getX(), binding.layoutStatus.getY());

        // The two control points are random and come from getPointF with scales 2 and 1, so each
        // tap follows a different path.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(getPointF(view, 2), getPointF(view, 1)), startF, endF);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pf = (PointF) animation.getAnimatedValue();
                view.setX(pf.x);
                view.setY(pf.y);
                view.setAlpha(1 - animation.getAnimatedFraction());
                view.setScaleX(1 - animation.getAnimatedFraction());
                view.setScaleY(1 - animation.getAnimatedFraction());
                // At the last frame the ball is removed and the local data is updated without
                // waiting for a reload.
                if (animation.getAnimatedFraction() == 1) {
                    binding.layoutRoot.removeView(view);
                    // The energy layout is shown only once layoutRoot holds no child views at all.
                    if (binding.layoutRoot.getChildCount() == 0) {
                        binding.layoutEnergy.setVisibility(View.VISIBLE);
                    }

                    try {
                        EnergyCarbonInfoModel carbonInfoModel = viewModel.energyCarbonSummary.getValue();
                        if (carbonInfoModel != null) {
                            // Adds the ball value to the current carbon, for example "10.5" plus
                            // "2.0" gives "12.5".
                            carbonInfoModel.getCarbonCurrent().setValue("" + (Float.parseFloat(carbonInfoModel.getCarbonCurrent().getValue()) + Float.parseFloat(obtain.getValue())));
                            viewModel.energyCarbonSummary.setValue(carbonInfoModel);
                        }
                        EnergyPlantsModel plantsModel = viewModel.energyPlants.getValue();
                        if (plantsModel != null) {
                            for (EnergyPlantsModel.Plants plants : plantsModel.getPlants()) {
                                // For each plant the ball value is taken off the amount needed:
                                // needed "5.0" with value "2.0" stores "3.0"; value "6.0" gives
                                // -1, so the plant becomes plantable and needed is left as it was.
                                // Current always grows by the value.
                                float needed = Float.parseFloat(plants.getExchangeInfo().getNeeded()) - Float.parseFloat(obtain.getValue());
                                if (needed <= 0) {
                                    plants.setPlantedEnable(true);
                                } else {
                                    plants.getExchangeInfo().setNeeded(String.valueOf(needed));
                                }

                                String current = plants.getExchangeInfo().getCurrent();
                                plants.getExchangeInfo().setCurrent(Float.parseFloat(current) + Float.parseFloat(obtain.getValue()) + "");
                            }

                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        KLog.e(e);
                    }
                }
            }
        });

        animatorSet.play(valueAnimator);
        animatorSet.setDuration(3000);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * Builds the exchange request from the plant's exchange value, the first loaded project, the
     * chosen area and the plant id; the result arrives through the exchangeSuccess observer.
     */
    private void energyCarbonExchange(EnergyPlantsModel.Plants plant, EnergyProjectsModel.Area area) {
        Map<String, Object> map = new HashMap<>();
        map.put("carbon", plant.getExchangeInfo().getValue());
        map.put("projectID", viewModel.energyProjects.getValue().getProjects().get(0).getProjectID());
        map.put("areaID", area.getAreaID());
        map.put("plantsID", plant.getPlantsID());
        showLoading();
        viewModel.energyCarbonExchange(map, mDialogViewModel);
    }

    /**
     * Returns a random point: x in [0, 300) and y in [0, view.getY() + 200) divided by scale, for
     * example view Y 400 with scale 2 gives y in [0, 300).
     */
    private PointF getPointF(View view, int scale) {
        PointF pointF = new PointF();
        Random random = new Random();
        pointF.x = random.nextInt(300);
        pointF.y = (float) random.nextInt((int) (view.getY() + 200)) / scale;
        return pointF;
    }

    /**
     * Built once with its popup settings and reused on later taps; it cannot be closed by back or
     * outside touch.
     */
    private void showEventDetail() {
        if (eventDetailPopup == null) {
            eventDetailPopup = new CustomCenterGreenTreeEventDetailPopup(mContext);
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.hasShadowBg = popupInfo.hasBlurBg = true;
            popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = false;
            popupInfo.maxHeight = (int) (Utils.getWindowHeight(this) * 0.8);
            popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
            eventDetailPopup.popupInfo = popupInfo;
        }
        eventDetailPopup.show();
    }

    private void showFarmInfo(EnergyPlantsModel.Plants plant) {
        // Does nothing until project info has loaded; the popup shows the first project, and
        // picking an area leads to the planting confirmation.
        if (viewModel.energyProjects.getValue() == null) return;
        farmInfoPopup = new CustomCenterGreenTreeFarmInfoPopup(mContext, viewModel.energyProjects.getValue().getProjects().get(0), new ResultCallback<EnergyProjectsModel.Area>() {
            @Override
            public void callBack(EnergyProjectsModel.Area area) {
                showPlantedConfirm(plant, area);
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasShadowBg = popupInfo.hasBlurBg = true;
        popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = false;
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        farmInfoPopup.popupInfo = popupInfo;
        farmInfoPopup.show();
    }

    /**
     * Created anew for each plant; its callback continues to the farm-info step with the plant it
     * returns.
     */
    private void showPlantInfo(EnergyPlantsModel.Plants plant) {
        plantInfoPopup = new CustomBottomGreenPlantInfoPopup(mContext, plant, new ResultCallback<EnergyPlantsModel.Plants>() {
            @Override
            public void callBack(EnergyPlantsModel.Plants plant) {
                showFarmInfo(plant);
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasShadowBg = popupInfo.hasBlurBg = true;
        popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = false;
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        plantInfoPopup.popupInfo = popupInfo;
        plantInfoPopup.show();
    }

    /**
     * Confirming sends the exchange for this plant and area; the popup stays open until the
     * exchangeSuccess observer dismisses it.
     */
    private void showPlantedConfirm(EnergyPlantsModel.Plants plant, EnergyProjectsModel.Area area) {
        confirmPlantedPopup = new CustomCenterGreenTreeConfirmPlantedPopup(mContext, plant, new ConfirmCallback() {
            @Override
            public void callBack() {
                energyCarbonExchange(plant, area);
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasShadowBg = popupInfo.hasBlurBg = true;
        popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = false;
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        confirmPlantedPopup.popupInfo = popupInfo;
        confirmPlantedPopup.show();
    }

    /**
     * Built once and reused, with its width capped at the window width.
     */
    private void showPlantedSucceed() {
        if (plantedSucceedPopup == null) {
            plantedSucceedPopup = new CustomCenterGreenTreePlantedSucceedPopup(mContext);
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.hasShadowBg = popupInfo.hasBlurBg = true;
            popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = false;
            popupInfo.maxWidth = Utils.getWindowWidth(this);
            popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
            plantedSucceedPopup.popupInfo = popupInfo;
        }
        plantedSucceedPopup.show();
    }

    /**
     * Built once and reused, like the event-detail popup.
     */
    private void showTotalYield() {
        if (totalYieldPopup == null) {
            totalYieldPopup = new CustomCenterGreenTreeTotalYieldPopup(mContext);
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.hasShadowBg = popupInfo.hasBlurBg = true;
            popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = false;
            popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
            totalYieldPopup.popupInfo = popupInfo;
        }
        totalYieldPopup.show();
    }

    @Override
    public GreenTreeViewModel initViewModel() {

        // The factory passes the application and this activity to GreenTreeViewModel;
        // ViewModelProvider calls it only when no instance is held yet for this activity, and the
        // cast to T is unchecked.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new GreenTreeViewModel(getApplication(), GreenTreeHomeActivity.this);
            }
        };
        return new ViewModelProvider(this, factory).get(GreenTreeViewModel.class);
    }
}
