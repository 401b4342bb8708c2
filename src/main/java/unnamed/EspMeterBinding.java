/*
 * Abstract data-binding class for the activity_esp_meter layout. It keeps fixed references to the
 * root constraint layout, an edit field, an image, a MeterProcess widget, an included title bar
 * binding and five text views, plus a bindable EspMeterViewModel. The inflate and bind overloads
 * all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * Overloads without a component argument fill in DataBindingUtil's default component. setModel is
 * left abstract, and the subclass that implements it writes the protected model field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.progress.MeterProcess;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.EspMeterViewModel;

public abstract class EspMeterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MeterProcess meterProcess;

    @NonNull
    public final IncludedTitleBarBinding meterView;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView unitText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView timeText;

    /**
     * Null until setModel runs; getModel returns whatever was last stored here.
     */
    @Bindable
    protected EspMeterViewModel model;

    /**
     * Takes every view reference from the subclass after the layout is inflated and keeps it in a
     * final field, so the set of views is fixed once built.
     */
    protected EspMeterBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatEditText editText, ImageView imageView, MeterProcess meterProcess, IncludedTitleBarBinding meterView, AppCompatTextView nameText, AppCompatTextView valueText, AppCompatTextView unitText, AppCompatTextView statusText, AppCompatTextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.imageView = imageView;
        this.meterProcess = meterProcess;
        this.meterView = meterView;
        this.nameText = nameText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.statusText = statusText;
        this.timeText = timeText;
    }

    public abstract void setModel(@Nullable EspMeterViewModel model);

    @Nullable
    public EspMeterViewModel getModel() {
        return model;
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; when false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static EspMeterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, leaving the caller to place the root view.
     */
    @NonNull
    public static EspMeterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds a binding over a view that is already inflated, rather than inflating a new one.
     */
    public static EspMeterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EspMeterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_esp_meter, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static EspMeterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_esp_meter, null, false, component);
    }

    @Deprecated
    public static EspMeterBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic binding returned for activity_esp_meter is cast to this type.
        return (EspMeterBinding) ViewDataBinding.bind(component, view, R.layout.activity_esp_meter);
    }
}
