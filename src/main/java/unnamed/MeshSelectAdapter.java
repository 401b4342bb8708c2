/*
 * List adapter for MeshModel rows that shows a group label with the mesh ID and an icon marking
 * whether the row is in the selected list.
 */
package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.network.lib.model.MeshModel;

import java.util.ArrayList;
import java.util.List;

public class MeshSelectAdapter extends  BaseQuickAdapter<MeshModel,BaseViewHolder> {

    private List<MeshModel> selectedMeshes = new ArrayList<>();

    public MeshSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MeshModel mesh) {
        ImageView ivSelect = holder.findView(R.id.iv_select);
        holder.setText(R.id.tv_name, getContext().getString(R.string.group) + " ID: " + mesh.getMeshId());

            // The icon is reset to normal first because holders are reused, so a row that was
            // chosen before does not keep the chosen icon.
            ivSelect.setImageDrawable(getContext().getDrawable(R.mipmap.icon_select_normal));
            for (MeshModel meshModel : selectedMeshes) {
                // Rows are matched by mesh ID, not by object identity.
                if (meshModel.getMeshId().equals(mesh.getMeshId())){
                    ivSelect.setImageDrawable(getContext().getDrawable(R.mipmap.icon_select_choose));
                }
            }
    }

    /**
     * Only the list reference is stored and no rows are refreshed, so the caller must notify the
     * adapter.
     */
    public void setmChooseList(List<MeshModel> selectedSceneLists) {
        this.selectedMeshes = selectedSceneLists;
    }
}
