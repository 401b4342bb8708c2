/*
 * Keeps the views of activity_main: five RadioButtons, the RadioGroup rgTab, the ImageView
 * ivGuide, the TextView guideSkip and the FrameLayout flLayout, plus the MainViewModel given to
 * the abstract setModel. The subclass passes each view once through the constructor, and the
 * fields stay fixed afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.MainViewModel;

/**
 * Data binding for the activity_main layout. The subclass supplies setModel and the rebinding
 * logic.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbOverview;

  @NonNull
  public final RadioButton rbPlant;

  @NonNull
  public final RadioButton rbDevice;

  @NonNull
  public final RadioButton rbService;

  @NonNull
  public final RadioButton rbUser;

  /**
   * rgTab is passed separately from the RadioButtons, and this binding holds references to both.
   */
  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView guideSkip;

  @NonNull
  public final FrameLayout flLayout;

  protected MainViewModel model;

  /**
   * The five RadioButton arguments share a type, so their order (overview, plant, device, service,
   * user) is all that ties each to its field. A swap compiles but binds each field to another
   * button.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbOverview,
      RadioButton rbPlant,
      RadioButton rbDevice,
      RadioButton rbService,
      RadioButton rbUser,
      RadioGroup rgTab,
      ImageView ivGuide,
      TextView guideSkip,
      FrameLayout flLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbOverview = rbOverview;
    this.rbPlant = rbPlant;
    this.rbDevice = rbDevice;
    this.rbService = rbService;
    this.rbUser = rbUser;
    this.rgTab = rgTab;
    this.ivGuide = ivGuide;
    this.guideSkip = guideSkip;
    this.flLayout = flLayout;
  }

  public abstract void setModel(@Nullable MainViewModel model);
}
