/*
 * Quick adapter listing products by name with a single selection keyed by product code.
 * setSelectKey stores the code and redraws every row. convert marks the matching row as selected
 * and checked. getSelectProduct finds the selected item in the adapter's data.
 */
package unnamed;

import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.ticket.Product;

public class ProductAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {
    /**
     * -1 means nothing is selected.
     */
    private int selectKey = -1;

    public ProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Product item) {
        holder.setText(R.id.tv_production, item.getProductName());
        ConstraintLayout cl_production = holder.getView(R.id.cl_production);
        CheckedTextView tv_production = holder.getView(R.id.tv_production);
        // With -1, every row is cleared, even a product whose code happens to be -1.
        if (selectKey != -1) {
            cl_production.setSelected(selectKey == item.getProductCode());
            tv_production.setChecked(selectKey == item.getProductCode());
        } else {
            cl_production.setSelected(false);
            tv_production.setChecked(false);
        }

    }

    public int getSelectKey() {
        return selectKey;
    }

    /**
     * Linear scan that returns the first item whose code matches, or null when none does.
     */
    public Product getSelectProduct() {
        for (Product item : getData()) {
            if (item.getProductCode() == selectKey) {
                return item;
            }
        }
        return null;
    }

    public void setSelectKey(int selectKey) {
        this.selectKey = selectKey;
        // A full refresh, so the previously selected row is redrawn as unselected too.
        notifyDataSetChanged();
    }
}
