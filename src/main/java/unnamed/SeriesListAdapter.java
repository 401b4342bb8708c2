/*
 * Binds each SeriesBean to one list row: it sets the series name and shows or hides the refresh
 * control by the bean's update flag. The row layout comes from the caller.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.selftest.DeviceProtocolsModel;

/**
 * Downloaded protocol series on LocalSetPreparationActivity: the series name, a delete button
 * and, while the cloud reports a newer protocol (updateFlag), a refresh button.
 */
public class SeriesListAdapter extends BaseQuickAdapter<DeviceProtocolsModel.SeriesBean, BaseViewHolder> {

    /**
     * The layout passed in must contain tv_series_name and ll_series_refresh, because convert
     * looks up both ids.
     */
    public SeriesListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DeviceProtocolsModel.SeriesBean item) {
        holder.setText(R.id.tv_series_name, item.getSeries());
        // setGone with true hides the view. For example, updateFlag false hides the refresh
        // control, and updateFlag true shows it.
        holder.setGone(R.id.ll_series_refresh, !item.isUpdateFlag());
    }
}
