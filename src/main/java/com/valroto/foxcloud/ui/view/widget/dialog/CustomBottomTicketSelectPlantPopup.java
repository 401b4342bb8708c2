/*
 * Searchable bottom sheet for picking one plant from a caller-supplied list of key/value entries.
 * initPopupContent builds the title, search box, clear icon and a PlantAdapter over the full list.
 * Each edit rebuilds the shown list from data, keeping the entries whose value contains the typed
 * text. doAfterShow then scrolls to the entry whose key equals the current plant. A row tap
 * returns the shown entry through the ResultCallback and dismisses.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import unnamed.ResultCallback;

public class CustomBottomTicketSelectPlantPopup extends BottomPopupView {
    /**
     * currentPlant is a key compared against entry keys; if it is null or empty, nothing is
     * scrolled.
     */
    public CustomBottomTicketSelectPlantPopup(Context context, String title, List<KeyValueModel<String>> data, String currentPlant, ResultCallback<KeyValueModel<String>> listener) {
        super(context);
        mContext = context;
        this.title = title;
        this.data = data;
        this.selectKey = currentPlant;
        this.callBackListener = listener;
    }

    private final String selectKey;
    private PlantAdapter adapter;
    /**
     * Cast to Activity when the search action hides the keyboard, so the popup must be built with
     * an Activity context.
     */
    private Context mContext;
    private String title;
    private RecyclerView rvData;
    private ImageView ivClear;
    /**
     * Never replaced, so every search filters from this full list rather than from the previous
     * result.
     */
    private final List<KeyValueModel<String>> data;
    private final ResultCallback<KeyValueModel<String>> callBackListener;

    @Override
    protected void doAfterShow() {
        super.doAfterShow();
        // This runs after show, so rvData, created in initPopupContent, already has its layout
        // manager.
        if (TextUtils.isEmpty(selectKey)) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            // The first matching key wins, and offset 0 puts that row at the top of the list. With
            // no match, the list stays at its start.
            if (data.get(i).getKey().equals(selectKey)) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvData.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_ticket_select_plant;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        findViewById(R.id.iv_close).setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                dismiss();
            }
        });
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        EditText etSearch = findViewById(R.id.et_plant_search);

        ivClear = findViewById(R.id.iv_clear_text);
        ivClear.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Clearing the text fires onTextChanged with empty input, which restores the full
                // list and hides this icon.
                etSearch.setText("");
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed: the keyboard is hidden, but no extra
                // filtering runs because filtering already follows every edit.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.hideKeyboard((Activity) mContext);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence keyWords, int start, int before, int count) {
                if (ivClear != null) {
                    if (TextUtils.isEmpty(keyWords)) {
                        // INVISIBLE rather than GONE keeps the icon's space in the layout.
                        ivClear.setVisibility(View.INVISIBLE);
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                }
                List<KeyValueModel<String>> newSearchData = new ArrayList<>();
                if (TextUtils.isEmpty(keyWords)) {
                    //keywords为空,默认还是显示指定展示的数据源
                    newSearchData.addAll(data);
                } else {
                    for (KeyValueModel<String> plantModel : data) {
                        // This is a case-sensitive substring test on the value, so typing "Park"
                        // keeps "Solar Park 2" but typing "park" does not.
                        if (plantModel.getValue().contains(keyWords)) {
                            newSearchData.add(plantModel);
                        }
                    }
                }
                // The adapter is assigned further down this method; that is done before the first
                // edit arrives, because edits only come from later input.
                adapter.setNewInstance(newSearchData);
                adapter.notifyItemRangeChanged(0, newSearchData.size());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        rvData = findViewById(R.id.rv_data);
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PlantAdapter(mContext, data, selectKey);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // getItem reads the adapter's current, possibly filtered list, so position matches
                // the row the user sees rather than an index in data.
                KeyValueModel<String> item = (KeyValueModel<String>) adapter.getItem(position);
                callBackListener.callBack(item);
                dismiss();

            }
        });
        rvData.setAdapter(adapter);
    }


    @Override
    protected void onCreate() {
        super.onCreate();

    }


}
