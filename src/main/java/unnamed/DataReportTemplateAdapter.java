/*
 * Lists report templates and outlines the one whose id equals the stored selection with its own
 * drawable. Every other row gets a second drawable with the same corners and fill but a different
 * stroke colour. A tap on a row's edit icon goes to the callback passed to the constructor, along
 * with that row's model and position. The selection is stored here and read back through the
 * getter. On each row bind, the matching row also writes its name into the stored selection.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.service.DataReportTemplateModel;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class DataReportTemplateAdapter extends BaseQuickAdapter<DataReportTemplateModel, BaseViewHolder> implements AdapterMarker {

    // 未选中项的背景
    private final Drawable selectedBackground;

    // 选中项的背景
    private final Drawable defaultBackground;

    /**
     * Starts as a placeholder model so that getSelectReportTemplate has an object to return before
     * setSelectReportTemplate is called.
     */
    private DataReportTemplateModel selectedTemplate = new DataReportTemplateModel("", "", "");

    public DataReportTemplateAdapter(Context context,
                                     @Nullable List<DataReportTemplateModel> list, BiCallback<DataReportTemplateModel, Integer> callback) {
        super(R.layout.item_data_report_custom_template, list);
        // Both drawables are built once per adapter with 8 dp corners and a 1 dp stroke, converted
        // to pixels for this context. They differ only in the stroke colour resource.
        selectedBackground = new DrawableCreator.Builder()
                .setCornersRadius(AutoSizeUtils.dp2px(context, 8))
                .setSolidColor(context.getColor(R.color.color_container_solid))
                .setStrokeColor(context.getColor(R.color._242526))
                .setStrokeWidth(AutoSizeUtils.dp2px(context, 1))
                .build();

        defaultBackground = new DrawableCreator.Builder()
                .setCornersRadius(AutoSizeUtils.dp2px(context, 8))
                .setSolidColor(context.getColor(R.color.color_container_solid))
                .setStrokeColor(context.getColor(R.color._80E0D7))
                .setStrokeWidth(AutoSizeUtils.dp2px(context, 1))
                .build();

        // Only clicks on iv_template_edit reach the callback. The position i comes from the
        // adapter, and getItem(i) gives the model shown at that row.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                int id = view.getId();
                if (id == R.id.iv_template_edit) {
                    callback.callBack(getItem(i), i);
                }
            }
        });
        // BaseQuickAdapter reports child clicks only for ids registered here. Without this call,
        // the listener above would never fire.
        addChildClickViewIds(R.id.iv_template_edit);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder,
                           @NonNull DataReportTemplateModel dataReportTemplateModel) {
        ConstraintLayout layout = baseViewHolder.getView(R.id.cl_template_item);
        baseViewHolder.setText(R.id.tv_template_name, dataReportTemplateModel.getTemplateName());
        // The item's template id must not be null, because equals is called on it. Ids are
        // compared as values, so a different model object with the same id still counts as
        // selected.
        if (dataReportTemplateModel.getTemplateId().equals(selectedTemplate.getTemplateId())) {
            // Copies the displayed name into the stored selection, so a renamed template shows its
            // new name through getSelectReportTemplate once its row has been bound.
            selectedTemplate.setTemplateName(dataReportTemplateModel.getTemplateName());
            layout.setBackground(defaultBackground);
        } else {
            layout.setBackground(selectedBackground);
        }
    }

    public DataReportTemplateModel getSelectReportTemplate() {
        return selectedTemplate;
    }

    /**
     * Replaces the stored reference without rebinding. Rows already on screen keep their
     * backgrounds until the adapter binds them again, for example after notifyDataSetChanged.
     */
    public void setSelectReportTemplate(DataReportTemplateModel selectedTemplate) {
        this.selectedTemplate = selectedTemplate;
    }

}
