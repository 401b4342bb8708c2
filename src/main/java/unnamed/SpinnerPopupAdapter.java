/*
 * ListView adapter for a popup list of strings. Each row shows one item with the horizontal
 * alignment chosen at construction and a divider under it, except after the last row.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valroto.foxapp.two.R;

import java.util.List;

public class SpinnerPopupAdapter extends BaseAdapter {

    private List<String> items;
    private Context context;
    /**
     * Any value other than 2 or 3 falls back to the left-aligned case.
     */
    private int gravity = 1;//1居左 2居中 3居右

    public SpinnerPopupAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }
    public SpinnerPopupAdapter(Context context, List<String> items, int gravity) {
        this.context = context;
        this.items = items;
        this.gravity = gravity;
    }

    private class ViewHolder {
        TextView text;
        View divider;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list does not change.
        return position;
    }

    /**
     * A new row is inflated on every call; convertView is not used.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = View.inflate(context, R.layout.item_spinner_popup, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.text = (TextView) rowView.findViewById(R.id.tv_spinner_popup_item);
        viewHolder.divider = rowView.findViewById(R.id.view_line);
        viewHolder.text.setText(items.get(position));
        rowView.setTag(viewHolder);
        // For example, gravity 3 gives CENTER_VERTICAL | RIGHT, while gravity 1 or 7 gives
        // CENTER_VERTICAL alone.
        if(gravity == 2){
            viewHolder.text.setGravity(Gravity.CENTER);
        }else if(gravity == 3){
            viewHolder.text.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }else {
            viewHolder.text.setGravity(Gravity.CENTER_VERTICAL);
        }
        // Hides the divider on the last row only; with 3 items, position 2 hides it and positions
        // 0 and 1 show it.
        if (position == items.size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        return rowView;
    }

}
