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

/**
 * Binding base for R.layout.popup_list_pump_time, holding six wheels, two layouts and five labels.
 * It declares no bindable model.
 */
public abstract class PopupListPumpTimeBinding extends ViewDataBinding {

    @NonNull
    public final WheelView wheelFirst;
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final WheelView wheelSecond;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final WheelView wheelThird;
    @NonNull
    public final WheelView wheelFourth;
    @NonNull
    public final WheelView wheelFifth;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textFifth;
    @NonNull
    public final WheelView wheelSixth;

    /**
     * wheelSixth comes last in this signature, after the labels, even though the other wheels come
     * first. Keep this order when passing views.
     */
    protected PopupListPumpTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, WheelView wheelFirst, LinearLayout layoutFirst, WheelView wheelSecond, LinearLayout layoutSecond, WheelView wheelThird, WheelView wheelFourth, WheelView wheelFifth, TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth, TextView textFifth, WheelView wheelSixth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wheelFirst = wheelFirst;
        this.layoutFirst = layoutFirst;
        this.wheelSecond = wheelSecond;
        this.layoutSecond = layoutSecond;
        this.wheelThird = wheelThird;
        this.wheelFourth = wheelFourth;
        this.wheelFifth = wheelFifth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.wheelSixth = wheelSixth;
    }

    /**
     * Uses the default binding component. The inflated root is added to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static PopupListPumpTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the returned root is not attached anywhere and gets no parent layout
     * params.
     */
    @NonNull
    public static PopupListPumpTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view should be the root of an inflated popup_list_pump_time layout.
     */
    @NonNull
    public static PopupListPumpTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller pass its own binding component. inflateInternal returns a general binding, so
     * the result is cast to this type.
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

    @Deprecated
    public static PopupListPumpTimeBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupListPumpTimeBinding)ViewDataBinding.bind(component, view, R.layout.popup_list_pump_time);
    }
}
