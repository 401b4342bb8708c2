/*
 * Keeps the views of activity_mesh_result: the title bar binding, the RecyclerViews groupRecycler
 * and youliRecycler, four action TextViews and two title TextViews, plus the MeshResultViewModel
 * given to the abstract setModel. Each is supplied once through the constructor and stays fixed.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.localnetwork.MeshResultViewModel;

/**
 * Data binding for the activity_mesh_result layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class MeshResultBinding extends ViewDataBinding {
  @NonNull
  public final IncludedTitleBarBinding topBar;

  /**
   * The first RecyclerView argument goes to groupRecycler and the second to youliRecycler. Only
   * that position separates them.
   */
  @NonNull
  public final RecyclerView groupRecycler;

  @NonNull
  public final TextView finishButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView rescanButton;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final RecyclerView youliRecycler;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final TextView youliTitle;

  protected MeshResultViewModel model;

  /**
   * Six TextView arguments share one type. finishButton, confirmButton, rescanButton and
   * exitButton come before youliRecycler, and groupTitle and youliTitle come after it, so a mix-up
   * within those runs compiles unnoticed.
   */
  protected MeshResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      RecyclerView groupRecycler,
      TextView finishButton,
      TextView confirmButton,
      TextView rescanButton,
      TextView exitButton,
      RecyclerView youliRecycler,
      TextView groupTitle,
      TextView youliTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.groupRecycler = groupRecycler;
    this.finishButton = finishButton;
    this.confirmButton = confirmButton;
    this.rescanButton = rescanButton;
    this.exitButton = exitButton;
    this.youliRecycler = youliRecycler;
    this.groupTitle = groupTitle;
    this.youliTitle = youliTitle;
  }

  public abstract void setModel(@Nullable MeshResultViewModel model);
}
