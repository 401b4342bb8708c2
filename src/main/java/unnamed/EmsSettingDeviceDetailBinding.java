/*
 * Holds the views of a device detail screen. These are serial number, address and type text views,
 * an address input, two switches, a device type row, delete and save buttons, and a title bar
 * binding. A generated subclass finds the views, passes them in the constructor's order and
 * implements setModel. This class keeps the views in final fields, and model stays null until the
 * subclass assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.ems.EmsSettingDeviceDetailViewModel;

/**
 * Data binding for the activity_ems_setting_device_detail layout. The subclass supplies setModel
 * and the rebinding logic.
 */
public abstract class EmsSettingDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final LinearLayout layoutDeviceType;

  @NonNull
  public final Switch switchAddressRecognition;

  @NonNull
  public final Switch switchDeviceDisable;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final EditText etDeviceAddress;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvDeviceAddr;

  @NonNull
  public final TextView tvDeviceType;

  protected EmsSettingDeviceDetailViewModel model;

  /**
   * tvDeviceSn, tvDeviceAddr and tvDeviceType are all TextViews assigned by position; swapping two
   * of them at the call site still compiles and silently mixes up the fields.
   */
  protected EmsSettingDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      LinearLayout layoutDeviceType,
      Switch switchAddressRecognition,
      Switch switchDeviceDisable,
      TextView tvDelete,
      TextView tvSave,
      EditText etDeviceAddress,
      TextView tvDeviceSn,
      TextView tvDeviceAddr,
      TextView tvDeviceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.layoutDeviceType = layoutDeviceType;
    this.switchAddressRecognition = switchAddressRecognition;
    this.switchDeviceDisable = switchDeviceDisable;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
    this.etDeviceAddress = etDeviceAddress;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceAddr = tvDeviceAddr;
    this.tvDeviceType = tvDeviceType;
  }

  public abstract void setModel(@Nullable EmsSettingDeviceDetailViewModel model);
}
