/*
 * Exposes the views of the activity_mode_scheduler_manually_setting layout as final fields, so
 * screen code reaches them without lookups: a back icon, a top bar with its title, a swipe-enabled
 * list and the submit button. A subclass implements setModel, which is the public way to give the
 * binding its view model.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.quicksetting.ModeSchedulerActivityViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Data binding for the activity_mode_scheduler_manually_setting layout. The subclass supplies
 * setModel and the rebinding logic.
 */
public abstract class ModeSchedulerBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  /**
   * Starts null; nothing here assigns it, so it holds a model only after a subclass's setModel
   * stores one.
   */
  protected ModeSchedulerActivityViewModel model;

  protected ModeSchedulerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopBack,
      SwipeRecyclerView recyclerView,
      ConstraintLayout topBar,
      AppCompatTextView btnSubmit,
      AppCompatTextView tvTopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopBack = ivTopBack;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.btnSubmit = btnSubmit;
    this.tvTopTitle = tvTopTitle;
  }

  public abstract void setModel(@Nullable ModeSchedulerActivityViewModel model);
}
