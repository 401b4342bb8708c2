/*
 * Maps Android layout resource ids and root-view tags to the data binding class that wraps each
 * inflated layout. A static SparseIntArray turns a layout resource id into a local index from 1 to
 * 271. getDataBinder sorts that index into groups of fifty and hands it to one of six switch
 * methods, which check the view's tag and construct the matching binding, picking between a
 * default and a layout-land class where a layout has both. getLayoutId runs the reverse path from
 * tag string to resource id, convertBrIdToString names binding variable ids, and
 * collectDependencies lists the library mappers that sit beside this one. Every table is filled
 * once in a static initializer and only read afterward.
 */
package com.valroto.foxcloud;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AboutBinding;
import unnamed.AccountRelatedBinding2;
import unnamed.ActiveConnectionActivityBinding2;
import unnamed.HolidayScheduleBinding;
import unnamed.ScheduleBinding2;
import unnamed.ReportBindingImpl;
import unnamed.ActivityAddDeviceBinding;
import unnamed.AddPlantBinding;
import unnamed.ActivityAgentInviteBindingImpl;
import unnamed.ActivityAlarmBinding;
import unnamed.ActivityAlarmHistoryBinding;
import unnamed.ActivityBackUpRemainingBinding;
import unnamed.ActivityBatchBleSetBinding;
import unnamed.BleSsidBinding;
import unnamed.BatteryDetailsBinding3;
import unnamed.BatteryWarmupBinding;
import unnamed.TimePickerBinding2;
import unnamed.CalendarPortBinding;
import unnamed.ChangePasswordBindingImpl;
import unnamed.ActivityChangeTerminNameBinding;
import unnamed.ChargerDataBinding;
import unnamed.ActivityChargerDetailsBindingImpl;
import unnamed.ActivityChargerModeBinding;
import unnamed.ActivityChargerRecordBinding;
import unnamed.ActivityChargerScheduleBinding;
import unnamed.ActivityChargerWifiBinding;
import unnamed.ActivityChargerWorkModeBinding;
import unnamed.ChargingEditTimeBinding;
import unnamed.ChargingTimeBinding;
import unnamed.ChartLandBinding;
import unnamed.ChartLandBinding2;
import unnamed.ActivityChartLandBatteryBindingImpl;
import unnamed.ChartLandBatteryBinding;
import unnamed.ChartLandEmsBinding2;
import unnamed.ChartLandEmsBinding;
import unnamed.ChartLandInverterBinding2;
import unnamed.ChartLandInverterBindingImpl;
import unnamed.ActivityChartLandMicroPanelBinding;
import unnamed.ChartLandMicroPanelBinding;
import unnamed.ActivityChartLandMicroStorageBindingImpl;
import unnamed.ActivityChartLandMicroStorageLandBinding;
import unnamed.ChartLandRailBinding2;
import unnamed.ActivityChartLandRailBinding;
import unnamed.ActivityCommonWebviewBinding;
import unnamed.ActivityContactInformationBindingImpl;
import unnamed.SupportFeedbackBinding;
import unnamed.CreateOrJoinOrganizationBinding2;
import unnamed.CreateOrganizationBinding2;
import unnamed.ActivityDataReportBinding;
import unnamed.ActivityDataReportNewBinding;
import unnamed.ActivityDeviceChargerCardBinding;
import unnamed.ActivityDeviceChargerSettingBinding;
import unnamed.DeviceInverterAdvancedSettingActivityBinding;
import unnamed.DisinfectionBinding2;
import unnamed.ActivityEcoOrSlicentBinding;
import unnamed.EditEmailBinding;
import unnamed.ActivityEmsApOneBinding;
import unnamed.ActivityEmsApTwoBindingImpl;
import unnamed.ActivityEmsBlBinding;
import unnamed.EmsH3ProBinding;
import unnamed.ActivityEmsSettingBinding;
import unnamed.EmsSettingAddDeviceBinding2;
import unnamed.ActivityEmsSettingDeviceDetailBinding;
import unnamed.ActivityEmsSuccessBinding;
import unnamed.EmsSystemDiagramBinding2;
import unnamed.ReportBinding;
import unnamed.ReportBinding2;
import unnamed.ActivityErrorLogBinding;
import unnamed.ActivityEspMeterBinding;
import unnamed.ActivityFaultBinding;
import unnamed.ActivityGeneratorInfoBinding;
import unnamed.GreenTreeAchieveBinding;
import unnamed.ActivityGreenTreeFarmBinding2;
import unnamed.GreenTreeBinding;
import unnamed.ActivityHistoryReportBinding;
import unnamed.ActivityHolidayBinding;
import unnamed.ActivityHolidayAwayBinding;
import unnamed.HolidayBinding;
import unnamed.InstallerRegistrationBinding;
import unnamed.InverterDetailsBinding2;
import unnamed.ActivityJoinOrganizationBinding;
import unnamed.ActivityLinkBindingImpl;
import unnamed.LocalNetworkBindingImpl;
import unnamed.ActivityLocalNetworkNewBinding;
import unnamed.LocalResultBinding;
import unnamed.ActivityLocalSetBinding;
import unnamed.ActivityLocalSetConnectWxBinding;
import unnamed.ActivityLocalSetConnectionBinding;
import unnamed.ActivityLocalSetDeviceBinding;
import unnamed.ActivityLocalSetPreparationBinding;
import unnamed.DeviceInfoBinding;
import unnamed.LocalSuccessBinding2;
import unnamed.LoginBinding2;
import unnamed.ActivityMainBinding;
import unnamed.SelfPowerActivityBinding3;
import unnamed.ActivityMapGoogleLocationBinding;
import unnamed.ActivityMapPlantListBinding;
import unnamed.ActivityMeshProgressBinding;
import unnamed.ActivityMeshResultBinding;
import unnamed.ActivityMeshSetNewBinding;
import unnamed.ActivityMicroAddSnBinding;
import unnamed.ActivityMicroDetailsBinding;
import unnamed.MicroInformationDetailsBinding2;
import unnamed.ActivityMicroLayoutBinding;
import unnamed.MicroPanelDetailsBinding2;
import unnamed.ActivityMicroStorageSettingBinding;
import unnamed.GroupSetBinding;
import unnamed.ModeSchedulerBinding;
import unnamed.ActivityModeSchedulerEditBinding;
import unnamed.ModeSchedulerActivityBinding2;
import unnamed.OctopusAgileBinding;
import unnamed.OctopusAgileFragmentBinding;
import unnamed.ActivityModeSelectBinding;
import unnamed.ActivityModuleMeterInfoBinding;
import unnamed.NemSetActivityBinding;
import unnamed.NetworkInputBinding;
import unnamed.NetworkSetBinding2;
import unnamed.OctopusSettingsBinding;
import unnamed.ActivityOctopusAgileTodayPriceBinding;
import unnamed.OverviewBatteryDetailBinding2;
import unnamed.OverviewBatteryDetailBinding4;
import unnamed.OverviewEmsDetailBinding2;
import unnamed.OverviewGatewayDetailBinding2;
import unnamed.HeatPumpDetailBinding;
import unnamed.OverviewHubDetailBinding2;
import unnamed.OverviewInverterDetailBinding2;
import unnamed.OverviewMicroDetailBinding2;
import unnamed.DeviceOverviewMicroStorageDetailBinding;
import unnamed.OverviewModuleDetailBinding;
import unnamed.OwnerRegistrationBinding;
import unnamed.PeakShavingBinding;
import unnamed.ActivityPumpAdvancedSettingsBinding;
import unnamed.PumpDataBinding2;
import unnamed.ActivityPumpDataBinding;
import unnamed.PumpSettingsBinding2;
import unnamed.RailModuleSettingsBinding2;
import unnamed.ReportBinding3;
import unnamed.RegisterSelectCharacterBinding2;
import unnamed.ReportActivityBinding2;
import unnamed.ReportDataBinding;
import unnamed.ResetPasswordBinding;
import unnamed.ZBarScanBinding;
import unnamed.ActivityScheduleBinding;
import unnamed.ScheduleSettingBinding2;
import unnamed.SelectCountryBinding2;
import unnamed.SelfPowerBinding;
import unnamed.SelftestApTwoBinding2;
import unnamed.SelftestBleTwoBinding2;
import unnamed.SelftestDataBinding2;
import unnamed.SelftestOneBinding;
import unnamed.ActivitySelftestThreeBinding;
import unnamed.SHBLBinding;
import unnamed.SmartCircuitBinding;
import unnamed.ActivityStepOneBinding;
import unnamed.ActivityStepThreeBinding;
import unnamed.ActivityStepTwoBinding;
import unnamed.ActivitySupportBinding;
import unnamed.SystemSettingsBinding2;
import unnamed.TicketHistoryBinding4;
import unnamed.TicketHistoryBinding2;
import unnamed.TimePlanActivityBinding2;
import unnamed.SelfPowerActivityBinding;
import unnamed.SettingsBinding;
import unnamed.TouPlantEditActivityBinding;
import unnamed.ActivityUserDefinedBinding;
import unnamed.UserDefinedTemplateBinding;
import unnamed.UserTemplateBinding;
import unnamed.ActivityWeatherCoolingCurveBindingImpl;
import unnamed.ActivityWeatherCurveModeBinding;
import unnamed.ActivityWeatherHeatingCurveBinding;
import unnamed.OnboardingBinding2;
import unnamed.WorkModeBinding;
import unnamed.WorkModeActivityBindingImpl;
import unnamed.WifiConfigBinding;
import unnamed.ActivityWxapTwoBinding;
import unnamed.LocalNetworkWxblBinding;
import unnamed.ActivityWxblIpBinding;
import unnamed.DialogAllinkPopBinding;
import unnamed.DialogBuyingPricePopBinding;
import unnamed.DialogExplanationNumberOfPeriodsBinding;
import unnamed.DialogExplanationTriggerBinding;
import unnamed.DialogNumberOfPeriodsPopBinding;
import unnamed.DialogPumpPopBindingImpl;
import unnamed.FragmentAddInverterBinding;
import unnamed.AddDeviceFragmentBinding;
import unnamed.FragmentAlarmCommonBindingImpl;
import unnamed.BatteryDetailsBinding;
import unnamed.FragmentBatteryGeneralBinding2;
import unnamed.FragmentBatteryHealthBindingImpl;
import unnamed.FragmentDataReportEnergyBindingImpl;
import unnamed.FragmentDataReportRealTimeBinding;
import unnamed.FragmentDeviceMainBinding;
import unnamed.DeviceFragmentBinding3;
import unnamed.BatteryFragmentBinding;
import unnamed.DeviceBatteryBinding;
import unnamed.ChargerDeviceBinding;
import unnamed.FragmentDeviceBinding3;
import unnamed.FragmentDeviceEmsBinding;
import unnamed.FragmentDeviceBinding;
import unnamed.FragmentDeviceHeatPumpBinding;
import unnamed.DeviceFragmentBinding;
import unnamed.DeviceDetailFragmentBinding;
import unnamed.FragmentDeviceMicroStorageBindingImpl;
import unnamed.FragmentDeviceModuleBinding;
import unnamed.FragmentEmsRsBinding;
import unnamed.FragmentEmsSystemBindingImpl;
import unnamed.FragmentEmsSystemDynamicsBindingImpl;
import unnamed.FragmentFaultHistoryBindingImpl;
import unnamed.FaultActivityBinding;
import unnamed.FragmentGeneratorRealTimeBinding;
import unnamed.FragmentGeneratorSettingsBinding;
import unnamed.OfficialWebsiteBindingImpl;
import unnamed.FragmentTutorialBinding;
import unnamed.LocalNetworkBinding;
import unnamed.LocalNetworkBinding2;
import unnamed.FragmentMicroAddBleBinding;
import unnamed.FragmentMicroAddInputBinding;
import unnamed.FragmentModuleMeterInfoEnergyBinding;
import unnamed.FragmentModuleMeterInfoRealTimeBinding;
import unnamed.FragmentOverViewBinding;
import unnamed.OverViewFragmentBindingImpl;
import unnamed.PlantWeatherBinding;
import unnamed.PlantFragmentBinding;
import unnamed.PlantChargerBinding;
import unnamed.PlantEnergyFlowBinding;
import unnamed.FragmentPlantFlowBinding;
import unnamed.PlantEnergyFlowBinding2;
import unnamed.PlantMicroDetailBinding2;
import unnamed.PlantEnergyFlowBinding3;
import unnamed.FragmentPumpDataTempBinding;
import unnamed.FragmentPumpEnergyBinding;
import unnamed.PumpDataBinding;
import unnamed.ScheduleFragmentBindingImpl;
import unnamed.ScheduleZoneBinding;
import unnamed.ServiceReportBinding;
import unnamed.TicketHistoryBinding3;
import unnamed.UserFragmentBinding2;
import unnamed.FragmentUserTerminalBinding;
import unnamed.ChargerTimePickerBinding;
import unnamed.PasswordStrengthBinding;
import unnamed.PumpTimePickerBinding;
import unnamed.TimePickerIncreaseReduceBinding;
import unnamed.TimePickerBinding;
import unnamed.PopBatteryWarmupBinding;
import unnamed.PopEmsTipBindingImpl;
import unnamed.ExitDialogBinding;
import unnamed.MsgDialogBindingImpl;
import unnamed.PopMeshScanResultBinding;
import unnamed.PopMeshSuccessBinding;
import unnamed.PopupDescriptionBinding;
import unnamed.PopTicketQuestionBinding;
import unnamed.PopTicketSelectPlantBinding;
import unnamed.PopupAddTicketSelectSnPlantBinding;
import unnamed.PopupBatteryMoreBinding;
import unnamed.PopupBottomEmsHproBindingImpl;
import unnamed.PlantedTreeBindingImpl;
import unnamed.PlantConfirmBinding;
import unnamed.PopupCenterUnsubscribeBinding;
import unnamed.PopupChangeExecutionModeBinding;
import unnamed.PopupChooseAttachmentBinding;
import unnamed.PopupChoosePictureBinding;
import unnamed.ConfirmDialogBinding;
import unnamed.PopupDownloadShareBindingImpl;
import unnamed.PopupEmsAddressBinding;
import unnamed.PopupListChargerSelectDateBinding;
import unnamed.PopupListPumpTimeBindingImpl;
import unnamed.PopupMicroPanelDetailBinding;
import unnamed.PopupOctoApiKeyBinding;
import unnamed.DeviceDetailBinding;
import unnamed.PopupQuickSettingBinding;
import unnamed.PopupQuickSettingSelectSnBinding;
import unnamed.DatePickerDialogBindingImpl;
import unnamed.PopupReportSelectDeviceBinding;
import unnamed.PopupReportSelectDeviceTypeBinding;
import unnamed.PopupReportSelectPlantBindingImpl;
import unnamed.PopupReportSubscriptionBinding;
import unnamed.PopupReportTypeBinding;
import unnamed.PopupUpdateForceBinding;
import unnamed.PopupWeeklyTimeBindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Overrides the androidx DataBinderMapper methods. All the state it reads lives in three static
 * tables (layoutIndexes and the two nested lookup classes), so an instance carries no fields of
 * its own and any number of instances behave the same. The three tables must agree: each layout in
 * layoutIndexes needs a case in the group method its index selects, and each tag tested in a case
 * needs a matching key in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps an R.layout id to a local index from 1 to 271. The capacity 271 equals the number of put
   * calls below, so the array starts at its final size. SparseIntArray.get returns 0 for a missing
   * key, which is why getDataBinder treats only values above 0 as known layouts and why no layout
   * may be given index 0. Lookups are a binary search over the stored keys.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(271);

  static {
    // Each index set here must equal a case label inside the internalGetViewDataBinding method
    // picked by (index - 1) / 50. Index 1, for example, gives (1 - 1) / 50 = 0, so
    // internalGetViewDataBinding0 must hold case 1. If an index is changed here but not in its
    // case, getDataBinder reaches that group method, finds no case, and returns null for a layout
    // it claims to know.
    layoutIndexes.put(R.layout.activity_about, 1);
    layoutIndexes.put(R.layout.activity_account_related, 2);
    layoutIndexes.put(R.layout.activity_active_connection, 3);
    layoutIndexes.put(R.layout.activity_add_and_edit_holiday, 4);
    layoutIndexes.put(R.layout.activity_add_and_edit_schedule, 5);
    layoutIndexes.put(R.layout.activity_add_custom_format, 6);
    layoutIndexes.put(R.layout.activity_add_device, 7);
    layoutIndexes.put(R.layout.activity_add_plant, 8);
    layoutIndexes.put(R.layout.activity_agent_invite, 9);
    layoutIndexes.put(R.layout.activity_alarm, 10);
    layoutIndexes.put(R.layout.activity_alarm_history, 11);
    layoutIndexes.put(R.layout.activity_back_up_remaining, 12);
    layoutIndexes.put(R.layout.activity_batch_ble_set, 13);
    layoutIndexes.put(R.layout.activity_batch_ble_ssid, 14);
    layoutIndexes.put(R.layout.activity_battery_details, 15);
    layoutIndexes.put(R.layout.activity_battery_warmup, 16);
    layoutIndexes.put(R.layout.activity_battery_warmup_time_edit, 17);
    layoutIndexes.put(R.layout.activity_calendar_port, 18);
    layoutIndexes.put(R.layout.activity_change_password, 19);
    layoutIndexes.put(R.layout.activity_change_termin_name, 20);
    layoutIndexes.put(R.layout.activity_charger_data, 21);
    layoutIndexes.put(R.layout.activity_charger_details, 22);
    layoutIndexes.put(R.layout.activity_charger_mode, 23);
    layoutIndexes.put(R.layout.activity_charger_record, 24);
    layoutIndexes.put(R.layout.activity_charger_schedule, 25);
    layoutIndexes.put(R.layout.activity_charger_wifi, 26);
    layoutIndexes.put(R.layout.activity_charger_work_mode, 27);
    layoutIndexes.put(R.layout.activity_charging_edit_time, 28);
    layoutIndexes.put(R.layout.activity_charging_time, 29);
    // activity_chart_land gets one index, 30, although two layout files share that resource name.
    // The two variants are told apart later by their tags in case 30, not by this table. A second
    // put with the same resource id would only overwrite this value, not add a second index.
    layoutIndexes.put(R.layout.activity_chart_land, 30);
    layoutIndexes.put(R.layout.activity_chart_land_battery, 31);
    layoutIndexes.put(R.layout.activity_chart_land_ems, 32);
    layoutIndexes.put(R.layout.activity_chart_land_inverter, 33);
    layoutIndexes.put(R.layout.activity_chart_land_micro_panel, 34);
    layoutIndexes.put(R.layout.activity_chart_land_micro_storage, 35);
    layoutIndexes.put(R.layout.activity_chart_land_rail, 36);
    layoutIndexes.put(R.layout.activity_common_webview, 37);
    layoutIndexes.put(R.layout.activity_contact_information, 38);
    layoutIndexes.put(R.layout.activity_contact_us, 39);
    layoutIndexes.put(R.layout.activity_create_or_join_organization, 40);
    layoutIndexes.put(R.layout.activity_create_organization, 41);
    layoutIndexes.put(R.layout.activity_data_report, 42);
    layoutIndexes.put(R.layout.activity_data_report_new, 43);
    layoutIndexes.put(R.layout.activity_device_charger_card, 44);
    layoutIndexes.put(R.layout.activity_device_charger_setting, 45);
    layoutIndexes.put(R.layout.activity_device_inverter_advanced_setting, 46);
    layoutIndexes.put(R.layout.activity_disinfection, 47);
    layoutIndexes.put(R.layout.activity_eco_or_slicent, 48);
    layoutIndexes.put(R.layout.activity_edit_email, 49);
    layoutIndexes.put(R.layout.activity_ems_ap_one, 50);
    // Index 51 begins the second group: (51 - 1) / 50 = 1, so activity_ems_ap_two is resolved by
    // internalGetViewDataBinding1, while index 50 on the line above still belongs to group 0.
    layoutIndexes.put(R.layout.activity_ems_ap_two, 51);
    layoutIndexes.put(R.layout.activity_ems_bl, 52);
    layoutIndexes.put(R.layout.activity_ems_h3pro, 53);
    layoutIndexes.put(R.layout.activity_ems_setting, 54);
    layoutIndexes.put(R.layout.activity_ems_setting_add_device, 55);
    layoutIndexes.put(R.layout.activity_ems_setting_device_detail, 56);
    layoutIndexes.put(R.layout.activity_ems_success, 57);
    layoutIndexes.put(R.layout.activity_ems_system_diagram, 58);
    layoutIndexes.put(R.layout.activity_energy_report, 59);
    layoutIndexes.put(R.layout.activity_energy_report_view, 60);
    layoutIndexes.put(R.layout.activity_error_log, 61);
    layoutIndexes.put(R.layout.activity_esp_meter, 62);
    layoutIndexes.put(R.layout.activity_fault, 63);
    layoutIndexes.put(R.layout.activity_generator_info, 64);
    layoutIndexes.put(R.layout.activity_green_tree_achieve, 65);
    layoutIndexes.put(R.layout.activity_green_tree_farm, 66);
    layoutIndexes.put(R.layout.activity_green_tree_home, 67);
    layoutIndexes.put(R.layout.activity_history_report, 68);
    layoutIndexes.put(R.layout.activity_holiday, 69);
    layoutIndexes.put(R.layout.activity_holiday_away, 70);
    // activity_holiday_mode, index 71, is a separate resource from activity_holiday (69) and
    // activity_holiday_away (70). Each gets its own index and its own case, unlike layout-land
    // copies, which share a single index.
    layoutIndexes.put(R.layout.activity_holiday_mode, 71);
    layoutIndexes.put(R.layout.activity_installer_register, 72);
    layoutIndexes.put(R.layout.activity_inverter_details, 73);
    layoutIndexes.put(R.layout.activity_join_organization, 74);
    layoutIndexes.put(R.layout.activity_link, 75);
    layoutIndexes.put(R.layout.activity_local_network, 76);
    layoutIndexes.put(R.layout.activity_local_network_new, 77);
    layoutIndexes.put(R.layout.activity_local_result, 78);
    layoutIndexes.put(R.layout.activity_local_set, 79);
    layoutIndexes.put(R.layout.activity_local_set_connect_wx, 80);
    layoutIndexes.put(R.layout.activity_local_set_connection, 81);
    layoutIndexes.put(R.layout.activity_local_set_device, 82);
    layoutIndexes.put(R.layout.activity_local_set_preparation, 83);
    layoutIndexes.put(R.layout.activity_local_set_real_info, 84);
    layoutIndexes.put(R.layout.activity_local_success, 85);
    layoutIndexes.put(R.layout.activity_login, 86);
    layoutIndexes.put(R.layout.activity_main, 87);
    layoutIndexes.put(R.layout.activity_mandatory, 88);
    layoutIndexes.put(R.layout.activity_map_google_location, 89);
    layoutIndexes.put(R.layout.activity_map_plant_list, 90);
    layoutIndexes.put(R.layout.activity_mesh_progress, 91);
    layoutIndexes.put(R.layout.activity_mesh_result, 92);
    layoutIndexes.put(R.layout.activity_mesh_set_new, 93);
    layoutIndexes.put(R.layout.activity_micro_add_sn, 94);
    layoutIndexes.put(R.layout.activity_micro_details, 95);
    layoutIndexes.put(R.layout.activity_micro_information_details, 96);
    layoutIndexes.put(R.layout.activity_micro_layout, 97);
    layoutIndexes.put(R.layout.activity_micro_panel_details, 98);
    layoutIndexes.put(R.layout.activity_micro_storage_setting, 99);
    // Index 100 is the last entry of group 1, because integer division gives (100 - 1) / 50 = 1.
    // Its case therefore lives in internalGetViewDataBinding1, and index 101 on the next line
    // starts group 2.
    layoutIndexes.put(R.layout.activity_mirco_set, 100);
    layoutIndexes.put(R.layout.activity_mode_scheduler, 101);
    layoutIndexes.put(R.layout.activity_mode_scheduler_edit, 102);
    layoutIndexes.put(R.layout.activity_mode_scheduler_manually_setting, 103);
    layoutIndexes.put(R.layout.activity_mode_scheduler_octopus_agile, 104);
    layoutIndexes.put(R.layout.activity_mode_scheduler_today_scheduler, 105);
    layoutIndexes.put(R.layout.activity_mode_select, 106);
    layoutIndexes.put(R.layout.activity_module_meter_info, 107);
    layoutIndexes.put(R.layout.activity_nem_set, 108);
    layoutIndexes.put(R.layout.activity_network_input, 109);
    layoutIndexes.put(R.layout.activity_network_set, 110);
    layoutIndexes.put(R.layout.activity_octopus_agile, 111);
    layoutIndexes.put(R.layout.activity_octopus_agile_today_price, 112);
    layoutIndexes.put(R.layout.activity_overview_battery_detail, 113);
    // The _us layouts are resources in their own right with separate indexes (114 here, next to
    // 113 for the plain one). A case therefore never chooses between them by tag, as it does for
    // layout-land copies.
    layoutIndexes.put(R.layout.activity_overview_battery_detail_us, 114);
    layoutIndexes.put(R.layout.activity_overview_ems_detail, 115);
    layoutIndexes.put(R.layout.activity_overview_gateway_detail, 116);
    layoutIndexes.put(R.layout.activity_overview_heat_pump_detail, 117);
    layoutIndexes.put(R.layout.activity_overview_hub_detail, 118);
    layoutIndexes.put(R.layout.activity_overview_inverter_detail, 119);
    layoutIndexes.put(R.layout.activity_overview_micro_detail, 120);
    layoutIndexes.put(R.layout.activity_overview_micro_storage_detail, 121);
    layoutIndexes.put(R.layout.activity_overview_module_detail, 122);
    layoutIndexes.put(R.layout.activity_owner_register, 123);
    layoutIndexes.put(R.layout.activity_peak_shaving, 124);
    layoutIndexes.put(R.layout.activity_pump_advanced_settings, 125);
    layoutIndexes.put(R.layout.activity_pump_advanced_settings_detail, 126);
    layoutIndexes.put(R.layout.activity_pump_data, 127);
    layoutIndexes.put(R.layout.activity_pump_settings, 128);
    layoutIndexes.put(R.layout.activity_rail_module_settings, 129);
    layoutIndexes.put(R.layout.activity_real_time_report, 130);
    layoutIndexes.put(R.layout.activity_register_select_character, 131);
    layoutIndexes.put(R.layout.activity_report, 132);
    layoutIndexes.put(R.layout.activity_report_generate_progress, 133);
    layoutIndexes.put(R.layout.activity_reset_password, 134);
    layoutIndexes.put(R.layout.activity_scanner, 135);
    layoutIndexes.put(R.layout.activity_schedule, 136);
    layoutIndexes.put(R.layout.activity_schedule_setting, 137);
    layoutIndexes.put(R.layout.activity_select_country, 138);
    layoutIndexes.put(R.layout.activity_self_power, 139);
    layoutIndexes.put(R.layout.activity_selftest_ap_two, 140);
    layoutIndexes.put(R.layout.activity_selftest_ble_two, 141);
    layoutIndexes.put(R.layout.activity_selftest_data, 142);
    layoutIndexes.put(R.layout.activity_selftest_one, 143);
    layoutIndexes.put(R.layout.activity_selftest_three, 144);
    layoutIndexes.put(R.layout.activity_shbl, 145);
    layoutIndexes.put(R.layout.activity_smart_circult, 146);
    layoutIndexes.put(R.layout.activity_step_one, 147);
    layoutIndexes.put(R.layout.activity_step_three, 148);
    layoutIndexes.put(R.layout.activity_step_two, 149);
    layoutIndexes.put(R.layout.activity_support, 150);
    layoutIndexes.put(R.layout.activity_system_settings, 151);
    layoutIndexes.put(R.layout.activity_ticket_detail, 152);
    layoutIndexes.put(R.layout.activity_ticket_history, 153);
    layoutIndexes.put(R.layout.activity_time_plan, 154);
    layoutIndexes.put(R.layout.activity_tou, 155);
    layoutIndexes.put(R.layout.activity_touplant_edit, 156);
    layoutIndexes.put(R.layout.activity_user_defined, 157);
    layoutIndexes.put(R.layout.activity_user_defined_template, 158);
    layoutIndexes.put(R.layout.activity_user_defined_template_new, 159);
    layoutIndexes.put(R.layout.activity_weather_cooling_curve, 160);
    layoutIndexes.put(R.layout.activity_weather_curve, 161);
    layoutIndexes.put(R.layout.activity_weather_curve_mode, 162);
    layoutIndexes.put(R.layout.activity_weather_heating_curve, 163);
    layoutIndexes.put(R.layout.activity_welcome, 164);
    layoutIndexes.put(R.layout.activity_work_mode, 165);
    layoutIndexes.put(R.layout.activity_work_mode_us, 166);
    layoutIndexes.put(R.layout.activity_wxap_one, 167);
    layoutIndexes.put(R.layout.activity_wxap_two, 168);
    layoutIndexes.put(R.layout.activity_wxbl, 169);
    layoutIndexes.put(R.layout.activity_wxbl_ip, 170);
    // From here the table moves past the activity layouts to dialog, fragment, include and popup
    // layouts. The numbering simply goes on, so 171 falls in group (171 - 1) / 50 = 3 together
    // with activity indexes 151 to 170.
    layoutIndexes.put(R.layout.dialog_allink_pop, 171);
    layoutIndexes.put(R.layout.dialog_buying_price_pop, 172);
    layoutIndexes.put(R.layout.dialog_explanation_number_of_periods, 173);
    layoutIndexes.put(R.layout.dialog_explanation_trigger, 174);
    layoutIndexes.put(R.layout.dialog_number_of_periods_pop, 175);
    layoutIndexes.put(R.layout.dialog_pump_pop, 176);
    // The fragment layouts start at 177. The mapper handles them exactly like screens: resource id
    // to index, index to group, then a tag check.
    layoutIndexes.put(R.layout.fragment_add_inverter, 177);
    layoutIndexes.put(R.layout.fragment_add_micro, 178);
    layoutIndexes.put(R.layout.fragment_alarm_common, 179);
    layoutIndexes.put(R.layout.fragment_battery_exp_life, 180);
    layoutIndexes.put(R.layout.fragment_battery_general, 181);
    layoutIndexes.put(R.layout.fragment_battery_health, 182);
    layoutIndexes.put(R.layout.fragment_data_report_energy, 183);
    layoutIndexes.put(R.layout.fragment_data_report_real_time, 184);
    layoutIndexes.put(R.layout.fragment_device, 185);
    layoutIndexes.put(R.layout.fragment_device_all, 186);
    layoutIndexes.put(R.layout.fragment_device_battery, 187);
    layoutIndexes.put(R.layout.fragment_device_battery_us, 188);
    layoutIndexes.put(R.layout.fragment_device_charger, 189);
    layoutIndexes.put(R.layout.fragment_device_ems, 190);
    layoutIndexes.put(R.layout.fragment_device_gateway, 191);
    layoutIndexes.put(R.layout.fragment_device_heat_pump, 192);
    layoutIndexes.put(R.layout.fragment_device_hub, 193);
    layoutIndexes.put(R.layout.fragment_device_inverter, 194);
    layoutIndexes.put(R.layout.fragment_device_micro, 195);
    layoutIndexes.put(R.layout.fragment_device_micro_storage, 196);
    layoutIndexes.put(R.layout.fragment_device_module, 197);
    layoutIndexes.put(R.layout.fragment_ems_rs, 198);
    layoutIndexes.put(R.layout.fragment_ems_system, 199);
    layoutIndexes.put(R.layout.fragment_ems_system_dynamics, 200);
    layoutIndexes.put(R.layout.fragment_fault_history, 201);
    layoutIndexes.put(R.layout.fragment_fault_now, 202);
    layoutIndexes.put(R.layout.fragment_generator_real_time, 203);
    layoutIndexes.put(R.layout.fragment_generator_settings, 204);
    layoutIndexes.put(R.layout.fragment_link_links, 205);
    layoutIndexes.put(R.layout.fragment_link_tutorial, 206);
    layoutIndexes.put(R.layout.fragment_local_ble, 207);
    layoutIndexes.put(R.layout.fragment_local_input, 208);
    layoutIndexes.put(R.layout.fragment_micro_add_ble, 209);
    layoutIndexes.put(R.layout.fragment_micro_add_input, 210);
    layoutIndexes.put(R.layout.fragment_module_meter_info_energy, 211);
    layoutIndexes.put(R.layout.fragment_module_meter_info_real_time, 212);
    layoutIndexes.put(R.layout.fragment_over_view, 213);
    layoutIndexes.put(R.layout.fragment_over_view_vendor, 214);
    layoutIndexes.put(R.layout.fragment_paint_heat_pump, 215);
    layoutIndexes.put(R.layout.fragment_plant, 216);
    layoutIndexes.put(R.layout.fragment_plant_charger_flow, 217);
    layoutIndexes.put(R.layout.fragment_plant_energy, 218);
    layoutIndexes.put(R.layout.fragment_plant_flow, 219);
    layoutIndexes.put(R.layout.fragment_plant_industry_flow, 220);
    layoutIndexes.put(R.layout.fragment_plant_micro_detail, 221);
    layoutIndexes.put(R.layout.fragment_plant_micro_flow, 222);
    layoutIndexes.put(R.layout.fragment_pump_data_temp, 223);
    layoutIndexes.put(R.layout.fragment_pump_energy, 224);
    layoutIndexes.put(R.layout.fragment_pump_more, 225);
    layoutIndexes.put(R.layout.fragment_schedule_daily, 226);
    layoutIndexes.put(R.layout.fragment_schedule_weekly, 227);
    layoutIndexes.put(R.layout.fragment_service, 228);
    layoutIndexes.put(R.layout.fragment_ticket_history_all, 229);
    layoutIndexes.put(R.layout.fragment_user, 230);
    layoutIndexes.put(R.layout.fragment_user_terminal, 231);
    // Indexes 232 to 235 cover include_ layouts. When one is bound on its own root view, it is
    // looked up exactly like a full screen, by resource id and then by tag.
    layoutIndexes.put(R.layout.include_charger_time_picker, 232);
    layoutIndexes.put(R.layout.include_password_strength, 233);
    layoutIndexes.put(R.layout.include_pump_data_time_picker, 234);
    // include_radio_group_time_picker also has a layout-land copy, yet it too gets one index, 235.
    // Case 235 then splits the two variants by tag.
    layoutIndexes.put(R.layout.include_radio_group_time_picker, 235);
    layoutIndexes.put(R.layout.pop_battery_warmup, 236);
    layoutIndexes.put(R.layout.pop_ems_tip, 237);
    layoutIndexes.put(R.layout.pop_mesh_finish_tip, 238);
    layoutIndexes.put(R.layout.pop_mesh_result_tip, 239);
    layoutIndexes.put(R.layout.pop_mesh_scan_result, 240);
    layoutIndexes.put(R.layout.pop_mesh_success, 241);
    layoutIndexes.put(R.layout.pop_ticket_description, 242);
    layoutIndexes.put(R.layout.pop_ticket_question, 243);
    layoutIndexes.put(R.layout.pop_ticket_select_plant, 244);
    layoutIndexes.put(R.layout.popup_add_ticket_select_sn_plant, 245);
    layoutIndexes.put(R.layout.popup_battery_more, 246);
    layoutIndexes.put(R.layout.popup_bottom_ems_hpro, 247);
    layoutIndexes.put(R.layout.popup_bottom_green_tree_plant_info, 248);
    layoutIndexes.put(R.layout.popup_center_green_tree_confirm_planted, 249);
    layoutIndexes.put(R.layout.popup_center_unsubscribe, 250);
    layoutIndexes.put(R.layout.popup_change_execution_mode, 251);
    layoutIndexes.put(R.layout.popup_choose_attachment, 252);
    layoutIndexes.put(R.layout.popup_choose_picture, 253);
    layoutIndexes.put(R.layout.popup_delete_plant, 254);
    layoutIndexes.put(R.layout.popup_download_share, 255);
    layoutIndexes.put(R.layout.popup_ems_address, 256);
    layoutIndexes.put(R.layout.popup_list_charger_select_date, 257);
    layoutIndexes.put(R.layout.popup_list_pump_time, 258);
    layoutIndexes.put(R.layout.popup_micro_panel_detail, 259);
    layoutIndexes.put(R.layout.popup_octo_api_key, 260);
    layoutIndexes.put(R.layout.popup_octo_number, 261);
    layoutIndexes.put(R.layout.popup_quick_setting, 262);
    layoutIndexes.put(R.layout.popup_quick_setting_select_sn, 263);
    layoutIndexes.put(R.layout.popup_report_date, 264);
    layoutIndexes.put(R.layout.popup_report_select_device, 265);
    layoutIndexes.put(R.layout.popup_report_select_device_type, 266);
    layoutIndexes.put(R.layout.popup_report_select_plant, 267);
    layoutIndexes.put(R.layout.popup_report_subscription, 268);
    layoutIndexes.put(R.layout.popup_report_type, 269);
    layoutIndexes.put(R.layout.popup_update_force, 270);
    // Highest index, 271. It falls in group (271 - 1) / 50 = 5, the last group getDataBinder
    // dispatches. An index above 300 would give group 6, which no case in getDataBinder handles,
    // so that layout would quietly yield null until a seventh lookup method and a matching
    // dispatch case exist.
    layoutIndexes.put(R.layout.popup_weekly_time, 271);
  }

  /**
   * Builds the binding for local indexes 1 to 50. getDataBinder has already made sure tag is not
   * null. The new binding receives the component and the root view the layout was inflated into.
   * Each case accepts only the exact tag string of its layout. Any other value, including a tag of
   * another type, fails equals and throws rather than falling through to the next case.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases are keyed on the local index, not on the R.layout id, so no resource id appears in any
    // switch. Only layoutIndexes and InnerLayoutIdLookup refer to resource ids.
    switch(localizedLayoutId) {
      // Case 1 shows the shape that every layout with a single variant repeats: compare the
      // expected tag, construct the binding when it matches, otherwise throw. equals is called on
      // the string literal, so a tag that is not a String simply compares false instead of failing
      // on a cast.
      case 1: {
        if ("layout/activity_about_0".equals(tag)) {
          return new AboutBinding(component, view);
        }
        // Throwing instead of returning null ends the lookup here. The layout id is known to this
        // mapper, so a tag that does not match means the view did not come from this layout file.
        // The message quotes the received tag so the log shows what was found instead.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_account_related_0".equals(tag)) {
          return new AccountRelatedBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_related is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_active_connection_0".equals(tag)) {
          return new ActiveConnectionActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_active_connection is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_add_and_edit_holiday_0".equals(tag)) {
          // Case 4 builds HolidayScheduleBinding for activity_add_and_edit_holiday. Class names
          // and layout names do not line up in many cases here, so find the binding for a screen
          // by its tag string, not by guessing from the class name.
          return new HolidayScheduleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_and_edit_holiday is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_add_and_edit_schedule_0".equals(tag)) {
          // ScheduleBinding2 backs activity_add_and_edit_schedule. A trailing digit on a binding
          // class name in this mapper does not encode an index or a variant; only case 5 and its
          // table entry decide which layout the class serves.
          return new ScheduleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_and_edit_schedule is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_add_custom_format_0".equals(tag)) {
          // activity_add_custom_format is bound to ReportBindingImpl. Whatever that name suggests,
          // a change to that class changes how this layout is bound, and the other Report-named
          // classes in cases 59, 60 and 130 are separate types.
          return new ReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_custom_format is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_add_device_0".equals(tag)) {
          return new ActivityAddDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_device is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_add_plant_0".equals(tag)) {
          return new AddPlantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_plant is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_agent_invite_0".equals(tag)) {
          return new ActivityAgentInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agent_invite is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_alarm_0".equals(tag)) {
          return new ActivityAlarmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alarm is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_alarm_history_0".equals(tag)) {
          return new ActivityAlarmHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alarm_history is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_back_up_remaining_0".equals(tag)) {
          return new ActivityBackUpRemainingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_back_up_remaining is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_batch_ble_set_0".equals(tag)) {
          return new ActivityBatchBleSetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_batch_ble_set is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_batch_ble_ssid_0".equals(tag)) {
          // BleSsidBinding serves activity_batch_ble_ssid, and case 13 just above serves
          // activity_batch_ble_set with a differently named class. The two layouts share a name
          // prefix but no binding.
          return new BleSsidBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_batch_ble_ssid is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_battery_details_0".equals(tag)) {
          // BatteryDetailsBinding3 serves activity_battery_details, while BatteryDetailsBinding in
          // case 180 serves fragment_battery_exp_life. They are distinct classes tied to different
          // layouts and cannot be exchanged.
          return new BatteryDetailsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery_details is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_battery_warmup_0".equals(tag)) {
          return new BatteryWarmupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery_warmup is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_battery_warmup_time_edit_0".equals(tag)) {
          // TimePickerBinding2 belongs to activity_battery_warmup_time_edit. TimePickerBinding in
          // case 235 is the layout-land binding of include_radio_group_time_picker, so the shared
          // stem does not link the two layouts.
          return new TimePickerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery_warmup_time_edit is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_calendar_port_0".equals(tag)) {
          return new CalendarPortBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calendar_port is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_change_termin_name_0".equals(tag)) {
          return new ActivityChangeTerminNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_termin_name is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_charger_data_0".equals(tag)) {
          return new ChargerDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charger_data is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_charger_details_0".equals(tag)) {
          return new ActivityChargerDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charger_details is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_charger_mode_0".equals(tag)) {
          return new ActivityChargerModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charger_mode is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_charger_record_0".equals(tag)) {
          return new ActivityChargerRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charger_record is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_charger_schedule_0".equals(tag)) {
          return new ActivityChargerScheduleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charger_schedule is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_charger_wifi_0".equals(tag)) {
          return new ActivityChargerWifiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charger_wifi is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_charger_work_mode_0".equals(tag)) {
          return new ActivityChargerWorkModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charger_work_mode is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_charging_edit_time_0".equals(tag)) {
          return new ChargingEditTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charging_edit_time is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_charging_time_0".equals(tag)) {
          return new ChargingTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charging_time is invalid. Received: " + tag);
      }
      // Case 30 is the first layout with two variants. The layout-land tag belongs to the copy of
      // the file in the layout-land resource folder, the plain tag to the default copy. The view's
      // tag comes from whichever file was inflated, so a single resource id can yield two
      // unrelated binding classes.
      case 30: {
        // The landscape tag is tested first here. The order does not change the result, because
        // the two strings can never both match. Both branches must still exist, or inflating the
        // variant without a branch throws.
        if ("layout-land/activity_chart_land_0".equals(tag)) {
          return new ChartLandBinding(component, view);
        }
        // ChartLandBinding2 is the binding for the default-folder file. Code that receives the
        // result for index 30 cannot count on one concrete class, since either this class or
        // ChartLandBinding may come back depending on the configuration that was inflated.
        if ("layout/activity_chart_land_0".equals(tag)) {
          return new ChartLandBinding2(component, view);
        }
        // Reached when the tag matches neither listed variant. A copy of this layout in any
        // further resource folder would carry a different tag and would end here until a branch is
        // added for it.
        throw new IllegalArgumentException("The tag for activity_chart_land is invalid. Received: " + tag);
      }
      // In case 31 the Impl class serves the default folder and the plainly named class the
      // landscape one, the reverse of case 30's naming. Class names give no reliable hint of which
      // folder a binding serves; the tag test is the only record.
      case 31: {
        if ("layout-land/activity_chart_land_battery_0".equals(tag)) {
          return new ChartLandBatteryBinding(component, view);
        }
        if ("layout/activity_chart_land_battery_0".equals(tag)) {
          return new ActivityChartLandBatteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chart_land_battery is invalid. Received: " + tag);
      }
      // Case 32 returns ChartLandEmsBinding2 for the landscape file and ChartLandEmsBinding for
      // the default one. Code that needs to know which variant is showing can test the class of
      // the result.
      case 32: {
        if ("layout-land/activity_chart_land_ems_0".equals(tag)) {
          return new ChartLandEmsBinding2(component, view);
        }
        if ("layout/activity_chart_land_ems_0".equals(tag)) {
          return new ChartLandEmsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chart_land_ems is invalid. Received: " + tag);
      }
      // Case 33 follows the same two-tag pattern, with ChartLandInverterBinding2 for layout-land
      // and ChartLandInverterBindingImpl for the default file.
      case 33: {
        if ("layout-land/activity_chart_land_inverter_0".equals(tag)) {
          return new ChartLandInverterBinding2(component, view);
        }
        if ("layout/activity_chart_land_inverter_0".equals(tag)) {
          return new ChartLandInverterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chart_land_inverter is invalid. Received: " + tag);
      }
      // Case 34 tests the default tag before the landscape one, the opposite order to case 30.
      // With two distinct strings either order returns the same class for a given tag, so the
      // order can be changed without effect.
      case 34: {
        if ("layout/activity_chart_land_micro_panel_0".equals(tag)) {
          return new ActivityChartLandMicroPanelBinding(component, view);
        }
        if ("layout-land/activity_chart_land_micro_panel_0".equals(tag)) {
          return new ChartLandMicroPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chart_land_micro_panel is invalid. Received: " + tag);
      }
      // Case 35 pairs ActivityChartLandMicroStorageBindingImpl (default folder) with
      // ActivityChartLandMicroStorageLandBinding (layout-land). Both keys must also stay in
      // InnerLayoutIdLookup so that getLayoutId resolves either tag.
      case 35: {
        if ("layout/activity_chart_land_micro_storage_0".equals(tag)) {
          return new ActivityChartLandMicroStorageBindingImpl(component, view);
        }
        if ("layout-land/activity_chart_land_micro_storage_0".equals(tag)) {
          return new ActivityChartLandMicroStorageLandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chart_land_micro_storage is invalid. Received: " + tag);
      }
      // Case 36 is the last layout with two variants in this group, and the last chart one. The
      // next layout with two variants is case 235 in internalGetViewDataBinding4.
      case 36: {
        if ("layout-land/activity_chart_land_rail_0".equals(tag)) {
          return new ChartLandRailBinding2(component, view);
        }
        if ("layout/activity_chart_land_rail_0".equals(tag)) {
          return new ActivityChartLandRailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chart_land_rail is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_common_webview_0".equals(tag)) {
          return new ActivityCommonWebviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_webview is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_contact_information_0".equals(tag)) {
          return new ActivityContactInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_information is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_contact_us_0".equals(tag)) {
          // activity_contact_us is served by SupportFeedbackBinding, while activity_support in
          // case 150 gets ActivitySupportBinding. A change meant for the contact screen belongs in
          // the class named here.
          return new SupportFeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_create_or_join_organization_0".equals(tag)) {
          return new CreateOrJoinOrganizationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_or_join_organization is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_create_organization_0".equals(tag)) {
          return new CreateOrganizationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_organization is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_data_report_0".equals(tag)) {
          return new ActivityDataReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_report is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/activity_data_report_new_0".equals(tag)) {
          return new ActivityDataReportNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_report_new is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/activity_device_charger_card_0".equals(tag)) {
          return new ActivityDeviceChargerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_charger_card is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/activity_device_charger_setting_0".equals(tag)) {
          return new ActivityDeviceChargerSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_charger_setting is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/activity_device_inverter_advanced_setting_0".equals(tag)) {
          // DeviceInverterAdvancedSettingActivityBinding reverses the order of the layout's name
          // parts. Renaming the class has no effect on this lookup as long as this constructor
          // call is updated with it.
          return new DeviceInverterAdvancedSettingActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_inverter_advanced_setting is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/activity_disinfection_0".equals(tag)) {
          return new DisinfectionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_disinfection is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/activity_eco_or_slicent_0".equals(tag)) {
          return new ActivityEcoOrSlicentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eco_or_slicent is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/activity_edit_email_0".equals(tag)) {
          return new EditEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_email is invalid. Received: " + tag);
      }
      case 50: {
        // Case 50 is the highest index this method accepts, since (50 - 1) / 50 = 0 while 51 maps
        // to group 1. A case moved across that boundary without its index also moving would become
        // unreachable.
        if ("layout/activity_ems_ap_one_0".equals(tag)) {
          return new ActivityEmsApOneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ems_ap_one is invalid. Received: " + tag);
      }
    }
    // Reached only for an index from 1 to 50 that has no case above. With the current table every
    // such index has a case, and getDataBinder passes any null from here straight to its own
    // caller.
    return null;
  }

  /**
   * The same tag check for indexes 51 to 100. Splitting by index range turns what would be one
   * very long switch into six methods with the same contract, each reached only from
   * getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Case 51 opens this group. Its index reaches this method because (51 - 1) / 50 = 1, and the
      // same arithmetic decides the group for every case down to 100.
      case 51: {
        if ("layout/activity_ems_ap_two_0".equals(tag)) {
          return new ActivityEmsApTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ems_ap_two is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/activity_ems_bl_0".equals(tag)) {
          return new ActivityEmsBlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ems_bl is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/activity_ems_h3pro_0".equals(tag)) {
          return new EmsH3ProBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ems_h3pro is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/activity_ems_setting_0".equals(tag)) {
          return new ActivityEmsSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ems_setting is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/activity_ems_setting_add_device_0".equals(tag)) {
          return new EmsSettingAddDeviceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ems_setting_add_device is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/activity_ems_setting_device_detail_0".equals(tag)) {
          return new ActivityEmsSettingDeviceDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ems_setting_device_detail is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/activity_ems_success_0".equals(tag)) {
          return new ActivityEmsSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ems_success is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/activity_ems_system_diagram_0".equals(tag)) {
          return new EmsSystemDiagramBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ems_system_diagram is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/activity_energy_report_0".equals(tag)) {
          // ReportBinding (case 59) and ReportBinding2 (case 60) serve the two energy report
          // layouts, and ReportBinding3 serves activity_real_time_report in case 130. These
          // numbered names are distinct classes, each tied to its own case, not variants of one
          // layout.
          return new ReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_energy_report is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/activity_energy_report_view_0".equals(tag)) {
          return new ReportBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_energy_report_view is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/activity_error_log_0".equals(tag)) {
          return new ActivityErrorLogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_error_log is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/activity_esp_meter_0".equals(tag)) {
          return new ActivityEspMeterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_esp_meter is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/activity_fault_0".equals(tag)) {
          return new ActivityFaultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fault is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/activity_generator_info_0".equals(tag)) {
          return new ActivityGeneratorInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_generator_info is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/activity_green_tree_achieve_0".equals(tag)) {
          return new GreenTreeAchieveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_green_tree_achieve is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/activity_green_tree_farm_0".equals(tag)) {
          // ActivityGreenTreeFarmBinding2 carries a suffix, yet no other case builds a class named
          // ActivityGreenTreeFarmBinding. The digit does not imply a sibling variant.
          return new ActivityGreenTreeFarmBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_green_tree_farm is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/activity_green_tree_home_0".equals(tag)) {
          return new GreenTreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_green_tree_home is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/activity_history_report_0".equals(tag)) {
          return new ActivityHistoryReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_report is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/activity_holiday_0".equals(tag)) {
          return new ActivityHolidayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_holiday is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/activity_holiday_away_0".equals(tag)) {
          return new ActivityHolidayAwayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_holiday_away is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/activity_holiday_mode_0".equals(tag)) {
          // activity_holiday_mode gets HolidayBinding, while activity_holiday in case 69 gets
          // ActivityHolidayBinding. Keep the two apart when editing either holiday screen.
          return new HolidayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_holiday_mode is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/activity_installer_register_0".equals(tag)) {
          return new InstallerRegistrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_installer_register is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/activity_inverter_details_0".equals(tag)) {
          return new InverterDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inverter_details is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/activity_join_organization_0".equals(tag)) {
          return new ActivityJoinOrganizationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_organization is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/activity_link_0".equals(tag)) {
          return new ActivityLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_link is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/activity_local_network_0".equals(tag)) {
          // LocalNetworkBindingImpl serves activity_local_network. LocalNetworkBinding and
          // LocalNetworkBinding2 in cases 207 and 208 serve the fragment_local_ble and
          // fragment_local_input layouts, so three similar names map to three different layouts.
          return new LocalNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_network is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/activity_local_network_new_0".equals(tag)) {
          return new ActivityLocalNetworkNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_network_new is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/activity_local_result_0".equals(tag)) {
          return new LocalResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_result is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/activity_local_set_0".equals(tag)) {
          return new ActivityLocalSetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_set is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/activity_local_set_connect_wx_0".equals(tag)) {
          return new ActivityLocalSetConnectWxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_set_connect_wx is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/activity_local_set_connection_0".equals(tag)) {
          return new ActivityLocalSetConnectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_set_connection is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/activity_local_set_device_0".equals(tag)) {
          return new ActivityLocalSetDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_set_device is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/activity_local_set_preparation_0".equals(tag)) {
          return new ActivityLocalSetPreparationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_set_preparation is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/activity_local_set_real_info_0".equals(tag)) {
          // activity_local_set_real_info is bound through DeviceInfoBinding, a name that shares no
          // part with the layout. The tag here is the only link between the two.
          return new DeviceInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_set_real_info is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/activity_local_success_0".equals(tag)) {
          return new LocalSuccessBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_success is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/activity_mandatory_0".equals(tag)) {
          // activity_mandatory is bound through SelfPowerActivityBinding3.
          // SelfPowerActivityBinding, in case 155, serves activity_tou instead, so the shared stem
          // does not tie these layouts together.
          return new SelfPowerActivityBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mandatory is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/activity_map_google_location_0".equals(tag)) {
          return new ActivityMapGoogleLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_google_location is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/activity_map_plant_list_0".equals(tag)) {
          return new ActivityMapPlantListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_plant_list is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/activity_mesh_progress_0".equals(tag)) {
          return new ActivityMeshProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mesh_progress is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/activity_mesh_result_0".equals(tag)) {
          return new ActivityMeshResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mesh_result is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/activity_mesh_set_new_0".equals(tag)) {
          return new ActivityMeshSetNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mesh_set_new is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/activity_micro_add_sn_0".equals(tag)) {
          return new ActivityMicroAddSnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_micro_add_sn is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/activity_micro_details_0".equals(tag)) {
          return new ActivityMicroDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_micro_details is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/activity_micro_information_details_0".equals(tag)) {
          return new MicroInformationDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_micro_information_details is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/activity_micro_layout_0".equals(tag)) {
          return new ActivityMicroLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_micro_layout is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/activity_micro_panel_details_0".equals(tag)) {
          return new MicroPanelDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_micro_panel_details is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/activity_micro_storage_setting_0".equals(tag)) {
          return new ActivityMicroStorageSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_micro_storage_setting is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/activity_mirco_set_0".equals(tag)) {
          // activity_mirco_set, spelled as in the resource name, is index 100 and the last case of
          // this method, since (100 - 1) / 50 = 1. The tag string must keep that exact spelling or
          // equals fails and the case throws.
          return new GroupSetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mirco_set is invalid. Received: " + tag);
      }
    }
    // Reached only for an index from 51 to 100 without a case. The table currently fills the whole
    // range, so this return is a fallback, not a path taken in normal lookups.
    return null;
  }

  /**
   * Handles indexes 101 to 150 with the same check: exact tag match builds the binding, anything
   * else throws IllegalArgumentException naming the layout.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Case 101, the first of this group, since (101 - 1) / 50 = 2. ModeSchedulerBinding serves
      // activity_mode_scheduler; the edit and setting layouts that follow get their own classes.
      case 101: {
        if ("layout/activity_mode_scheduler_0".equals(tag)) {
          return new ModeSchedulerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mode_scheduler is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/activity_mode_scheduler_edit_0".equals(tag)) {
          return new ActivityModeSchedulerEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mode_scheduler_edit is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/activity_mode_scheduler_manually_setting_0".equals(tag)) {
          // ModeSchedulerActivityBinding2 serves the manual-setting layout, not
          // activity_mode_scheduler itself, which uses ModeSchedulerBinding in case 101.
          return new ModeSchedulerActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mode_scheduler_manually_setting is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/activity_mode_scheduler_octopus_agile_0".equals(tag)) {
          return new OctopusAgileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mode_scheduler_octopus_agile is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/activity_mode_scheduler_today_scheduler_0".equals(tag)) {
          return new OctopusAgileFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mode_scheduler_today_scheduler is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/activity_mode_select_0".equals(tag)) {
          return new ActivityModeSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mode_select is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/activity_module_meter_info_0".equals(tag)) {
          return new ActivityModuleMeterInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_module_meter_info is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/activity_nem_set_0".equals(tag)) {
          // NemSetActivityBinding is the one class built for activity_nem_set. A tag with
          // different case, such as upper-case letters, would not pass the case-sensitive equals
          // test.
          return new NemSetActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nem_set is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/activity_network_input_0".equals(tag)) {
          return new NetworkInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_network_input is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/activity_network_set_0".equals(tag)) {
          return new NetworkSetBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_network_set is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/activity_octopus_agile_0".equals(tag)) {
          return new OctopusSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_octopus_agile is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/activity_octopus_agile_today_price_0".equals(tag)) {
          return new ActivityOctopusAgileTodayPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_octopus_agile_today_price is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/activity_overview_battery_detail_0".equals(tag)) {
          return new OverviewBatteryDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_overview_battery_detail is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/activity_overview_battery_detail_us_0".equals(tag)) {
          // The _us battery detail layout, index 114, gets OverviewBatteryDetailBinding4, while
          // the plain one in case 113 gets OverviewBatteryDetailBinding2. Each is its own
          // resource, not a qualifier-folder variant.
          return new OverviewBatteryDetailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_overview_battery_detail_us is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/activity_overview_ems_detail_0".equals(tag)) {
          return new OverviewEmsDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_overview_ems_detail is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/activity_overview_gateway_detail_0".equals(tag)) {
          return new OverviewGatewayDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_overview_gateway_detail is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/activity_overview_heat_pump_detail_0".equals(tag)) {
          // HeatPumpDetailBinding drops the Overview prefix that its neighbouring detail bindings
          // carry. Searching by class prefix alone would miss this case.
          return new HeatPumpDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_overview_heat_pump_detail is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/activity_overview_hub_detail_0".equals(tag)) {
          return new OverviewHubDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_overview_hub_detail is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/activity_overview_inverter_detail_0".equals(tag)) {
          return new OverviewInverterDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_overview_inverter_detail is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/activity_overview_micro_detail_0".equals(tag)) {
          return new OverviewMicroDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_overview_micro_detail is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/activity_overview_micro_storage_detail_0".equals(tag)) {
          // DeviceOverviewMicroStorageDetailBinding follows neither the layout name nor its
          // neighbours' naming. Case 121 is the only place that links it to
          // activity_overview_micro_storage_detail.
          return new DeviceOverviewMicroStorageDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_overview_micro_storage_detail is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/activity_overview_module_detail_0".equals(tag)) {
          return new OverviewModuleDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_overview_module_detail is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/activity_owner_register_0".equals(tag)) {
          return new OwnerRegistrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_owner_register is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/activity_peak_shaving_0".equals(tag)) {
          return new PeakShavingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_peak_shaving is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/activity_pump_advanced_settings_0".equals(tag)) {
          return new ActivityPumpAdvancedSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pump_advanced_settings is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/activity_pump_advanced_settings_detail_0".equals(tag)) {
          // PumpDataBinding2 serves activity_pump_advanced_settings_detail,
          // ActivityPumpDataBinding (case 127) serves activity_pump_data, and PumpDataBinding
          // (case 225) serves fragment_pump_more. The three pump-data names belong to three
          // different layouts.
          return new PumpDataBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pump_advanced_settings_detail is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/activity_pump_data_0".equals(tag)) {
          return new ActivityPumpDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pump_data is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/activity_pump_settings_0".equals(tag)) {
          return new PumpSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pump_settings is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/activity_rail_module_settings_0".equals(tag)) {
          return new RailModuleSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rail_module_settings is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/activity_real_time_report_0".equals(tag)) {
          // ReportBinding3 serves activity_real_time_report, which sits in a different group from
          // the other two Report-numbered classes (cases 59 and 60 in group 1).
          return new ReportBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_time_report is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/activity_register_select_character_0".equals(tag)) {
          return new RegisterSelectCharacterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_select_character is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ReportActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/activity_report_generate_progress_0".equals(tag)) {
          // activity_report_generate_progress is bound by ReportDataBinding. A progress screen
          // thus shares a name stem with the report classes but not a layout.
          return new ReportDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_generate_progress is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ResetPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/activity_scanner_0".equals(tag)) {
          return new ZBarScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/activity_schedule_0".equals(tag)) {
          return new ActivityScheduleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedule is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/activity_schedule_setting_0".equals(tag)) {
          return new ScheduleSettingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedule_setting is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/activity_select_country_0".equals(tag)) {
          return new SelectCountryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_country is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/activity_self_power_0".equals(tag)) {
          // SelfPowerBinding serves activity_self_power. Three SelfPower-named classes are built
          // in this mapper, for cases 88, 139 and 155, each for a different layout.
          return new SelfPowerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_self_power is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/activity_selftest_ap_two_0".equals(tag)) {
          return new SelftestApTwoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_selftest_ap_two is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/activity_selftest_ble_two_0".equals(tag)) {
          return new SelftestBleTwoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_selftest_ble_two is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/activity_selftest_data_0".equals(tag)) {
          return new SelftestDataBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_selftest_data is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/activity_selftest_one_0".equals(tag)) {
          return new SelftestOneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_selftest_one is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/activity_selftest_three_0".equals(tag)) {
          return new ActivitySelftestThreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_selftest_three is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/activity_shbl_0".equals(tag)) {
          // SHBLBinding is the only binding class built for activity_shbl. Its casing differs from
          // the layout name, but only the tag string takes part in the match.
          return new SHBLBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shbl is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/activity_smart_circult_0".equals(tag)) {
          return new SmartCircuitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_circult is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/activity_step_one_0".equals(tag)) {
          return new ActivityStepOneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_step_one is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/activity_step_three_0".equals(tag)) {
          return new ActivityStepThreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_step_three is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/activity_step_two_0".equals(tag)) {
          return new ActivityStepTwoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_step_two is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/activity_support_0".equals(tag)) {
          // Case 150 is the last index of this group, since (150 - 1) / 50 = 2 and 151 gives 3.
          return new ActivitySupportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
      }
    }
    // Reached only for an index from 101 to 150 with no case. Every index in that range currently
    // has one.
    return null;
  }

  /**
   * Handles indexes 151 to 200, the end of the activity layouts, the six dialog layouts (171 to
   * 176) and the first fragment layouts (177 to 200).
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Case 151 starts this group because (151 - 1) / 50 = 3. SystemSettingsBinding2 has no
      // sibling named SystemSettingsBinding anywhere in this mapper.
      case 151: {
        if ("layout/activity_system_settings_0".equals(tag)) {
          return new SystemSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_settings is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/activity_ticket_detail_0".equals(tag)) {
          // TicketHistoryBinding4 serves activity_ticket_detail, TicketHistoryBinding2 serves
          // activity_ticket_history (case 153), and TicketHistoryBinding3 serves
          // fragment_ticket_history_all (case 229). The suffix numbers do not follow the case
          // order.
          return new TicketHistoryBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticket_detail is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/activity_ticket_history_0".equals(tag)) {
          return new TicketHistoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticket_history is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/activity_time_plan_0".equals(tag)) {
          return new TimePlanActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_time_plan is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/activity_tou_0".equals(tag)) {
          // activity_tou is bound through SelfPowerActivityBinding. A change to that class changes
          // this screen, not the self-power screen of case 139.
          return new SelfPowerActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tou is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/activity_touplant_edit_0".equals(tag)) {
          return new TouPlantEditActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_touplant_edit is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/activity_user_defined_0".equals(tag)) {
          return new ActivityUserDefinedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_defined is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/activity_user_defined_template_0".equals(tag)) {
          return new UserDefinedTemplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_defined_template is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/activity_user_defined_template_new_0".equals(tag)) {
          return new UserTemplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_defined_template_new is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/activity_weather_cooling_curve_0".equals(tag)) {
          return new ActivityWeatherCoolingCurveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather_cooling_curve is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/activity_weather_curve_0".equals(tag)) {
          // activity_weather_curve is bound by SettingsBinding, while the cooling, mode and
          // heating curve layouts on either side have Weather-named classes.
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather_curve is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/activity_weather_curve_mode_0".equals(tag)) {
          return new ActivityWeatherCurveModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather_curve_mode is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/activity_weather_heating_curve_0".equals(tag)) {
          return new ActivityWeatherHeatingCurveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather_heating_curve is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/activity_welcome_0".equals(tag)) {
          // activity_welcome is bound through OnboardingBinding2. The tag, not the class name,
          // ties this screen to its layout.
          return new OnboardingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/activity_work_mode_0".equals(tag)) {
          return new WorkModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_mode is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/activity_work_mode_us_0".equals(tag)) {
          // The _us work mode layout, index 166, gets WorkModeActivityBindingImpl, while
          // activity_work_mode in case 165 gets WorkModeBinding. They are separate resources with
          // separate indexes, not tag variants of one.
          return new WorkModeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_mode_us is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/activity_wxap_one_0".equals(tag)) {
          // activity_wxap_one is bound through WifiConfigBinding, while activity_wxap_two in case
          // 168 uses ActivityWxapTwoBinding. The paired layouts have unrelated class names.
          return new WifiConfigBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wxap_one is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/activity_wxap_two_0".equals(tag)) {
          return new ActivityWxapTwoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wxap_two is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/activity_wxbl_0".equals(tag)) {
          // activity_wxbl is bound through LocalNetworkWxblBinding. Three other classes with
          // LocalNetwork in the name appear in cases 76, 207 and 208.
          return new LocalNetworkWxblBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wxbl is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/activity_wxbl_ip_0".equals(tag)) {
          return new ActivityWxblIpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wxbl_ip is invalid. Received: " + tag);
      }
      case 171: {
        // Case 171, the first dialog layout. Its tag still starts with layout/, so the check is
        // the same as for screen layouts; the prefix only names the resource folder.
        if ("layout/dialog_allink_pop_0".equals(tag)) {
          return new DialogAllinkPopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_allink_pop is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/dialog_buying_price_pop_0".equals(tag)) {
          return new DialogBuyingPricePopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_buying_price_pop is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/dialog_explanation_number_of_periods_0".equals(tag)) {
          return new DialogExplanationNumberOfPeriodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_explanation_number_of_periods is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/dialog_explanation_trigger_0".equals(tag)) {
          return new DialogExplanationTriggerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_explanation_trigger is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/dialog_number_of_periods_pop_0".equals(tag)) {
          return new DialogNumberOfPeriodsPopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_number_of_periods_pop is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/dialog_pump_pop_0".equals(tag)) {
          return new DialogPumpPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pump_pop is invalid. Received: " + tag);
      }
      case 177: {
        // Case 177, the first fragment layout, is handled in the same switch as activities and
        // dialogs. Nothing in this mapper treats fragment layouts differently.
        if ("layout/fragment_add_inverter_0".equals(tag)) {
          return new FragmentAddInverterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_inverter is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/fragment_add_micro_0".equals(tag)) {
          // fragment_add_micro is bound through AddDeviceFragmentBinding, while
          // fragment_add_inverter just above uses FragmentAddInverterBinding.
          return new AddDeviceFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_micro is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/fragment_alarm_common_0".equals(tag)) {
          return new FragmentAlarmCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alarm_common is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/fragment_battery_exp_life_0".equals(tag)) {
          // fragment_battery_exp_life gets BatteryDetailsBinding. The activity-level battery
          // details layout in case 15 uses the separate class BatteryDetailsBinding3.
          return new BatteryDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_battery_exp_life is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/fragment_battery_general_0".equals(tag)) {
          return new FragmentBatteryGeneralBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_battery_general is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/fragment_battery_health_0".equals(tag)) {
          return new FragmentBatteryHealthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_battery_health is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/fragment_data_report_energy_0".equals(tag)) {
          return new FragmentDataReportEnergyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data_report_energy is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/fragment_data_report_real_time_0".equals(tag)) {
          return new FragmentDataReportRealTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data_report_real_time is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/fragment_device_0".equals(tag)) {
          // fragment_device gets FragmentDeviceMainBinding. The device-type fragments that follow
          // (186 to 197) each get their own binding classes.
          return new FragmentDeviceMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/fragment_device_all_0".equals(tag)) {
          // fragment_device_all gets DeviceFragmentBinding3, fragment_device_inverter (case 194)
          // gets DeviceFragmentBinding, and fragment_device_gateway (case 191) gets
          // FragmentDeviceBinding3. These near-identical names belong to different layouts.
          return new DeviceFragmentBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_all is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/fragment_device_battery_0".equals(tag)) {
          return new BatteryFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_battery is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/fragment_device_battery_us_0".equals(tag)) {
          return new DeviceBatteryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_battery_us is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/fragment_device_charger_0".equals(tag)) {
          return new ChargerDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_charger is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/fragment_device_ems_0".equals(tag)) {
          return new FragmentDeviceEmsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_ems is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/fragment_device_gateway_0".equals(tag)) {
          // fragment_device_gateway gets FragmentDeviceBinding3, while fragment_device_hub in case
          // 193 gets FragmentDeviceBinding. Editing one hub or gateway binding does not affect the
          // other.
          return new FragmentDeviceBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_gateway is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/fragment_device_heat_pump_0".equals(tag)) {
          return new FragmentDeviceHeatPumpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_heat_pump is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/fragment_device_hub_0".equals(tag)) {
          return new FragmentDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_hub is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/fragment_device_inverter_0".equals(tag)) {
          return new DeviceFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_inverter is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/fragment_device_micro_0".equals(tag)) {
          // fragment_device_micro is bound through DeviceDetailFragmentBinding.
          // DeviceDetailBinding in case 261 is a separate class for a popup layout.
          return new DeviceDetailFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_micro is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/fragment_device_micro_storage_0".equals(tag)) {
          return new FragmentDeviceMicroStorageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_micro_storage is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/fragment_device_module_0".equals(tag)) {
          return new FragmentDeviceModuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_module is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/fragment_ems_rs_0".equals(tag)) {
          return new FragmentEmsRsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ems_rs is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/fragment_ems_system_0".equals(tag)) {
          return new FragmentEmsSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ems_system is invalid. Received: " + tag);
      }
      case 200: {
        // Case 200 is the last of this group, since (200 - 1) / 50 = 3. Index 201 moves to
        // internalGetViewDataBinding4.
        if ("layout/fragment_ems_system_dynamics_0".equals(tag)) {
          return new FragmentEmsSystemDynamicsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ems_system_dynamics is invalid. Received: " + tag);
      }
    }
    // Reached only for an index from 151 to 200 with no case. The table currently covers the whole
    // range.
    return null;
  }

  /**
   * Handles indexes 201 to 250: the rest of the fragments, the four include_ layouts, and the pop_
   * and first popup_ layouts. Case 235 is the only case in this group that has two variants.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Case 201 opens this group because (201 - 1) / 50 = 4. FragmentFaultHistoryBindingImpl
      // serves the fault history fragment.
      case 201: {
        if ("layout/fragment_fault_history_0".equals(tag)) {
          return new FragmentFaultHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fault_history is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/fragment_fault_now_0".equals(tag)) {
          // fragment_fault_now is bound through FaultActivityBinding, and activity_fault in case
          // 63 uses ActivityFaultBinding. The class with Activity in its name belongs to the
          // fragment layout here.
          return new FaultActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fault_now is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/fragment_generator_real_time_0".equals(tag)) {
          return new FragmentGeneratorRealTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_generator_real_time is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/fragment_generator_settings_0".equals(tag)) {
          return new FragmentGeneratorSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_generator_settings is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/fragment_link_links_0".equals(tag)) {
          // fragment_link_links is bound through OfficialWebsiteBindingImpl.
          // fragment_link_tutorial, next, uses FragmentTutorialBinding.
          return new OfficialWebsiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_link_links is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/fragment_link_tutorial_0".equals(tag)) {
          return new FragmentTutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_link_tutorial is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/fragment_local_ble_0".equals(tag)) {
          // fragment_local_ble gets LocalNetworkBinding and fragment_local_input, next, gets
          // LocalNetworkBinding2. The two fragments share a name stem but are separate layouts
          // with separate cases.
          return new LocalNetworkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_ble is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/fragment_local_input_0".equals(tag)) {
          return new LocalNetworkBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_input is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/fragment_micro_add_ble_0".equals(tag)) {
          return new FragmentMicroAddBleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_micro_add_ble is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/fragment_micro_add_input_0".equals(tag)) {
          return new FragmentMicroAddInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_micro_add_input is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/fragment_module_meter_info_energy_0".equals(tag)) {
          return new FragmentModuleMeterInfoEnergyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_module_meter_info_energy is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/fragment_module_meter_info_real_time_0".equals(tag)) {
          return new FragmentModuleMeterInfoRealTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_module_meter_info_real_time is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/fragment_over_view_0".equals(tag)) {
          return new FragmentOverViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_over_view is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/fragment_over_view_vendor_0".equals(tag)) {
          // fragment_over_view_vendor gets OverViewFragmentBindingImpl, while fragment_over_view
          // in case 213 gets FragmentOverViewBinding. Both are separate resources with their own
          // indexes.
          return new OverViewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_over_view_vendor is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/fragment_paint_heat_pump_0".equals(tag)) {
          // fragment_paint_heat_pump, spelled as in the resource name, is bound through
          // PlantWeatherBinding. The tag must keep the resource's exact spelling for this case to
          // match.
          return new PlantWeatherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paint_heat_pump is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/fragment_plant_0".equals(tag)) {
          return new PlantFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plant is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/fragment_plant_charger_flow_0".equals(tag)) {
          return new PlantChargerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plant_charger_flow is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/fragment_plant_energy_0".equals(tag)) {
          // fragment_plant_energy gets PlantEnergyFlowBinding, fragment_plant_industry_flow (case
          // 220) gets PlantEnergyFlowBinding2, and fragment_plant_micro_flow (case 222) gets
          // PlantEnergyFlowBinding3. fragment_plant_flow in case 219 has its own
          // FragmentPlantFlowBinding.
          return new PlantEnergyFlowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plant_energy is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/fragment_plant_flow_0".equals(tag)) {
          return new FragmentPlantFlowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plant_flow is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/fragment_plant_industry_flow_0".equals(tag)) {
          return new PlantEnergyFlowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plant_industry_flow is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/fragment_plant_micro_detail_0".equals(tag)) {
          return new PlantMicroDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plant_micro_detail is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/fragment_plant_micro_flow_0".equals(tag)) {
          return new PlantEnergyFlowBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plant_micro_flow is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/fragment_pump_data_temp_0".equals(tag)) {
          return new FragmentPumpDataTempBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pump_data_temp is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/fragment_pump_energy_0".equals(tag)) {
          return new FragmentPumpEnergyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pump_energy is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/fragment_pump_more_0".equals(tag)) {
          // fragment_pump_more is bound through PumpDataBinding, one of three pump-data names; the
          // others are in cases 126 and 127.
          return new PumpDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pump_more is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/fragment_schedule_daily_0".equals(tag)) {
          // fragment_schedule_daily gets ScheduleFragmentBindingImpl, while
          // fragment_schedule_weekly, next, gets ScheduleZoneBinding. The paired schedule
          // fragments share no class.
          return new ScheduleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_daily is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/fragment_schedule_weekly_0".equals(tag)) {
          return new ScheduleZoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_weekly is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/fragment_service_0".equals(tag)) {
          return new ServiceReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/fragment_ticket_history_all_0".equals(tag)) {
          return new TicketHistoryBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_history_all is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/fragment_user_0".equals(tag)) {
          return new UserFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/fragment_user_terminal_0".equals(tag)) {
          return new FragmentUserTerminalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_terminal is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/include_charger_time_picker_0".equals(tag)) {
          // Case 232, the first include_ layout. A binding is built here only when the included
          // layout's own root view is passed to getDataBinder with its own tag.
          return new ChargerTimePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_charger_time_picker is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/include_password_strength_0".equals(tag)) {
          return new PasswordStrengthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_password_strength is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/include_pump_data_time_picker_0".equals(tag)) {
          return new PumpTimePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_pump_data_time_picker is invalid. Received: " + tag);
      }
      // The only layout outside the chart screens with a layout-land copy. Landscape gets
      // TimePickerBinding and the default folder gets TimePickerIncreaseReduceBinding;
      // TimePickerBinding2 in case 17 is unrelated.
      case 235: {
        if ("layout-land/include_radio_group_time_picker_0".equals(tag)) {
          return new TimePickerBinding(component, view);
        }
        if ("layout/include_radio_group_time_picker_0".equals(tag)) {
          return new TimePickerIncreaseReduceBinding(component, view);
        }
        // Reached when the tag names neither folder of include_radio_group_time_picker. The
        // message names the layout, not the folder, so the received tag is the clue to which copy
        // was inflated.
        throw new IllegalArgumentException("The tag for include_radio_group_time_picker is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/pop_battery_warmup_0".equals(tag)) {
          return new PopBatteryWarmupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_battery_warmup is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/pop_ems_tip_0".equals(tag)) {
          return new PopEmsTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_ems_tip is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/pop_mesh_finish_tip_0".equals(tag)) {
          // pop_mesh_finish_tip is bound through ExitDialogBinding, and pop_mesh_result_tip, next,
          // through MsgDialogBindingImpl. Neither class name mentions the mesh layouts it serves.
          return new ExitDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_mesh_finish_tip is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/pop_mesh_result_tip_0".equals(tag)) {
          return new MsgDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_mesh_result_tip is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/pop_mesh_scan_result_0".equals(tag)) {
          return new PopMeshScanResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_mesh_scan_result is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/pop_mesh_success_0".equals(tag)) {
          return new PopMeshSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_mesh_success is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/pop_ticket_description_0".equals(tag)) {
          // pop_ticket_description is bound through PopupDescriptionBinding, which uses the popup
          // spelling although the layout uses pop.
          return new PopupDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_ticket_description is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/pop_ticket_question_0".equals(tag)) {
          return new PopTicketQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_ticket_question is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/pop_ticket_select_plant_0".equals(tag)) {
          return new PopTicketSelectPlantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_ticket_select_plant is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/popup_add_ticket_select_sn_plant_0".equals(tag)) {
          return new PopupAddTicketSelectSnPlantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_add_ticket_select_sn_plant is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/popup_battery_more_0".equals(tag)) {
          return new PopupBatteryMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_battery_more is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/popup_bottom_ems_hpro_0".equals(tag)) {
          return new PopupBottomEmsHproBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_bottom_ems_hpro is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/popup_bottom_green_tree_plant_info_0".equals(tag)) {
          // popup_bottom_green_tree_plant_info gets PlantedTreeBindingImpl and
          // popup_center_green_tree_confirm_planted, next, gets PlantConfirmBinding.
          return new PlantedTreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_bottom_green_tree_plant_info is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/popup_center_green_tree_confirm_planted_0".equals(tag)) {
          return new PlantConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_center_green_tree_confirm_planted is invalid. Received: " + tag);
      }
      case 250: {
        // Case 250 is the last of this group, since (250 - 1) / 50 = 4 and 251 gives 5.
        if ("layout/popup_center_unsubscribe_0".equals(tag)) {
          return new PopupCenterUnsubscribeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_center_unsubscribe is invalid. Received: " + tag);
      }
    }
    // Reached only for an index from 201 to 250 with no case. Every index in that range currently
    // has one.
    return null;
  }

  /**
   * Handles indexes 251 to 271, the remaining popup layouts. Only 21 of its 50 slots are in use;
   * indexes 272 to 300 would be sent here, find no case and return null until cases are added.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Case 251 starts the last group, because (251 - 1) / 50 = 5.
      // PopupChangeExecutionModeBinding serves the execution-mode popup.
      case 251: {
        if ("layout/popup_change_execution_mode_0".equals(tag)) {
          return new PopupChangeExecutionModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_change_execution_mode is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/popup_choose_attachment_0".equals(tag)) {
          return new PopupChooseAttachmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_choose_attachment is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/popup_choose_picture_0".equals(tag)) {
          return new PopupChoosePictureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_choose_picture is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/popup_delete_plant_0".equals(tag)) {
          // popup_delete_plant is bound through ConfirmDialogBinding. No other case builds that
          // class.
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_delete_plant is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/popup_download_share_0".equals(tag)) {
          return new PopupDownloadShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_download_share is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/popup_ems_address_0".equals(tag)) {
          return new PopupEmsAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_ems_address is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/popup_list_charger_select_date_0".equals(tag)) {
          return new PopupListChargerSelectDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_list_charger_select_date is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/popup_list_pump_time_0".equals(tag)) {
          return new PopupListPumpTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_list_pump_time is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/popup_micro_panel_detail_0".equals(tag)) {
          return new PopupMicroPanelDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_micro_panel_detail is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/popup_octo_api_key_0".equals(tag)) {
          return new PopupOctoApiKeyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_octo_api_key is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/popup_octo_number_0".equals(tag)) {
          return new DeviceDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_octo_number is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/popup_quick_setting_0".equals(tag)) {
          return new PopupQuickSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_quick_setting is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/popup_quick_setting_select_sn_0".equals(tag)) {
          return new PopupQuickSettingSelectSnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_quick_setting_select_sn is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/popup_report_date_0".equals(tag)) {
          // popup_report_date is bound through DatePickerDialogBindingImpl. The report-selection
          // popups that follow keep Popup-prefixed class names.
          return new DatePickerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_report_date is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/popup_report_select_device_0".equals(tag)) {
          return new PopupReportSelectDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_report_select_device is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/popup_report_select_device_type_0".equals(tag)) {
          return new PopupReportSelectDeviceTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_report_select_device_type is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/popup_report_select_plant_0".equals(tag)) {
          return new PopupReportSelectPlantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_report_select_plant is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/popup_report_subscription_0".equals(tag)) {
          return new PopupReportSubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_report_subscription is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/popup_report_type_0".equals(tag)) {
          return new PopupReportTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_report_type is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/popup_update_force_0".equals(tag)) {
          return new PopupUpdateForceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_update_force is invalid. Received: " + tag);
      }
      case 271: {
        // Case 271 is the highest index in layoutIndexes, and thus the last case any lookup can
        // reach.
        if ("layout/popup_weekly_time_0".equals(tag)) {
          return new PopupWeeklyTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_weekly_time is invalid. Received: " + tag);
      }
    }
    // The only result for indexes 272 to 300, which layoutIndexes never produces today. A new
    // layout indexed there without a case would come back as null from getDataBinder.
    return null;
  }

  /**
   * Finds the binding for one inflated root view. It maps the layout id to a local index, requires
   * a tag on the view, and picks the group method from the index. It returns null for a layout
   * this mapper does not index, and throws when the layout is known but the view has no tag or a
   * tag that does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id missing from the table reads back as 0, for example a layout from a library
    // module. It then skips the tag check and reaches the final return null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // Only indexes above 0 are real entries, since the table starts at 1. This test is what
    // separates unknown layouts from known ones.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of foreign layouts are never
      // inspected. A null view would throw NullPointerException on this call.
      final Object tag = view.getTag();
      // Checking here gives an untagged view its own message. Without this check the group methods
      // would still fail, but with an IllegalArgumentException ending in "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      switch ((localizedLayoutId - 1) / 50) {
        // Example: index 30 gives (30 - 1) / 50 = 0, so case 30 in internalGetViewDataBinding0
        // decides between the two chart bindings by tag.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Example: index 75 gives (75 - 1) / 50 = 1, so activity_link is built in
        // internalGetViewDataBinding1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Example: index 150 gives (150 - 1) / 50 = 2, the last index handled by
        // internalGetViewDataBinding2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Example: index 171 gives (171 - 1) / 50 = 3, so the first dialog layout is built in
        // internalGetViewDataBinding3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Example: index 235 gives (235 - 1) / 50 = 4, so the radio group time picker's two
        // variants are told apart in internalGetViewDataBinding4.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        // Example: index 271 gives (271 - 1) / 50 = 5, the highest group any current index
        // reaches. A group of 6 or more would match no case and fall through to return null.
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Unknown layout ids end here, and so does a positive index whose group has no dispatch case.
    return null;
  }

  /**
   * Handles a layout whose bound views are given as an array. Every path returns null: a null or
   * empty array returns at once, and for a layout this mapper knows, the only work is checking the
   * first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below. Without it an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view method. A 0 result means the layout belongs to no entry here,
    // and the tag check below is skipped.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw, including known layouts whose first view
    // carries a tag.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. Both the default and the
   * layout-land tags of a layout resolve to the same id. An unknown or null tag yields 0, which
   * layoutIndexes never uses as a real index.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 here keeps a null tag from reaching the map lookup and makes null report the
    // same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integer values. Returning tmpVal directly would unbox a null and throw
    // NullPointerException for an unknown tag, so the test on the next line turns that into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Example: "layout-land/activity_chart_land_0" and "layout/activity_chart_land_0" both give
    // R.layout.activity_chart_land, and a string not in the map gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Only ids 0 and 1 have names.
   * Any other id, such as 2, returns null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads the nested InnerBrLookup class, which fills its table in its static
    // initializer; later calls only read it.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns the other mappers this one works alongside: the androidx base adapters, mvvmhabit, and
   * three bindingcollectionadapter2 mappers. A new list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 5 equals the number of add calls below, so the list never grows while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The androidx base adapters mapper comes first. The list keeps add order, so any consumer
    // that walks it in order sees this one first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Layouts and binding classes defined in mvvmhabit are resolved by this mapper, not by the
    // tables in this class.
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    // The core bindingcollectionadapter2 mapper; its RecyclerView and ViewPager2 companions follow
    // as separate entries.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    // The last of the five entries. A library added to the build that has its own mapper would
    // need its own add call here to be listed.
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a nested static class it is initialized
   * only on first access from convertBrIdToString, so its table is built lazily, once per process.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 equals the two puts below, so the array is created at its final size.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 has the name "_all" and id 1 the name "model". Only these two names are defined.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  /**
   * Holds the tag-to-layout-id table used by getLayoutId. Like InnerBrLookup it is initialized on
   * first access, so it is built the first time getLayoutId receives a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 279 equals the number of keys below: 271 layouts, plus one extra layout-land tag
     * for each of the seven chart layouts and for include_radio_group_time_picker, for 279 in all.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(279);

    static {
      // Each key must be the exact tag string tested in the matching case, or getLayoutId and
      // getDataBinder would disagree about the same view.
      sKeys.put("layout/activity_about_0", com.valroto.foxapp.two.R.layout.activity_about);
      sKeys.put("layout/activity_account_related_0", com.valroto.foxapp.two.R.layout.activity_account_related);
      sKeys.put("layout/activity_active_connection_0", com.valroto.foxapp.two.R.layout.activity_active_connection);
      sKeys.put("layout/activity_add_and_edit_holiday_0", com.valroto.foxapp.two.R.layout.activity_add_and_edit_holiday);
      sKeys.put("layout/activity_add_and_edit_schedule_0", com.valroto.foxapp.two.R.layout.activity_add_and_edit_schedule);
      sKeys.put("layout/activity_add_custom_format_0", com.valroto.foxapp.two.R.layout.activity_add_custom_format);
      sKeys.put("layout/activity_add_device_0", com.valroto.foxapp.two.R.layout.activity_add_device);
      sKeys.put("layout/activity_add_plant_0", com.valroto.foxapp.two.R.layout.activity_add_plant);
      sKeys.put("layout/activity_agent_invite_0", com.valroto.foxapp.two.R.layout.activity_agent_invite);
      sKeys.put("layout/activity_alarm_0", com.valroto.foxapp.two.R.layout.activity_alarm);
      sKeys.put("layout/activity_alarm_history_0", com.valroto.foxapp.two.R.layout.activity_alarm_history);
      sKeys.put("layout/activity_back_up_remaining_0", com.valroto.foxapp.two.R.layout.activity_back_up_remaining);
      sKeys.put("layout/activity_batch_ble_set_0", com.valroto.foxapp.two.R.layout.activity_batch_ble_set);
      sKeys.put("layout/activity_batch_ble_ssid_0", com.valroto.foxapp.two.R.layout.activity_batch_ble_ssid);
      sKeys.put("layout/activity_battery_details_0", com.valroto.foxapp.two.R.layout.activity_battery_details);
      sKeys.put("layout/activity_battery_warmup_0", com.valroto.foxapp.two.R.layout.activity_battery_warmup);
      sKeys.put("layout/activity_battery_warmup_time_edit_0", com.valroto.foxapp.two.R.layout.activity_battery_warmup_time_edit);
      sKeys.put("layout/activity_calendar_port_0", com.valroto.foxapp.two.R.layout.activity_calendar_port);
      sKeys.put("layout/activity_change_password_0", com.valroto.foxapp.two.R.layout.activity_change_password);
      sKeys.put("layout/activity_change_termin_name_0", com.valroto.foxapp.two.R.layout.activity_change_termin_name);
      sKeys.put("layout/activity_charger_data_0", com.valroto.foxapp.two.R.layout.activity_charger_data);
      sKeys.put("layout/activity_charger_details_0", com.valroto.foxapp.two.R.layout.activity_charger_details);
      sKeys.put("layout/activity_charger_mode_0", com.valroto.foxapp.two.R.layout.activity_charger_mode);
      sKeys.put("layout/activity_charger_record_0", com.valroto.foxapp.two.R.layout.activity_charger_record);
      sKeys.put("layout/activity_charger_schedule_0", com.valroto.foxapp.two.R.layout.activity_charger_schedule);
      sKeys.put("layout/activity_charger_wifi_0", com.valroto.foxapp.two.R.layout.activity_charger_wifi);
      sKeys.put("layout/activity_charger_work_mode_0", com.valroto.foxapp.two.R.layout.activity_charger_work_mode);
      sKeys.put("layout/activity_charging_edit_time_0", com.valroto.foxapp.two.R.layout.activity_charging_edit_time);
      sKeys.put("layout/activity_charging_time_0", com.valroto.foxapp.two.R.layout.activity_charging_time);
      // The landscape and default tags of activity_chart_land both map to one resource id. Both
      // keys are needed so that getLayoutId resolves whichever file was inflated.
      sKeys.put("layout-land/activity_chart_land_0", com.valroto.foxapp.two.R.layout.activity_chart_land);
      sKeys.put("layout/activity_chart_land_0", com.valroto.foxapp.two.R.layout.activity_chart_land);
      sKeys.put("layout-land/activity_chart_land_battery_0", com.valroto.foxapp.two.R.layout.activity_chart_land_battery);
      sKeys.put("layout/activity_chart_land_battery_0", com.valroto.foxapp.two.R.layout.activity_chart_land_battery);
      sKeys.put("layout-land/activity_chart_land_ems_0", com.valroto.foxapp.two.R.layout.activity_chart_land_ems);
      sKeys.put("layout/activity_chart_land_ems_0", com.valroto.foxapp.two.R.layout.activity_chart_land_ems);
      sKeys.put("layout-land/activity_chart_land_inverter_0", com.valroto.foxapp.two.R.layout.activity_chart_land_inverter);
      sKeys.put("layout/activity_chart_land_inverter_0", com.valroto.foxapp.two.R.layout.activity_chart_land_inverter);
      // For micro_panel the default key is put first, matching the test order in case 34. A
      // HashMap does not depend on insertion order, so swapping these lines changes nothing.
      sKeys.put("layout/activity_chart_land_micro_panel_0", com.valroto.foxapp.two.R.layout.activity_chart_land_micro_panel);
      sKeys.put("layout-land/activity_chart_land_micro_panel_0", com.valroto.foxapp.two.R.layout.activity_chart_land_micro_panel);
      // The micro_storage pair also lists the default key first; lookups give the same id
      // whichever line runs first.
      sKeys.put("layout/activity_chart_land_micro_storage_0", com.valroto.foxapp.two.R.layout.activity_chart_land_micro_storage);
      sKeys.put("layout-land/activity_chart_land_micro_storage_0", com.valroto.foxapp.two.R.layout.activity_chart_land_micro_storage);
      sKeys.put("layout-land/activity_chart_land_rail_0", com.valroto.foxapp.two.R.layout.activity_chart_land_rail);
      sKeys.put("layout/activity_chart_land_rail_0", com.valroto.foxapp.two.R.layout.activity_chart_land_rail);
      sKeys.put("layout/activity_common_webview_0", com.valroto.foxapp.two.R.layout.activity_common_webview);
      sKeys.put("layout/activity_contact_information_0", com.valroto.foxapp.two.R.layout.activity_contact_information);
      sKeys.put("layout/activity_contact_us_0", com.valroto.foxapp.two.R.layout.activity_contact_us);
      sKeys.put("layout/activity_create_or_join_organization_0", com.valroto.foxapp.two.R.layout.activity_create_or_join_organization);
      sKeys.put("layout/activity_create_organization_0", com.valroto.foxapp.two.R.layout.activity_create_organization);
      sKeys.put("layout/activity_data_report_0", com.valroto.foxapp.two.R.layout.activity_data_report);
      sKeys.put("layout/activity_data_report_new_0", com.valroto.foxapp.two.R.layout.activity_data_report_new);
      sKeys.put("layout/activity_device_charger_card_0", com.valroto.foxapp.two.R.layout.activity_device_charger_card);
      sKeys.put("layout/activity_device_charger_setting_0", com.valroto.foxapp.two.R.layout.activity_device_charger_setting);
      sKeys.put("layout/activity_device_inverter_advanced_setting_0", com.valroto.foxapp.two.R.layout.activity_device_inverter_advanced_setting);
      sKeys.put("layout/activity_disinfection_0", com.valroto.foxapp.two.R.layout.activity_disinfection);
      sKeys.put("layout/activity_eco_or_slicent_0", com.valroto.foxapp.two.R.layout.activity_eco_or_slicent);
      sKeys.put("layout/activity_edit_email_0", com.valroto.foxapp.two.R.layout.activity_edit_email);
      sKeys.put("layout/activity_ems_ap_one_0", com.valroto.foxapp.two.R.layout.activity_ems_ap_one);
      sKeys.put("layout/activity_ems_ap_two_0", com.valroto.foxapp.two.R.layout.activity_ems_ap_two);
      sKeys.put("layout/activity_ems_bl_0", com.valroto.foxapp.two.R.layout.activity_ems_bl);
      sKeys.put("layout/activity_ems_h3pro_0", com.valroto.foxapp.two.R.layout.activity_ems_h3pro);
      sKeys.put("layout/activity_ems_setting_0", com.valroto.foxapp.two.R.layout.activity_ems_setting);
      sKeys.put("layout/activity_ems_setting_add_device_0", com.valroto.foxapp.two.R.layout.activity_ems_setting_add_device);
      sKeys.put("layout/activity_ems_setting_device_detail_0", com.valroto.foxapp.two.R.layout.activity_ems_setting_device_detail);
      sKeys.put("layout/activity_ems_success_0", com.valroto.foxapp.two.R.layout.activity_ems_success);
      sKeys.put("layout/activity_ems_system_diagram_0", com.valroto.foxapp.two.R.layout.activity_ems_system_diagram);
      sKeys.put("layout/activity_energy_report_0", com.valroto.foxapp.two.R.layout.activity_energy_report);
      sKeys.put("layout/activity_energy_report_view_0", com.valroto.foxapp.two.R.layout.activity_energy_report_view);
      sKeys.put("layout/activity_error_log_0", com.valroto.foxapp.two.R.layout.activity_error_log);
      sKeys.put("layout/activity_esp_meter_0", com.valroto.foxapp.two.R.layout.activity_esp_meter);
      sKeys.put("layout/activity_fault_0", com.valroto.foxapp.two.R.layout.activity_fault);
      sKeys.put("layout/activity_generator_info_0", com.valroto.foxapp.two.R.layout.activity_generator_info);
      sKeys.put("layout/activity_green_tree_achieve_0", com.valroto.foxapp.two.R.layout.activity_green_tree_achieve);
      sKeys.put("layout/activity_green_tree_farm_0", com.valroto.foxapp.two.R.layout.activity_green_tree_farm);
      sKeys.put("layout/activity_green_tree_home_0", com.valroto.foxapp.two.R.layout.activity_green_tree_home);
      sKeys.put("layout/activity_history_report_0", com.valroto.foxapp.two.R.layout.activity_history_report);
      sKeys.put("layout/activity_holiday_0", com.valroto.foxapp.two.R.layout.activity_holiday);
      sKeys.put("layout/activity_holiday_away_0", com.valroto.foxapp.two.R.layout.activity_holiday_away);
      sKeys.put("layout/activity_holiday_mode_0", com.valroto.foxapp.two.R.layout.activity_holiday_mode);
      sKeys.put("layout/activity_installer_register_0", com.valroto.foxapp.two.R.layout.activity_installer_register);
      sKeys.put("layout/activity_inverter_details_0", com.valroto.foxapp.two.R.layout.activity_inverter_details);
      sKeys.put("layout/activity_join_organization_0", com.valroto.foxapp.two.R.layout.activity_join_organization);
      sKeys.put("layout/activity_link_0", com.valroto.foxapp.two.R.layout.activity_link);
      sKeys.put("layout/activity_local_network_0", com.valroto.foxapp.two.R.layout.activity_local_network);
      sKeys.put("layout/activity_local_network_new_0", com.valroto.foxapp.two.R.layout.activity_local_network_new);
      sKeys.put("layout/activity_local_result_0", com.valroto.foxapp.two.R.layout.activity_local_result);
      sKeys.put("layout/activity_local_set_0", com.valroto.foxapp.two.R.layout.activity_local_set);
      sKeys.put("layout/activity_local_set_connect_wx_0", com.valroto.foxapp.two.R.layout.activity_local_set_connect_wx);
      sKeys.put("layout/activity_local_set_connection_0", com.valroto.foxapp.two.R.layout.activity_local_set_connection);
      sKeys.put("layout/activity_local_set_device_0", com.valroto.foxapp.two.R.layout.activity_local_set_device);
      sKeys.put("layout/activity_local_set_preparation_0", com.valroto.foxapp.two.R.layout.activity_local_set_preparation);
      sKeys.put("layout/activity_local_set_real_info_0", com.valroto.foxapp.two.R.layout.activity_local_set_real_info);
      sKeys.put("layout/activity_local_success_0", com.valroto.foxapp.two.R.layout.activity_local_success);
      sKeys.put("layout/activity_login_0", com.valroto.foxapp.two.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.valroto.foxapp.two.R.layout.activity_main);
      sKeys.put("layout/activity_mandatory_0", com.valroto.foxapp.two.R.layout.activity_mandatory);
      sKeys.put("layout/activity_map_google_location_0", com.valroto.foxapp.two.R.layout.activity_map_google_location);
      sKeys.put("layout/activity_map_plant_list_0", com.valroto.foxapp.two.R.layout.activity_map_plant_list);
      sKeys.put("layout/activity_mesh_progress_0", com.valroto.foxapp.two.R.layout.activity_mesh_progress);
      sKeys.put("layout/activity_mesh_result_0", com.valroto.foxapp.two.R.layout.activity_mesh_result);
      sKeys.put("layout/activity_mesh_set_new_0", com.valroto.foxapp.two.R.layout.activity_mesh_set_new);
      sKeys.put("layout/activity_micro_add_sn_0", com.valroto.foxapp.two.R.layout.activity_micro_add_sn);
      sKeys.put("layout/activity_micro_details_0", com.valroto.foxapp.two.R.layout.activity_micro_details);
      sKeys.put("layout/activity_micro_information_details_0", com.valroto.foxapp.two.R.layout.activity_micro_information_details);
      sKeys.put("layout/activity_micro_layout_0", com.valroto.foxapp.two.R.layout.activity_micro_layout);
      sKeys.put("layout/activity_micro_panel_details_0", com.valroto.foxapp.two.R.layout.activity_micro_panel_details);
      sKeys.put("layout/activity_micro_storage_setting_0", com.valroto.foxapp.two.R.layout.activity_micro_storage_setting);
      sKeys.put("layout/activity_mirco_set_0", com.valroto.foxapp.two.R.layout.activity_mirco_set);
      sKeys.put("layout/activity_mode_scheduler_0", com.valroto.foxapp.two.R.layout.activity_mode_scheduler);
      sKeys.put("layout/activity_mode_scheduler_edit_0", com.valroto.foxapp.two.R.layout.activity_mode_scheduler_edit);
      sKeys.put("layout/activity_mode_scheduler_manually_setting_0", com.valroto.foxapp.two.R.layout.activity_mode_scheduler_manually_setting);
      sKeys.put("layout/activity_mode_scheduler_octopus_agile_0", com.valroto.foxapp.two.R.layout.activity_mode_scheduler_octopus_agile);
      sKeys.put("layout/activity_mode_scheduler_today_scheduler_0", com.valroto.foxapp.two.R.layout.activity_mode_scheduler_today_scheduler);
      sKeys.put("layout/activity_mode_select_0", com.valroto.foxapp.two.R.layout.activity_mode_select);
      sKeys.put("layout/activity_module_meter_info_0", com.valroto.foxapp.two.R.layout.activity_module_meter_info);
      sKeys.put("layout/activity_nem_set_0", com.valroto.foxapp.two.R.layout.activity_nem_set);
      sKeys.put("layout/activity_network_input_0", com.valroto.foxapp.two.R.layout.activity_network_input);
      sKeys.put("layout/activity_network_set_0", com.valroto.foxapp.two.R.layout.activity_network_set);
      sKeys.put("layout/activity_octopus_agile_0", com.valroto.foxapp.two.R.layout.activity_octopus_agile);
      sKeys.put("layout/activity_octopus_agile_today_price_0", com.valroto.foxapp.two.R.layout.activity_octopus_agile_today_price);
      sKeys.put("layout/activity_overview_battery_detail_0", com.valroto.foxapp.two.R.layout.activity_overview_battery_detail);
      sKeys.put("layout/activity_overview_battery_detail_us_0", com.valroto.foxapp.two.R.layout.activity_overview_battery_detail_us);
      sKeys.put("layout/activity_overview_ems_detail_0", com.valroto.foxapp.two.R.layout.activity_overview_ems_detail);
      sKeys.put("layout/activity_overview_gateway_detail_0", com.valroto.foxapp.two.R.layout.activity_overview_gateway_detail);
      sKeys.put("layout/activity_overview_heat_pump_detail_0", com.valroto.foxapp.two.R.layout.activity_overview_heat_pump_detail);
      sKeys.put("layout/activity_overview_hub_detail_0", com.valroto.foxapp.two.R.layout.activity_overview_hub_detail);
      sKeys.put("layout/activity_overview_inverter_detail_0", com.valroto.foxapp.two.R.layout.activity_overview_inverter_detail);
      sKeys.put("layout/activity_overview_micro_detail_0", com.valroto.foxapp.two.R.layout.activity_overview_micro_detail);
      sKeys.put("layout/activity_overview_micro_storage_detail_0", com.valroto.foxapp.two.R.layout.activity_overview_micro_storage_detail);
      sKeys.put("layout/activity_overview_module_detail_0", com.valroto.foxapp.two.R.layout.activity_overview_module_detail);
      sKeys.put("layout/activity_owner_register_0", com.valroto.foxapp.two.R.layout.activity_owner_register);
      sKeys.put("layout/activity_peak_shaving_0", com.valroto.foxapp.two.R.layout.activity_peak_shaving);
      sKeys.put("layout/activity_pump_advanced_settings_0", com.valroto.foxapp.two.R.layout.activity_pump_advanced_settings);
      sKeys.put("layout/activity_pump_advanced_settings_detail_0", com.valroto.foxapp.two.R.layout.activity_pump_advanced_settings_detail);
      sKeys.put("layout/activity_pump_data_0", com.valroto.foxapp.two.R.layout.activity_pump_data);
      sKeys.put("layout/activity_pump_settings_0", com.valroto.foxapp.two.R.layout.activity_pump_settings);
      sKeys.put("layout/activity_rail_module_settings_0", com.valroto.foxapp.two.R.layout.activity_rail_module_settings);
      sKeys.put("layout/activity_real_time_report_0", com.valroto.foxapp.two.R.layout.activity_real_time_report);
      sKeys.put("layout/activity_register_select_character_0", com.valroto.foxapp.two.R.layout.activity_register_select_character);
      sKeys.put("layout/activity_report_0", com.valroto.foxapp.two.R.layout.activity_report);
      sKeys.put("layout/activity_report_generate_progress_0", com.valroto.foxapp.two.R.layout.activity_report_generate_progress);
      sKeys.put("layout/activity_reset_password_0", com.valroto.foxapp.two.R.layout.activity_reset_password);
      sKeys.put("layout/activity_scanner_0", com.valroto.foxapp.two.R.layout.activity_scanner);
      sKeys.put("layout/activity_schedule_0", com.valroto.foxapp.two.R.layout.activity_schedule);
      sKeys.put("layout/activity_schedule_setting_0", com.valroto.foxapp.two.R.layout.activity_schedule_setting);
      sKeys.put("layout/activity_select_country_0", com.valroto.foxapp.two.R.layout.activity_select_country);
      sKeys.put("layout/activity_self_power_0", com.valroto.foxapp.two.R.layout.activity_self_power);
      sKeys.put("layout/activity_selftest_ap_two_0", com.valroto.foxapp.two.R.layout.activity_selftest_ap_two);
      sKeys.put("layout/activity_selftest_ble_two_0", com.valroto.foxapp.two.R.layout.activity_selftest_ble_two);
      sKeys.put("layout/activity_selftest_data_0", com.valroto.foxapp.two.R.layout.activity_selftest_data);
      sKeys.put("layout/activity_selftest_one_0", com.valroto.foxapp.two.R.layout.activity_selftest_one);
      sKeys.put("layout/activity_selftest_three_0", com.valroto.foxapp.two.R.layout.activity_selftest_three);
      sKeys.put("layout/activity_shbl_0", com.valroto.foxapp.two.R.layout.activity_shbl);
      sKeys.put("layout/activity_smart_circult_0", com.valroto.foxapp.two.R.layout.activity_smart_circult);
      sKeys.put("layout/activity_step_one_0", com.valroto.foxapp.two.R.layout.activity_step_one);
      sKeys.put("layout/activity_step_three_0", com.valroto.foxapp.two.R.layout.activity_step_three);
      sKeys.put("layout/activity_step_two_0", com.valroto.foxapp.two.R.layout.activity_step_two);
      sKeys.put("layout/activity_support_0", com.valroto.foxapp.two.R.layout.activity_support);
      sKeys.put("layout/activity_system_settings_0", com.valroto.foxapp.two.R.layout.activity_system_settings);
      sKeys.put("layout/activity_ticket_detail_0", com.valroto.foxapp.two.R.layout.activity_ticket_detail);
      sKeys.put("layout/activity_ticket_history_0", com.valroto.foxapp.two.R.layout.activity_ticket_history);
      sKeys.put("layout/activity_time_plan_0", com.valroto.foxapp.two.R.layout.activity_time_plan);
      sKeys.put("layout/activity_tou_0", com.valroto.foxapp.two.R.layout.activity_tou);
      sKeys.put("layout/activity_touplant_edit_0", com.valroto.foxapp.two.R.layout.activity_touplant_edit);
      sKeys.put("layout/activity_user_defined_0", com.valroto.foxapp.two.R.layout.activity_user_defined);
      sKeys.put("layout/activity_user_defined_template_0", com.valroto.foxapp.two.R.layout.activity_user_defined_template);
      sKeys.put("layout/activity_user_defined_template_new_0", com.valroto.foxapp.two.R.layout.activity_user_defined_template_new);
      sKeys.put("layout/activity_weather_cooling_curve_0", com.valroto.foxapp.two.R.layout.activity_weather_cooling_curve);
      sKeys.put("layout/activity_weather_curve_0", com.valroto.foxapp.two.R.layout.activity_weather_curve);
      sKeys.put("layout/activity_weather_curve_mode_0", com.valroto.foxapp.two.R.layout.activity_weather_curve_mode);
      sKeys.put("layout/activity_weather_heating_curve_0", com.valroto.foxapp.two.R.layout.activity_weather_heating_curve);
      sKeys.put("layout/activity_welcome_0", com.valroto.foxapp.two.R.layout.activity_welcome);
      sKeys.put("layout/activity_work_mode_0", com.valroto.foxapp.two.R.layout.activity_work_mode);
      sKeys.put("layout/activity_work_mode_us_0", com.valroto.foxapp.two.R.layout.activity_work_mode_us);
      sKeys.put("layout/activity_wxap_one_0", com.valroto.foxapp.two.R.layout.activity_wxap_one);
      sKeys.put("layout/activity_wxap_two_0", com.valroto.foxapp.two.R.layout.activity_wxap_two);
      sKeys.put("layout/activity_wxbl_0", com.valroto.foxapp.two.R.layout.activity_wxbl);
      sKeys.put("layout/activity_wxbl_ip_0", com.valroto.foxapp.two.R.layout.activity_wxbl_ip);
      sKeys.put("layout/dialog_allink_pop_0", com.valroto.foxapp.two.R.layout.dialog_allink_pop);
      sKeys.put("layout/dialog_buying_price_pop_0", com.valroto.foxapp.two.R.layout.dialog_buying_price_pop);
      sKeys.put("layout/dialog_explanation_number_of_periods_0", com.valroto.foxapp.two.R.layout.dialog_explanation_number_of_periods);
      sKeys.put("layout/dialog_explanation_trigger_0", com.valroto.foxapp.two.R.layout.dialog_explanation_trigger);
      sKeys.put("layout/dialog_number_of_periods_pop_0", com.valroto.foxapp.two.R.layout.dialog_number_of_periods_pop);
      sKeys.put("layout/dialog_pump_pop_0", com.valroto.foxapp.two.R.layout.dialog_pump_pop);
      sKeys.put("layout/fragment_add_inverter_0", com.valroto.foxapp.two.R.layout.fragment_add_inverter);
      sKeys.put("layout/fragment_add_micro_0", com.valroto.foxapp.two.R.layout.fragment_add_micro);
      sKeys.put("layout/fragment_alarm_common_0", com.valroto.foxapp.two.R.layout.fragment_alarm_common);
      sKeys.put("layout/fragment_battery_exp_life_0", com.valroto.foxapp.two.R.layout.fragment_battery_exp_life);
      sKeys.put("layout/fragment_battery_general_0", com.valroto.foxapp.two.R.layout.fragment_battery_general);
      sKeys.put("layout/fragment_battery_health_0", com.valroto.foxapp.two.R.layout.fragment_battery_health);
      sKeys.put("layout/fragment_data_report_energy_0", com.valroto.foxapp.two.R.layout.fragment_data_report_energy);
      sKeys.put("layout/fragment_data_report_real_time_0", com.valroto.foxapp.two.R.layout.fragment_data_report_real_time);
      sKeys.put("layout/fragment_device_0", com.valroto.foxapp.two.R.layout.fragment_device);
      sKeys.put("layout/fragment_device_all_0", com.valroto.foxapp.two.R.layout.fragment_device_all);
      sKeys.put("layout/fragment_device_battery_0", com.valroto.foxapp.two.R.layout.fragment_device_battery);
      sKeys.put("layout/fragment_device_battery_us_0", com.valroto.foxapp.two.R.layout.fragment_device_battery_us);
      sKeys.put("layout/fragment_device_charger_0", com.valroto.foxapp.two.R.layout.fragment_device_charger);
      sKeys.put("layout/fragment_device_ems_0", com.valroto.foxapp.two.R.layout.fragment_device_ems);
      sKeys.put("layout/fragment_device_gateway_0", com.valroto.foxapp.two.R.layout.fragment_device_gateway);
      sKeys.put("layout/fragment_device_heat_pump_0", com.valroto.foxapp.two.R.layout.fragment_device_heat_pump);
      sKeys.put("layout/fragment_device_hub_0", com.valroto.foxapp.two.R.layout.fragment_device_hub);
      sKeys.put("layout/fragment_device_inverter_0", com.valroto.foxapp.two.R.layout.fragment_device_inverter);
      sKeys.put("layout/fragment_device_micro_0", com.valroto.foxapp.two.R.layout.fragment_device_micro);
      sKeys.put("layout/fragment_device_micro_storage_0", com.valroto.foxapp.two.R.layout.fragment_device_micro_storage);
      sKeys.put("layout/fragment_device_module_0", com.valroto.foxapp.two.R.layout.fragment_device_module);
      sKeys.put("layout/fragment_ems_rs_0", com.valroto.foxapp.two.R.layout.fragment_ems_rs);
      sKeys.put("layout/fragment_ems_system_0", com.valroto.foxapp.two.R.layout.fragment_ems_system);
      sKeys.put("layout/fragment_ems_system_dynamics_0", com.valroto.foxapp.two.R.layout.fragment_ems_system_dynamics);
      sKeys.put("layout/fragment_fault_history_0", com.valroto.foxapp.two.R.layout.fragment_fault_history);
      sKeys.put("layout/fragment_fault_now_0", com.valroto.foxapp.two.R.layout.fragment_fault_now);
      sKeys.put("layout/fragment_generator_real_time_0", com.valroto.foxapp.two.R.layout.fragment_generator_real_time);
      sKeys.put("layout/fragment_generator_settings_0", com.valroto.foxapp.two.R.layout.fragment_generator_settings);
      sKeys.put("layout/fragment_link_links_0", com.valroto.foxapp.two.R.layout.fragment_link_links);
      sKeys.put("layout/fragment_link_tutorial_0", com.valroto.foxapp.two.R.layout.fragment_link_tutorial);
      sKeys.put("layout/fragment_local_ble_0", com.valroto.foxapp.two.R.layout.fragment_local_ble);
      sKeys.put("layout/fragment_local_input_0", com.valroto.foxapp.two.R.layout.fragment_local_input);
      sKeys.put("layout/fragment_micro_add_ble_0", com.valroto.foxapp.two.R.layout.fragment_micro_add_ble);
      sKeys.put("layout/fragment_micro_add_input_0", com.valroto.foxapp.two.R.layout.fragment_micro_add_input);
      sKeys.put("layout/fragment_module_meter_info_energy_0", com.valroto.foxapp.two.R.layout.fragment_module_meter_info_energy);
      sKeys.put("layout/fragment_module_meter_info_real_time_0", com.valroto.foxapp.two.R.layout.fragment_module_meter_info_real_time);
      sKeys.put("layout/fragment_over_view_0", com.valroto.foxapp.two.R.layout.fragment_over_view);
      sKeys.put("layout/fragment_over_view_vendor_0", com.valroto.foxapp.two.R.layout.fragment_over_view_vendor);
      sKeys.put("layout/fragment_paint_heat_pump_0", com.valroto.foxapp.two.R.layout.fragment_paint_heat_pump);
      sKeys.put("layout/fragment_plant_0", com.valroto.foxapp.two.R.layout.fragment_plant);
      sKeys.put("layout/fragment_plant_charger_flow_0", com.valroto.foxapp.two.R.layout.fragment_plant_charger_flow);
      sKeys.put("layout/fragment_plant_energy_0", com.valroto.foxapp.two.R.layout.fragment_plant_energy);
      sKeys.put("layout/fragment_plant_flow_0", com.valroto.foxapp.two.R.layout.fragment_plant_flow);
      sKeys.put("layout/fragment_plant_industry_flow_0", com.valroto.foxapp.two.R.layout.fragment_plant_industry_flow);
      sKeys.put("layout/fragment_plant_micro_detail_0", com.valroto.foxapp.two.R.layout.fragment_plant_micro_detail);
      sKeys.put("layout/fragment_plant_micro_flow_0", com.valroto.foxapp.two.R.layout.fragment_plant_micro_flow);
      sKeys.put("layout/fragment_pump_data_temp_0", com.valroto.foxapp.two.R.layout.fragment_pump_data_temp);
      sKeys.put("layout/fragment_pump_energy_0", com.valroto.foxapp.two.R.layout.fragment_pump_energy);
      sKeys.put("layout/fragment_pump_more_0", com.valroto.foxapp.two.R.layout.fragment_pump_more);
      sKeys.put("layout/fragment_schedule_daily_0", com.valroto.foxapp.two.R.layout.fragment_schedule_daily);
      sKeys.put("layout/fragment_schedule_weekly_0", com.valroto.foxapp.two.R.layout.fragment_schedule_weekly);
      sKeys.put("layout/fragment_service_0", com.valroto.foxapp.two.R.layout.fragment_service);
      sKeys.put("layout/fragment_ticket_history_all_0", com.valroto.foxapp.two.R.layout.fragment_ticket_history_all);
      sKeys.put("layout/fragment_user_0", com.valroto.foxapp.two.R.layout.fragment_user);
      sKeys.put("layout/fragment_user_terminal_0", com.valroto.foxapp.two.R.layout.fragment_user_terminal);
      sKeys.put("layout/include_charger_time_picker_0", com.valroto.foxapp.two.R.layout.include_charger_time_picker);
      sKeys.put("layout/include_password_strength_0", com.valroto.foxapp.two.R.layout.include_password_strength);
      sKeys.put("layout/include_pump_data_time_picker_0", com.valroto.foxapp.two.R.layout.include_pump_data_time_picker);
      // The only layout-land key outside the chart layouts. It and the default key on the next
      // line both resolve to R.layout.include_radio_group_time_picker.
      sKeys.put("layout-land/include_radio_group_time_picker_0", com.valroto.foxapp.two.R.layout.include_radio_group_time_picker);
      sKeys.put("layout/include_radio_group_time_picker_0", com.valroto.foxapp.two.R.layout.include_radio_group_time_picker);
      sKeys.put("layout/pop_battery_warmup_0", com.valroto.foxapp.two.R.layout.pop_battery_warmup);
      sKeys.put("layout/pop_ems_tip_0", com.valroto.foxapp.two.R.layout.pop_ems_tip);
      sKeys.put("layout/pop_mesh_finish_tip_0", com.valroto.foxapp.two.R.layout.pop_mesh_finish_tip);
      sKeys.put("layout/pop_mesh_result_tip_0", com.valroto.foxapp.two.R.layout.pop_mesh_result_tip);
      sKeys.put("layout/pop_mesh_scan_result_0", com.valroto.foxapp.two.R.layout.pop_mesh_scan_result);
      sKeys.put("layout/pop_mesh_success_0", com.valroto.foxapp.two.R.layout.pop_mesh_success);
      sKeys.put("layout/pop_ticket_description_0", com.valroto.foxapp.two.R.layout.pop_ticket_description);
      sKeys.put("layout/pop_ticket_question_0", com.valroto.foxapp.two.R.layout.pop_ticket_question);
      sKeys.put("layout/pop_ticket_select_plant_0", com.valroto.foxapp.two.R.layout.pop_ticket_select_plant);
      sKeys.put("layout/popup_add_ticket_select_sn_plant_0", com.valroto.foxapp.two.R.layout.popup_add_ticket_select_sn_plant);
      sKeys.put("layout/popup_battery_more_0", com.valroto.foxapp.two.R.layout.popup_battery_more);
      sKeys.put("layout/popup_bottom_ems_hpro_0", com.valroto.foxapp.two.R.layout.popup_bottom_ems_hpro);
      sKeys.put("layout/popup_bottom_green_tree_plant_info_0", com.valroto.foxapp.two.R.layout.popup_bottom_green_tree_plant_info);
      sKeys.put("layout/popup_center_green_tree_confirm_planted_0", com.valroto.foxapp.two.R.layout.popup_center_green_tree_confirm_planted);
      sKeys.put("layout/popup_center_unsubscribe_0", com.valroto.foxapp.two.R.layout.popup_center_unsubscribe);
      sKeys.put("layout/popup_change_execution_mode_0", com.valroto.foxapp.two.R.layout.popup_change_execution_mode);
      sKeys.put("layout/popup_choose_attachment_0", com.valroto.foxapp.two.R.layout.popup_choose_attachment);
      sKeys.put("layout/popup_choose_picture_0", com.valroto.foxapp.two.R.layout.popup_choose_picture);
      sKeys.put("layout/popup_delete_plant_0", com.valroto.foxapp.two.R.layout.popup_delete_plant);
      sKeys.put("layout/popup_download_share_0", com.valroto.foxapp.two.R.layout.popup_download_share);
      sKeys.put("layout/popup_ems_address_0", com.valroto.foxapp.two.R.layout.popup_ems_address);
      sKeys.put("layout/popup_list_charger_select_date_0", com.valroto.foxapp.two.R.layout.popup_list_charger_select_date);
      sKeys.put("layout/popup_list_pump_time_0", com.valroto.foxapp.two.R.layout.popup_list_pump_time);
      sKeys.put("layout/popup_micro_panel_detail_0", com.valroto.foxapp.two.R.layout.popup_micro_panel_detail);
      sKeys.put("layout/popup_octo_api_key_0", com.valroto.foxapp.two.R.layout.popup_octo_api_key);
      sKeys.put("layout/popup_octo_number_0", com.valroto.foxapp.two.R.layout.popup_octo_number);
      sKeys.put("layout/popup_quick_setting_0", com.valroto.foxapp.two.R.layout.popup_quick_setting);
      sKeys.put("layout/popup_quick_setting_select_sn_0", com.valroto.foxapp.two.R.layout.popup_quick_setting_select_sn);
      sKeys.put("layout/popup_report_date_0", com.valroto.foxapp.two.R.layout.popup_report_date);
      sKeys.put("layout/popup_report_select_device_0", com.valroto.foxapp.two.R.layout.popup_report_select_device);
      sKeys.put("layout/popup_report_select_device_type_0", com.valroto.foxapp.two.R.layout.popup_report_select_device_type);
      sKeys.put("layout/popup_report_select_plant_0", com.valroto.foxapp.two.R.layout.popup_report_select_plant);
      sKeys.put("layout/popup_report_subscription_0", com.valroto.foxapp.two.R.layout.popup_report_subscription);
      sKeys.put("layout/popup_report_type_0", com.valroto.foxapp.two.R.layout.popup_report_type);
      sKeys.put("layout/popup_update_force_0", com.valroto.foxapp.two.R.layout.popup_update_force);
      // Last key, the tag of index 271. A layout added to layoutIndexes needs a matching key here,
      // or getLayoutId returns 0 for its tag while getDataBinder still builds its binding.
      sKeys.put("layout/popup_weekly_time_0", com.valroto.foxapp.two.R.layout.popup_weekly_time);
    }
  }
}
