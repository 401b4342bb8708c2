/*
 * Binds the popup_list_pump_time layout to typed references for its views. These are six
 * WheelViews, two LinearLayouts and five TextViews. The layout has no bindable variable, so the
 * class exposes only views and has no setter. Instances come from inflate, which builds a new
 * tree, or bind, which wraps an existing view. Every overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout id, and the result is cast to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.valroto.foxapp.two.R;

public abstract class PopupListPumpTimeBinding extends ViewDataBinding {

    @NonNull
    public final WheelView wvYear;
    @NonNull
    public final LinearLayout timePicker;
    @NonNull
    public final WheelView wvMonth;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final WheelView wvDay;
    @NonNull
    public final WheelView wheelFourth;
    @NonNull
    public final WheelView wheelFifth;
    @NonNull
    public final TextView tvStartDate;
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textFifth;
    @NonNull
    public final WheelView wheelSixth;

    /**
     * Parameters follow the field declaration order exactly, so positional callers can read them
     * off the fields above. Each view reference is set once here and never reassigned; the first
     * three arguments go unchanged to ViewDataBinding.
     */
    protected PopupListPumpTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, WheelView wvYear, LinearLayout timePicker, WheelView wvMonth, LinearLayout layoutSecond, WheelView wvDay, WheelView wheelFourth, WheelView wheelFifth, TextView tvStartDate, TextView tvEndDate, TextView tvConfirm, TextView textFourth, TextView textFifth, WheelView wheelSixth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wvYear = wvYear;
        this.timePicker = timePicker;
        this.wvMonth = wvMonth;
        this.layoutSecond = layoutSecond;
        this.wvDay = wvDay;
        this.wheelFourth = wheelFourth;
        this.wheelFifth = wheelFifth;
        this.tvStartDate = tvStartDate;
        this.tvEndDate = tvEndDate;
        this.tvConfirm = tvConfirm;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.wheelSixth = wheelSixth;
    }

    /**
     * Uses DataBindingUtil's default component. When attachToRoot is true the inflated tree is
     * added to root.
     */
    @NonNull
    public static PopupListPumpTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, through the two-argument deprecated variant.
     */
    @NonNull
    public static PopupListPumpTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from popup_list_pump_time, because the result is cast to this type.
     */
    @NonNull
    public static PopupListPumpTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both inflate paths end here or in the next method. The cast holds only because this
     * binding's own layout id is passed.
     */
    @Deprecated
    @NonNull
    public static PopupListPumpTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PopupListPumpTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_list_pump_time, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PopupListPumpTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PopupListPumpTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_list_pump_time, null, false, component);
    }

    /**
     * Shared end of both bind overloads; the component argument may be null.
     */
    @Deprecated
    public static PopupListPumpTimeBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupListPumpTimeBinding)ViewDataBinding.bind(component, view, R.layout.popup_list_pump_time);
    }
}
