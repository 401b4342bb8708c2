/*
 * Supplies a two-page ViewPager2. Each createFragment call for page 0 builds a new
 * PlantFragmentIndustryFlow. Every other position returns the one PlantFragmentEnergy instance the
 * caller passed in.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valroto.foxcloud.ui.view.fragment.PlantFragmentEnergy;
import com.valroto.foxcloud.ui.view.fragment.PlantFragmentIndustryFlow;

public class EnergyPagerAdapter extends FragmentStateAdapter {
    private final PlantFragmentEnergy energyFragment;

    public EnergyPagerAdapter(@NonNull Fragment fragment, PlantFragmentEnergy energyFragment) {
        super(fragment);
        this.energyFragment = energyFragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new PlantFragmentIndustryFlow(); // 工业和商业流程页面
        } else {
            return energyFragment; // 能量页面
        }
    }

    @Override
    public int getItemCount() {
        // Only positions 0 and 1 are requested, so the else branch in createFragment serves
        // position 1.
        return 2; // 两页
    }
}
