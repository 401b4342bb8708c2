/*
 * Binds each ContactInfoModel.Detail to an item_ticket_country row: it sets the name, loads the
 * image with Glide, then rebuilds a two-column GridLayout with one inflated cell per email
 * followed by one per phone number. The grid is cleared and refilled on every bind, so no cell
 * from an earlier item survives.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.ticket.ContactInfoModel;

public class CountryAdapter extends BaseQuickAdapter<ContactInfoModel.Detail, BaseViewHolder> {
    private final Context context;

    public CountryAdapter(Context context) {
        super(R.layout.item_ticket_country);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactInfoModel.Detail item) {
        helper.setText(R.id.tv_country_name, item.getName());
        ImageView iv_country_url = helper.getView(R.id.iv_country_url);
        Glide.with(context).load(item.getImg()).into(iv_country_url);
        GridLayout gl_contact_us = helper.getView(R.id.gl_contact_us);
        // Row holders are reused, so the previous item's cells must be removed first; otherwise
        // each rebind would add more cells to the grid.
        gl_contact_us.removeAllViews();
        // A null array counts as zero entries, so its loop is skipped.
        int phoneSum = item.getContactPhone() == null ? 0 : item.getContactPhone().length;
        int emailSum = item.getEmail() == null ? 0 : item.getEmail().length;
        for (int i = 0; i < emailSum; i++) {
            // Inflated with no parent, so the grid placement comes only from the LayoutParams
            // built below.
            ConstraintLayout layout_contact_us_email = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_contact_us_email, null);
            TextView tv_email = layout_contact_us_email.findViewById(R.id.tv_email);
            tv_email.setText(item.getEmail()[i]);
            // Cells fill left to right, two per row: email index 3 gives row 3/2 = 1, column 3%2 =
            // 1. Weight 1.0 shares spare space evenly between rows and between columns.
            GridLayout.Spec rowSpec = GridLayout.spec(i / 2, 1.0f);
            GridLayout.Spec columnSpec = GridLayout.spec(i % 2, 1.0f);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
            gl_contact_us.addView(layout_contact_us_email, layoutParams);
        }
        // phones continue after the emails in the two-column grid
        for (int i = 0; i < phoneSum; i++) {
            ConstraintLayout layout_contact_us_phone = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_contact_us_phone, null);
            TextView tv_phone = layout_contact_us_phone.findViewById(R.id.tv_phone);
            tv_phone.setText(item.getContactPhone()[i]);
            // Offsetting by emailSum continues the same sequence. With 3 emails, phone 0 sits at
            // row 1, column 1, and phone 1 starts row 2 at column 0.
            GridLayout.Spec rowSpec = GridLayout.spec((i + emailSum) / 2, 1.0f);
            GridLayout.Spec columnSpec = GridLayout.spec((i + emailSum) % 2, 1.0f);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
            gl_contact_us.addView(layout_contact_us_phone, layoutParams);
        }

    }
}
