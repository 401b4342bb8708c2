/*
 * Declares the calls a quick-setting popup makes on its host page. Every host must implement the
 * five abstract methods. The four default methods do nothing unless a host overrides them.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.valroto.foxcloud.net.model.device.SchedulerModeModel;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;

/**
 * The plant flow page seen from its quick-setting popups: they read and change the selected
 * device's settings through it. Only the US flow page handles the last four; the others ignore them.
 */
public interface DeviceSettingView {

    PlantViewModel initViewModel();

    /**
     * The signature matches Fragment.requireActivity, so a Fragment that implements this interface
     * fulfils it without extra code.
     */
    FragmentActivity requireActivity();

    SchedulerModeModel getSchedulerModel();

    /** Sends both SOC values; flag tells which one the user changed. The callback gets the value set, or a negative number. */
    void setBatterySoc(String deviceID, int minSoc, int minSocOnGrid, int flag, ResultCallback<Integer> callback);

    /** Loads the statuses the popup shows for the device. */
    void getQuickSettingStatus(String deviceID, boolean isNeedGetSoc, boolean isNeedGetWorkMode, boolean isNeedGetScheduler);

    /**
     * Does nothing by default, so on hosts that do not override it the call has no effect.
     */
    default void jumpToNemForResult(String deviceID) {
    }

    default void jumpToUSWorkModeForResult(String deviceID) {
    }

    /**
     * isOn carries the requested on/off state for the device. The default body ignores it.
     */
    default void setUsSettingSetModel(String deviceID, boolean isOn) {
    }

    default void getUsSettingGetModel(String deviceID) {
    }
}
