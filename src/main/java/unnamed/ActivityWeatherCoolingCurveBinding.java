/*
 * Binds the activity_weather_cooling_curve layout to typed view references and to a
 * PumpDataViewModel variable. A caller gets an instance from inflate, which builds a new view
 * tree, or from bind, which wraps an existing one. Every overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout id, and the result is cast to this type. The abstract
 * setModel is supplied by the concrete subclass that actually comes back. The constructor fills
 * the view fields once and they are final, so they stay valid for the binding's life, while mModel
 * follows setModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;
import com.valroto.foxcloud.utils.DoubleSlideSeekBar;

public abstract class ActivityWeatherCoolingCurveBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout layoutRange;
    @NonNull
    public final DoubleSlideSeekBar seekBarFirst;
    @NonNull
    public final DoubleSlideSeekBar seekBarSecond;
    @NonNull
    public final AppCompatTextView textMin;
    @NonNull
    public final AppCompatTextView textMax;
    @NonNull
    public final AppCompatTextView textStart;
    @NonNull
    public final AppCompatTextView textEnd;
    @NonNull
    public final AppCompatTextView textValue;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final ConstraintLayout layoutEnd;
    @NonNull
    public final ConstraintLayout layoutStart;
    @NonNull
    public final View dividerTop;
    /**
     * getModel returns whatever is held here, so it reads null until the subclass assigns a model.
     */
    @Bindable
    protected PumpDataViewModel mModel;

    /**
     * Arguments are assigned by name, not in field declaration order. Positional callers must pass
     * layoutStart and layoutEnd first and the two dividers last, as listed here. The first three
     * arguments go unchanged to ViewDataBinding.
     */
    protected ActivityWeatherCoolingCurveBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutStart, ConstraintLayout layoutEnd, AppCompatImageView imageView, AppCompatTextView titleText, ConstraintLayout layoutRange, DoubleSlideSeekBar seekBarFirst, DoubleSlideSeekBar seekBarSecond, AppCompatTextView textMin, AppCompatTextView textMax, AppCompatTextView textStart, AppCompatTextView textEnd, AppCompatTextView textValue, View dividerTop, View dividerBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutStart = layoutStart;
        this.layoutEnd = layoutEnd;
        this.imageView = imageView;
        this.titleText = titleText;
        this.layoutRange = layoutRange;
        this.seekBarFirst = seekBarFirst;
        this.seekBarSecond = seekBarSecond;
        this.textMin = textMin;
        this.textMax = textMax;
        this.textStart = textStart;
        this.textEnd = textEnd;
        this.textValue = textValue;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    /**
     * Abstract: the subclass decides how the model is stored and pushed into the bound views.
     */
    public abstract void setModel(@Nullable PumpDataViewModel model);

    @Nullable
    public PumpDataViewModel getModel() {
        return mModel;
    }

    /**
     * Uses DataBindingUtil's default component. When attachToRoot is true the inflated tree is
     * added to root.
     */
    @NonNull
    public static ActivityWeatherCoolingCurveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, through the two-argument deprecated variant.
     */
    @NonNull
    public static ActivityWeatherCoolingCurveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from activity_weather_cooling_curve, because the returned binding is cast
     * to this type.
     */
    @NonNull
    public static ActivityWeatherCoolingCurveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both inflate paths end here or in the next method. The cast holds only because this
     * binding's own layout id is passed.
     */
    @Deprecated
    @NonNull
    public static ActivityWeatherCoolingCurveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityWeatherCoolingCurveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_weather_cooling_curve, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with root null and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ActivityWeatherCoolingCurveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityWeatherCoolingCurveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_weather_cooling_curve, null, false, component);
    }

    @Deprecated
    public static ActivityWeatherCoolingCurveBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWeatherCoolingCurveBinding)ViewDataBinding.bind(component, view, R.layout.activity_weather_cooling_curve);
    }
}
