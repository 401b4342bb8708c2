/*
 * Binds the top-bar layout. inflate builds the view tree from R.layout.top_bar_background and
 * passes its root to bind. bind looks up the three required children by id and stores them, with
 * the root, in final fields. bind either returns a binding with every child filled in or throws,
 * so callers never get a null child view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valroto.foxapp.two.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Binding for the top bar background layout.
 */
public final class IncludeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final ImageView topBackIcon;
    @NonNull
    public final AppCompatTextView topTitle;

    /**
     * bind passes the same ConstraintLayout as both rootView and root, so getRoot() and
     * contentLayout refer to one object.
     */
    private IncludeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
                           @NonNull AppCompatImageView ivRight, @NonNull ImageView ivTopBack,
                           @NonNull AppCompatTextView tvTopTitle) {
        this.rootLayout = rootView;
        this.contentLayout = root;
        this.rightIcon = ivRight;
        this.topBackIcon = ivTopBack;
        this.topTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IncludeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and the view is added to the parent by hand below.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.top_bar_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up. When a lookup returns null, the code breaks out
        // of the labeled block and the error names the first missing child. For example, if
        // iv_right exists but iv_top_back does not, the message names iv_top_back.
        int id;
        missingId:
        {
            // The root must be a ConstraintLayout; any other view type fails here with
            // ClassCastException before any child lookup.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.iv_right;
            AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon != null) {
                id = R.id.iv_top_back;
                ImageView topBackIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (topBackIcon != null) {
                    id = R.id.tv_top_title;
                    AppCompatTextView topTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (topTitle != null) {
                        return new IncludeBinding((ConstraintLayout) rootView, root, rightIcon, topBackIcon, topTitle);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
