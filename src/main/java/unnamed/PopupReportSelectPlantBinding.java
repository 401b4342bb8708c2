/*
 * Holds the views of the popup_report_select_plant layout and creates instances by inflating that
 * layout or binding a view already inflated from it. The layout has a back button, a search area
 * with an input plus clear and confirm buttons, and a list area with a RecyclerView and an
 * empty-state text. The non-deprecated factories fetch DataBindingUtil.getDefaultComponent() and
 * pass it to deprecated overloads, which call the base class's bind or inflateInternal and cast
 * the result. No binding variables are declared, so callers work through these fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;

public abstract class PopupReportSelectPlantBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;
    public final ConstraintLayout searchContainer;
    public final ConstraintLayout listContainer;
    public final EditText searchInput;
    public final AppCompatImageView clearButton;
    public final AppCompatImageView confirmButton;
    public final RecyclerView plantList;
    public final AppCompatTextView emptyText;

    /**
     * The eight views are stored as given, in parameter order; _localFieldCount goes to
     * ViewDataBinding, which sizes its tracking of observed fields from it.
     */
    protected PopupReportSelectPlantBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backButton, ConstraintLayout searchContainer,
            ConstraintLayout listContainer, EditText searchInput, AppCompatImageView clearButton,
            AppCompatImageView confirmButton, RecyclerView plantList,
            AppCompatTextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.searchContainer = searchContainer;
        this.listContainer = listContainer;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.confirmButton = confirmButton;
        this.plantList = plantList;
        this.emptyText = emptyText;
    }

    public static PopupReportSelectPlantBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopupReportSelectPlantBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupReportSelectPlantBinding bind(View view, Object _bindingComponent) {
        // The cast requires the binding for this view to be of this class, which holds only when
        // the view came from popup_report_select_plant.
        return (PopupReportSelectPlantBinding) bind(_bindingComponent, view, R.layout.popup_report_select_plant);
    }

    @Deprecated
    public static PopupReportSelectPlantBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object _bindingComponent) {
        // root and attachToRoot keep their usual LayoutInflater meaning: with attachToRoot true
        // the new view is added to root.
        return (PopupReportSelectPlantBinding) inflateInternal(inflater, R.layout.popup_report_select_plant,
                root, attachToRoot, _bindingComponent);
    }

    public static PopupReportSelectPlantBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupReportSelectPlantBinding inflate(LayoutInflater inflater,
            Object _bindingComponent) {
        // With no parent, the root element's layout parameters from the XML are not resolved
        // against a container and the view is not attached anywhere.
        return (PopupReportSelectPlantBinding) inflateInternal(inflater, R.layout.popup_report_select_plant,
                null, false, _bindingComponent);
    }
}
