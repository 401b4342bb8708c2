/*
 * Drop-down panel for choosing a plant, with a search box that filters the list by name.
 * initPopupContent builds the search field, the clear button and the RecyclerView adapter over the
 * full plant array. doAfterShow then scrolls the current plant to the top, which relies on
 * rvPlantName having been set already. The adapter's click callback goes to onClick, which
 * forwards the view to the caller's listener and dismisses the panel.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.plant.PlantDropListModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PlantNameDropAdapter;

public class CustomPlantNamePartShadowPopup extends PartShadowPopupView {

    private ImageView ivClear;
    private RecyclerView rvPlantName;
    private Context mContext;
    private final View.OnClickListener listener;
    /**
     * Full, unfiltered plant array. Every search rebuilds its result from this, so filtering never
     * loses entries.
     */
    private final PlantDropListModel.PlantBean[] plantBeans;
    private PlantNameDropAdapter adapter;
    private final String currentPlantId;


    public CustomPlantNamePartShadowPopup(@NonNull Context context, PlantDropListModel.PlantBean[] plantBeans,
                                          String currentPlantId, View.OnClickListener listener) {
        super(context);
        this.mContext = context;
        this.plantBeans = plantBeans;
        this.currentPlantId = currentPlantId;
        this.listener = listener;
    }

    @Override
    protected void doAfterShow() {
        super.doAfterShow();

        // Finds the first plant whose ID equals currentPlantId and puts it at the top edge of the
        // list. currentPlantId must be non-null, or equals throws. If no ID matches, nothing
        // scrolls.
        for (int i = 0; i < plantBeans.length; i++) {
            if(currentPlantId.equals(plantBeans[i].getPlantID())) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvPlantName.getLayoutManager();
                if(linearLayoutManager != null) {
                    linearLayoutManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_list_select_plant_name;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        EditText etPlantSearch = findViewById(R.id.et_plant_search);
        ivClear = findViewById(R.id.iv_clear_text);
        ivClear.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                etPlantSearch.setText("");
            }
        });
        etPlantSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ) {
                    // The search key only hides the keyboard, because filtering already happens on
                    // each text change. mContext must be an Activity for this cast to work.
                    Utils.hideKeyboard((Activity) mContext);
                    return true;
                }
                return false;
            }
        });
        etPlantSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the field is empty, the clear button is hidden but keeps its layout space.
                if (ivClear != null) {
                    if(TextUtils.isEmpty(s)) {
                        ivClear.setVisibility(View.INVISIBLE);
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                }
                List<PlantDropListModel.PlantBean> searchList = new ArrayList<>();
                // Empty text restores every plant. Otherwise matching is a case-sensitive
                // substring test, so typing "ab" keeps "Slab" but not "AB".
                if (TextUtils.isEmpty(s)) {
                    searchList.addAll(Arrays.asList(plantBeans));
                } else {
                    for (PlantDropListModel.PlantBean plantBean : plantBeans) {
                        if (plantBean.getPlantName().contains(s)) {
                            searchList.add(plantBean);
                        }
                    }
                }
                // Replaces the adapter data with the filtered result, kept in original array
                // order.
                adapter.setNewInstance(searchList);
                adapter.notifyItemRangeChanged(0, searchList.size());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rvPlantName = findViewById(R.id.rv_plant_name);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvPlantName.setLayoutManager(linearLayoutManager);
        // The adapter gets this::onClick as its click callback, so whatever it reports passes
        // through onClick and closes the panel.
        adapter = new PlantNameDropAdapter(Arrays.asList(plantBeans), mContext, currentPlantId,
                this::onClick);
        rvPlantName.setAdapter(adapter);

    }

    /**
     * The caller's listener runs before dismiss, so it sees the tapped view while the panel is
     * still shown.
     */
    public void onClick(View view) {
        this.listener.onClick(view);

        dismiss();
    }
}
