/*
 * Renders a Boolean list as weekday chips and toggles an entry in place on each tap, so the list
 * passed to the constructor holds the user's selection. Nothing is copied; the adapter and its
 * caller share one list. Unlike the pump variant, it uses its own pair of drawables for chosen and
 * normal days, but the same item layout.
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

public class ScheduleSettingWeekAdapter extends RecyclerView.Adapter<ScheduleSettingWeekAdapter.ScheduleSettingWeekViewHolder> implements Serializable {

    private ArrayList<Boolean> weeks;
    private Context context;

    public ScheduleSettingWeekAdapter(Context context, ArrayList<Boolean> mList) {
        this.weeks = mList;
        this.context = context;
    }

    /**
     * Index-to-label switch covering Monday at 0 through Sunday at 6. Out-of-range positions fall
     * to the default and show blank text.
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
        // Row count follows the list, not the week: a list of five shows Monday to Friday only.
        return weeks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleSettingWeekViewHolder holder, int position) {
        holder.bindData(getWeekValue(position), weeks.get(position));
        holder.weekView.setOnClickListener((v) -> {
            // The lambda captures the position given at bind time. Negating the stored value and
            // notifying that row triggers a fresh bind, which redraws the chip.
            weeks.set(position, !weeks.get(position));
            notifyItemChanged(position);
        });
    }

    @NonNull
    @Override
    public ScheduleSettingWeekViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScheduleSettingWeekViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_setting_time_week, parent, false));
    }

    class ScheduleSettingWeekViewHolder extends RecyclerView.ViewHolder {

        private TextView weekView;

        public ScheduleSettingWeekViewHolder(@NonNull View itemView) {
            super(itemView);
            weekView = itemView.findViewById(R.id.tv_week);
        }

        public void bindData(String value, Boolean isChoose) {
            weekView.setText(value);
            if (isChoose) {
                weekView.setBackgroundResource(R.drawable.bg_cycle_week_choose);
            } else {
                weekView.setBackgroundResource(R.drawable.bg_cycle_week_normal);
            }
        }
    }
}
