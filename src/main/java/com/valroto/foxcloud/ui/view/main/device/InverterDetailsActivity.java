/*
 * Shows the live details of one device: it reads the device id and type from the launching intent
 * and requests the real-time data once. It then fills collapsible sections from the single
 * observed model. Each section is a panel with a header row that toggles its expandable list, a
 * list backed by its own adapter, and a visibility rule. The device type "microStorage" changes
 * the title and which sections may show: it hides the load and battery sections, enables the EPS
 * section, and makes a separate row open battery details. The view bindings are named unlike their
 * content (for example gridList holds the PV rows), so the mapping is set up once in initAdapter
 * and used consistently in the observer.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.device.InverterPVDetailModel;
import com.valroto.foxcloud.net.model.device.InverterRealTimeDataModel;
import com.valroto.foxcloud.ui.viewModel.main.device.InverterDetailsViewModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.List;

import unnamed.InverterAcDetailAdapter;
import unnamed.InverterDetailsBinding;
import unnamed.InverterLoadDetailAdapter;
import unnamed.InverterPvDetailAdapter;
import androidx.lifecycle.Observer;

/**
 * Holds one adapter per detail section plus the device id and type taken from the intent. Each
 * adapter is created in initAdapter and then only fed rows by the realTimeData observer.
 */
public class InverterDetailsActivity extends BaseTopBarActivity<InverterDetailsBinding, InverterDetailsViewModel> {
    /**
     * Battery rows, shown in powerList inside powerPanel; only the first battery in the model's
     * list feeds it.
     */
    private InverterLoadDetailAdapter mBatteryAdapter;
    /**
     * Grid import/export rows, shown in settingsList inside settingsPanel.
     */
    private InverterLoadDetailAdapter mGridAdapter;
    /**
     * Load consumption and power rows, shown in batteryList inside batteryPanel.
     */
    private InverterLoadDetailAdapter mLoadAdapter;
    /**
     * Data-logger status, version and signal rows, shown in energyList inside energyPanel.
     */
    private InverterLoadDetailAdapter mDataLoggerAdapter;
    /**
     * Grid operating rows (voltage, current, power, frequency per entry), shown in statusList
     * inside statusPanel.
     */
    private InverterAcDetailAdapter mAcAdapter;
    /**
     * PV string rows, shown in gridList inside pvPanel.
     */
    private InverterPvDetailAdapter mPvAdapter;
    /**
     * The single EPS row, shown in faultList inside faultPanel; built with false, unlike
     * mAcAdapter.
     */
    private InverterAcDetailAdapter mEpsAdapter;
    /**
     * Device id from the "deviceID" extra; used both for the data request and as the "batteryId"
     * extra when opening battery details.
     */
    private String id;
    /**
     * Value of the "deviceType" extra; only the exact string "microStorage" is checked, and a
     * missing extra (null) takes every non-microStorage branch because the comparisons call equals
     * on the literal.
     */
    private String deviceType;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_inverter_details;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before initView, because initView and the later observer branch on
        // deviceType.
        id = getIntent().getStringExtra("deviceID");
        deviceType = getIntent().getStringExtra("deviceType");
        // The steps run in this order for a reason: adapters are created before the observer is
        // registered, since the observer writes into them, and the observer is registered before
        // the request is sent.
        initView();
        initListener();
        setCallback();
        request();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initView() {
        // The same microStorage test picks the title here and the panel layout below. In the
        // microStorage case gridPanel, the row that opens battery details, is shown and powerPanel
        // is hidden from the start.
        if("microStorage".equals(deviceType)){
            setTvTitle(getString(R.string.detail_parameters));
        }else{
            setTvTitle(getString(R.string.title_inverter_details));
        }
        if("microStorage".equals(deviceType)){
            binding.gridPanel.setVisibility(View.VISIBLE);
            // The battery branch in the observer also refuses microStorage, so powerPanel stays
            // hidden for that type even after data arrives.
            binding.powerPanel.setVisibility(View.GONE);
        }else{
            binding.gridPanel.setVisibility(View.GONE);
        }
        initAdapter();
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // Binds each adapter to its list with a vertical LinearLayoutManager. One
        // DividerItemDecoration instance, with a custom drawable, is shared by all seven lists.
        mPvAdapter = new InverterPvDetailAdapter();
        binding.gridList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.gridList.setAdapter(mPvAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_list_divier_select_sn));
        binding.gridList.addItemDecoration(divider);

        mAcAdapter = new InverterAcDetailAdapter();
        binding.statusList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.statusList.setAdapter(mAcAdapter);
        binding.statusList.addItemDecoration(divider);

        mDataLoggerAdapter = new InverterLoadDetailAdapter();
        binding.energyList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.energyList.setAdapter(mDataLoggerAdapter);
        binding.energyList.addItemDecoration(divider);

        mLoadAdapter = new InverterLoadDetailAdapter();
        binding.batteryList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.batteryList.setAdapter(mLoadAdapter);
        binding.batteryList.addItemDecoration(divider);

        mGridAdapter = new InverterLoadDetailAdapter();
        binding.settingsList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.settingsList.setAdapter(mGridAdapter);
        binding.settingsList.addItemDecoration(divider);

        mBatteryAdapter = new InverterLoadDetailAdapter();
        binding.powerList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.powerList.setAdapter(mBatteryAdapter);
        binding.powerList.addItemDecoration(divider);

        // The EPS adapter is the only one built with the false argument; the AC adapter uses the
        // default constructor.
        mEpsAdapter = new InverterAcDetailAdapter(false);
        binding.faultList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.faultList.setAdapter(mEpsAdapter);
        binding.faultList.addItemDecoration(divider);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public InverterDetailsViewModel initViewModel() {
        // The view model gets the application and this activity. Its realTimeData LiveData is what
        // setCallback observes.
        return new InverterDetailsViewModel(getApplication(), this);
    }

    /**
     * 点击事件
     */
    private void initListener() {

        // Every expandable section follows the same pattern. The arrow is rotated from the
        // layout's expanded state as read before toggle() runs, and then the layout is toggled, so
        // the arrow always turns from the state the user saw. A SingleClickListener is used for
        // each header.
        binding.pvContent.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // pvContent is paired with expandGrid, the layout that holds gridList, which shows
                // the PV rows.
                Utils.rotateImage(mContext, binding.arrowPv, binding.expandGrid.isExpanded());
                binding.expandGrid.toggle();
            }
        });
        binding.statusContent.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                Utils.rotateImage(mContext, binding.arrowStatus, binding.expandStatus.isExpanded());
                binding.expandStatus.toggle();
            }
        });
        binding.energyContent.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                Utils.rotateImage(mContext, binding.arrowEnergy, binding.expandEnergy.isExpanded());
                binding.expandEnergy.toggle();
            }
        });
        binding.batteryContent.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                Utils.rotateImage(mContext, binding.arrowBattery, binding.expandBattery.isExpanded());
                binding.expandBattery.toggle();
            }
        });
        binding.settingsContent.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                Utils.rotateImage(mContext, binding.arrowSettings, binding.expandSettings.isExpanded());
                binding.expandSettings.toggle();
            }
        });
        binding.powerContent.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                Utils.rotateImage(mContext, binding.arrowPower, binding.expandPower.isExpanded());
                binding.expandPower.toggle();
            }
        });
        // gridContent does not expand anything. For microStorage it opens BatteryDetailsActivity
        // and passes this device's id as "batteryId"; for any other type the click does nothing,
        // and the panel is hidden anyway.
        binding.gridContent.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if("microStorage".equals(deviceType)){
                    Intent intent = new Intent(mContext, BatteryDetailsActivity.class);
                    intent.putExtra("batteryId",id);
                    startActivity(intent);
                }
            }
        });
        binding.faultContent.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                Utils.rotateImage(mContext, binding.arrowFault, binding.expandFault.isExpanded());
                binding.expandFault.toggle();
            }
        });
    }

    /**
     * 从服务器获取数据
     */
    private void request() {
        // A loading indicator is shown before the call. The result comes back only through
        // viewModel.realTimeData, observed in setCallback, and not as a return value.
        showLoading();
        viewModel.getRealTimeData(id, mDialogViewModel);
    }

    /**
     * 设置回调
     */
    private void setCallback() {
        // Observed with this activity as the lifecycle owner, so the callback runs only while the
        // activity is started. Each non-null model is applied section by section: every section
        // either becomes VISIBLE and gets rows, or is set to GONE. A null model returns early and
        // leaves the screen unchanged.
        viewModel.realTimeData.observe(this, new Observer<InverterRealTimeDataModel>() {
            @Override
            public void onChanged(InverterRealTimeDataModel model) {
                if (model == null) {
                    return;
                }
                // The model's last update date goes into unitLabel5, which acts as the timestamp
                // line of the page.
                binding.unitLabel5.setText(model.getLastUpdateDate());
                //PV信息
                InverterRealTimeDataModel.PVInfo pvInfo = model.getPvInfo();
                // The PV header labels combine a localized name with the unit from the model, for
                // example the voltage string followed by "(V)" when getVolt() returns "V".
                if (pvInfo != null && pvInfo.isDisplay()) {
                    binding.pvPanel.setVisibility(View.VISIBLE);
                    binding.unitLabel3.setText(getString(R.string.voltage) + "(" + pvInfo.getUnit().getVolt() + ")");
                    binding.unitLabel1.setText(getString(R.string.current) + "(" + pvInfo.getUnit().getCurrent() + ")");
                    binding.unitLabel2.setText(getString(R.string.power) + "(" + pvInfo.getUnit().getPower() + ")");
                    // PV rows are labeled by index: the first entry gets the bare PV label and
                    // every later entry gets the label plus its index. With three entries the
                    // labels are "PV", "PV1", "PV2", if the localized label is "PV". An empty list
                    // leaves the panel visible with headers only.
                    if (!pvInfo.getData().isEmpty()) {
                        InverterPVDetailModel data = new InverterPVDetailModel(getString(R.string.pv_upper_case), pvInfo.getData().get(0));
                        mPvAdapter.addData(data);
                        if (pvInfo.getData().size() > 1) {
                            for (int i = 1; i < pvInfo.getData().size(); i++) {
                                InverterPVDetailModel inverterPVDetailModel = new InverterPVDetailModel(getString(R.string.pv_upper_case) + i, pvInfo.getData().get(i));
                                mPvAdapter.addData(inverterPVDetailModel);
                            }
                        }
                    }
                } else {
                    binding.pvPanel.setVisibility(View.GONE);
                }
                // AC
                InverterRealTimeDataModel.GridOperatingData gridOperatingData = model.getGridOperatingData();
                if (gridOperatingData != null && gridOperatingData.isDisplay()) {
                    binding.statusPanel.setVisibility(View.VISIBLE);
                    // The AC column headers reuse bindings named after other sections. energyTitle
                    // shows voltage, statusTitle current, powerValue power, and statusValue
                    // frequency, each followed by the unit from the model.
                    binding.energyTitle.setText(getString(R.string.voltage) + "(" + gridOperatingData.getUnit().getVolt() + ")");
                    binding.statusTitle.setText(getString(R.string.current) + "(" + gridOperatingData.getUnit().getCurrent() + ")");
                    binding.powerValue.setText(getString(R.string.power) + "(" + gridOperatingData.getUnit().getPower() + ")");
                    binding.statusValue.setText(getString(R.string.frquency) + "(" + gridOperatingData.getUnit().getFreq() + ")");
                    // When the data is single-phase, only the first operating entry is shown,
                    // with names and the power title hidden. That branch expects at least one
                    // entry, because get(0) has no size check here.
                    if (gridOperatingData.isSinglePhase()) {
                        mAcAdapter.setShowName(false);
                        binding.powerTitle.setVisibility(View.GONE);
                        mAcAdapter.addData(new InverterPVDetailModel("", gridOperatingData.getOperatingData().get(0)));
                    } else {
                        // In three-phase mode every operating entry gets a one-character name, the
                        // character whose code is 82 + i. Consecutive entries therefore get
                        // consecutive characters, and the row order follows the list order.
                        for (int i = 0; i < gridOperatingData.getOperatingData().size(); i++) {
                            InverterPVDetailModel data = new InverterPVDetailModel(String.valueOf((char) (82 + i)), gridOperatingData.getOperatingData().get(i));
                            mAcAdapter.addData(data);
                        }
                    }


                } else {
                    binding.statusPanel.setVisibility(View.GONE);
                }
                // DataLogger
                InverterRealTimeDataModel.DataLogger dataLogger = model.getDataLogger();
                // Unlike the other sections, the data-logger panel has no isDisplay() flag. It
                // shows whenever the model has a dataLogger.
                if (dataLogger != null) {
                    binding.energyPanel.setVisibility(View.VISIBLE);
                    // Only status 1 counts as online and is drawn in the online color. Every other
                    // value, including 0 or an unknown code, is shown as offline in the fault text
                    // color.
                    if(dataLogger.getStatus()==1){
                        mDataLoggerAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.status), -1,getString(R.string.online),getColor(R.color._38E0A1)));
                    }else {
                        mDataLoggerAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.status), -1,getString(R.string.offline),getColor(R.color.color_plant_status_fault_text_color)));
                    }
                    // The version is passed through as it comes from the model. Signal strength
                    // follows the version row as the third and last data-logger row.
                    mDataLoggerAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.software_version), dataLogger.getVersion()));
                    String s;
                    //1.Weak 2.Mid, otherwise Strong
                    if(dataLogger.getSignal()==1){
                        s= getString(R.string.password_strength_weak);
                    }else if (dataLogger.getSignal()==2){
                        s= getString(R.string.password_strength_medium);
                    }else{
                        s= getString(R.string.password_strength_strong);
                    }
                    mDataLoggerAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.signal_strength), s));


                } else {
                    binding.energyPanel.setVisibility(View.GONE);
                }
                //load
                InverterRealTimeDataModel.Load load = model.getLoad();
                // Load rows appear only for non-microStorage devices whose load block exists and
                // has isDisplay() set. Each of the five values is optional, and any value that is
                // null is skipped rather than shown empty.
                if (!"microStorage".equals(deviceType) && load != null && load.isDisplay()) {
                    binding.batteryPanel.setVisibility(View.VISIBLE);
                    Value loadsDaily = load.getLoadsDaily();
                    Value loadsTotal = load.getLoadsTotal();
                    Value loadsPower = load.getLoadsPower();
                    Value gridSidePower = load.getGridSidePower();
                    Value epsPower = load.getEpsPower();

                    if (loadsDaily!=null){
                        // Load values are shown through Value.toString(), so the formatting of
                        // number and unit is whatever Value produces.
                        mLoadAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.daily_load_consumption), loadsDaily.toString()));
                    }
                    if (loadsTotal!=null){
                        mLoadAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.total_load_consumption), loadsTotal.toString()));
                    }
                    if (loadsPower!=null){
                        mLoadAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.total_load_power), loadsPower.toString()));
                    }
                    if (gridSidePower!=null){
                        mLoadAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.grid_load_power), gridSidePower.toString()));
                    }
                    if (epsPower!=null){
                        mLoadAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.eps_load_power), epsPower.toString()));
                    }

                } else {
                    binding.batteryPanel.setVisibility(View.GONE);
                }
                //grid
                InverterRealTimeDataModel.GridInfo gridInfo = model.getGridInfo();
                // The grid status row comes first. Status 1 is labeled Import in the fault color,
                // 2 is labeled export in the highlight color, and any other value is labeled
                // on-grid without a color.
                if (gridInfo != null && gridInfo.isDisplay()) {
                    binding.settingsPanel.setVisibility(View.VISIBLE);
                    int gridStatus = gridInfo.getStatus();
                    if (gridStatus == 1) {
                        mGridAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.grid_status),-1, getString(R.string.Import),getColor(R.color.color_plant_status_fault_text_color)));
                    } else if (gridStatus == 2) {
                        mGridAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.grid_status),-1, getString(R.string.export),getColor(R.color.color_content_highlight_text_color)));
                    } else {
                        mGridAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.grid_status), getString(R.string.on_grid)));
                    }
                    // All six values are read first, but the rows are added in display order:
                    // feed-in daily and total, purchased daily and total, then feed-in power and
                    // purchased power. This differs from the order of the getters above.
                    Value feedinPower = gridInfo.getFeedinPower();
                    Value gridConsumptionPower = gridInfo.getGridConsumptionPower();
                    Value feedinDaily = gridInfo.getFeedinDaily();
                    Value feedinTotal = gridInfo.getFeedinTotal();
                    Value gridConsumptionDaily = gridInfo.getGridConsumptionDaily();
                    Value gridConsumptionTotal = gridInfo.getGridConsumptionTotal();
                    //feedin
                    if (feedinDaily!=null){
                        mGridAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.daily_feed_in_energy), feedinDaily.toString()));
                    }
                    if (feedinTotal!=null){
                        mGridAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.total_feed_in_energy), feedinTotal.toString()));
                    }
                    //grid
                    if (gridConsumptionDaily!=null){
                        mGridAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.daily_purchased_energy), gridConsumptionDaily.toString()));
                    }
                    if (gridConsumptionTotal!=null){
                        mGridAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.total_purchased_energy), gridConsumptionTotal.toString()));
                    }
                    //power
                    if (feedinPower!=null){
                        mGridAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.feed_in_power), feedinPower.toString()));
                    }
                    if (gridConsumptionPower!=null){
                        mGridAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.purchased_power), gridConsumptionPower.toString()));
                    }


                } else {
                    binding.settingsPanel.setVisibility(View.GONE);
                }
                //Battery
                List<InverterRealTimeDataModel.Battery> battery = model.getBattery();
                // The battery section needs a non-microStorage device and a non-empty battery list
                // whose first element has isDisplay() set. Only index 0 is shown, and any further
                // batteries in the list are ignored.
                if (!"microStorage".equals(deviceType) && battery != null && !battery.isEmpty() && battery.get(0).isDisplay()) {
                    binding.powerPanel.setVisibility(View.VISIBLE);
                    int status = battery.get(0).getStatus();
                    // Battery status 1 shows charging in the highlight color, 2 shows discharging
                    // in the default color, and any other value shows "--".
                    if (status==1){
                        mBatteryAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.battery_status),-1,getString(R.string.charging),getColor(R.color.color_content_highlight_text_color)));
                    }else if (status ==2){
                        mBatteryAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.battery_status),getString(R.string.discharging)));
                    }else{
                        mBatteryAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.battery_status),"--"));
                    }
                    Value dailyChargingEnergy = battery.get(0).getDailyChargingEnergy();
                    Value dailyDischargingEnergy = battery.get(0).getDailyDischargingEnergy();
                    Value chargingPower = battery.get(0).getChargingPower();
                    Value dischargingPower = battery.get(0).getDischargingPower();
                    Value soc = battery.get(0).getSoc();
                    Value soh = battery.get(0).getSoh();
                    Value temperature = battery.get(0).getTemperature();
                    Value capacity = battery.get(0).getCapacity();
                    Value maxChargeCurrent = battery.get(0).getMaxChargeCurrent();
                    Value maxDischargeCurrent = battery.get(0).getMaxDischargeCurrent();
                    //energy
                    if (dailyChargingEnergy!=null){
                        mBatteryAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.daily_battery_charging_energy), dailyChargingEnergy.toString()));
                    }
                    if (dailyDischargingEnergy!=null){
                        mBatteryAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.daily_battery_discharging_energy), dailyDischargingEnergy.toString()));
                    }
                    //power
                    if (chargingPower!=null){
                        mBatteryAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.charging_power), chargingPower.toString()));
                    }
                    if (dischargingPower!=null){
                        mBatteryAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.discharging_power), dischargingPower.toString()));
                    }
                    //其他
                    if (soc!=null){
                        mBatteryAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.battery_soc), soc.toString()));
                    }
                    if (soh!=null){
                        mBatteryAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.battery_soh), soh.toString()));
                    }
                    if (temperature!=null){
                        mBatteryAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.battery_temperature), temperature.toString()));
                    }
                    if (capacity!=null){
                        mBatteryAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.battery_capacity), capacity.toString()));
                    }
                    //最大值
                    if (maxChargeCurrent!=null || maxDischargeCurrent!=null){
                        mBatteryAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.battery_setting_value),getColor(R.color.color_content_highlight_text_color),"",-1));
                    }
                    if (maxChargeCurrent!=null){
                        mBatteryAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.max_charging_current), maxChargeCurrent.toString()));
                    }
                    if (maxDischargeCurrent!=null){
                        mBatteryAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.max_discharging_current), maxDischargeCurrent.toString()));
                    }

                } else {
                    binding.powerPanel.setVisibility(View.GONE);
                }
                //eps
                InverterRealTimeDataModel.EPS epsInfo = model.getEpsInfo();
                // The EPS section is the reverse of load and battery: it shows only for
                // microStorage devices. It also has no isDisplay() check, so any non-null epsInfo
                // makes it visible.
                if ("microStorage".equals(deviceType) && epsInfo != null) {
                    binding.faultPanel.setVisibility(View.VISIBLE);
                    // The EPS headers take their units from each Value's getUnit(), not from a
                    // shared Unit object as the PV and AC sections do. The labels go into bindings
                    // named for other sections: batteryValue shows voltage, settingsTitle current,
                    // batteryTitle power, and settingsValue frequency.
                    binding.batteryValue.setText(getString(R.string.voltage) + "(" + epsInfo.getVolt().getUnit() + ")");
                    binding.settingsTitle.setText(getString(R.string.current) + "(" + epsInfo.getCurrent().getUnit() + ")");
                    binding.batteryTitle.setText(getString(R.string.power) + "(" + epsInfo.getPower().getUnit() + ")");
                    binding.settingsValue.setText(getString(R.string.frquency) + "(" + epsInfo.getFreq().getUnit() + ")");
                    // A single unnamed row is built by packing the four raw values into a Unit in
                    // the order power, volt, current, freq. This row, like the headers above it,
                    // expects all four of epsInfo's Values to be present.
                    mEpsAdapter.addData(new InverterPVDetailModel("",new InverterRealTimeDataModel.Unit(epsInfo.getPower().getValue(), epsInfo.getVolt().getValue(), epsInfo.getCurrent().getValue(), epsInfo.getFreq().getValue())));
                }else{
                    binding.faultPanel.setVisibility(View.GONE);
                }
            }
        });
    }


}
