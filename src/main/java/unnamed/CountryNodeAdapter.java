/*
 * Shows a two-level country list, with one provider per row kind: CountriesModel.Bean nodes render
 * as letter headers and all other nodes render as country rows. Tapping a country row passes that
 * country's name and code to the callback given at construction.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.CountriesModel;

import java.util.List;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

//二级适配器
public class CountryNodeAdapter extends BaseNodeAdapter {
    /**
     * Receives (countryName, countryCode) on each country row click. It is stored as given, and
     * nothing checks it for null before the call in onClick.
     */
    private BiCallback<String, String> callback;

    public CountryNodeAdapter(BiCallback<String, String> callback) {
        this.callback = callback;
        // Providers are registered for view types 1 and 2, which are the only values getItemType
        // returns.
        addNodeProvider(new CountryLetterProvider());
        addNodeProvider(new CountryItemProvider());
    }

    /**
     * 这里的判断条件，与设置多布局类型的判断条件需保持一致
     *
     * @param data 当前实体
     * @return 类型
     */
    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Example: a Bean node gives type 1 and binds item_country_1, while any other node gives
        // type 2. Every non-Bean node must therefore be a CountriesModel.Country, because the type
        // 2 provider casts to it.
        if (data.get(position) instanceof CountriesModel.Bean) {
            return 1;
        }
        return 2;
    }

    public static class CountryLetterProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_country_1;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            CountriesModel.Bean entity = (CountriesModel.Bean) item;
            helper.setText(R.id.item_city_name, entity.getLetter());
        }
    }

    /**
     * This class is non-static because onClick reads the enclosing adapter's callback field.
     */
    public class CountryItemProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_country_2;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            CountriesModel.Country entity = (CountriesModel.Country) item;
            helper.setText(R.id.item_city_name, entity.getCountryName());
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            CountriesModel.Country country = (CountriesModel.Country) data;
            String countryName = country.getCountryName();
            String countryCode = country.getCountryCode();
            callback.callBack(countryName, countryCode);
        }

    }
}
