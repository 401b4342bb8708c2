/*
 * Bottom sheet with three toggles, weekly, monthly and yearly, for choosing report subscriptions.
 * onCreate binds the inflated layout first. initView then seeds the three flags and check icons
 * from the caller's current type codes and sets the confirm label, and initListener wires the taps
 * that flip those flags. Confirm turns the flags into a list of codes 1, 2 and 3 and reports it
 * through ICallback, while cancel reports null with isCancel true. Both paths dismiss afterwards.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SubscriptionBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class CustomBottomSubscriptionPopup extends BottomPopupView {
    private final Context mContext;
    private final ICallback clickListener;
    /**
     * Type codes already chosen (1 weekly, 2 monthly, 3 yearly). It must not be null, since
     * initView calls contains on it.
     */
    private List<Integer> currentType;
    private boolean isWeekly = false, isMonthly = false, isYearly = false;
    private SubscriptionBinding binding;
    /**
     * Only picks the confirm button's label; the callback is the same either way.
     */
    private boolean isSave;

    public CustomBottomSubscriptionPopup(Context context, List<Integer> type, boolean isSave, ICallback listener) {
        super(context);
        this.mContext = context;
        this.isSave = isSave;
        this.clickListener = listener;
        this.currentType = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_report_subscription;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding must exist before initView and initListener run, as both dereference it.
        binding = DataBindingUtil.bind(getPopupImplView());
        initView();
        initListener();
    }

    private void initListener() {
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fires before dismiss, with a null list.
                clickListener.clickCallBack(null, true);
                dismiss();
            }
        });
        binding.layoutWeekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and swaps the icon together, so the icon always mirrors
                // the flag.
                if (isWeekly) {
                    isWeekly = false;
                    binding.ivWeekly.setImageResource(R.mipmap.icon_report_uncheck);
                } else {
                    isWeekly = true;
                    binding.ivWeekly.setImageResource(R.mipmap.icon_report_more_check);
                }
            }
        });
        binding.layoutMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMonthly) {
                    isMonthly = false;
                    binding.ivMonthly.setImageResource(R.mipmap.icon_report_uncheck);
                } else {
                    isMonthly = true;
                    binding.ivMonthly.setImageResource(R.mipmap.icon_report_more_check);
                }
            }
        });
        binding.layoutYearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isYearly) {
                    isYearly = false;
                    binding.ivYearly.setImageResource(R.mipmap.icon_report_uncheck);
                } else {
                    isYearly = true;
                    binding.ivYearly.setImageResource(R.mipmap.icon_report_more_check);
                }
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is refused with a toast while every toggle is off, so the callback never
                // receives an empty list.
                if (!isWeekly && !isMonthly && !isYearly) {
                    ToastUtils.showLong("Please choose one at least");
                    return;
                }
                // Codes are added in a fixed order. For example, ticking yearly and then weekly
                // gives [1, 3].
                List<Integer> type = new ArrayList<>();
                if (isWeekly) {
                    type.add(1);
                }
                if (isMonthly) {
                    type.add(2);
                }
                if (isYearly) {
                    type.add(3);
                }
                clickListener.clickCallBack(type, false);
                dismiss();
            }
        });
    }

    private void initView() {
        // Codes other than 1, 2 and 3 are ignored, and duplicates have no extra effect.
        if (currentType.contains(1)) {
            binding.ivWeekly.setImageResource(R.mipmap.icon_report_more_check);
            isWeekly = true;
        }
        if (currentType.contains(2)) {
            binding.ivMonthly.setImageResource(R.mipmap.icon_report_more_check);
            isMonthly = true;
        }
        if (currentType.contains(3)) {
            binding.ivYearly.setImageResource(R.mipmap.icon_report_more_check);
            isYearly = true;
        }
        if (isSave) {
            binding.btnConfirm.setText(mContext.getString(R.string.save));
        } else {
            binding.btnConfirm.setText(mContext.getString(R.string.report_subscription));
        }
    }


    public interface ICallback {
        /**
         * type is null exactly when isCancel is true; otherwise it holds one to three codes in
         * ascending order.
         */
        void clickCallBack(List<Integer> type, boolean isCancel);
    }
}
