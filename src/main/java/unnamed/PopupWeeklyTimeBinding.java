/*
 * Binds the popup_weekly_time layout to typed references for two LinearLayouts, an image, a title
 * and two NumberPickers. It has no bindable variable, so it exposes only views. As in the other
 * binding classes, the inflate and bind overloads fall through to ViewDataBinding with this layout
 * id and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;

public abstract class PopupWeeklyTimeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutStart;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final LinearLayout layoutEnd;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final NumberPicker pickerFirst;
    @NonNull
    public final NumberPicker pickerSecond;

    /**
     * Parameters follow the field declaration order, and each reference is set once. The first
     * three arguments go unchanged to ViewDataBinding.
     */
    protected PopupWeeklyTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutStart, AppCompatImageView imageView, LinearLayout layoutEnd, AppCompatTextView titleText, NumberPicker pickerFirst, NumberPicker pickerSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutStart = layoutStart;
        this.imageView = imageView;
        this.layoutEnd = layoutEnd;
        this.titleText = titleText;
        this.pickerFirst = pickerFirst;
        this.pickerSecond = pickerSecond;
    }

    /**
     * Uses DataBindingUtil's default component. When attachToRoot is true the result is added to
     * root.
     */
    @NonNull
    public static PopupWeeklyTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupWeeklyTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from popup_weekly_time, or the cast of the result fails.
     */
    @NonNull
    public static PopupWeeklyTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupWeeklyTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PopupWeeklyTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_weekly_time, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with root null and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static PopupWeeklyTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PopupWeeklyTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_weekly_time, null, false, component);
    }

    @Deprecated
    public static PopupWeeklyTimeBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupWeeklyTimeBinding)ViewDataBinding.bind(component, view, R.layout.popup_weekly_time);
    }
}
