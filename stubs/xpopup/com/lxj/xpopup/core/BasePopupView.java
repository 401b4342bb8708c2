/*
 * Each show opens a fresh translucent Dialog, and only TranslateAlphaFromBottom and
 * TranslateFromTop get their own motion; every other PopupAnimation value gets the scale-and-fade
 * default here, while the library gives each value its own animator.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Stand-in for XPopup's BasePopupView (library not served). The popup is a full-screen overlay
 * (this FrameLayout) shown in a Dialog window of its own: a shadow layer, and a content box into
 * which the subclass's getImplLayoutId() layout is inflated. Each kind of popup places the box
 * (centre, bottom, beside an anchor view). The settings in popupInfo decide the shadow, the
 * dismissal by back key and outside touch, sizes and the animation; the lifecycle hooks run in
 * this order: initPopupContent, onCreate (once), then on each show doAfterShow/onShow, and on each
 * dismiss beforeDismiss, onDismiss. popupInfo.xPopupCallback hears the same steps.
 */
public abstract class BasePopupView extends FrameLayout {
    static final long ANIMATION_DURATION = 300;

    private static final int DISMISSED = 0;
    private static final int SHOWING = 1;
    private static final int SHOWN = 2;
    private static final int DISMISSING = 3;

    public PopupInfo popupInfo;

    final View shadowView;
    final PopupContentBox contentBox;
    private View implView;
    private Dialog dialog;
    private boolean created;
    private int state = DISMISSED;
    private Runnable afterDismiss;
    private final Runnable delayedDismiss = this::dismiss;

    public BasePopupView(@NonNull Context context) {
        super(context);
        shadowView = new View(context);
        addView(shadowView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentBox = new PopupContentBox(context);
        contentBox.setClickable(true);
        addView(contentBox, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The layout shown inside the popup.
     */
    protected abstract int getImplLayoutId();

    /**
     * Inflates the implementation layout into the content box. Subclasses that override it call
     * super first, after which findViewById and getPopupImplView reach the layout's views.
     */
    protected void initPopupContent() {
        if (implView == null && getImplLayoutId() != 0) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentBox, false);
            contentBox.addView(implView);
        }
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    /**
     * Runs when the show animation has ended.
     */
    protected void doAfterShow() {
        onShow();
        if (info().xPopupCallback != null) {
            info().xPopupCallback.onShow(this);
        }
        if (Boolean.TRUE.equals(info().autoOpenSoftInput)) {
            EditText editText = firstEditText(contentBox);
            if (editText != null) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }
    }

    /**
     * The root view of the implementation layout, for data binding.
     */
    public View getPopupImplView() {
        return implView;
    }

    /**
     * The box that holds the implementation layout.
     */
    public View getPopupContentView() {
        return contentBox;
    }

    protected int getMaxWidth() {
        return info().maxWidth;
    }

    protected int getMaxHeight() {
        return info().maxHeight;
    }

    protected int getPopupWidth() {
        return info().popupWidth;
    }

    protected int getPopupHeight() {
        return info().popupHeight;
    }

    /**
     * Sets the content box's layout parameters for this kind of popup (gravity and size).
     */
    protected void placeContent(LayoutParams params) {
        params.gravity = android.view.Gravity.CENTER;
    }

    /**
     * The animation used when popupInfo names none.
     */
    void animateInDefault(View box) {
        box.setAlpha(0f);
        box.setScaleX(0.85f);
        box.setScaleY(0.85f);
        box.animate().alpha(1f).scaleX(1f).scaleY(1f);
    }

    void animateOutDefault(View box) {
        box.animate().alpha(0f).scaleX(0.85f).scaleY(0.85f);
    }

    public BasePopupView show() {
        if (state == SHOWING || state == SHOWN) {
            return this;
        }
        Activity activity = activityOf(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return this;
        }
        PopupInfo info = info();
        if (!created) {
            initPopupContent();
            created = true;
            onCreate();
            if (info.xPopupCallback != null) {
                info.xPopupCallback.onCreated(this);
            }
        }
        LayoutParams params = (LayoutParams) contentBox.getLayoutParams();
        int width = getPopupWidth();
        int height = getPopupHeight();
        params.width = width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
        placeContent(params);
        contentBox.maxWidth = getMaxWidth();
        contentBox.maxHeight = getMaxHeight();
        contentBox.setLayoutParams(params);
        shadowView.setBackgroundColor(Boolean.TRUE.equals(info.hasShadowBg) || Boolean.TRUE.equals(info.hasBlurBg)
                ? info.shadowBgColor : Color.TRANSPARENT);
        if (info.xPopupCallback != null) {
            info.xPopupCallback.beforeShow(this);
        }
        state = SHOWING;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(false);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && state == SHOWN) {
                boolean handled = info().xPopupCallback != null && info().xPopupCallback.onBackPressed(this);
                if (!handled && Boolean.TRUE.equals(info().isDismissOnBackPressed)) {
                    dismiss();
                }
            }
            return true;
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setNavigationBarColor(info.navigationBarColor);
            window.setSoftInputMode(Boolean.TRUE.equals(info.isMoveUpToKeyboard)
                    ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            // Blur comes only from the window's blur-behind on Android 12 and later, drawn over
            // the shadow colour, whereas the library blurs a snapshot of the screen behind the
            // popup.
            if (Boolean.TRUE.equals(info.hasBlurBg) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                window.getAttributes().setBlurBehindRadius(24);
            }
        }
        dialog.show();
        View box = contentBox;
        box.animate().setListener(null).cancel();
        shadowView.setAlpha(0f);
        shadowView.animate().alpha(1f).setDuration(ANIMATION_DURATION);
        // The entering animation starts once the content box is laid out, so it knows its size.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                if (state == SHOWING) {
                    animateIn(box);
                }
                return true;
            }
        });
        return this;
    }

    private void animateIn(View box) {
        if (info().popupAnimation == PopupAnimation.TranslateAlphaFromBottom) {
            box.setAlpha(0f);
            box.setTranslationY(box.getHeight());
            box.animate().alpha(1f).translationY(0f);
        } else if (info().popupAnimation == PopupAnimation.TranslateFromTop) {
            box.setTranslationY(-box.getBottom());
            box.animate().translationY(0f);
        } else {
            animateInDefault(box);
        }
        box.animate().setDuration(ANIMATION_DURATION).withEndAction(() -> {
            if (state == SHOWING) {
                state = SHOWN;
                doAfterShow();
            }
        });
    }

    public void dismiss() {
        if (state != SHOWING && state != SHOWN) {
            return;
        }
        removeCallbacks(delayedDismiss);
        state = DISMISSING;
        beforeDismiss();
        if (info().xPopupCallback != null) {
            info().xPopupCallback.beforeDismiss(this);
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        View box = contentBox;
        box.animate().setListener(null).cancel();
        if (info().popupAnimation == PopupAnimation.TranslateAlphaFromBottom) {
            box.animate().alpha(0f).translationY(box.getHeight());
        } else if (info().popupAnimation == PopupAnimation.TranslateFromTop) {
            box.animate().translationY(-box.getBottom());
        } else {
            animateOutDefault(box);
        }
        shadowView.animate().alpha(0f).setDuration(ANIMATION_DURATION);
        box.animate().setDuration(ANIMATION_DURATION).withEndAction(this::doAfterDismiss);
    }

    /**
     * Dismisses the popup and runs the given action once it has gone.
     */
    public void dismissWith(Runnable runnable) {
        afterDismiss = runnable;
        dismiss();
    }

    public void delayDismiss(long delay) {
        removeCallbacks(delayedDismiss);
        postDelayed(delayedDismiss, delay);
    }

    public boolean isShow() {
        return state != DISMISSED;
    }

    public boolean isDismiss() {
        return state == DISMISSED;
    }

    private void doAfterDismiss() {
        if (state != DISMISSING) {
            return;
        }
        state = DISMISSED;
        if (dialog != null) {
            Activity activity = activityOf(getContext());
            if (dialog.isShowing() && activity != null && !activity.isDestroyed()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        onDismiss();
        if (info().xPopupCallback != null) {
            info().xPopupCallback.onDismiss(this);
        }
        if (Boolean.TRUE.equals(info().isDestroyOnDismiss)) {
            contentBox.removeAllViews();
            implView = null;
            created = false;
        }
        Runnable runnable = afterDismiss;
        afterDismiss = null;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && state == SHOWN) {
            Rect rect = new Rect();
            contentBox.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                if (info().xPopupCallback != null) {
                    info().xPopupCallback.onClickOutside(this);
                }
                if (Boolean.TRUE.equals(info().isDismissOnTouchOutside)) {
                    dismiss();
                }
            }
        }
        return true;
    }

    PopupInfo info() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        return popupInfo;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
