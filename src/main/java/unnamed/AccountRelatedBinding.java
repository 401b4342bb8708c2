/*
 * Exposes the views of the activity_account_related layout as typed fields and pairs them with an
 * AccountRelatedViewModel, which a concrete subclass stores through setModel. Callers get an
 * instance through inflate, which builds the view tree from the layout resource, or through bind,
 * which wraps a tree that already exists. Every overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. So each inflate path ends
 * in ViewDataBinding.inflateInternal, and each bind path ends in ViewDataBinding.bind, with the
 * same layout id. getModel only reads back the protected model field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.me.AccountRelatedViewModel;

public abstract class AccountRelatedBinding extends ViewDataBinding {

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references in
   * the layout.
   */
  @NonNull
  public final Group layoutExtraInfo;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageFilterView ivHeadImg;

  @NonNull
  public final IncludedTitleBarBinding includedToolbar;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView zipText;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView websiteText;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView tvPostcode;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final View fifthDivider;

  @NonNull
  public final View sixthDivider;

  @NonNull
  public final View seventhDivider;

  @NonNull
  public final View eighthDivider;

  @NonNull
  public final View ninthDivider;

  /**
   * Stays null until the subclass's setModel stores a value, and getModel returns whatever is
   * stored here.
   */
  protected AccountRelatedViewModel model;

  /**
   * Fields are filled by parameter position, not by name. Several parameter names differ from the
   * field they feed: nameText becomes tvUserType, phoneText becomes tvAddress and unitText becomes
   * tvUser. The caller must therefore pass views in the declared order, and because most
   * neighbours are TextViews, a swap would still compile.
   */
  protected AccountRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, ImageView avatar, ImageFilterView avatarFilter, IncludedTitleBarBinding includedToolbar,
      TextView nameText, TextView idText, TextView phoneText, TextView emailText, TextView levelText,
      TextView statusText, TextView typeText, TextView dateText, TextView codeText,
      TextView companyText, TextView addressText, TextView zipText, TextView countryText,
      TextView websiteText, TextView faxText, TextView noteText, TextView tagText, TextView hintText,
      TextView valueText, TextView unitText, TextView footerText, View firstDivider,
      View secondDivider, View thirdDivider, View fourthDivider, View fifthDivider, View sixthDivider,
      View seventhDivider, View eighthDivider, View ninthDivider) {
    // The root view and the local field count go unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutExtraInfo = group;
    this.avatar = avatar;
    this.ivHeadImg = avatarFilter;
    this.includedToolbar = includedToolbar;
    this.tvUserType = nameText;
    this.idText = idText;
    this.tvAddress = phoneText;
    this.emailText = emailText;
    this.tvAgentName = levelText;
    this.statusText = statusText;
    this.tvCity = typeText;
    this.dateText = dateText;
    this.tvCountry = codeText;
    this.companyText = companyText;
    this.tvName = addressText;
    this.zipText = zipText;
    this.tvEmail = countryText;
    this.websiteText = websiteText;
    this.tvPhone = faxText;
    this.noteText = noteText;
    this.tvPostcode = tagText;
    this.hintText = hintText;
    this.valueText = valueText;
    this.tvUser = unitText;
    this.footerText = footerText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.fifthDivider = fifthDivider;
    this.sixthDivider = sixthDivider;
    this.seventhDivider = seventhDivider;
    this.eighthDivider = eighthDivider;
    this.ninthDivider = ninthDivider;
  }

  /**
   * Left to the concrete subclass; since getModel only reads the model field, it reflects a value
   * only after this implementation has stored one.
   */
  public abstract void setModel(@Nullable AccountRelatedViewModel model);

  @Nullable
  public AccountRelatedViewModel getModel() {
    return model;
  }

  /**
   * With attachToRoot false, root still supplies layout parameters for the inflated view; with
   * true, the view is added to root.
   */
  @NonNull
  public static AccountRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shortcut for a view with no parent: the two-argument overload passes a null root and
   * attachToRoot false.
   */
  @NonNull
  public static AccountRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // All inflate paths end here or in the next overload, and both tie this class to
    // R.layout.activity_account_related.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_related, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static AccountRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_related, null, false, bindingComponent);
  }

  /**
   * For a view tree inflated elsewhere; the view must be the root of activity_account_related.
   */
  public static AccountRelatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountRelatedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The generic result of ViewDataBinding.bind for this layout id is cast to this class.
    return (AccountRelatedBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_account_related);
  }
}
