/*
 * Binds the charging time picker layout. bind looks up six wheel views under the root and throws
 * at the first one that is absent, while inflate creates the layout and hands its root to bind.
 * The binding exposes each wheel, and the root LinearLayout serves both as the root and as
 * timePicker.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.contrarywind.view.SWheelView;
import com.valroto.foxapp.two.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
public final class IncludeChargingTimePickerBinding implements ViewBinding {
  public final LinearLayout timePicker;

  public final SWheelView dayWheel;

  public final SWheelView hourWheel;

  private final LinearLayout rootView;

  public final SWheelView minWheel;

  public final SWheelView monthWheel;

  public final SWheelView secondWheel;

  public final SWheelView yearWheel;

  private IncludeChargingTimePickerBinding(LinearLayout rootView,
      SWheelView dayWheel, SWheelView hourWheel, LinearLayout timePicker, SWheelView minWheel,
      SWheelView monthWheel, SWheelView secondWheel,
      SWheelView yearWheel) {
    this.rootView = rootView;
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.timePicker = timePicker;
    this.minWheel = minWheel;
    this.monthWheel = monthWheel;
    this.secondWheel = secondWheel;
    this.yearWheel = yearWheel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeChargingTimePickerBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id being
    // searched for, so the single throw below can name that view.
    missingId: {
      id = R.id.day;
      SWheelView dayWheel = (SWheelView) ViewBindings.findChildViewById(rootView, id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.hour;
      SWheelView hourWheel = (SWheelView) ViewBindings.findChildViewById(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      // The picker is the root itself, not a child. A root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout timePicker = (LinearLayout) rootView;

      id = R.id.min;
      SWheelView minWheel = (SWheelView) ViewBindings.findChildViewById(rootView, id);
      if (minWheel == null) {
        break missingId;
      }

      id = R.id.month;
      SWheelView monthWheel = (SWheelView) ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.second;
      SWheelView secondWheel = (SWheelView) ViewBindings.findChildViewById(rootView, id);
      if (secondWheel == null) {
        break missingId;
      }

      id = R.id.year;
      SWheelView yearWheel = (SWheelView) ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot() and timePicker return the same
      // object.
      return new IncludeChargingTimePickerBinding((LinearLayout) rootView, dayWheel, hourWheel,
          timePicker, minWheel, monthWheel, secondWheel, yearWheel);
    }
    // getResourceName turns the missing id back into its resource name for the message; for
    // example, a layout without the minute wheel fails naming R.id.min.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static IncludeChargingTimePickerBinding inflate(LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static IncludeChargingTimePickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root that bind needs;
    // the parent is still passed for layout params. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_charging_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
