/*
 * Shows one row per entry of a Boolean list as a weekday label, and flips that entry when its row
 * is tapped, so the list it was given doubles as the selected-days state. The caller's list is
 * stored by reference, not copied, so toggles made here are visible to whoever built the adapter.
 * Index 0 is labelled Monday through index 6 Sunday, and a background drawable marks chosen and
 * unchosen days.
 */
package com.valroto.foxcloud.ui.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchedulePumpSettingWeekAdapter extends RecyclerView.Adapter<SchedulePumpSettingWeekAdapter.SchedulePumpSettingWeekViewHolder> implements Serializable {

    private ArrayList<Boolean> weeks;
    private List<String> weeksList = new ArrayList<>();
    private Context context;

    public SchedulePumpSettingWeekAdapter(Context context, ArrayList<Boolean> mList) {
        this.weeks = mList;
        this.context = context;
    }

    /**
     * Maps a row index to its localized day name: 0 gives Monday and 6 gives Sunday. Any other
     * index, such as 7 in an eight-entry list, gets an empty label.
     */
    private String getWeekValue(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.monday);
            case 1:
                return context.getString(R.string.tuesday);
            case 2:
                return context.getString(R.string.wednesday);
            case 3:
                return context.getString(R.string.thursday);
            case 4:
                return context.getString(R.string.friday);
            case 5:
                return context.getString(R.string.saturday);
            case 6:
                return context.getString(R.string.sunday);
            default:
                return "";
        }
    }

    @Override
    public int getItemCount() {
        return weeks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SchedulePumpSettingWeekViewHolder holder, int position) {
        // Entries must be non-null, since bindData unboxes the Boolean in its if test.
        holder.bindData(getWeekValue(position), weeks.get(position));
        holder.weekView.setOnClickListener((v) -> {
            weeks.set(position, !weeks.get(position));
            // Rebinding the same row makes bindData swap the background. For example, a false
            // entry at 2 becomes true, and Wednesday then shows the chosen drawable.
            notifyItemChanged(position);
        });
    }

    @NonNull
    @Override
    public SchedulePumpSettingWeekViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SchedulePumpSettingWeekViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_setting_time_week, parent, false));
    }

    class SchedulePumpSettingWeekViewHolder extends RecyclerView.ViewHolder {

        private TextView weekView;

        public SchedulePumpSettingWeekViewHolder(@NonNull View itemView) {
            super(itemView);
            weekView = itemView.findViewById(R.id.tv_week);
        }

        public void bindData(String value, Boolean isChoose) {
            weekView.setText(value);
            if (isChoose) {
                weekView.setBackgroundResource(R.drawable.bg_cycle_pump_week_choose);
            } else {
                weekView.setBackgroundResource(R.drawable.bg_cycle_pump_week_nomal);
            }
        }
    }
}
