/*
 * Builds the page list once, in the constructor. Each true flag adds its kind constant, so pages
 * holds kinds in ascending order and a page's ViewPager2 position equals its index in that list.
 * createFragment maps a position back to its kind and makes a new fragment, and getItemCount is
 * the list's size. The flags are fixed for the adapter's life, so a different device mix needs a
 * new adapter.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragmentAll;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragmentBattery;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragmentBatteryUS;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragmentCharger;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragmentEms;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragmentGateway;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragmentHeatPump;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragmentHub;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragmentInverter;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragmentMicro;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragmentMicroStorage;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragmentModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the device tab: the overview of all devices, then one page per device kind the plant
 * has, in the order DeviceFragment adds its tabs, so a tab's position is its page.
 */
public class DevicePagerAdapter extends FragmentStateAdapter {

    /**
     * These constants also serve as indexes into the flags array in the constructor. Their values
     * must follow the order of the constructor's boolean parameters.
     */
    private static final int ALL = 0, INVERTER = 1, MICRO = 2, MICRO_STORAGE = 3, BATTERY = 4, CHARGER = 5,
            HEAT_PUMP = 6, EMS = 7, HUB = 8, GATEWAY = 9, MODULE = 10;

    /**
     * Kinds of the pages shown, one entry per page, indexed by position.
     */
    private final List<Integer> pages = new ArrayList<>();

    public DevicePagerAdapter(@NonNull Fragment fragment, boolean isShowAll, boolean hasInverter, boolean hasMicro,
                              boolean hasMicroStorage, boolean hasBattery, boolean hasCharger, boolean hasHeatPump,
                              boolean hasEms, boolean hasHub, boolean hasGateway, boolean hasModule) {
        super(fragment);
        // For example, with isShowAll, hasBattery and hasEms true and the rest false, pages
        // becomes [0, 4, 7]. Position 2 then opens the EMS page.
        boolean[] flags = {isShowAll, hasInverter, hasMicro, hasMicroStorage, hasBattery, hasCharger, hasHeatPump,
                hasEms, hasHub, hasGateway, hasModule};
        // If every flag is false, the list stays empty and getItemCount returns 0, so no page is
        // shown.
        for (int kind = 0; kind < flags.length; kind++) {
            if (flags[kind]) {
                pages.add(kind);
            }
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // pages.get throws for a position at or past the list size. ViewPager2 asks only for
        // positions below getItemCount.
        switch (pages.get(position)) {
            case INVERTER:
                return new DeviceFragmentInverter();
            case MICRO:
                return new DeviceFragmentMicro();
            case MICRO_STORAGE:
                return new DeviceFragmentMicroStorage();
            case BATTERY:
                // The battery page variant is chosen each time the fragment is created, from
                // MyApp.isUsVersion.
                return MyApp.isUsVersion() ? new DeviceFragmentBatteryUS() : new DeviceFragmentBattery();
            case CHARGER:
                return new DeviceFragmentCharger();
            case HEAT_PUMP:
                return new DeviceFragmentHeatPump();
            case EMS:
                return new DeviceFragmentEms();
            case HUB:
                return new DeviceFragmentHub();
            case GATEWAY:
                return new DeviceFragmentGateway();
            case MODULE:
                return new DeviceFragmentModule();
            // Only kind 0, ALL, reaches this branch, because the constructor adds only indexes 0
            // to 10.
            default:
                return new DeviceFragmentAll();
        }
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
