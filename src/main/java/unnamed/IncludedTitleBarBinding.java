/*
 * View binding for the top_bar layout: the inflate overloads inflate it and pass the root to bind,
 * which finds the back image and the title text by id and builds the holder, or throws an error
 * naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valroto.foxapp.two.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
public final class IncludedTitleBarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout topBar;

  public final ImageView topBack;

  public final AppCompatTextView topTitle;

  private IncludedTitleBarBinding(ConstraintLayout rootView,
      ConstraintLayout topBar, ImageView topBack,
      AppCompatTextView topTitle) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.topBack = topBack;
    this.topTitle = topTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IncludedTitleBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludedTitleBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching is done by hand below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludedTitleBarBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one throw while id still holds the last id
    // tried; e.g. if iv_top_back is found but tv_top_title is not, the message names tv_top_title.
    missingId: {
      // The root itself serves as topBar, so rootView and topBar are the same object; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout topBar = (ConstraintLayout) rootView;

      id = R.id.iv_top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      return new IncludedTitleBarBinding((ConstraintLayout) rootView, topBar, topBack, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
