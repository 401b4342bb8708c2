/*
 * Chooses one of three row layouts for each property by its item type and fills every row through
 * one shared routine. The types are registered in the constructor, and BaseMultiItemQuickAdapter
 * picks the layout from each item's type when a row is created.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.EMSSettingUiModel;

/**
 * Rows of the generator settings (DeviceFragmentGeneratorSettings), one per property of the
 * server's schema, by its item type: 1 a number to type in, 2 a switch ("enable"/"disable"),
 * 3 a choice. A tap on a row (R.id.cl_item) reaches the item-child listener.
 */
public class DynamicsItemAdapter extends BaseMultiItemQuickAdapter<EMSSettingUiModel.Property, BaseViewHolder> {

    public DynamicsItemAdapter() {
        super();
        addItemType(1, R.layout.item_ems_setting_dynamics_item_gen_input);
        addItemType(2, R.layout.item_ems_setting_dynamics_item_gen_switch);
        addItemType(3, R.layout.item_ems_setting_dynamics_item_gen_select);
        addChildClickViewIds(R.id.cl_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, EMSSettingUiModel.Property item) {
        // Delegates to ParameterGridAdapter.bindProperty, so a change there changes these rows as
        // well.
        ParameterGridAdapter.bindProperty(holder, item);
    }
}
