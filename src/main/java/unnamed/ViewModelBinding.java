/*
 * Holds the views of the SN entry layout (SN field, scan button, its row and the next button) so
 * callers reach them as fields instead of through findViewById. The constructor only stores what a
 * subclass hands it, and binding a LocalNetworkViewModel is left to that subclass.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.localnetwork.LocalNetworkViewModel;

/**
 * Data binding for the fragment_local_input layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class ViewModelBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSn;

  @NonNull
  public final ImageView btnScan;

  @NonNull
  public final LinearLayout llSn;

  @NonNull
  public final AppCompatTextView btnNext;

  /**
   * No code in this class writes this field; it stays null until a subclass stores a model.
   */
  protected LocalNetworkViewModel mModel;

  protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSn,
      ImageView btnScan,
      LinearLayout llSn,
      AppCompatTextView btnNext) {
    // _localFieldCount tells ViewDataBinding how many observable fields a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSn = etSn;
    this.btnScan = btnScan;
    this.llSn = llSn;
    this.btnNext = btnNext;
  }

  public abstract void setModel(@Nullable LocalNetworkViewModel model);
}
