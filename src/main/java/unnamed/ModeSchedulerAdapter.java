/*
 * Turns each scheduler period into one item_mode_scheduler row: a time range built from four
 * getFixNum results, the work mode, and four labelled value lines. The show flags and the power
 * unit are adapter-wide state read on every convert, so they apply to every row at once. A row
 * that is already bound keeps its old look until it is bound again.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.DeviceSchedulerModel;
import com.valroto.foxcloud.utils.DateUtil;

/**
 * Rows of a device's manual scheduler periods: start-end as hour:minute pairs, the work mode and,
 * for each field the device reports (set with the setShow flags before the rows are added), its
 * value; the power column carries the device's unit.
 */
public class ModeSchedulerAdapter extends BaseQuickAdapter<DeviceSchedulerModel.Scheduler, BaseViewHolder> {
    /**
     * All four flags start false, so every value line is hidden until its setter turns it on.
     */
    private boolean showMinSoc;
    private boolean showFdSoc;
    private boolean showPwr;
    private boolean showMaxSoc;
    /**
     * Appended straight after the number with no space, e.g. 800 with the default unit gives
     * "800W".
     */
    private String pwrUnit = "W";

    /**
     * The context argument is not kept; convert reads strings through the base adapter's
     * getContext().
     */
    public ModeSchedulerAdapter(Context context) {
        super(R.layout.item_mode_scheduler);
    }

    public void setShowMinSoc(boolean showMinSoc) {
        this.showMinSoc = showMinSoc;
    }

    public void setShowFdSoc(boolean showFdSoc) {
        this.showFdSoc = showFdSoc;
    }

    public void setShowPwr(boolean showPwr) {
        this.showPwr = showPwr;
    }

    public void setShowMaxSoc(boolean showMaxSoc) {
        this.showMaxSoc = showMaxSoc;
    }

    public void setPwrUnit(String pwrUnit) {
        this.pwrUnit = pwrUnit;
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceSchedulerModel.Scheduler item) {
        holder.setText(R.id.tv_time, DateUtil.getFixNum(item.getStartHour()) + ":" + DateUtil.getFixNum(item.getStartMinute()) + "-" + DateUtil.getFixNum(item.getEndHour()) + ":" + DateUtil.getFixNum(item.getEndMinute()));
        holder.setText(R.id.tv_work_mode, item.getWorkMode());
        // All four texts are set even when they will be hidden; only the setGone calls below
        // decide which lines show.
        holder.setText(R.id.tv_min_soc, getContext().getString(R.string.min_soc) + ": " + item.getMinsocongrid() + "%");
        holder.setText(R.id.tv_max_soc, getContext().getString(R.string.max_soc) + ": " + item.getMaxsoc() + "%");
        holder.setText(R.id.tv_fd_soc, getContext().getString(R.string.fd_soc) + ": " + item.getFdsoc() + "%");
        holder.setText(R.id.tv_fd_pwr, getContext().getString(R.string.content_max_ac_power_for_forced_discharge) + ": " + item.getFdpwr() + pwrUnit);
        holder.setGone(R.id.tv_min_soc, !showMinSoc);
        holder.setGone(R.id.tv_max_soc, !showMaxSoc);
        holder.setGone(R.id.tv_fd_soc, !showFdSoc);
        holder.setGone(R.id.tv_fd_pwr, !showPwr);
    }
}
