/*
 * Shows category rows with their data-point rows beneath them in a node tree. A category uses view
 * type 1 and a point uses type 2, and getItemType and the two providers must agree on these
 * numbers. Ticks are never held in the check boxes themselves: each click writes the points' flags
 * and then calls notifyDataSetChanged. Every visible row is then rebound, and the category box is
 * recomputed from its points.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.service.DataReportTemplatePoint3Model.BeanHead;
import com.valroto.foxcloud.net.model.service.DataReportTemplatePoint3Model.Points;

import java.util.List;

/**
 * Data points of a report template grouped by category: a category row opens or closes its points
 * and its box ticks them all; a point row ticks that point. The ticks are kept in the points'
 * flag, which the screen reads back when it saves.
 */
public class CustomFormatAdapter extends BaseNodeAdapter {

    public CustomFormatAdapter() {
        addNodeProvider(new HeadProvider());
        addNodeProvider(new PointProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int i) {
        // Anything that is not a BeanHead is drawn as a point row.
        return list.get(i) instanceof BeanHead ? 1 : 2;
    }

    /**
     * Returns false for a category with no points, so an empty category never shows as ticked.
     */
    private static boolean allChecked(BeanHead head) {
        for (Points point : head.getPoints()) {
            if (!point.isFlag()) {
                return false;
            }
        }
        return !head.getPoints().isEmpty();
    }

    private class HeadProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_point_head;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, BaseNode node) {
            BeanHead head = (BeanHead) node;
            holder.setText(R.id.item_head_content, head.getCategoryColumn());
            CheckBox box = holder.getView(R.id.cb_head_point);
            box.setChecked(allChecked(head));
            // By the time the listener runs, the click has already toggled the box, so its new
            // state is the value copied to every point.
            box.setOnClickListener(v -> {
                boolean checked = box.isChecked();
                for (Points point : head.getPoints()) {
                    point.setFlag(checked);
                }
                notifyDataSetChanged();
            });
            // The position is read at click time rather than at bind time, so it stays right after
            // rows above are expanded or collapsed.
            holder.getView(R.id.item_head_content).setOnClickListener(v ->
                    expandOrCollapse(holder.getAdapterPosition(), true, true));
        }
    }

    private class PointProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_point_body;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, BaseNode node) {
            Points point = (Points) node;
            holder.setText(R.id.item_body_content, point.getHeaderColumn());
            CheckBox box = holder.getView(R.id.cb_body_point);
            box.setChecked(point.isFlag());
            // Flips the stored flag rather than reading the box, because a tap on the text leaves
            // the box unchanged; the redraw then updates both this box and the category's box.
            View.OnClickListener toggle = v -> {
                point.setFlag(!point.isFlag());
                notifyDataSetChanged();
            };
            box.setOnClickListener(toggle);
            holder.getView(R.id.item_body_content).setOnClickListener(toggle);
        }
    }
}
