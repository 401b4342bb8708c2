/*
 * Holds typed references to the views of layout activity_overview_ems_detail together with a
 * nullable OverviewEmsDetailViewModel. The static bind and inflate methods hand that layout id to
 * ViewDataBinding, which builds the view tree or attaches to an existing one and returns a
 * subclass instance whose constructor fills these final fields. Screens read the public fields
 * directly and call setModel, whose body lives in the concrete subclass, while getModel just
 * returns the protected model field. Overloads without a component argument use DataBindingUtil's
 * default component, and the ones that take a component are deprecated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewEmsDetailViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class OverviewEmsDetailBinding
	extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout headerLayout;

	@NonNull
	public final ConstraintLayout chartLayout;

	@NonNull
	public final ConstraintLayout energyLayout;

	@NonNull
	public final ConstraintLayout powerLayout;

	@NonNull
	public final ConstraintLayout statusLayout;

	@NonNull
	public final ConstraintLayout switchLayout;

	@NonNull
	public final ConstraintLayout batteryLayout;

	@NonNull
	public final ConstraintLayout loadLayout;

	@NonNull
	public final ConstraintLayout gridLayout;

	@NonNull
	public final ConstraintLayout pvLayout;

	@NonNull
	public final ConstraintLayout alarmLayout;

	@NonNull
	public final ConstraintLayout footerLayout;

	@NonNull
	public final ExpandableLayout expandableLayout;

	@NonNull
	public final ImageView icon1;

	@NonNull
	public final ImageView icon2;

	@NonNull
	public final ImageView icon3;

	@NonNull
	public final ImageView icon4;

	/**
	 * panelBinding is the only IncludeTimePickerBinding here and sits between icon4 and icon5 in
	 * both the field list and the constructor parameters, so callers must keep that position when
	 * passing arguments.
	 */
	@NonNull
	public final IncludeTimePickerBinding panelBinding;

	@NonNull
	public final ImageView icon5;

	@NonNull
	public final ImageView icon6;

	@NonNull
	public final ImageView icon7;

	@NonNull
	public final ImageView icon8;

	@NonNull
	public final ImageView icon9;

	@NonNull
	public final ImageView icon10;

	@NonNull
	public final LinearLayout itemList;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final NestedScrollView scrollView;

	@NonNull
	public final SwipeRefreshLayout refreshLayout;

	/**
	 * headerBinding is an IncludeBinding rather than a View and comes right after refreshLayout in
	 * the constructor's argument order.
	 */
	@NonNull
	public final IncludeBinding headerBinding;

	/**
	 * valueText1 through valueText23 are twenty-three fields of the same TextView type, so the
	 * compiler cannot catch two of them passed in swapped order.
	 */
	@NonNull
	public final TextView valueText1;

	@NonNull
	public final TextView valueText2;

	@NonNull
	public final TextView valueText3;

	@NonNull
	public final TextView valueText4;

	@NonNull
	public final TextView valueText5;

	@NonNull
	public final TextView valueText6;

	@NonNull
	public final TextView valueText7;

	@NonNull
	public final TextView valueText8;

	@NonNull
	public final TextView valueText9;

	@NonNull
	public final TextView valueText10;

	@NonNull
	public final TextView valueText11;

	@NonNull
	public final TextView valueText12;

	@NonNull
	public final TextView valueText13;

	@NonNull
	public final TextView valueText14;

	@NonNull
	public final TextView valueText15;

	@NonNull
	public final TextView valueText16;

	@NonNull
	public final TextView valueText17;

	@NonNull
	public final TextView valueText18;

	@NonNull
	public final TextView valueText19;

	@NonNull
	public final TextView valueText20;

	@NonNull
	public final TextView valueText21;

	@NonNull
	public final TextView valueText22;

	@NonNull
	public final TextView valueText23;

	@NonNull
	public final X5WebView webView;

	/**
	 * Left null by the constructor; getModel returns whatever has been assigned here, so it can be
	 * null before setModel runs.
	 */
	@Nullable
	protected OverviewEmsDetailViewModel model;

	/**
	 * Arguments are positional and many share a type (thirteen ConstraintLayouts, ten ImageViews,
	 * twenty-three TextViews), so a caller must pass them in exactly the order the fields are
	 * declared, or views get wired to the wrong fields without a compile error.
	 */
	protected OverviewEmsDetailBinding(Object _bindingComponent, View _root,
									   int _localFieldCount, ConstraintLayout headerLayout, ConstraintLayout chartLayout, ConstraintLayout energyLayout, ConstraintLayout powerLayout, ConstraintLayout statusLayout, ConstraintLayout switchLayout, ConstraintLayout batteryLayout, ConstraintLayout loadLayout, ConstraintLayout gridLayout, ConstraintLayout pvLayout, ConstraintLayout alarmLayout, ConstraintLayout footerLayout, ExpandableLayout expandableLayout, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, IncludeTimePickerBinding panelBinding, ImageView icon5, ImageView icon6, ImageView icon7, ImageView icon8, ImageView icon9, ImageView icon10, LinearLayout itemList, ConstraintLayout contentLayout, NestedScrollView scrollView, SwipeRefreshLayout refreshLayout, IncludeBinding headerBinding, TextView valueText1, TextView valueText2, TextView valueText3, TextView valueText4, TextView valueText5, TextView valueText6, TextView valueText7, TextView valueText8, TextView valueText9, TextView valueText10, TextView valueText11, TextView valueText12, TextView valueText13, TextView valueText14, TextView valueText15, TextView valueText16, TextView valueText17, TextView valueText18, TextView valueText19, TextView valueText20, TextView valueText21, TextView valueText22, TextView valueText23, X5WebView webView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.headerLayout = headerLayout;
		this.chartLayout = chartLayout;
		this.energyLayout = energyLayout;
		this.powerLayout = powerLayout;
		this.statusLayout = statusLayout;
		this.switchLayout = switchLayout;
		this.batteryLayout = batteryLayout;
		this.loadLayout = loadLayout;
		this.gridLayout = gridLayout;
		this.pvLayout = pvLayout;
		this.alarmLayout = alarmLayout;
		this.footerLayout = footerLayout;
		this.expandableLayout = expandableLayout;
		this.icon1 = icon1;
		this.icon2 = icon2;
		this.icon3 = icon3;
		this.icon4 = icon4;
		this.panelBinding = panelBinding;
		this.icon5 = icon5;
		this.icon6 = icon6;
		this.icon7 = icon7;
		this.icon8 = icon8;
		this.icon9 = icon9;
		this.icon10 = icon10;
		this.itemList = itemList;
		this.contentLayout = contentLayout;
		this.scrollView = scrollView;
		this.refreshLayout = refreshLayout;
		this.headerBinding = headerBinding;
		this.valueText1 = valueText1;
		this.valueText2 = valueText2;
		this.valueText3 = valueText3;
		this.valueText4 = valueText4;
		this.valueText5 = valueText5;
		this.valueText6 = valueText6;
		this.valueText7 = valueText7;
		this.valueText8 = valueText8;
		this.valueText9 = valueText9;
		this.valueText10 = valueText10;
		this.valueText11 = valueText11;
		this.valueText12 = valueText12;
		this.valueText13 = valueText13;
		this.valueText14 = valueText14;
		this.valueText15 = valueText15;
		this.valueText16 = valueText16;
		this.valueText17 = valueText17;
		this.valueText18 = valueText18;
		this.valueText19 = valueText19;
		this.valueText20 = valueText20;
		this.valueText21 = valueText21;
		this.valueText22 = valueText22;
		this.valueText23 = valueText23;
		this.webView = webView;
	}

	@NonNull
	public static OverviewEmsDetailBinding bind(@NonNull View root) {
		// Uses DataBindingUtil's default component; root must be the root view of an
		// activity_overview_ems_detail layout, because the result is cast to this type.
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	@Nullable
	public OverviewEmsDetailViewModel getModel() {
		return model;
	}

	/**
	 * Abstract here, so only a concrete subclass supplies the body; the annotation allows a null
	 * model.
	 */
	public abstract void setModel(@Nullable OverviewEmsDetailViewModel model);

	@NonNull
	public static OverviewEmsDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
		// When attachToRoot is true the inflated views are added to root; when false, root only
		// supplies layout parameters, as with LayoutInflater.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static OverviewEmsDetailBinding bind(@NonNull View root, @Nullable Object component) {
		// The cast throws ClassCastException if the binding built for this layout id is not an
		// OverviewEmsDetailBinding.
		return (OverviewEmsDetailBinding)ViewDataBinding.bind(component, root, R.layout.activity_overview_ems_detail);
	}

	@NonNull
	@Deprecated
	public static OverviewEmsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (OverviewEmsDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_overview_ems_detail, root, attachToRoot, component);
	}

	@NonNull
	public static OverviewEmsDetailBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attachment, so the caller must add getRoot() to a view
		// hierarchy itself.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static OverviewEmsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (OverviewEmsDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_overview_ems_detail, null, false, component);
	}
}
