/*
 * Holds typed references to the views of the activity_micro_panel_details layout, including an
 * X5WebView and an included title bar, plus the MicroPanelDetailsViewModel they show; a concrete
 * subclass supplies setModel. The static bind and inflate methods are the way in. The overloads
 * without a component pass DataBindingUtil's default component to their deprecated twins. Those
 * ask ViewDataBinding to build the subclass for this layout id and cast it to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.MicroPanelDetailsViewModel;

public abstract class MicroPanelDetailsBinding extends ViewDataBinding {

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView fifthImage;
    public final LinearLayout linearContainer;
    public final IncludedTitleBarBinding topBar;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    public final X5WebView webView;
    /**
     * Set only through the subclass's setModel, so getModel returns null until that call.
     */
    protected MicroPanelDetailsViewModel model;

    protected MicroPanelDetailsBinding(Object bindingComponent, View root, int localFieldCount,
                                       ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
                                       ImageView fifthImage, LinearLayout linearContainer, IncludedTitleBarBinding topBar, TextView textOne,
                                       TextView textTwo, TextView textThree, TextView textFour,
                                       TextView textFive, TextView textSix, TextView textSeven, TextView textEight,
                                       View firstDivider, View secondDivider, View thirdDivider,
                                       X5WebView webView) {
        // localFieldCount tells ViewDataBinding how many observable fields to track; each view
        // argument below is stored as passed, null included.
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.linearContainer = linearContainer;
        this.topBar = topBar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.webView = webView;
    }

    /**
     * The view must come from activity_micro_panel_details, because the overload below looks the
     * binding up by that layout id.
     */
    public static MicroPanelDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MicroPanelDetailsBinding inflate(LayoutInflater inflater,
                                                   ViewGroup group,
                                                   boolean attachToParent) {
        // attachToParent decides whether the new root is added to group or only gets its layout
        // params from it.
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public MicroPanelDetailsViewModel getModel() {
        return this.model;
    }

    /**
     * Implemented by the concrete subclass, which decides what storing the model triggers.
     */
    public abstract void setModel(MicroPanelDetailsViewModel model);

    @Deprecated
    public static MicroPanelDetailsBinding bind(View view, Object component) {
        // The layout id, not the view, picks which binding class is built; the cast relies on that
        // class being a subclass of this type.
        return (MicroPanelDetailsBinding) ViewDataBinding.bind(component, view, R.layout.activity_micro_panel_details);
    }

    @Deprecated
    public static MicroPanelDetailsBinding inflate(LayoutInflater inflater,
                                                   ViewGroup group,
                                                   boolean attachToParent,
                                                   Object component) {
        return (MicroPanelDetailsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_micro_panel_details,
                group,
                attachToParent,
                component);
    }

    /**
     * No parent is given, so the root is returned detached and the caller adds it where needed.
     */
    public static MicroPanelDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MicroPanelDetailsBinding inflate(LayoutInflater inflater,
                                                   Object component) {
        // With a null parent and attach false, the layout params that the XML gives the root are
        // not resolved against any container.
        return (MicroPanelDetailsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_micro_panel_details,
                null,
                false,
                component);
    }
}
