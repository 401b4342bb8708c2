/*
 * Holds typed references to the views of layout activity_schedule_setting, two
 * IncludeChargingTimePickerBinding fields and a nullable ScheduleSettingViewModel. bind and
 * inflate hand the layout id to ViewDataBinding and cast the result to this type. The abstract
 * setModel is left to a subclass, and getModel just returns the protected field. The
 * component-taking overloads are deprecated, and the others use DataBindingUtil's default
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.charger.ScheduleSettingViewModel;

public abstract class ScheduleSettingBinding
	extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout layout;

	/**
	 * includedItem1 and includedItem2 share one type, so their constructor order alone decides
	 * which is which.
	 */
	@NonNull
	public final IncludeChargingTimePickerBinding includedItem1;

	@NonNull
	public final IncludeChargingTimePickerBinding includedItem2;

	@NonNull
	public final ImageView iconView;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final TextView textView1;

	@NonNull
	public final TextView textView2;

	@NonNull
	public final TextView textView3;

	@NonNull
	public final ConstraintLayout layout1;

	/**
	 * textView4 and textView6 are AppCompatTextViews while the other text fields are plain
	 * TextViews, and the constructor takes them in this alternating order.
	 */
	@NonNull
	public final AppCompatTextView textView4;

	@NonNull
	public final TextView textView5;

	@NonNull
	public final AppCompatTextView textView6;

	@NonNull
	public final TextView textView7;

	/**
	 * Null until assigned; getModel returns it unchanged.
	 */
	@Nullable
	protected ScheduleSettingViewModel model;

	/**
	 * Arguments are positional, and two ConstraintLayouts, two IncludeChargingTimePickerBinding
	 * values and five TextViews share types, so passing them out of declared order compiles but
	 * binds the wrong views.
	 */
	protected ScheduleSettingBinding(Object _bindingComponent, View _root,
									 int _localFieldCount, ConstraintLayout layout, IncludeChargingTimePickerBinding includedItem1, IncludeChargingTimePickerBinding includedItem2, ImageView iconView, RecyclerView recyclerView, TextView textView1, TextView textView2, TextView textView3, ConstraintLayout layout1, AppCompatTextView textView4, TextView textView5, AppCompatTextView textView6, TextView textView7) {
		super(_bindingComponent, _root, _localFieldCount);
		this.layout = layout;
		this.includedItem1 = includedItem1;
		this.includedItem2 = includedItem2;
		this.iconView = iconView;
		this.recyclerView = recyclerView;
		this.textView1 = textView1;
		this.textView2 = textView2;
		this.textView3 = textView3;
		this.layout1 = layout1;
		this.textView4 = textView4;
		this.textView5 = textView5;
		this.textView6 = textView6;
		this.textView7 = textView7;
	}

	@NonNull
	public static ScheduleSettingBinding bind(@NonNull View root) {
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	@Nullable
	public ScheduleSettingViewModel getModel() {
		return model;
	}

	public abstract void setModel(@Nullable ScheduleSettingViewModel model);

	@NonNull
	public static ScheduleSettingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
		// attachToRoot true adds the inflated views to root; false uses root only for layout
		// parameters.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ScheduleSettingBinding bind(@NonNull View root, @Nullable Object component) {
		return (ScheduleSettingBinding)ViewDataBinding.bind(component, root, R.layout.activity_schedule_setting);
	}

	@NonNull
	@Deprecated
	public static ScheduleSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (ScheduleSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_schedule_setting, root, attachToRoot, component);
	}

	@NonNull
	public static ScheduleSettingBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent and no attachment, so the caller must add getRoot() to a hierarchy itself.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ScheduleSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (ScheduleSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_schedule_setting, null, false, component);
	}
}
