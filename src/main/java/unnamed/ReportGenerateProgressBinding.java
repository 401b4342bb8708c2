/*
 * Holds typed, final references to the views of the activity_report_generate_progress layout plus
 * a nullable ReportViewModel. Most views are AppCompat types, two are the app's circular report
 * progress widget and two are X5WebView instances. The bind and inflate overloads without a
 * component read DataBindingUtil's default component and call the deprecated overloads, which pass
 * the layout id to ViewDataBinding's protected factories and cast the result. The constructor only
 * stores views, and applying the model is left to the abstract setModel in a subclass, while
 * getModel reads the protected field back.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.view.widget.progress.CirclePlantReportProgressView;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.service.ReportViewModel;

/**
 * Abstract with a protected constructor, so only subclasses are ever created, and the factories
 * return them typed as this class.
 */
public abstract class ReportGenerateProgressBinding extends ViewDataBinding {

    /**
     * Eleven ConstraintLayout fields in a row share one type; the compiler accepts them in any
     * order, so constructor callers must keep the parameter order.
     */
    @NonNull
    public final ConstraintLayout layoutHeader;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final ConstraintLayout layoutMiddle;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final ConstraintLayout layoutLeft;

    @NonNull
    public final ConstraintLayout layoutRight;

    @NonNull
    public final ConstraintLayout layoutChart;

    @NonNull
    public final ConstraintLayout layoutCard;

    @NonNull
    public final ConstraintLayout layoutFooter;

    @NonNull
    public final ConstraintLayout layoutDetail;

    @NonNull
    public final ConstraintLayout layoutStatus;

    /**
     * Shares its type with secondaryProgressView, but the two are not adjacent in the constructor:
     * this one follows the layouts and the other follows scrollView, so each slot is matched only
     * by position.
     */
    @NonNull
    public final CirclePlantReportProgressView progressView;

    /**
     * Nine AppCompatImageView parameters run from iconBack to iconClose; a swap between them
     * compiles and stores the wrong view.
     */
    @NonNull
    public final AppCompatImageView iconBack;

    @NonNull
    public final AppCompatImageView iconPlant;

    @NonNull
    public final AppCompatImageView iconSun;

    @NonNull
    public final AppCompatImageView iconWater;

    @NonNull
    public final AppCompatImageView iconLeaf;

    @NonNull
    public final AppCompatImageView iconHome;

    @NonNull
    public final AppCompatImageView iconShare;

    @NonNull
    public final AppCompatImageView iconRefresh;

    @NonNull
    public final AppCompatImageView iconClose;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CirclePlantReportProgressView secondaryProgressView;

    /**
     * Thirty-four AppCompatTextView parameters run from textPlantName to textSummary, the longest
     * same-type run in the constructor; any permutation compiles, so keep parameter and field
     * order aligned when editing.
     */
    @NonNull
    public final AppCompatTextView textPlantName;

    @NonNull
    public final AppCompatTextView textCapacity;

    @NonNull
    public final AppCompatTextView textEnergy;

    @NonNull
    public final AppCompatTextView textRevenue;

    @NonNull
    public final AppCompatTextView textCo2;

    @NonNull
    public final AppCompatTextView textTrees;

    @NonNull
    public final AppCompatTextView textCoal;

    /**
     * textWater and iconWater are separate fields of different types, as are textStatus and
     * layoutStatus, so changing one of a pair leaves the other untouched.
     */
    @NonNull
    public final AppCompatTextView textWater;

    @NonNull
    public final AppCompatTextView textDate;

    @NonNull
    public final AppCompatTextView textStatus;

    @NonNull
    public final AppCompatTextView textTitle;

    @NonNull
    public final AppCompatTextView textSubtitle;

    @NonNull
    public final AppCompatTextView textValue;

    @NonNull
    public final AppCompatTextView textUnit;

    @NonNull
    public final AppCompatTextView textNote;

    @NonNull
    public final AppCompatTextView textLabel;

    @NonNull
    public final AppCompatTextView textHint;

    @NonNull
    public final AppCompatTextView textCount;

    @NonNull
    public final AppCompatTextView textRatio;

    @NonNull
    public final AppCompatTextView textRate;

    @NonNull
    public final AppCompatTextView textMonth;

    @NonNull
    public final AppCompatTextView textYear;

    @NonNull
    public final AppCompatTextView textTotal;

    @NonNull
    public final AppCompatTextView textMax;

    @NonNull
    public final AppCompatTextView textMin;

    @NonNull
    public final AppCompatTextView textAverage;

    @NonNull
    public final AppCompatTextView textPeak;

    @NonNull
    public final AppCompatTextView textValley;

    @NonNull
    public final AppCompatTextView textFlow;

    @NonNull
    public final AppCompatTextView textLoad;

    @NonNull
    public final AppCompatTextView textGrid;

    @NonNull
    public final AppCompatTextView textBattery;

    @NonNull
    public final AppCompatTextView textSolar;

    @NonNull
    public final AppCompatTextView textSummary;

    /**
     * The three dividers are plain View fields, adjacent and of one type, so only View methods are
     * available without a cast.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerMiddle;

    @NonNull
    public final View dividerBottom;

    /**
     * webView and secondWebView are the last two parameters and share a type, so swapping them
     * compiles and silently exchanges the two views.
     */
    @NonNull
    public final X5WebView webView;

    @NonNull
    public final X5WebView secondWebView;

    /**
     * No code in this class writes it; getModel returns null until a subclass stores a model.
     */
    protected ReportViewModel mModel;

    protected ReportGenerateProgressBinding(
            @NonNull Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            @NonNull ConstraintLayout layoutHeader,
            @NonNull ConstraintLayout layoutTop,
            @NonNull ConstraintLayout layoutMiddle,
            @NonNull ConstraintLayout layoutBottom,
            @NonNull ConstraintLayout layoutLeft,
            @NonNull ConstraintLayout layoutRight,
            @NonNull ConstraintLayout layoutChart,
            @NonNull ConstraintLayout layoutCard,
            @NonNull ConstraintLayout layoutFooter,
            @NonNull ConstraintLayout layoutDetail,
            @NonNull ConstraintLayout layoutStatus,
            @NonNull CirclePlantReportProgressView progressView,
            @NonNull AppCompatImageView iconBack,
            @NonNull AppCompatImageView iconPlant,
            @NonNull AppCompatImageView iconSun,
            @NonNull AppCompatImageView iconWater,
            @NonNull AppCompatImageView iconLeaf,
            @NonNull AppCompatImageView iconHome,
            @NonNull AppCompatImageView iconShare,
            @NonNull AppCompatImageView iconRefresh,
            @NonNull AppCompatImageView iconClose,
            @NonNull NestedScrollView scrollView,
            @NonNull CirclePlantReportProgressView secondaryProgressView,
            @NonNull AppCompatTextView textPlantName,
            @NonNull AppCompatTextView textCapacity,
            @NonNull AppCompatTextView textEnergy,
            @NonNull AppCompatTextView textRevenue,
            @NonNull AppCompatTextView textCo2,
            @NonNull AppCompatTextView textTrees,
            @NonNull AppCompatTextView textCoal,
            @NonNull AppCompatTextView textWater,
            @NonNull AppCompatTextView textDate,
            @NonNull AppCompatTextView textStatus,
            @NonNull AppCompatTextView textTitle,
            @NonNull AppCompatTextView textSubtitle,
            @NonNull AppCompatTextView textValue,
            @NonNull AppCompatTextView textUnit,
            @NonNull AppCompatTextView textNote,
            @NonNull AppCompatTextView textLabel,
            @NonNull AppCompatTextView textHint,
            @NonNull AppCompatTextView textCount,
            @NonNull AppCompatTextView textRatio,
            @NonNull AppCompatTextView textRate,
            @NonNull AppCompatTextView textMonth,
            @NonNull AppCompatTextView textYear,
            @NonNull AppCompatTextView textTotal,
            @NonNull AppCompatTextView textMax,
            @NonNull AppCompatTextView textMin,
            @NonNull AppCompatTextView textAverage,
            @NonNull AppCompatTextView textPeak,
            @NonNull AppCompatTextView textValley,
            @NonNull AppCompatTextView textFlow,
            @NonNull AppCompatTextView textLoad,
            @NonNull AppCompatTextView textGrid,
            @NonNull AppCompatTextView textBattery,
            @NonNull AppCompatTextView textSolar,
            @NonNull AppCompatTextView textSummary,
            @NonNull View dividerTop,
            @NonNull View dividerMiddle,
            @NonNull View dividerBottom,
            @NonNull X5WebView webView,
            @NonNull X5WebView secondWebView) {
        // The component, the root view and _localFieldCount go to ViewDataBinding unchanged; it
        // uses the count for the observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain field copies in declaration order; a new view needs a field, a parameter and an
        // assignment here added together.
        this.layoutHeader = layoutHeader;
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.layoutChart = layoutChart;
        this.layoutCard = layoutCard;
        this.layoutFooter = layoutFooter;
        this.layoutDetail = layoutDetail;
        this.layoutStatus = layoutStatus;
        this.progressView = progressView;
        this.iconBack = iconBack;
        this.iconPlant = iconPlant;
        this.iconSun = iconSun;
        this.iconWater = iconWater;
        this.iconLeaf = iconLeaf;
        this.iconHome = iconHome;
        this.iconShare = iconShare;
        this.iconRefresh = iconRefresh;
        this.iconClose = iconClose;
        this.scrollView = scrollView;
        this.secondaryProgressView = secondaryProgressView;
        this.textPlantName = textPlantName;
        this.textCapacity = textCapacity;
        this.textEnergy = textEnergy;
        this.textRevenue = textRevenue;
        this.textCo2 = textCo2;
        this.textTrees = textTrees;
        this.textCoal = textCoal;
        this.textWater = textWater;
        this.textDate = textDate;
        this.textStatus = textStatus;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textValue = textValue;
        this.textUnit = textUnit;
        this.textNote = textNote;
        this.textLabel = textLabel;
        this.textHint = textHint;
        this.textCount = textCount;
        this.textRatio = textRatio;
        this.textRate = textRate;
        this.textMonth = textMonth;
        this.textYear = textYear;
        this.textTotal = textTotal;
        this.textMax = textMax;
        this.textMin = textMin;
        this.textAverage = textAverage;
        this.textPeak = textPeak;
        this.textValley = textValley;
        this.textFlow = textFlow;
        this.textLoad = textLoad;
        this.textGrid = textGrid;
        this.textBattery = textBattery;
        this.textSolar = textSolar;
        this.textSummary = textSummary;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.webView = webView;
        this.secondWebView = secondWebView;
    }

    @NonNull
    public static ReportGenerateProgressBinding bind(@NonNull View view) {
        // The default component is null unless one was set; the call then goes to the overload
        // that takes a component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportGenerateProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass through unchanged; with attachToRoot false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportGenerateProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is detached and gets no layout params from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract: a subclass decides how the model reaches the views, and getModel only sees what it
     * stores in mModel.
     */
    public abstract void setModel(@Nullable ReportViewModel model);

    @Nullable
    public ReportViewModel getModel() {
        // Returns whatever a subclass stored, or null before any model is set.
        return mModel;
    }

    @Deprecated
    @NonNull
    public static ReportGenerateProgressBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds to a view that is already inflated; the cast assumes the binding built for this
        // layout id is a subclass of this type.
        return (ReportGenerateProgressBinding)bind(component, view, com.valroto.foxapp.two.R.layout.activity_report_generate_progress);
    }

    @Deprecated
    @NonNull
    public static ReportGenerateProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the same layout id as bind, so inflating and binding both yield the same binding
        // type.
        return (ReportGenerateProgressBinding)inflateInternal(inflater, com.valroto.foxapp.two.R.layout.activity_report_generate_progress, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ReportGenerateProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return (ReportGenerateProgressBinding)inflateInternal(inflater, com.valroto.foxapp.two.R.layout.activity_report_generate_progress, null, false, component);
    }
}
