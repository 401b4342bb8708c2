/*
 * Shows a two-level checklist of point groups (BeanHead) and their points (BeanBody), with a
 * select-all box for each group. A click on a group box pushes its state down to the group's
 * children, and a click on a point recomputes the group's state. A click on a group title expands
 * or collapses that group. The flat list mixes heads with their visible points, so each handler
 * finds a group's extent by scanning for the neighbouring BeanHead and refreshes only that span.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.service.DataReportTemplatePoint2Model.BeanBody;
import com.valroto.foxcloud.net.model.service.DataReportTemplatePoint2Model.BeanHead;

import java.util.List;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class PointSelectionAdapter extends BaseNodeAdapter {
    public PointSelectionAdapter(){
        addNodeProvider(new HeadNodeProvider());
        addNodeProvider(new BodyNodeProvider());
        // Only these four views deliver clicks to the listener below; a tap on a point's text
        // toggles it like its box, while a tap on a head's title toggles expansion.
        addChildClickViewIds(R.id.cb_head_point);
        addChildClickViewIds(R.id.cb_body_point);
        addChildClickViewIds(R.id.item_head_content);
        addChildClickViewIds(R.id.item_body_content);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.cb_head_point){
                    BeanHead head = (BeanHead) adapter.getItem(position);
                    // The head flag is flipped, and the same value is copied to every child in its
                    // data, including children hidden while the group is collapsed.
                    if (head.isCheckedAll()){
                        head.setCheckedAll(false);
                        for (BeanBody body : head.getData()) {
                            body.setChecked(false);
                        }
                    } else {
                        head.setCheckedAll(true);
                        for (BeanBody body : head.getData()) {
                            body.setChecked(true);
                        }
                    }
                    //下一个head的index
                    int nextHeaderIndex=0;
                    // Scanning starts at position + 1, so a found head is never at index 0, and 0
                    // can mean no later head; the span then runs to the list end. Example: a head
                    // at 3 with the next head at 7 refreshes 4 rows (3 to 6); with no later head
                    // and 10 rows, it refreshes 7.
                    int size = getData().size();
                    for(int i=position+1;i<size;i++){
                        Object baseNode = adapter.getItem(i);
                        if (baseNode instanceof BeanHead) {
                            nextHeaderIndex = i;
                            break;
                        }
                    }
                    if (nextHeaderIndex == 0){
                        nextHeaderIndex = size;
                    }
                    notifyItemRangeChanged(position, nextHeaderIndex-position);
                } else if (view.getId() == R.id.cb_body_point || view.getId() == R.id.item_body_content){
                    BeanBody body = (BeanBody) adapter.getItem(position);
                    boolean all = true;
                    // headIndex starts at the clicked row, so if no head lies above it, the
                    // refresh covers just that row.
                    int headIndex = position;
                    // Unchecking one point always clears the group's select-all flag; checking one
                    // sets the flag only when every BeanBody child of the group is now checked.
                    if (body.isChecked()){
                        // 改为false
                        body.setChecked(false);
                        // 向上查找header
                        for (int i=headIndex; i>=0; i--){
                            Object baseNode = adapter.getItem(i);
                            if (baseNode instanceof BeanHead) {
                                headIndex = i;
                                ((BeanHead) adapter.getItem(headIndex)).setCheckedAll(false);
                                break;
                            }
                        }

                    } else {
                        // 改为true
                        body.setChecked(true);
                        // 向上查找header
                        for (int i=headIndex; i>=0; i--){
                            Object baseNode = adapter.getItem(i);
                            if (baseNode instanceof BeanHead) {
                                headIndex = i;
                                // Walks the head's child nodes; the first unchecked point stops
                                // the scan and leaves the head's flag as it was.
                                for (BaseNode bodyItem : ((BeanHead) adapter.getItem(headIndex)).getChildNode()) {
                                    if (bodyItem instanceof BeanBody){
                                        if (!((BeanBody) bodyItem).isChecked()){
                                            all = false;
                                            break;
                                        }
                                    }
                                }
                                if (all){
                                    ((BeanHead) adapter.getItem(headIndex)).setCheckedAll(true);
                                }
                                break;
                            }
                        }
                    }
                    // Refreshes from the head down to the clicked row so both boxes redraw; for
                    // example, a head at 2 and a point at 5 refreshes rows 2 to 5.
                    notifyItemRangeChanged(headIndex, position-headIndex+1);
                } else if (view.getId() == R.id.item_head_content){
                    BeanHead head = (BeanHead) adapter.getItem(position);
                    // An expanded head is collapsed along with its children; any other head goes
                    // through expandOrCollapse.
                    if (head.isExpanded() && adapter instanceof BaseNodeAdapter) {
                        ((BaseNodeAdapter)adapter).collapseAndChild(position, true,true);
                    } else {
                        ((BaseNodeAdapter)adapter).expandOrCollapse(position, true,true);
                    }
                }
            }
        });
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int i) {
        // Returns 1 for heads and 2 for every other node, matching the getItemViewType values of
        // HeadNodeProvider and BodyNodeProvider so that each node is drawn by its provider.
        BaseNode node=list.get(i);
        if (node instanceof BeanHead) {
            return 1;
        }
        return 2;
    }

    /**
     * 一级分组，Head头部
     */
    public static class HeadNodeProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_point_head;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
            // Draws the group title and sets its box from isCheckedAll, so the box shows whatever
            // the click handler last stored.
            BeanHead entity = (BeanHead) baseNode;
            baseViewHolder.setText(R.id.item_head_content, entity.getContent());
            CheckBox checkBox = baseViewHolder.findView(R.id.cb_head_point);
            checkBox.setChecked(entity.isCheckedAll());
        }
    }

    /**
     * 二级分组，内容
     */
    public static class BodyNodeProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_point_body;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
            // Draws a point's text and sets its box from isChecked; the rebind after
            // notifyItemRangeChanged is what makes the handler's changes visible.
            BeanBody entity = (BeanBody) baseNode;
            baseViewHolder.setText(R.id.item_body_content, entity.getContent());
            CheckBox checkBox = baseViewHolder.findView(R.id.cb_body_point);
            checkBox.setChecked(entity.isChecked());
        }
    }
}
