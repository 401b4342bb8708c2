/*
 * List adapter that draws each MicroLayoutModel as one image. The flag decides visibility, the
 * direction picks the vertical or horizontal icon set, and the state picks the normal or error
 * icon.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.micro.MicroLayoutModel;

public class MicroLayoutAdapter extends BaseQuickAdapter<MicroLayoutModel, BaseViewHolder> {

    public MicroLayoutAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MicroLayoutModel item) {

        ImageView view = baseViewHolder.findView(R.id.iv_micro);
        if (item.isHaveFlag()) {
            view.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the cell's space, so the layout does not shift.
            view.setVisibility(View.INVISIBLE);
        }
        // Direction 1 takes the "v" icons and any other value takes the "h" icons; for example,
        // direction 2 with state false shows icon_micro_h_error.
        if (item.getDirection() == 1) {
            if (item.isState()) {
                view.setImageDrawable(getContext().getDrawable(R.mipmap.icon_micro_v_normal));
            } else {
                view.setImageDrawable(getContext().getDrawable(R.mipmap.icon_micro_v_error));
            }
        } else {
            if (item.isState()) {
                view.setImageDrawable(getContext().getDrawable(R.mipmap.icon_micro_h_normal));
            } else {
                view.setImageDrawable(getContext().getDrawable(R.mipmap.icon_micro_h_error));
            }
        }
    }
}
