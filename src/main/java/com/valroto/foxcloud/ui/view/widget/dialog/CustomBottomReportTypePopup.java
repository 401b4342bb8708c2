/*
 * Bottom sheet for choosing the report period (weekly, monthly or yearly); it returns the choice
 * as its string-resource label. onCreate first binds the layout and checks the row that matches
 * currentType, then attaches the listeners. Each row click stores its label in type and moves the
 * check icon. Only the confirm button passes type to the callback and dismisses; back dismisses
 * without calling back.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.BottomPopupView;

import unnamed.ReportTypeBinding;

public class CustomBottomReportTypePopup extends BottomPopupView {
    private final ICallback clickListener;
    /**
     * Pending selection, holding the resource label text rather than an index, so callers must
     * compare it against the same strings.
     */
    private String type;
    /**
     * Preselected label. It must be non-null, since equals is called on it. If it matches none of
     * the three labels, no row is checked and type stays null until a row is tapped.
     */
    private String currentType;
    private ReportTypeBinding binding;
    private final Context mContext;

    public CustomBottomReportTypePopup(@NonNull Context context, String currentType, ICallback callback) {
        super(context);
        mContext = context;
        clickListener = callback;
        this.currentType = currentType;
    }

    /**
     * Must run after initView, because every listener reaches its views through binding.
     */
    private void initListener() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.weeklyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = mContext.getString(R.string.hp_weekly);
                binding.weeklyCheck.setImageResource(R.mipmap.icon_report_check);
                binding.monthlyCheck.setImageResource(R.mipmap.icon_report_uncheck);
                binding.yearlyCheck.setImageResource(R.mipmap.icon_report_uncheck);
            }
        });

        binding.monthlyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = mContext.getString(R.string.monthly);
                binding.weeklyCheck.setImageResource(R.mipmap.icon_report_uncheck);
                binding.monthlyCheck.setImageResource(R.mipmap.icon_report_check);
                binding.yearlyCheck.setImageResource(R.mipmap.icon_report_uncheck);
            }
        });

        binding.yearlyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = mContext.getString(R.string.yearly);
                binding.weeklyCheck.setImageResource(R.mipmap.icon_report_uncheck);
                binding.monthlyCheck.setImageResource(R.mipmap.icon_report_uncheck);
                binding.yearlyCheck.setImageResource(R.mipmap.icon_report_check);
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever type holds at this moment. For example, opening with monthly,
                // tapping yearly and then confirming returns the yearly label.
                clickListener.clickCallBack(type);
                dismiss();
            }
        });
    }

    private void initView() {
        binding = DataBindingUtil.bind(getPopupImplView());
        // Compares against labels loaded from resources, so currentType must come from the same
        // string resources in the same locale to match.
        if (currentType.equals(mContext.getString(R.string.hp_weekly))) {
            type = mContext.getString(R.string.hp_weekly);
            binding.weeklyCheck.setImageResource(R.mipmap.icon_report_check);
            binding.monthlyCheck.setImageResource(R.mipmap.icon_report_uncheck);
            binding.yearlyCheck.setImageResource(R.mipmap.icon_report_uncheck);
        } else if (currentType.equals(mContext.getString(R.string.monthly))) {
            type = mContext.getString(R.string.monthly);
            binding.weeklyCheck.setImageResource(R.mipmap.icon_report_uncheck);
            binding.monthlyCheck.setImageResource(R.mipmap.icon_report_check);
            binding.yearlyCheck.setImageResource(R.mipmap.icon_report_uncheck);
        } else if (currentType.equals(mContext.getString(R.string.yearly))) {
            type = mContext.getString(R.string.yearly);
            binding.weeklyCheck.setImageResource(R.mipmap.icon_report_uncheck);
            binding.monthlyCheck.setImageResource(R.mipmap.icon_report_uncheck);
            binding.yearlyCheck.setImageResource(R.mipmap.icon_report_check);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_report_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // initView runs before initListener so that binding exists when the listeners are
        // attached.
        initView();
        initListener();

    }

    /**
     * Receives the confirmed period label; as noted above, it can be null if nothing was matched
     * or tapped.
     */
    public interface ICallback {
        void clickCallBack(String type);
    }
}
