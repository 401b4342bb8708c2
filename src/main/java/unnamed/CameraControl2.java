/*
 * Camera zoom and torch control: step or set linear zoom in the range 0 to 1, step or set a zoom
 * ratio, switch the torch, and ask about the flash unit and torch state.
 */
package unnamed;

import androidx.annotation.FloatRange;

public interface CameraControl2 {
    /**
     * 线性缩小率
     */
    void lineZoomOut();

    /**
     * 线性放大率
     */
    void lineZoomIn();

    /**
     * 线性缩放级别，范围为[0，1]
     */
    void lineZoomTo(@FloatRange(from = 0.0, to = 1.0)
                    float linearZoom);

    /**
     * 缩小比例
     */
    void zoomOut();

    /**
     * 放大率
     */
    void zoomIn();

    /**
     * 所需的缩放级别
     */
    void zoomTo(
            float zoomRatio);

    /**
     * 启用/禁用闪光灯
     */
    void enableTorch(final boolean torch);

    boolean hasFlashUnit();


    boolean isTorchEnabled();
}
