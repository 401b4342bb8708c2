/*
 * Gives typed access to the check boxes, input fields, labels, form container and refresh layout
 * of the fragment_ems_system layout, plus the EmsSettingViewModel it shows. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the forms that take one.
 * Those call ViewDataBinding.bind or inflateInternal with the layout id and cast the result. Views
 * are fixed in the constructor, and the model changes only through the abstract setModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.viewModel.main.ems.EmsSettingViewModel;

public abstract class FragmentEmsSystemBinding extends ViewDataBinding {

   public final CheckBox checkEnableA;

   public final CheckBox checkEnableB;

   public final CheckBox checkEnableC;

   public final CheckBox checkEnableD;

   public final AppCompatEditText inputField1;

   public final AppCompatEditText inputField2;

   public final AppCompatEditText inputField3;

   public final AppCompatEditText inputField4;

   public final AppCompatEditText inputField5;

   public final AppCompatEditText inputField6;

   public final LinearLayoutCompat formContainer;

   public final SwipeRefreshLayout refreshLayout;

   public final AppCompatTextView labelText1;

   public final AppCompatTextView labelText2;

   public final AppCompatTextView labelText3;

   public final AppCompatTextView labelText4;

   public final AppCompatTextView labelText5;

   public final AppCompatTextView labelText6;
   /**
    * getModel reads this; it is not assigned in this class, so it is null until the subclass
    * stores a value.
    */
   protected EmsSettingViewModel model;

   /**
    * Parameters come in the same order as the field declarations, so each argument maps to the
    * field declared at the same position; the model is not among them.
    */
   protected FragmentEmsSystemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkEnableA, CheckBox checkEnableB, CheckBox checkEnableC, CheckBox checkEnableD, AppCompatEditText inputField1, AppCompatEditText inputField2, AppCompatEditText inputField3, AppCompatEditText inputField4, AppCompatEditText inputField5, AppCompatEditText inputField6, LinearLayoutCompat formContainer, SwipeRefreshLayout refreshLayout, AppCompatTextView labelText1, AppCompatTextView labelText2, AppCompatTextView labelText3, AppCompatTextView labelText4, AppCompatTextView labelText5, AppCompatTextView labelText6) {
      // The base class needs the root view and localFieldCount before the view fields below are
      // set.
      super(bindingComponent, root, localFieldCount);
      this.checkEnableA = checkEnableA;
      this.checkEnableB = checkEnableB;
      this.checkEnableC = checkEnableC;
      this.checkEnableD = checkEnableD;
      this.inputField1 = inputField1;
      this.inputField2 = inputField2;
      this.inputField3 = inputField3;
      this.inputField4 = inputField4;
      this.inputField5 = inputField5;
      this.inputField6 = inputField6;
      this.formContainer = formContainer;
      this.refreshLayout = refreshLayout;
      this.labelText1 = labelText1;
      this.labelText2 = labelText2;
      this.labelText3 = labelText3;
      this.labelText4 = labelText4;
      this.labelText5 = labelText5;
      this.labelText6 = labelText6;
   }

   public static FragmentEmsSystemBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * attachToParent decides whether the inflated root is added to parent or parent only supplies
    * its layout parameters.
    */
   public static FragmentEmsSystemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   public EmsSettingViewModel getModel() {
      return this.model;
   }

   @Deprecated
   public static FragmentEmsSystemBinding bind(View view, Object bindingComponent) {
      // The cast relies on the data binding mapper producing this binding class for the
      // fragment_ems_system id.
      return (FragmentEmsSystemBinding)ViewDataBinding.bind(bindingComponent, view, com.valroto.foxapp.two.R.layout.fragment_ems_system);
   }

   @Deprecated
   public static FragmentEmsSystemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      return (FragmentEmsSystemBinding)ViewDataBinding.inflateInternal(inflater, com.valroto.foxapp.two.R.layout.fragment_ems_system, parent, attachToParent, bindingComponent);
   }

   public static FragmentEmsSystemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentEmsSystemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      // A null parent and false leave the root detached, so the caller must attach getRoot()
      // itself.
      return (FragmentEmsSystemBinding)ViewDataBinding.inflateInternal(inflater, com.valroto.foxapp.two.R.layout.fragment_ems_system, null, false, bindingComponent);
   }

   /**
    * The subclass implements this, and it decides there how a new model reaches the views.
    */
   public abstract void setModel(EmsSettingViewModel model);
}
