/*
 * Builds an ObjectAnimator that moves a PointF property of any target along a Path, passing no
 * TypeConverter since the property already takes PointF.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

/**
 * 构建PathAnimator
 */
class PathAnimatorHelper {

    private PathAnimatorHelper() {
    }

    /**
     * 构建PathAnimator
     */
    static <T> ObjectAnimator createPathAnimator(T target, Property<T, PointF> property, Path path) {
        return ObjectAnimator.ofObject(target, property, null, path);
    }
}
