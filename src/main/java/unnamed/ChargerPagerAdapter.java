/*
 * Feeds a ViewPager2 with exactly one page. The requested position gets a new
 * PlantFragmentChargerFlow, and FragmentStateAdapter keeps that page's state with the host
 * fragment.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valroto.foxcloud.ui.view.fragment.PlantFragmentChargerFlow;

/**
 * The single page of a charger plant (flow type 4).
 */
public class ChargerPagerAdapter extends FragmentStateAdapter {

    public ChargerPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // position is not used; with a count of 1, only position 0 is requested.
        return new PlantFragmentChargerFlow();
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
