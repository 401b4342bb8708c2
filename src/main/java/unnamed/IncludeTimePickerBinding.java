/*
 * Holds typed references to the views of the include_radio_group_time_picker layout plus a
 * nullable TimeIncreaseReduceModel, as an androidx data binding class. Callers get an instance
 * through bind or inflate: the overloads without a component read DataBindingUtil's default
 * component and call the deprecated overloads, which pass the layout id to ViewDataBinding's
 * protected factories and cast the result. Writing the model goes through the abstract setModel,
 * so a concrete subclass does the binding work, while getModel only reads back the protected
 * field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;

public abstract class IncludeTimePickerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconStart;

    @NonNull
    public final ImageView iconEnd;

    @NonNull
    public final LinearLayout layoutOptions;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final RadioButton radioToday;

    @NonNull
    public final RadioButton radioWeek;

    @NonNull
    public final RadioButton radioMonth;

    @NonNull
    public final RadioButton radioYear;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView textTitle;

    /**
     * Nothing in this class writes this field; any value comes from a subclass, and until one
     * stores a model getModel returns null.
     */
    protected TimeIncreaseReduceModel mModel;

    /**
     * Each view is assigned once and never replaced; _localFieldCount goes straight to
     * ViewDataBinding together with the component and the root view.
     */
    protected IncludeTimePickerBinding(
            @NonNull Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            @NonNull ImageView iconStart,
            @NonNull ImageView iconEnd,
            @NonNull LinearLayout layoutOptions,
            @NonNull LinearLayout layoutContainer,
            @NonNull RadioButton radioToday,
            @NonNull RadioButton radioWeek,
            @NonNull RadioButton radioMonth,
            @NonNull RadioButton radioYear,
            @NonNull RadioGroup radioGroup,
            @NonNull TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.layoutOptions = layoutOptions;
        this.layoutContainer = layoutContainer;
        this.radioToday = radioToday;
        this.radioWeek = radioWeek;
        this.radioMonth = radioMonth;
        this.radioYear = radioYear;
        this.radioGroup = radioGroup;
        this.textTitle = textTitle;
    }

    @NonNull
    public static IncludeTimePickerBinding bind(@NonNull View view) {
        // The default component is null unless one was set with
        // DataBindingUtil.setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeTimePickerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToRoot false, so the returned root view is detached and gets
        // no layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setModel(@Nullable TimeIncreaseReduceModel model);

    @Nullable
    public TimeIncreaseReduceModel getModel() {
        return mModel;
    }

    @Deprecated
    @NonNull
    public static IncludeTimePickerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the binding the library builds for this layout id is a subclass of this
        // type, so the view must come from that layout.
        return (IncludeTimePickerBinding)bind(component, view, R.layout.include_radio_group_time_picker);
    }

    @Deprecated
    @NonNull
    public static IncludeTimePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (IncludeTimePickerBinding)inflateInternal(inflater, R.layout.include_radio_group_time_picker, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static IncludeTimePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (IncludeTimePickerBinding)inflateInternal(inflater, R.layout.include_radio_group_time_picker, null, false, component);
    }
}
