/*
 * Gives a ViewPager2 exactly one page, a PlantFragmentHeatPump hosted by the given fragment.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valroto.foxcloud.ui.view.fragment.PlantFragmentHeatPump;

/**
 * The single page of a heat-pump plant (flow type 5).
 */
public class HeatPumpPagerAdapter extends FragmentStateAdapter {

    public HeatPumpPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // With one item the position is always 0; a new fragment is made on every call, as
        // FragmentStateAdapter expects.
        return new PlantFragmentHeatPump();
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
