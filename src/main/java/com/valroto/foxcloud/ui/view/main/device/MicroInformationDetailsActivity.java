/*
 * Takes a micro-inverter ID from the launching intent, asks the view model for that device's
 * real-time data, and renders the response in up to five sections: PV strings, grid operating
 * values, load, grid exchange and nominal temperature. onCreate sets up four RecyclerViews with
 * their adapters, registers an observer on the view model's realTimeData, and only then sends the
 * request. Each section is shown or hidden by its own display flag, and a visible section appends
 * its rows to the matching adapter. Every non-null emission also updates the last-update text.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.device.InverterPVDetailModel;
import com.valroto.foxcloud.net.model.device.InverterRealTimeDataModel;
import com.valroto.foxcloud.ui.viewModel.main.device.MicroInformationDetailsViewModel;

import unnamed.InverterAcDetailAdapter;
import unnamed.InverterLoadDetailAdapter;
import unnamed.InverterPvDetailAdapter;
import unnamed.MicroInformationDetailsBinding;
import androidx.lifecycle.Observer;

public class MicroInformationDetailsActivity extends BaseTopBarActivity<MicroInformationDetailsBinding, MicroInformationDetailsViewModel> {
    /**
     * Read from the "microDeviceID" intent extra in onCreate. It is null when the extra is absent,
     * and it is passed unchanged to the view model request.
     */
    private String id;
    private InverterPvDetailAdapter mPvAdapter;
    private InverterAcDetailAdapter mAcAdapter;

    /**
     * Load and grid both show label/value rows, so they use the same adapter type. They are
     * separate instances so that each list keeps its own rows.
     */
    private InverterLoadDetailAdapter mLoadAdapter;
    private InverterLoadDetailAdapter mGridAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // The generated binding for this layout supplies the rv*, layout* and tv* views used
        // throughout this class.
        return R.layout.activity_micro_information_details;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // id must be set before request() runs at the end of this method.
        id = getIntent().getStringExtra("microDeviceID");
        // Order matters here. initView creates the adapters that the observer in setCallback
        // appends to, so it must run first. request runs last, after the observer is registered.
        initView();
        initListener();
        setCallback();
        request();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    private void initView() {
        setTvTitle(getString(R.string.micro_inverter_information));
        initAdapter();
    }

    private void initAdapter() {
        // A single divider decoration, using the custom drawable, is shared by all four lists.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_list_divier_select_sn));

        mPvAdapter = new InverterPvDetailAdapter();
        binding.rvPv.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvPv.setAdapter(mPvAdapter);
        binding.rvPv.addItemDecoration(itemDecoration);

        mAcAdapter = new InverterAcDetailAdapter();
        binding.rvAc.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvAc.setAdapter(mAcAdapter);
        binding.rvAc.addItemDecoration(itemDecoration);

        mLoadAdapter = new InverterLoadDetailAdapter();
        binding.rvLoad.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvLoad.setAdapter(mLoadAdapter);
        binding.rvLoad.addItemDecoration(itemDecoration);


        mGridAdapter = new InverterLoadDetailAdapter();
        binding.rvGrid.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvGrid.setAdapter(mGridAdapter);
        binding.rvGrid.addItemDecoration(itemDecoration);

    }

    private void initListener() {
    }

    @Override
    public MicroInformationDetailsViewModel initViewModel() {
        return new MicroInformationDetailsViewModel(getApplication(), this);
    }

    /**
     * Shows the loading indicator, then asks the view model to fetch data for id. The dialog view
     * model is passed along with the request.
     */
    private void request() {
        showLoading();
        viewModel.getRealTimeData(id, mDialogViewModel);
    }

    private void setCallback() {
        // The observer is tied to this activity's lifecycle, so onChanged is called only while the
        // activity is at least started, and the observer is removed on destroy. A null emission
        // returns early and leaves the screen unchanged, including the last-update text.
        viewModel.realTimeData.observe(this, new Observer<InverterRealTimeDataModel>() {
            @Override
            public void onChanged(InverterRealTimeDataModel data) {
                if (data == null) {
                    return;
                }
                InverterRealTimeDataModel.PVInfo pvInfo = data.getPvMicroInfo();
                if (pvInfo != null && pvInfo.isDisplay()) {
                    binding.layoutPv.setVisibility(View.VISIBLE);
                    // Each header is the localised label followed by the unit in parentheses. For
                    // a unit string "V", the header reads as the voltage label plus "(V)".
                    // getUnit() must be non-null whenever this section is displayed, or these
                    // calls throw.
                    binding.tvPvVoltage.setText(getString(R.string.voltage) + "(" + pvInfo.getUnit().getVolt() + ")");
                    binding.tvPvCurrent.setText(getString(R.string.current) + "(" + pvInfo.getUnit().getCurrent() + ")");
                    binding.tvPvPower.setText(getString(R.string.power) + "(" + pvInfo.getUnit().getPower() + ")");

                    // getData() must be non-null here. The first entry gets the bare label and
                    // each later entry gets the label plus its index. If the label is "PV", three
                    // entries give PV, PV1, PV2, so the second string is numbered 1.
                    if (!pvInfo.getData().isEmpty()) {
                        InverterPVDetailModel firstPV = new InverterPVDetailModel(getString(R.string.pv_upper_case),
                                pvInfo.getData().get(0));
                        mPvAdapter.addData(firstPV);

                        if (pvInfo.getData().size() > 1) {
                            for (int i = 1; i < pvInfo.getData().size(); i++) {
                                InverterPVDetailModel temp = new InverterPVDetailModel(getString(R.string.pv_upper_case) + i,
                                        pvInfo.getData().get(i));
                                mPvAdapter.addData(temp);
                            }
                        }
                    }
                } else {
                    // A hidden section adds no rows to its adapter.
                    binding.layoutPv.setVisibility(View.GONE);
                }

                InverterRealTimeDataModel.GridOperatingData gridOperatingData = data.getGridOperatingData();
                if (gridOperatingData != null && gridOperatingData.isDisplay()) {
                    binding.layoutGridOperating.setVisibility(View.VISIBLE);
                    // Same header scheme as the PV section, with an extra frequency column.
                    binding.tvAcVoltage.setText(getString(R.string.voltage) + "(" + gridOperatingData.getUnit().getVolt() + ")");
                    binding.tvAcCurrent.setText(getString(R.string.current) + "(" + gridOperatingData.getUnit().getCurrent() + ")");
                    binding.tvAcPower.setText(getString(R.string.power) + "(" + gridOperatingData.getUnit().getPower() + ")");
                    binding.tvAcFrequency.setText(getString(R.string.frquency) + "(" + gridOperatingData.getUnit().getFreq() + ")");

                    // When the single-phase flag is true, only the first entry is shown, with a
                    // blank name and the phase column hidden. The list must then hold at least one
                    // entry, or get(0) throws.
                    if (gridOperatingData.isSinglePhase()) {
                        mAcAdapter.setShowName(false);
                        binding.tvAcPhase.setVisibility(View.GONE);
                        mAcAdapter.addData(new InverterPVDetailModel("", gridOperatingData.getOperatingData().get(0)));
                    } else {
                        // When the flag is false, every entry gets its own letter.
                        for (int i = 0; i < gridOperatingData.getOperatingData().size(); i++) {
                            // phase labels start at 'R' (R, S, T)
                            InverterPVDetailModel aSet = new InverterPVDetailModel("" + (char) (i + 82),
                                    gridOperatingData.getOperatingData().get(i));
                            // With three entries the rows are labelled R, S and T. Any entry past
                            // the third takes the next character after T.
                            mAcAdapter.addData(aSet);
                        }
                    }


                } else {
                    binding.layoutGridOperating.setVisibility(View.GONE);
                }

                InverterRealTimeDataModel.Load loads = data.getLoad();
                if (loads != null && loads.isDisplay()) {
                    binding.layoutLoad.setVisibility(View.VISIBLE);
                    // Rows are added in a fixed order (power, then daily, then total), whatever
                    // order the getters are called in. Each row is added only when its value is
                    // non-null, so a visible section whose three values are all null shows an
                    // empty list.
                    Value daily = loads.getLoadsDaily();
                    Value total = loads.getLoadsTotal();
                    Value power = loads.getLoadsPower();
                    if (power != null)
                        mLoadAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.load_power),
                                power.toString()));
                    if (daily != null)
                        mLoadAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.daily_load_consumption),
                                daily.toString()));
                    if (total != null)
                        mLoadAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.total_load_consumption),
                                total.toString()));
                } else {
                    binding.layoutLoad.setVisibility(View.GONE);
                }

                InverterRealTimeDataModel.GridInfo grid = data.getGridInfo();
                if (grid != null && grid.isDisplay()) {
                    binding.layoutGrid.setVisibility(View.VISIBLE);
                    InverterLoadDetailAdapter.InverterLoadDetailItem item;

                    // The status row is always the first row in the grid list. A status of 1 shows
                    // the Import text in the fault colour, and 2 shows the export text in the
                    // highlight colour. Any other value, including 0, shows the on-grid text
                    // through the two-argument constructor, without a colour override.
                    int gridStatus = grid.getStatus();
                    if (gridStatus == 1) {
                        item = new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.grid_status),
                                -1, getString(R.string.Import), getColor(R.color.color_plant_status_fault_text_color));
                        mGridAdapter.addData(item);
                    } else if (gridStatus == 2) {
                        item = new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.grid_status),
                                -1, getString(R.string.export), getColor(R.color.color_content_highlight_text_color));
                        mGridAdapter.addData(item);
                    } else {
                        item = new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.grid_status),
                                getString(R.string.on_grid));
                        mGridAdapter.addData(item);
                    }
                    // The six grid values are read here but added below in the order feed-in
                    // power, purchased power, daily feed-in, total feed-in, daily purchased, total
                    // purchased.
                    Value feedInPower = grid.getFeedinPower(),
                            gridConsPower = grid.getGridConsumptionPower(),
                            feedInDaily = grid.getFeedinDaily(),
                            feedInTotal = grid.getFeedinTotal(),
                            gridDaily = grid.getGridConsumptionDaily(),
                            gridTotal = grid.getGridConsumptionTotal();

                    // Each value row is skipped when its value is null, and its text comes from
                    // Value.toString(). With only feed-in power and daily feed-in present, the
                    // list reads status, feed-in power, daily feed-in energy.
                    if (feedInPower != null)
                        mGridAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.feed_in_power),
                                feedInPower.toString()));
                    if (gridConsPower != null)
                        mGridAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.purchased_power),
                                gridConsPower.toString()));
                    if (feedInDaily != null)
                        mGridAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.daily_feed_in_energy),
                                feedInDaily.toString()));
                    if (feedInTotal != null)
                        mGridAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.total_feed_in_energy),
                                feedInTotal.toString()));
                    if (gridDaily != null)
                        mGridAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.daily_purchased_energy),
                                gridDaily.toString()));
                    if (gridTotal != null)
                        mGridAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.total_purchased_energy),
                                gridTotal.toString()));
                } else {
                    binding.layoutGrid.setVisibility(View.GONE);
                }

                InverterRealTimeDataModel.Nominal nominalData = data.getNominalData();
                if (nominalData != null && nominalData.isDisplay()) {
                    binding.layoutNominal.setVisibility(View.VISIBLE);
                    // getTemperature() must be non-null whenever this section is displayed, or
                    // toString() throws.
                    binding.tvTemperature.setText(nominalData.getTemperature().toString());
                } else {
                    binding.layoutNominal.setVisibility(View.GONE);
                }

                // Set on every non-null emission, whichever sections were shown or hidden above.
                binding.tvLastUpdate.setText(data.getLastUpdateDate());
            }
        });
    }
}
