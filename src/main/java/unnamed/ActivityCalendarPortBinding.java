/*
 * Gives typed references to the views of the activity_calendar_port layout and a
 * CalendarPortViewModel variable. The static bind and inflate factories hand the layout id and a
 * binding component to ViewDataBinding and cast the returned instance; the component is
 * DataBindingUtil's default unless one is given. That instance's class, supplied by the data
 * binding library, calls the protected constructor with the views it found. setModel is abstract,
 * and getModel returns whatever the implementation stored in model.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.CalendarPortViewModel;

public abstract class ActivityCalendarPortBinding extends ViewDataBinding {
    public final LinearLayoutCompat linearOne;
    public final LinearLayoutCompat linearThree;
    public final LinearLayoutCompat linearTwo;
    protected CalendarPortViewModel model;
    /**
     * panel is the binding of an included title bar layout, so its views are reached through it.
     */
    public final IncludedTitleBarBinding panel;
    public final RecyclerView recyclerView;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textTwo;

    /**
     * Parameters are assigned by position: the three LinearLayoutCompats fill linearOne to
     * linearThree in order, and topBarBinding becomes panel, so reordering them changes which view
     * each field holds.
     */
    protected ActivityCalendarPortBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, RecyclerView recyclerView, IncludedTitleBarBinding topBarBinding, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearOne = linearLayoutCompat;
        this.linearTwo = linearLayoutCompat2;
        this.linearThree = linearLayoutCompat3;
        this.recyclerView = recyclerView;
        this.panel = topBarBinding;
        this.textOne = appCompatTextView;
        this.textTwo = appCompatTextView2;
        this.textThree = appCompatTextView3;
    }

    public static ActivityCalendarPortBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCalendarPortBinding bind(View view, Object component) {
        // Expects a view already inflated from activity_calendar_port; the cast depends on
        // ViewDataBinding.bind building the binding registered for that layout id.
        return (ActivityCalendarPortBinding) ViewDataBinding.bind(component, view, R.layout.activity_calendar_port);
    }

    /**
     * attachToRoot is passed through as attach-to-parent for root.
     */
    public static ActivityCalendarPortBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCalendarPortBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityCalendarPortBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_calendar_port, root, attachToRoot, component);
    }

    public static ActivityCalendarPortBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCalendarPortBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Inflates with no parent and without attaching, leaving the caller to place the returned
        // root view.
        return (ActivityCalendarPortBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_calendar_port, null, false, component);
    }

    public CalendarPortViewModel getModel() {
        return this.model;
    }

    public abstract void setModel(CalendarPortViewModel calendarPortViewModel);
}
