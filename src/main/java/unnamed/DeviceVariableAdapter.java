/*
 * Shows each variable's name in a list row and colours the row by selection state. Selected
 * variables are kept in chooseList, and add, remove or set redraw the whole list. When exactly
 * maxChoose items are selected, unselected rows get the full-selection background. A selected row
 * always gets the highlight.
 */
package unnamed;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.DeviceVariablesModel.Variables;

import java.util.ArrayList;
import java.util.List;

public class DeviceVariableAdapter extends BaseQuickAdapter<Variables,BaseViewHolder> {

    /**
     * Checked only in convert. addChoose does not enforce the limit, so callers compare against
     * getmMaxChoose before adding.
     */
    private int maxChoose = 6;

    private List<Variables> chooseList = new ArrayList<>();

    public List<Variables> getmChooseList() {
        return chooseList;
    }

    public void setmChooseList(List<Variables> chooseList){
        // Replaces the list reference itself, so later add and remove calls change the caller's
        // list.
        this.chooseList=chooseList;
        notifyDataSetChanged();
    }

    public int getmMaxChoose() {
        return maxChoose;
    }

    public void addChoose(Variables variables){
        chooseList.add(variables);
        notifyDataSetChanged();
    }

    public void removeChoose(Variables variables){
        // Removes only the first element equal to the argument by its equals method.
        chooseList.remove(variables);
        notifyDataSetChanged();
    }

    public DeviceVariableAdapter(int layoutResId, List<Variables> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Variables item) {
        helper.setText(R.id.tv_screen,item.getName());
        TextView textView=helper.findView(R.id.tv_screen);

        // With 6 items chosen, unselected rows use the full-selection background. With 5 chosen,
        // they use the default one.
        if (chooseList.size()==getmMaxChoose()){
            textView.setBackgroundResource(R.drawable.shape_2_999999);
        }else {
            textView.setBackgroundResource(R.drawable.shape_2_2d2d2d);
        }

        for (int i = 0; i < chooseList.size(); i++) {
            // Matches on getVariables() equality rather than object identity, so a selection taken
            // from another instance still highlights. It overrides the background set above.
            if (chooseList.get(i).getVariables().equals(item.getVariables())){
                textView.setBackgroundResource(R.drawable.shape_2_172827_80e0d7);
            }
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
