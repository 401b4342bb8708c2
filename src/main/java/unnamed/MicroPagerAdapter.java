/*
 * Feeds a ViewPager2 three pages: new flow and detail fragments for positions 0 and 1, and for any
 * other position the energy fragment the caller passed in, returned as the same instance each
 * time.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valroto.foxcloud.ui.view.fragment.PlantFragmentEnergy;
import com.valroto.foxcloud.ui.view.fragment.PlantFragmentMicroDetail;
import com.valroto.foxcloud.ui.view.fragment.PlantFragmentMicroFlow;

/**
 * Pages of a micro-inverter plant (flow type 2): the flow, the micro detail, then the shared
 * energy page last.
 */
public class MicroPagerAdapter extends FragmentStateAdapter {
    private final PlantFragmentEnergy energyFragment;

    public MicroPagerAdapter(@NonNull Fragment fragment, PlantFragmentEnergy energyFragment) {
        super(fragment);
        this.energyFragment = energyFragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new PlantFragmentMicroFlow();
        } else if (position == 1) {
            return new PlantFragmentMicroDetail();
        } else {
            return energyFragment;
        }
    }

    /**
     * Fixed at 3, so the else branch in createFragment is only reached for position 2.
     */
    @Override
    public int getItemCount() {
        return 3;
    }
}
