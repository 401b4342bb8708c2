/*
 * Achievements screen that shows the user's name and avatar, total carbon value, planting totals
 * and a list of planting entries. onCreate reads the user from the intent, builds the header and
 * an empty list, registers the observer and then asks the view model for the history. The observer
 * fills everything from that one model: list entries, one box per character of the carbon total,
 * units, the plant count and the day count.
 */
package com.valroto.foxcloud.ui.view.main.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.user.EnergyCarbonHistoryModel;
import com.valroto.foxcloud.net.model.user.UserInfoModel;
import com.valroto.foxcloud.ui.viewModel.main.service.GreenTreeAchieveViewModel;

import java.util.ArrayList;

import unnamed.ActivityGreenTreeAchieveBinding;
import unnamed.PlantsAdapter;
import androidx.lifecycle.Observer;

public class GreenTreeAchieveActivity extends BaseTopBarActivity<ActivityGreenTreeAchieveBinding, GreenTreeAchieveViewModel> {

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_green_tree_achieve;
    }

    @Override
    public GreenTreeAchieveViewModel initViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // Passes this activity into the view model; ViewModelProvider keeps the instance
                // for the life of the activity.
                return (T) new GreenTreeAchieveViewModel(getApplication(), GreenTreeAchieveActivity.this);
            }
        }).get(GreenTreeAchieveViewModel.class);
    }

    private PlantsAdapter mAdapter;

    private UserInfoModel userInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because slow whole-document drawing has to be enabled
        // before any WebView is created.
        WebView.enableSlowWholeDocumentDraw();
        super.onCreate(savedInstanceState);
        userInfo = (UserInfoModel) getIntent().getSerializableExtra("userInfo");
        initView();
        initListener();
        // The observer is registered before the request starts, so the first result cannot be
        // missed.
        setCallback();
        showLoading();
        viewModel.getEnergyCarbonHistory(mDialogViewModel);
    }


    private void initListener() {
    }


    private void initView() {
        setTvTitle(mContext.getString(R.string.my_achievements));
        // Name and avatar are each set only when present; otherwise the layout's defaults stay,
        // and a failed image load falls back to the default icon.
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getName())) {
                binding.userNameText.setText(userInfo.getName());
            }
            if (!TextUtils.isEmpty(userInfo.getHeadImg())) {
                Glide.with(mContext)
                        .load(userInfo.getHeadImg())
                        .placeholder(R.drawable.icon_user_img_default)
                        .error(R.drawable.icon_user_img_default)
                        .into(binding.avatarImage);
            }
        }
        initAdapter();
    }

    private void initAdapter() {
        // Starts empty; the observer swaps in the real list with setNewInstance.
        ArrayList<EnergyCarbonHistoryModel.PlantsInfo> list = new ArrayList<>();
        mAdapter = new PlantsAdapter(mContext, list);
        binding.plantsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.plantsRecyclerView.setAdapter(mAdapter);
    }

    private void setCallback() {
        viewModel.energyCarbonHistory.observe(this, new Observer<EnergyCarbonHistoryModel>() {
            @Override
            public void onChanged(EnergyCarbonHistoryModel model) {
                if (model != null) {
                    // A null plant list keeps the current entries instead of clearing them.
                    if (model.getPlantsInfo() != null) {
                        mAdapter.setNewInstance(model.getPlantsInfo());
                    }
                    String carbon = model.getCarbonTotal().getValue();
                    // The first child is the carbon label; the digit boxes after it are replaced.
                    binding.carbonDigitsLayout.removeViews(1, binding.carbonDigitsLayout.getChildCount() - 1);
                    if (!TextUtils.isEmpty(carbon)) {
                        // One box per character. For example, a total of "1,250" gives five boxes:
                        // "1", ",", "2", "5", "0".
                        for (int i = 0; i < carbon.length(); i++) {
                            View v = LayoutInflater.from(mContext).inflate(R.layout.item_green_tree_number, null);
                            TextView t = v.findViewById(R.id.tv_number);
                            t.setText(String.valueOf(carbon.charAt(i)));
                            binding.carbonDigitsLayout.addView(v);
                        }
                    }
                    binding.carbonUnitText.setText(model.getCarbonTotal().getUnit());
                    Value plantsTotal = model.getPlantsTotal();
                    binding.plantsTotalText.setText(plantsTotal.getValue());
                    binding.plantsUnitText.setText(plantsTotal.getUnit());
                    // The day count is joined directly to the localized suffix, for example 30
                    // followed by the "days generation" text.
                    binding.daysText.setText(model.getDays() + mContext.getString(R.string.days_generation));
                }
            }
        });
    }

}
