/*
 * Holds typed references to the views of layout activity_pump_settings and a nullable
 * PumpDataViewModel. The static bind and inflate methods pass that layout id to ViewDataBinding,
 * which returns a subclass instance whose constructor assigns every final field below. setModel is
 * abstract and implemented in that subclass, while getModel just returns the protected model
 * field. Overloads that omit the component argument fall back to DataBindingUtil's default
 * component, and those that take one are deprecated.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;

public abstract class PumpSettingsBinding
	extends ViewDataBinding {

	/**
	 * iconView1 to iconView9 come first, then layout1 to layout8, then iconView10, then layout9;
	 * the constructor takes them in this same interleaved order.
	 */
	@NonNull
	public final AppCompatImageView iconView1;

	@NonNull
	public final AppCompatImageView iconView2;

	@NonNull
	public final AppCompatImageView iconView3;

	@NonNull
	public final AppCompatImageView iconView4;

	@NonNull
	public final AppCompatImageView iconView5;

	@NonNull
	public final AppCompatImageView iconView6;

	@NonNull
	public final AppCompatImageView iconView7;

	@NonNull
	public final AppCompatImageView iconView8;

	@NonNull
	public final AppCompatImageView iconView9;

	@NonNull
	public final ConstraintLayout layout1;

	@NonNull
	public final ConstraintLayout layout2;

	@NonNull
	public final ConstraintLayout layout3;

	@NonNull
	public final ConstraintLayout layout4;

	@NonNull
	public final ConstraintLayout layout5;

	@NonNull
	public final ConstraintLayout layout6;

	@NonNull
	public final ConstraintLayout layout7;

	@NonNull
	public final ConstraintLayout layout8;

	/**
	 * iconView10 is declared after layout8 rather than with the other icons, so its constructor
	 * argument sits between layout8 and layout9.
	 */
	@NonNull
	public final AppCompatImageView iconView10;

	@NonNull
	public final ConstraintLayout layout9;

	/**
	 * textView1 through textView18 are eighteen fields of the one AppCompatTextView type, so
	 * swapped arguments would still compile.
	 */
	@NonNull
	public final AppCompatTextView textView1;

	@NonNull
	public final AppCompatTextView textView2;

	@NonNull
	public final AppCompatTextView textView3;

	@NonNull
	public final AppCompatTextView textView4;

	@NonNull
	public final AppCompatTextView textView5;

	@NonNull
	public final AppCompatTextView textView6;

	@NonNull
	public final AppCompatTextView textView7;

	@NonNull
	public final AppCompatTextView textView8;

	@NonNull
	public final AppCompatTextView textView9;

	@NonNull
	public final AppCompatTextView textView10;

	@NonNull
	public final AppCompatTextView textView11;

	@NonNull
	public final AppCompatTextView textView12;

	@NonNull
	public final AppCompatTextView textView13;

	@NonNull
	public final AppCompatTextView textView14;

	@NonNull
	public final AppCompatTextView textView15;

	@NonNull
	public final AppCompatTextView textView16;

	@NonNull
	public final AppCompatTextView textView17;

	@NonNull
	public final AppCompatTextView textView18;

	/**
	 * divider1 through divider7 are plain View fields and the last seven constructor arguments.
	 */
	@NonNull
	public final View divider1;

	@NonNull
	public final View divider2;

	@NonNull
	public final View divider3;

	@NonNull
	public final View divider4;

	@NonNull
	public final View divider5;

	@NonNull
	public final View divider6;

	@NonNull
	public final View divider7;

	/**
	 * Null until assigned; getModel returns it unchanged, so callers must handle null.
	 */
	@Nullable
	protected PumpDataViewModel model;

	/**
	 * Arguments are positional and types repeat heavily (ten AppCompatImageViews, nine
	 * ConstraintLayouts, eighteen AppCompatTextViews, seven Views), so a caller must follow the
	 * field declaration order exactly; a misplaced argument compiles and binds the wrong view.
	 */
	protected PumpSettingsBinding(Object _bindingComponent, View _root,
								  int _localFieldCount, AppCompatImageView iconView1, AppCompatImageView iconView2, AppCompatImageView iconView3, AppCompatImageView iconView4, AppCompatImageView iconView5, AppCompatImageView iconView6, AppCompatImageView iconView7, AppCompatImageView iconView8, AppCompatImageView iconView9, ConstraintLayout layout1, ConstraintLayout layout2, ConstraintLayout layout3, ConstraintLayout layout4, ConstraintLayout layout5, ConstraintLayout layout6, ConstraintLayout layout7, ConstraintLayout layout8, AppCompatImageView iconView10, ConstraintLayout layout9, AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7, AppCompatTextView textView8, AppCompatTextView textView9, AppCompatTextView textView10, AppCompatTextView textView11, AppCompatTextView textView12, AppCompatTextView textView13, AppCompatTextView textView14, AppCompatTextView textView15, AppCompatTextView textView16, AppCompatTextView textView17, AppCompatTextView textView18, View divider1, View divider2, View divider3, View divider4, View divider5, View divider6, View divider7) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconView1 = iconView1;
		this.iconView2 = iconView2;
		this.iconView3 = iconView3;
		this.iconView4 = iconView4;
		this.iconView5 = iconView5;
		this.iconView6 = iconView6;
		this.iconView7 = iconView7;
		this.iconView8 = iconView8;
		this.iconView9 = iconView9;
		this.layout1 = layout1;
		this.layout2 = layout2;
		this.layout3 = layout3;
		this.layout4 = layout4;
		this.layout5 = layout5;
		this.layout6 = layout6;
		this.layout7 = layout7;
		this.layout8 = layout8;
		this.iconView10 = iconView10;
		this.layout9 = layout9;
		this.textView1 = textView1;
		this.textView2 = textView2;
		this.textView3 = textView3;
		this.textView4 = textView4;
		this.textView5 = textView5;
		this.textView6 = textView6;
		this.textView7 = textView7;
		this.textView8 = textView8;
		this.textView9 = textView9;
		this.textView10 = textView10;
		this.textView11 = textView11;
		this.textView12 = textView12;
		this.textView13 = textView13;
		this.textView14 = textView14;
		this.textView15 = textView15;
		this.textView16 = textView16;
		this.textView17 = textView17;
		this.textView18 = textView18;
		this.divider1 = divider1;
		this.divider2 = divider2;
		this.divider3 = divider3;
		this.divider4 = divider4;
		this.divider5 = divider5;
		this.divider6 = divider6;
		this.divider7 = divider7;
	}

	@NonNull
	public static PumpSettingsBinding bind(@NonNull View root) {
		// Uses the default component; root must be the root of an activity_pump_settings layout,
		// because the result is cast to this type.
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	@Nullable
	public PumpDataViewModel getModel() {
		return model;
	}

	/**
	 * Abstract, so only a subclass supplies the body; the annotation permits a null model.
	 */
	public abstract void setModel(@Nullable PumpDataViewModel model);

	@NonNull
	public static PumpSettingsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
		// Passing true for attachToRoot adds the inflated views to root; with false, root only
		// supplies layout parameters.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static PumpSettingsBinding bind(@NonNull View root, @Nullable Object component) {
		// The cast throws ClassCastException if the binding built for this layout id is not a
		// PumpSettingsBinding.
		return (PumpSettingsBinding)ViewDataBinding.bind(component, root, R.layout.activity_pump_settings);
	}

	@NonNull
	@Deprecated
	public static PumpSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (PumpSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pump_settings, root, attachToRoot, component);
	}

	@NonNull
	public static PumpSettingsBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent or attachment, so the caller must add getRoot() to its own
		// hierarchy.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static PumpSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Same as the four-argument inflate with a null parent and attachToRoot false.
		return (PumpSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pump_settings, null, false, component);
	}
}
