/*
 * Binds each calendar-day model to a grid cell. The cell shows the day number, and its text colour
 * comes from the model's current and today flags. A cell whose year, month and day match the
 * stored start or end date gets a highlighted background and a label. The start and end dates are
 * kept in the adapter and replaced through the setters, and each setter redraws every cell.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.CalendarDayModel;
import com.valroto.foxcloud.net.model.DateBeanModel;

import java.util.List;

public class CalendarDayAdapter extends BaseQuickAdapter<CalendarDayModel, BaseViewHolder> {
    /**
     * Compared field by field in convert. Both start and end must be non-null whenever a cell is
     * bound, because convert reads them without a check.
     */
    private DateBeanModel startInfo;
    private DateBeanModel endInfo;

    public CalendarDayAdapter(int layoutResId, List<CalendarDayModel> data, DateBeanModel startInfo, DateBeanModel endInfo) {
        super(layoutResId, data);
        this.startInfo = startInfo;
        this.endInfo = endInfo;
    }

    @Override
    protected void convert(BaseViewHolder holder, CalendarDayModel item) {
        ConstraintLayout clCalendarCell = holder.findView(R.id.cl_calendar_cell);
        AppCompatTextView tvCalendarCell = holder.findView(R.id.tv_calendar_cell);
        tvCalendarCell.setText(item.getDay() + "");
        // Sets a base text colour only; a start or end match further down overrides it with white.
        if (item.isCurrentFlag()) {
            if (item.isTodayFlag()) {
                tvCalendarCell.setTextColor(getContext().getColor(R.color._7FE0FF));
            } else {
                tvCalendarCell.setTextColor(getContext().getColor(R.color._FFFFFF));
            }
        } else {
            tvCalendarCell.setTextColor(getContext().getColor(R.color._999999));
        }
        AppCompatTextView textView = holder.findView(R.id.tv_calendar_type);
        // The start match is checked first. So when start and end are the same day, the cell gets
        // the combined ST/ED label rather than End.
        if (startInfo.getYear() == item.getYear() && startInfo.getMonth() == item.getMonth() && startInfo.getDay() == item.getDay()) {
            if (startInfo.getYear() == endInfo.getYear() && startInfo.getMonth() == endInfo.getMonth() && startInfo.getDay() == endInfo.getDay()) {
                clCalendarCell.setBackground(getContext().getDrawable(R.drawable.shape_6_7fe0ff));
                textView.setVisibility(View.VISIBLE);
                textView.setText("ST/ED");
                tvCalendarCell.setTextColor(getContext().getColor(R.color._FFFFFF));
            } else {
                clCalendarCell.setBackground(getContext().getDrawable(R.drawable.shape_6_7fe0ff));
                textView.setVisibility(View.VISIBLE);
                textView.setText("Start");
                tvCalendarCell.setTextColor(getContext().getColor(R.color._FFFFFF));
            }
        } else if (endInfo.getYear() == item.getYear() && endInfo.getMonth() == item.getMonth() && endInfo.getDay() == item.getDay()) {
            clCalendarCell.setBackground(getContext().getDrawable(R.drawable.shape_6_7fe0ff));
            textView.setVisibility(View.VISIBLE);
            textView.setText("End");
            tvCalendarCell.setTextColor(getContext().getColor(R.color._FFFFFF));
        } else {
            // Resets the background and hides the label on unmarked cells, because a recycled
            // holder may still carry an earlier Start or End mark.
            clCalendarCell.setBackgroundColor(getContext().getColor(R.color._00FFFFFF));
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * notifyDataSetChanged rebinds all cells, so both the old and the new end cell are redrawn.
     */
    public void setEndInfo(DateBeanModel endInfo) {
        this.endInfo = endInfo;
        notifyDataSetChanged();
    }

    public void setStartInfo(DateBeanModel startInfo) {
        this.startInfo = startInfo;
        notifyDataSetChanged();
    }
}
