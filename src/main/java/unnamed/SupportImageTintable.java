/*
 * Getter and setter pairs for a view's image tint list and its PorterDuff tint mode, each getter
 * mirroring its setter.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * 支持图片着色（tint）的视图接口
 */
public interface SupportImageTintable {

    void setSupportImageTintList(ColorStateList tint);

    void setSupportImageTintMode(PorterDuff.Mode tintMode);

    ColorStateList getSupportImageTintList();

    PorterDuff.Mode getSupportImageTintMode();
}
