/*
 * Wraps one Dialog whose whole setup happens in the private constructor, reached through
 * Builder.builder(). The layout is inflated, the InitView callback wires up the views (typically
 * through getView, with this helper as their click listener), and apply then sets animation, size
 * and gravity on the window. After that, callers only show, dismiss or cancel it, and show,
 * showBottom and dismiss all do nothing while the activity is finishing.
 */
package com.valroto.foxcloud.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.widgets.interfaces.InitView;
import com.valroto.foxcloud.widgets.interfaces.OnViewClick;

/**
 * Builds a Dialog from a layout resource and hands it to an InitView for setup. It is also a click
 * listener that forwards every click to the OnViewClick.
 */
public class CommonDialogHelper implements View.OnClickListener {
    private Context mContext;
    private Dialog mDialog;
    /**
     * Holds the layout resource id, which is read only during construction.
     */
    private int res;
    private View mContentView;
    /**
     * When width and heigth are both 0, the window keeps its own size.
     */
    private int width;
    private int heigth;
    private InitView mDoview;
    private int gravity;
    /**
     * Holds a window animation style resource; 0 leaves the default animation.
     */
    private int mAnimations;
    private OnViewClick mOnViewClick;

    /**
     * Runs after the content view is set. Gravity defaults to center, and a nonzero gravity
     * overrides it.
     */
    private void apply() {
        if (mAnimations != 0) {
            // The animation is set on the window, so it applies to every show of this dialog.
            mDialog.getWindow().setWindowAnimations(mAnimations);
        }
        WindowManager.LayoutParams params = mDialog.getWindow()
                .getAttributes();
        params.gravity = Gravity.CENTER;
        // Width and height are written as a pair, so setWidthHeigth(600, 0) also sets the height
        // to 0.
        if (width != 0 || heigth != 0) {
            params.width = width;
            params.height = heigth;
        }
        if (gravity != 0) {
            params.gravity = gravity;
        }
        // Changed attributes take effect only once they are written back here.
        mDialog.getWindow().setAttributes(params);
    }

    /**
     * Unlike dismiss and show, this runs without the finishing check.
     */
    public void Cancel() {
        mDialog.cancel();
    }

    public void SetCancelable(boolean flag) {
        mDialog.setCancelable(flag);
    }

    public void dismiss() {
        // mContext must be an Activity or the cast fails; the call is skipped while the activity
        // is finishing.
        if (!((Activity) mContext).isFinishing()) {
            mDialog.dismiss();
        }
    }

    /**
     * The return type is inferred from the caller's variable, so asking for the wrong type fails
     * with ClassCastException at the call site.
     */
    public  <T extends View> T  getView(int id) {
        return mContentView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        // setOnViewClick must have been called before any click reaches here.
        mOnViewClick.onViewClick(v);
    }

    public void setOnViewClick(OnViewClick onClick) {
        this.mOnViewClick = onClick;
    }

    public void show() {
        if (!((Activity) mContext).isFinishing()) {
            mDialog.show();
        }
    }

    public void showBottom() {
        if (!((Activity) mContext).isFinishing()) {
            Window dialogWindow = mDialog.getWindow();
            // Bottom gravity is applied at show time and replaces the gravity set in apply.
            dialogWindow.setGravity(Gravity.BOTTOM);
            mDialog.show();
        }
    }

    /**
     * Collects the settings. Fields left unset stay 0 or null, which apply treats as no change,
     * except mDoview: the constructor calls it unconditionally.
     */
    public static class Builder {
        private Context mContext;
        private int res;
        private int width;
        private int heigth;
        private InitView mDoview;
        private int gravity;
        private int mAnimations;
        private OnViewClick mOnViewClick;

        /**
         * Context(...) and res(...) can replace these two values after construction.
         */
        public Builder(Context context, int resView) {
            mContext = context;
            res = resView;
        }

        public Builder Context(Context context) {
            mContext = context;
            return this;
        }

        /**
         * Each call creates a new dialog and inflates the layout again.
         */
        public CommonDialogHelper builder() {
            return new CommonDialogHelper(this);
        }

        public Builder res(int res) {
            this.res = res;
            return this;
        }

        public Builder setAnimations(int animations) {
            mAnimations = animations;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setInitView(InitView doview) {
            mDoview = doview;
            return this;
        }

        public Builder setOnViewClick(OnViewClick onClick) {
            mOnViewClick = onClick;
            return this;
        }

        /**
         * Both values go into WindowManager.LayoutParams unchanged, so pixel sizes or MATCH_PARENT
         * and WRAP_CONTENT all work, for example setWidthHeigth(MATCH_PARENT, WRAP_CONTENT).
         */
        public Builder setWidthHeigth(int width, int heigth) {
            this.width = width;
            this.heigth = heigth;
            return this;
        }

    }

    private CommonDialogHelper(Builder builder) {
        mContext = builder.mContext;
        res = builder.res;
        width = builder.width;
        heigth = builder.heigth;
        mDoview = builder.mDoview;
        gravity = builder.gravity;
        mOnViewClick = builder.mOnViewClick;
        mAnimations = builder.mAnimations;
        mDialog = new Dialog(mContext, R.style.K12DialogStyle);
        // Inflated with no parent, so the inflater ignores the root layout params of the resource.
        mContentView = LayoutInflater.from(mContext).inflate(res, null);
        mDialog.setContentView(mContentView);
        // setInitView is required. initView runs before apply, with the content view already in
        // place so getView works.
        mDoview.initView(this);
        apply();
    }
}
