/*
 * Shows a bottom sheet that lists plants under a live search box and returns the plant the user
 * taps. initPopupContent binds the layout, wires the back, clear and keyboard-search actions, and
 * builds the adapter over the full list. Each text change builds a new filtered list from data and
 * hands it to the adapter, leaving data intact. After the sheet appears, doAfterShow scrolls the
 * row whose key equals selectKey to the top. Tapping a row sends its model to the callback and
 * dismisses the sheet.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.KeyValueModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnItemClickListener2;
import unnamed.PlantAdapter;
import unnamed.PopupReportSelectPlantBinding;
import unnamed.ResultCallback;

public class CustomBottomReportPlantPopup extends BottomPopupView {
    /**
     * Unfiltered plant list; each filter pass starts from it again, so clearing the text restores
     * every row.
     */
    private final List<KeyValueModel<String>> data;
    private final ResultCallback<KeyValueModel<String>> callBackListener;
    /**
     * Key of the preselected plant, passed to the adapter and used for the initial scroll; if it
     * is null or empty, no scroll happens.
     */
    private final String selectKey;
    private PopupReportSelectPlantBinding binding;
    private PlantAdapter adapter;
    private Context mContext;

    public CustomBottomReportPlantPopup(@NonNull Context context, List<KeyValueModel<String>> data, String selectKey, ResultCallback<KeyValueModel<String>> callBackListener) {
        super(context);
        mContext = context;
        this.data = data;
        this.selectKey = selectKey;
        this.callBackListener = callBackListener;
    }

    /**
     * Runs after showing, so the list set up in initPopupContent already has its layout manager.
     */
    @Override
    protected void doAfterShow() {
        super.doAfterShow();
        if (TextUtils.isEmpty(selectKey)) {
            return;
        }
        // The first matching index wins. For example, a match at index 5 puts row 5 at the top
        // with no offset. If no key matches, the list stays where it is.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getKey().equals(selectKey)) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.plantList.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_report_select_plant;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        binding = DataBindingUtil.bind(getPopupImplView());

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.clearButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                binding.searchInput.setText("");
            }
        });

        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only hides the keyboard, because filtering already happens as the user
                    // types. mContext must be an Activity for this cast.
                    Utils.hideKeyboard((Activity) mContext);
                    return true;
                }
                return false;
            }
        });

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the box holds text.
                if (binding.clearButton != null) {
                    if (TextUtils.isEmpty(s)) {
                        binding.clearButton.setVisibility(View.INVISIBLE);
                    } else {
                        binding.clearButton.setVisibility(View.VISIBLE);
                    }
                }
                List<KeyValueModel<String>> resultList = new ArrayList<>();
                if (TextUtils.isEmpty(s)) {
                    resultList.addAll(data);

                } else {
                    // Plants are matched only by a case-sensitive substring of their value; the
                    // key is not searched. For example, typing "Nor" keeps an item whose value
                    // contains "Nor", even if its key does not.
                    for (KeyValueModel<String> item : data) {
                        if (item.getValue().contains(s)) {
                            resultList.add(item);
                        }
                    }
                }
                // From here on, click positions index the filtered list, not data.
                adapter.setNewInstance(resultList);
                adapter.notifyItemRangeChanged(0, resultList.size());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.plantList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PlantAdapter(mContext, data, selectKey);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the item from the adapter's current list, so the callback gets the tapped
                // row even while a filter is active; the sheet then closes.
                callBackListener.callBack((KeyValueModel<String>) adapter.getItem(position));
                dismiss();
            }
        });
        binding.plantList.setAdapter(adapter);
    }
}
