/*
 * Data-binding holder for the EMS system diagram layout. It keeps final references to that
 * layout's image views, row containers, list, included title bar binding and text views, plus the
 * EmsSystemDiagramViewModel it is bound to. Static inflate and bind methods create instances from
 * R.layout.activity_ems_system_diagram, and the short forms delegate to the deprecated overloads
 * with DataBindingUtil's default component. setModel is left to a subclass, while getModel just
 * reads the protected field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.ems.EmsSystemDiagramViewModel;

public abstract class EmsSystemDiagramBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once by the constructor and cannot be reassigned, so these
     * references stay the same for the binding's lifetime.
     */
    public final AppCompatImageView ivPowerFlow;
    public final AppCompatImageView ivLoad;
    public final AppCompatImageView ivBattery;
    public final AppCompatImageView ivGrid;
    public final AppCompatImageView ivPv;
    public final AppCompatImageView ivInverter;
    public final AppCompatImageView ivGenerator;
    public final LinearLayoutCompat layoutRow1;
    public final LinearLayoutCompat layoutRow2;
    public final LinearLayoutCompat layoutRow3;
    public final LinearLayoutCompat layoutRow4;
    public final RecyclerView recyclerView;
    /**
     * Binding of the included title bar layout rather than a plain view, so its own views are
     * reached through it.
     */
    public final IncludedTitleBarBinding includedLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final TextView statusText;
    public final AppCompatTextView valueText1;
    public final AppCompatTextView valueText2;
    public final AppCompatTextView valueText3;
    public final AppCompatTextView valueText4;
    public final AppCompatTextView valueText5;
    public final AppCompatTextView valueText6;
    public final AppCompatTextView valueText7;
    public final AppCompatTextView valueText8;
    public final AppCompatTextView valueText9;

    /**
     * Written only by subclasses; getModel returns null until one assigns it.
     */
    protected EmsSystemDiagramViewModel model;

    protected EmsSystemDiagramBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatImageView ivPowerFlow, AppCompatImageView ivLoad, AppCompatImageView ivBattery,
                                      AppCompatImageView ivGrid, AppCompatImageView ivPv, AppCompatImageView ivInverter,
                                      AppCompatImageView ivGenerator, LinearLayoutCompat layoutRow1, LinearLayoutCompat layoutRow2,
                                      LinearLayoutCompat layoutRow3, LinearLayoutCompat layoutRow4, RecyclerView recyclerView,
                                      IncludedTitleBarBinding includedLayout, AppCompatTextView titleText, AppCompatTextView subtitleText,
                                      TextView statusText, AppCompatTextView valueText1, AppCompatTextView valueText2,
                                      AppCompatTextView valueText3, AppCompatTextView valueText4, AppCompatTextView valueText5,
                                      AppCompatTextView valueText6, AppCompatTextView valueText7, AppCompatTextView valueText8,
                                      AppCompatTextView valueText9) {
        // The component, root view and local field count go straight to ViewDataBinding before the
        // view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPowerFlow = ivPowerFlow;
        this.ivLoad = ivLoad;
        this.ivBattery = ivBattery;
        this.ivGrid = ivGrid;
        this.ivPv = ivPv;
        this.ivInverter = ivInverter;
        this.ivGenerator = ivGenerator;
        this.layoutRow1 = layoutRow1;
        this.layoutRow2 = layoutRow2;
        this.layoutRow3 = layoutRow3;
        this.layoutRow4 = layoutRow4;
        this.recyclerView = recyclerView;
        this.includedLayout = includedLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
        this.valueText9 = valueText9;
    }

    /**
     * Abstract: the subclass decides how the model is stored and applied to the views.
     */
    public abstract void setModel(EmsSystemDiagramViewModel model);

    public EmsSystemDiagramViewModel getModel() {
        return model;
    }

    /**
     * Same as the four-argument inflate using DataBindingUtil's default component; with
     * attachToRoot true the inflated view is added to root.
     */
    public static EmsSystemDiagramBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent by delegating with the default component, which gives a detached
     * root view.
     */
    public static EmsSystemDiagramBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static EmsSystemDiagramBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmsSystemDiagramBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // inflateInternal inflates the diagram layout, either into root or detached depending on
        // attachToRoot, and returns its binding, cast here to this type.
        return ((EmsSystemDiagramBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ems_system_diagram, root, attachToRoot, dataBindingComponent));
    }

    @Deprecated
    public static EmsSystemDiagramBinding inflate(LayoutInflater inflater,
                                                  Object dataBindingComponent) {
        // Passing a null root and false means the view has no parent and no layout params from
        // one.
        return ((EmsSystemDiagramBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ems_system_diagram, null, false, dataBindingComponent));
    }

    @Deprecated
    public static EmsSystemDiagramBinding bind(View view, Object dataBindingComponent) {
        // The layout id selects which binding DataBindingUtil builds for view with the given
        // component.
        return ((EmsSystemDiagramBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.activity_ems_system_diagram));
    }
}
