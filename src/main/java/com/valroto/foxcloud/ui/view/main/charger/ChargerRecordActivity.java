/*
 * Lists charge records for a plant, filtered by charger, card and date range. onCreate reads the
 * plant ID, charger list and preselected charger ID from the intent, then requests the plant's
 * card list and the first page of records. Three popups edit shared filter state:
 * mSelectChargerID, cardSelectData, and dateType with startDate, endDate and times. Each confirmed
 * choice calls request(), which rebuilds the query from every current filter. Results come back
 * through the chargeRecord and cards LiveData observed in setCallBack, which fill the list, the
 * totals and the card label.
 */
package com.valroto.foxcloud.ui.view.main.charger;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.model.YearMonthDayModel;
import com.valroto.foxcloud.net.model.charger.ChargeRecordModel;
import com.valroto.foxcloud.net.model.charger.ChargerCardModel;
import com.valroto.foxcloud.net.model.charger.RecordTimeModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomChargerDatePartShadowPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomChargerEVNamePartShadowPopup;
import com.valroto.foxcloud.ui.viewModel.main.charger.ChargerRecordViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ChargeRecordAdapter;
import unnamed.ChargerRecordBinding;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class ChargerRecordActivity extends BaseTopBarActivity<ChargerRecordBinding, ChargerRecordViewModel> {
    /**
     * Created in initAdapter. Its content is replaced each time chargeRecord emits.
     */
    private ChargeRecordAdapter mAdapter;
    /**
     * startDate and endDate are only passed to the date popup to show the current range. request
     * sends dateType and times instead of these two values.
     */
    private Calendar startDate;
    private Calendar endDate;
    // 1: one day back, 2: seven days back, 3: one month back, 6: custom range
    private int dateType = 2;
    private String mPlantID;
    /**
     * Charger list from the "charger_card_devices" extra, with a blank entry inserted at index 0
     * in onCreate. That blank entry is passed to the charger popup along with the real ones.
     */
    private List<ChargerCardModel> evData = new ArrayList<>();
    /**
     * Selected chargers. Their non-empty IDs are sent as "sn". The list starts with the entry
     * whose ID equals the intent's "chargerID", if one matches.
     */
    private final List<ChargerCardModel> mSelectChargerID = new ArrayList<>();
    /**
     * Rebuilt by the cards observer, always starting with a blank entry at index 0.
     */
    private final List<ChargerCardModel> cardData = new ArrayList<>();
    private final List<ChargerCardModel> cardSelectData = new ArrayList<>();
    /**
     * Custom range sent as "times". It is null unless the date popup last chose type 6.
     */
    private RecordTimeModel times;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_charger_record;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public ChargerRecordViewModel initViewModel() {
        return new ChargerRecordViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String selectChargerID = getIntent().getStringExtra("chargerID");
        mPlantID = getIntent().getStringExtra("plantID");
        evData = (List<ChargerCardModel>) getIntent().getSerializableExtra("charger_card_devices");
        // The blank entry at index 0 is why the loop below starts at 1. request also drops empty
        // IDs, so this entry is never sent.
        evData.add(0, new ChargerCardModel("", ""));

        initView();
        initListener();
        setCallBack();

        // Exactly two requests follow: chargerCards here and getChargeRecord through request().
        mDialogViewModel.setMultiRequest(2);

        Map<String, Object> paramMap = new HashMap<>();
        // The array leaves out the blank entry. Example: three chargers plus the blank make size
        // 4, and i=1..3 fills slots 0..2.
        String[] chargerIds = new String[evData.size() - 1];
        for (int i = 1; i < evData.size(); i++) {
            chargerIds[i - 1] = evData.get(i).getId();
            // Only a matching ID is preselected. If none matches, mSelectChargerID stays empty and
            // the first request sends an empty "sn" array.
            if (evData.get(i).getId().equals(selectChargerID)) {
                mSelectChargerID.add(evData.get(i));
            }
        }
        paramMap.put("chargerIDs", chargerIds);
        viewModel.chargerCards(paramMap, mDialogViewModel);

        // The first query uses dateType 2 with times still null.
        request();

        if (!TextUtils.isEmpty(selectChargerID)) {
            // The label shows the last four characters of the charger ID. Example: "ABC12345"
            // appends "(2345)" to the ev string.
            binding.evText.setText(getString(R.string.ev) + "(" + selectChargerID.substring(selectChargerID.length() - 4) + ")");
            Utils.setTextColorGradient(binding.evText,
                    R.color.color_button_checked_start_gradient_color,
                    R.color.color_button_checked_end_gradient_color);
        }
    }

    private void initAdapter() {
        mAdapter = new ChargeRecordAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        binding.evLayout.setOnClickListener(v -> {
            // The popup gets a copy of the selection, so mSelectChargerID changes only in its
            // callback. That callback replaces the contents and queries again.
            BasePopupView popup = new CustomChargerEVNamePartShadowPopup(this,
                    getString(R.string.choose_ev_charger),
                    evData,
                    new ArrayList<>(mSelectChargerID), list -> {
                mSelectChargerID.clear();
                mSelectChargerID.addAll(list);
                request();
            });

            PopupInfo popupInfo = new PopupInfo();
            popupInfo.atView = binding.evLayout;
            popupInfo.maxHeight = (int) getResources().getDimension(R.dimen.dp_300);
            popupInfo.xPopupCallback = new SimpleCallback() {
                @Override
                public void beforeDismiss(BasePopupView p) {
                    super.beforeDismiss(p);
                    binding.evText.setTextColor(getColor(R.color._ffffff));
                    binding.evArrow.setImageResource(R.drawable.icon_down_white_record);
                    Utils.rotateImage(ChargerRecordActivity.this, binding.evArrow, true);

                    // The label reflects the selection after dismiss. One entry shows its last
                    // four ID characters. A count equal to evData.size() shows total, and that
                    // count includes the blank entry. Example: blank plus three chargers needs all
                    // four selected for total, while two selected shows "(...)".
                    if (mSelectChargerID.size() == 1) {
                        ChargerCardModel input = mSelectChargerID.get(0);
                        binding.evText.setText(getString(R.string.ev) + "(" + input.getId().substring(input.getId().length() - 4) + ")");
                    } else if (mSelectChargerID.size() == evData.size()) {
                        binding.evText.setText(getString(R.string.ev) + "(" + getString(R.string.total) + ")");
                    } else {
                        binding.evText.setText(getString(R.string.ev) + "(...)");
                    }
                }
            };
            popup.popupInfo = popupInfo;

            // While a popup is open, its own label gets the gradient and the other two labels lose
            // theirs. Its arrow switches to the up icon.
            Utils.setTextColorGradient(binding.evText,
                    R.color.color_button_checked_start_gradient_color,
                    R.color.color_button_checked_end_gradient_color);
            Utils.clearTextColorGradient(binding.cardText);
            Utils.clearTextColorGradient(binding.dateText);
            binding.evArrow.setImageResource(R.drawable.icon_up_record);
            Utils.rotateImage(this, binding.dateArrow, true);
            popup.show();
        });

        binding.cardLayout.setOnClickListener(v -> {
            // Works like the charger popup, but reads cardData and writes cardSelectData.
            BasePopupView popup = new CustomChargerEVNamePartShadowPopup(this,
                    getString(R.string.choose_card),
                    cardData,
                    new ArrayList<>(cardSelectData), list -> {
                cardSelectData.clear();
                cardSelectData.addAll(list);
                request();
            });

            PopupInfo popupInfo = new PopupInfo();
            popupInfo.atView = binding.cardLayout;
            popupInfo.maxHeight = (int) getResources().getDimension(R.dimen.dp_300);
            popupInfo.xPopupCallback = new SimpleCallback() {
                @Override
                public void beforeDismiss(BasePopupView p) {
                    super.beforeDismiss(p);
                    binding.cardText.setTextColor(getColor(R.color._ffffff));
                    binding.cardArrow.setImageResource(R.drawable.icon_down_white_record);
                    Utils.rotateImage(ChargerRecordActivity.this, binding.cardArrow, true);

                    // The labels follow the same rules as the charger label. cardData also starts
                    // with a blank entry, which counts toward total.
                    if (cardSelectData.size() == 1) {
                        ChargerCardModel input = cardSelectData.get(0);
                        binding.cardText.setText(getString(R.string.card) + "(" + input.getId().substring(input.getId().length() - 4) + ")");
                    } else if (cardSelectData.size() == cardData.size()) {
                        binding.cardText.setText(getString(R.string.card) + "(" + getString(R.string.total) + ")");
                    } else {
                        binding.cardText.setText(getString(R.string.card) + "(...)");
                    }
                }
            };
            popup.popupInfo = popupInfo;

            Utils.setTextColorGradient(binding.cardText,
                    R.color.color_button_checked_start_gradient_color,
                    R.color.color_button_checked_end_gradient_color);
            Utils.clearTextColorGradient(binding.evText);
            Utils.clearTextColorGradient(binding.dateText);
            binding.cardArrow.setImageResource(R.drawable.icon_up_record);
            popup.show();
        });

        binding.dateLayout.setOnClickListener(v -> {
            // The popup receives the current type and range so it can open on the present choice.
            BasePopupView popup = new CustomChargerDatePartShadowPopup(this,
                    dateType,
                    startDate,
                    endDate, new CustomChargerDatePartShadowPopup.ICallback() {
                @Override
                public void clickCallBack(int type, Calendar startDateArg, Calendar endDateArg) {
                    // dateType and the cleared times are assigned before the switch. An
                    // unsupported type therefore throws with those two already changed.
                    ChargerRecordActivity.this.dateType = type;
                    times = null;
                    startDate = Calendar.getInstance();
                    endDate = Calendar.getInstance();
                    // Types 1, 2 and 3 measure back from the current time, and endDate stays at
                    // now. Type 6 copies the popup's dates.
                    switch (type) {
                        case 1: {
                            startDate.add(Calendar.DATE, -1);
                            break;
                        }
                        case 2: {
                            startDate.add(Calendar.DATE, -7);
                            break;
                        }
                        case 3: {
                            startDate.add(Calendar.MONTH, -1);
                            break;
                        }
                        case 6: {
                            startDate.setTime(startDateArg.getTime());
                            endDate.setTime(endDateArg.getTime());
                            // Calendar.MONTH counts from zero, hence the +1. Example: a March date
                            // has MONTH 2 and is stored as 3.
                            times = new RecordTimeModel(new YearMonthDayModel(startDateArg.get(Calendar.YEAR), startDateArg.get(Calendar.MONTH) + 1, startDateArg.get(Calendar.DAY_OF_MONTH)),
                                    new YearMonthDayModel(endDateArg.get(Calendar.YEAR), endDateArg.get(Calendar.MONTH) + 1, endDateArg.get(Calendar.DAY_OF_MONTH)));
                            break;
                        }
                        default: {
                            throw new RuntimeException("un-support date type");
                        }
                    }
                    // times is cleared above and set again only for type 6, so later requests
                    // made from the charger or card filters still send the custom range.
                    request();
                }
            });
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.atView = binding.evLayout;
            popupInfo.xPopupCallback = new SimpleCallback() {
                @Override
                public void beforeDismiss(BasePopupView p) {
                    super.beforeDismiss(p);
                    binding.dateText.setTextColor(getColor(R.color._ffffff));
                    binding.dateArrow.setImageResource(R.drawable.icon_down_white_record);
                    Utils.rotateImage(ChargerRecordActivity.this, binding.dateArrow, true);
                }
            };
            popup.popupInfo = popupInfo;

            Utils.setTextColorGradient(binding.dateText,
                    R.color.color_button_checked_start_gradient_color,
                    R.color.color_button_checked_end_gradient_color);
            Utils.clearTextColorGradient(binding.evText);
            Utils.clearTextColorGradient(binding.cardText);
            binding.dateArrow.setImageResource(R.drawable.icon_up_record);
            popup.show();
        });
    }

    private void initView() {
        // Sets the starting range from the default dateType before any popup opens. A value
        // outside 1 to 3 leaves both dates at now.
        setTvTitle(getString(R.string.record));
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        switch (dateType) {
            case 1: {
                startDate.add(Calendar.DATE, -1);
                break;
            }
            case 2: {
                startDate.add(Calendar.DATE, -7);
                break;
            }
            case 3: {
                startDate.add(Calendar.MONTH, -1);
                break;
            }
        }
        initAdapter();
    }

    /**
     * Called from onCreate and from each popup callback. Each call shows loading and sends the
     * complete current filter set.
     */
    private void request() {
        showLoading();
        Map<String, Object> paramMap = new HashMap<>();
        // Empty IDs are dropped so blank entries never reach the query. Example: a selection of
        // [blank, "A1"] sends ["A1"].
        String[] ids = mSelectChargerID.stream().map(ChargerCardModel::getId).filter(i -> !TextUtils.isEmpty(i)).toArray(String[]::new);
        paramMap.put("sn", ids);
        paramMap.put("plantID", mPlantID);
        paramMap.put("type", dateType);
        paramMap.put("card", cardSelectData.stream().map(ChargerCardModel::getId).filter(i -> !TextUtils.isEmpty(i)).toArray(String[]::new));
        // times is put in the map even when it is null, which happens for types 1 to 3.
        paramMap.put("times", times);
        viewModel.getChargeRecord(paramMap, mDialogViewModel);
    }

    private void setCallBack() {
        // Each group is rebuilt as a new Bean from its time and data, and the list replaces the
        // adapter's content through setNewInstance. The log count and total yield are appended
        // after their string labels.
        viewModel.chargeRecord.observe(this, model -> {
            List<ChargeRecordModel.Bean> data = new ArrayList<>();
            List<ChargeRecordModel.Bean> group = model.getGroup();
            group.forEach(g -> data.add(new ChargeRecordModel.Bean(g.getTime(), g.getData())));
            ArrayList<BaseNode> dataM = new ArrayList<>(data);
            mAdapter.setNewInstance(dataM);
            binding.logsText.setText(getString(R.string.iogs) + model.getLogs());
            binding.totalYieldText.setText(getString(R.string.total_charge_yield) + model.getTotalYield());
        });

        viewModel.cards.observe(this, model -> {
            // Rebuilt from scratch on each emit, with the blank entry first and then each card's
            // name, ID and card value. A null model or an empty card list leaves only the blank
            // entry.
            cardData.clear();
            cardData.add(0, new ChargerCardModel("", ""));
            if (null != model && null != model.getCards() && model.getCards().size() > 0) {
                model.getCards().forEach(c -> {
                    cardData.add(new ChargerCardModel(c.getName(), c.getId(), c.getCard()));
                });
            }
            // The count leaves out the blank entry. Example: five cards show "(5)", and no cards
            // show "(0)".
            binding.cardText.setText(getString(R.string.card) + "(" + (cardData.size() - 1) + ")");
        });
    }
}
