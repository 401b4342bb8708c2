/*
 * Static helpers that read and set the check-mark drawable, tint list and tint mode of a
 * CheckedTextView. Each public method forwards to a nested helper class that calls the matching
 * CheckedTextView method directly. The tint helpers live in Api21Impl, which is marked as needing
 * API 21. The drawable getter lives in Api16Impl, which is marked for API 16.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public final class CheckedTextViewCompat {
    /**
     * Private so the class is used only through its static methods.
     */
    private CheckedTextViewCompat() {
    }

    public static Drawable getCheckMarkDrawable(@NonNull CheckedTextView checkedTextView) {
        return Api16Impl.getCheckMarkDrawable2(checkedTextView);
    }

    @RequiresApi(21)
    private static class Api21Impl {
        static ColorStateList getCheckMarkTintList2(CheckedTextView checkedTextView) {
            return checkedTextView.getCheckMarkTintList();
        }

        static void setCheckMarkTintList2(CheckedTextView checkedTextView, ColorStateList tint) {
            checkedTextView.setCheckMarkTintList(tint);
        }

        static PorterDuff.Mode getCheckMarkTintMode2(CheckedTextView checkedTextView) {
            return checkedTextView.getCheckMarkTintMode();
        }

        static void setCheckMarkTintMode2(CheckedTextView checkedTextView, PorterDuff.Mode tintMode) {
            checkedTextView.setCheckMarkTintMode(tintMode);
        }
    }

    @RequiresApi(16)
    private static class Api16Impl {
        /**
         * DoNotInline asks build tools to keep this call in its own method, so the platform call
         * stays out of the caller's body.
         */
        @DoNotInline
        static Drawable getCheckMarkDrawable2(CheckedTextView checkedTextView) {
            return checkedTextView.getCheckMarkDrawable();
        }
    }

    public static void setCheckMarkTintList(@NonNull CheckedTextView checkedTextView,
                                            @Nullable ColorStateList tint) {
        // A null tint is passed to the view unchanged.
        Api21Impl.setCheckMarkTintList2(checkedTextView, tint);
    }


    @Nullable
    public static ColorStateList getCheckMarkTintList(@NonNull CheckedTextView checkedTextView) {
        return Api21Impl.getCheckMarkTintList2(checkedTextView);
    }


    public static void setCheckMarkTintMode(@NonNull CheckedTextView checkedTextView,
                                            @Nullable PorterDuff.Mode tintMode) {
        Api21Impl.setCheckMarkTintMode2(checkedTextView, tintMode);
    }


    @Nullable
    public static PorterDuff.Mode getCheckMarkTintMode(@NonNull CheckedTextView checkedTextView) {
        // Returns whatever mode the view currently reports, which may be null as the annotation
        // allows.
        return Api21Impl.getCheckMarkTintMode2(checkedTextView);
    }
}
