/*
 * Each parameter card owns a nested RecyclerView of its properties, built once per view holder and
 * then reused. onCreateDefViewHolder wires the listeners and installs a PropertyAdapter. convert
 * then sets the card's texts, expanded state and dimming, and hands the property list to that
 * nested adapter. Listeners read the holder's position when tapped rather than capturing it, so
 * they stay right after items move. bindProperty is static and package-visible, so property rows
 * render the same way wherever it is called.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.EMSSettingUiModel;

/**
 * The EMS system-control parameters (EmsSystemDynamicsFragment): one card per parameter with its
 * name, which expands to its properties and a save button. A tap on the header reports the
 * parameter's position to onExpandToggle, the save button to onSave, and a tap on a property
 * its parameter's and its own position to onPropertyClick.
 */
public class ParameterGridAdapter extends BaseQuickAdapter<EMSSettingUiModel.Parameter, BaseViewHolder> {

    /**
     * Used only to build each card's LinearLayoutManager.
     */
    private final Context context;
    /**
     * The callbacks receive adapter positions, never items, so the owner looks the parameter up in
     * its own list.
     */
    private final ResultCallback<Integer> onExpandToggle;
    private final ResultCallback<Integer> onSave;
    /**
     * Receives the parameter's position first and the property's index inside that parameter
     * second.
     */
    private final BiCallback<Integer, Integer> onPropertyClick;

    public ParameterGridAdapter(Context context, ResultCallback<Integer> onExpandToggle, ResultCallback<Integer> onSave,
                                BiCallback<Integer, Integer> onPropertyClick) {
        super(R.layout.item_ems_setting_dynamics);
        this.context = context;
        this.onExpandToggle = onExpandToggle;
        this.onSave = onSave;
        this.onPropertyClick = onPropertyClick;
    }

    /**
     * Runs once per created holder, not per bind, so the listeners and the nested adapter are set
     * up once and survive rebinding to other parameters.
     */
    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // a card that is being replaced (NO_POSITION) takes no taps
        holder.getView(R.id.cl_header).setOnClickListener(v -> {
            if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                onExpandToggle.callBack(holder.getBindingAdapterPosition());
            }
        });
        holder.getView(R.id.tv_save).setOnClickListener(v -> {
            if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                onSave.callBack(holder.getBindingAdapterPosition());
            }
        });
        // Each card gets its own nested adapter; convert later casts it back, so this setup must
        // stay for that cast to hold.
        RecyclerView properties = holder.getView(R.id.rv_properties);
        properties.setLayoutManager(new LinearLayoutManager(context));
        PropertyAdapter adapter = new PropertyAdapter();
        // subPosition is the index within this card's property list, e.g. the third property of
        // the card at position 4 reports (4, 2).
        adapter.setOnItemChildClickListener((a, view, subPosition) -> {
            if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                onPropertyClick.callBack(holder.getBindingAdapterPosition(), subPosition);
            }
        });
        properties.setAdapter(adapter);
        return holder;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, EMSSettingUiModel.Parameter item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_tips, item.getTips());
        // Tips show only when present and the card is expanded; null or empty tips stay hidden
        // even when expanded.
        holder.setGone(R.id.tv_tips, TextUtils.isEmpty(item.getTips()) || !item.isExpanded());
        holder.setGone(R.id.ll_content, !item.isExpanded());
        // The arrow sits at 90 degrees when collapsed and 270 degrees when expanded, a half turn
        // apart.
        holder.getView(R.id.iv_expand).setRotation(item.isExpanded() ? 270f : 90f);
        // A disabled parameter is only dimmed to 40% opacity; it is still bound and laid out like
        // the others.
        holder.itemView.setAlpha(item.isDisable() ? 0.4f : 1f);
        // The cast relies on onCreateDefViewHolder having installed a PropertyAdapter; setList
        // replaces the previous parameter's properties when the holder is reused.
        RecyclerView properties = holder.getView(R.id.rv_properties);
        ((PropertyAdapter) properties.getAdapter()).setList(item.getProperties());
    }

    /** A property row of either list: its name, and its value (with unit) or switch. */
    static void bindProperty(BaseViewHolder holder, EMSSettingUiModel.Property item) {
        holder.setText(R.id.tv_name, item.getName());
        // Type 2 is the switch row: only a value exactly equal to "enable" shows it on, and a null
        // value shows it off because equals is called on the constant.
        if (item.getItemType() == 2) {
            holder.setImageResource(R.id.iv_switch, "enable".equals(item.getValue()) ? R.mipmap.icon_switch_on : R.mipmap.icon_switch_off);
        } else {
            // Types 1 and 3 show value and unit text instead of a switch.
            holder.setText(R.id.tv_value, item.getValue());
            holder.setText(R.id.tv_unit, item.getUnit());
        }
    }

    /**
     * Each property's item type picks its row layout, so a property whose type is not registered
     * below has no layout.
     */
    private static class PropertyAdapter extends BaseMultiItemQuickAdapter<EMSSettingUiModel.Property, BaseViewHolder> {
        PropertyAdapter() {
            super();
            addItemType(1, R.layout.item_ems_setting_dynamics_item_input);
            addItemType(2, R.layout.item_ems_setting_dynamics_item_switch);
            addItemType(3, R.layout.item_ems_setting_dynamics_item_select);
            // Taps anywhere on cl_item go to the child-click listener set in
            // onCreateDefViewHolder.
            addChildClickViewIds(R.id.cl_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, EMSSettingUiModel.Property item) {
            bindProperty(holder, item);
        }
    }
}
