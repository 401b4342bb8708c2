/*
 * Shows service fault records one per row from item_fault_fragment, and LoadMoreModule lets
 * BaseQuickAdapter page in more rows. Every row's copy icon shares the single listener given to
 * the constructor. Because convert stores the row's device SN as the icon's tag, the listener must
 * read the clicked view's tag to know which SN to use.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.service.ServiceFaultModel;

import java.util.List;

/**
 * Rows of the service fault lists (current and history): plant, device SN (copy), module SN,
 * code, content and time. The copy icon carries the row's device SN as its tag and hands the tap
 * to the given listener.
 */
public class FaultListAdapter extends BaseQuickAdapter<ServiceFaultModel.FaultNowModel, BaseViewHolder> implements LoadMoreModule {
    private final View.OnClickListener copySnListener;

    public FaultListAdapter(List<ServiceFaultModel.FaultNowModel> data, Context context, View.OnClickListener copySnListener) {
        super(R.layout.item_fault_fragment, data);
        this.copySnListener = copySnListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ServiceFaultModel.FaultNowModel item) {
        holder.setText(R.id.tv_plant_name, item.getPlantName());
        holder.setText(R.id.tv_sn, item.getDeviceSN());
        holder.setText(R.id.tv_module_sn, item.getModuleSN());
        holder.setText(R.id.tv_code, item.getCode());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getTime());
        // The tag and the listener are set on every bind, so a recycled row's icon carries the SN
        // of the row now shown rather than an old one.
        View copy = holder.getView(R.id.iv_copy_sn);
        copy.setTag(item.getDeviceSN());
        copy.setOnClickListener(copySnListener);
    }
}
