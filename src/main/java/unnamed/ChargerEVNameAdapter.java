/*
 * Shows a tick row for every entry of the list passed in, with row 0 labelled All. A tapped row is
 * toggled in the shared selection list. Membership is decided by id, not by object identity,
 * through indexIn. Each tap runs toggle, which keeps the All entry consistent with the other rows
 * and then redraws every row.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.charger.ChargerCardModel;

import java.util.List;
import java.util.Objects;

/**
 * Tick list of the record filter (chargers or cards). Row 0 is the placeholder with an empty id,
 * shown as "All": it selects every row or none. The selection is the caller's list, changed in
 * place; the placeholder is in it exactly when every other row is.
 */
public class ChargerEVNameAdapter extends RecyclerView.Adapter<ChargerEVNameAdapter.Holder> {

    private final Context context;
    private final List<ChargerCardModel> data;
    /**
     * Owned by the caller and changed in place. It is never replaced, so the caller's reference
     * stays current.
     */
    private final List<ChargerCardModel> selected;

    public ChargerEVNameAdapter(Context context, List<ChargerCardModel> data, List<ChargerCardModel> selected) {
        this.context = context;
        this.data = data;
        this.selected = selected;
    }

    /**
     * A linear search by id using Objects.equals, so two null ids match. It returns -1 when the
     * item is absent.
     */
    private int indexIn(List<ChargerCardModel> list, ChargerCardModel item) {
        for (int i = 0; i < list.size(); i++) {
            if (Objects.equals(list.get(i).getId(), item.getId())) {
                return i;
            }
        }
        return -1;
    }

    private void toggle(int position) {
        ChargerCardModel item = data.get(position);
        // Decided from the selection before it changes: true means this tap turns the row on.
        boolean on = indexIn(selected, item) < 0;
        if (position == 0) {
            // Tapping All clears the selection first. When turning on, it then adds every row
            // including itself, so no partial or duplicate entries are left.
            selected.clear();
            if (on) {
                selected.addAll(data);
            }
        } else {
            if (on) {
                selected.add(item);
            } else {
                // Removes by the index found by id, so an entry with an equal id but a different
                // object is still removed.
                selected.remove(indexIn(selected, item));
            }
            // After a single toggle, the All entry is checked again. Example with rows All, A, B:
            // from [A], tapping B gives [A, B]; every is true, so All is inserted at index 0,
            // giving [All, A, B]. Tapping A then makes every false, so All is removed, leaving
            // [B].
            int all = indexIn(selected, data.get(0));
            boolean every = true;
            // Starts at 1 to skip the All entry. With only the All row present, every stays true.
            for (int i = 1; i < data.size(); i++) {
                every &= indexIn(selected, data.get(i)) >= 0;
            }
            if (every && all < 0) {
                selected.add(0, data.get(0));
            } else if (!every && all >= 0) {
                selected.remove(all);
            }
        }
        // The whole list is refreshed because one toggle can also change the All row, and tapping
        // All changes every row.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_list_charger_select_ev_name_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ChargerCardModel item = data.get(position);
        if (position == 0) {
            holder.name.setText(context.getString(R.string.all));
        } else {
            // Falls back to the id when the name is empty, so unnamed entries still show text.
            holder.name.setText(TextUtils.isEmpty(item.getName()) ? item.getId() : item.getName());
        }
        holder.check.setImageResource(indexIn(selected, item) >= 0
                ? R.drawable.icon_device_charger_record_sn_true : R.drawable.icon_device_charger_record_sn_false);
        // Reads the position when the click happens, not when the row was bound, so the right row
        // is toggled after the list shifts.
        holder.itemView.setOnClickListener(v -> toggle(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView check;

        Holder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_ev_name);
            check = itemView.findViewById(R.id.iv_ev_check);
        }
    }
}
