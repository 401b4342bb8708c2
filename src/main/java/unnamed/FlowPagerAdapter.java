/*
 * Supplies the two pages of a ViewPager2 hosted in a fragment. FragmentStateAdapter calls
 * createFragment when a page needs one: page 0 gets a new PlantFragmentFlow each time, and page 1
 * always gets the single energy fragment passed to the constructor.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valroto.foxcloud.ui.view.fragment.PlantFragmentEnergy;
import com.valroto.foxcloud.ui.view.fragment.PlantFragmentFlow;

/**
 * Pages of a residential plant (flow type 1): the energy flow, then the shared energy page.
 */
public class FlowPagerAdapter extends FragmentStateAdapter {
    private final PlantFragmentEnergy energyFragment;

    public FlowPagerAdapter(@NonNull Fragment fragment, PlantFragmentEnergy energyFragment) {
        super(fragment);
        this.energyFragment = energyFragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new PlantFragmentFlow();
        } else {
            return energyFragment;
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
