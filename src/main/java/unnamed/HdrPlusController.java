/*
 * Turns zero-shutter-lag capture on or off in a Camera2 request-options builder, but only on
 * devices that have the Pixel HDR+ image-capture quirk.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.hardware.camera2.CaptureRequest;
import androidx.camera.camera2.internal.compat.quirk.ImageCapturePixelHDRPlusQuirk;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.impl.Camera2ImplConfig;

public class HdrPlusController {

    /**
     * 设置Enable ZSL
     *
     * @param which          当前模式
     */
    @SuppressLint("NewApi")
    public void toggleHDRPlus(int which, Camera2ImplConfig.Builder RequestOptions) {
        // DeviceQuirks.get returns null when the device lacks this quirk, and the builder is then
        // left untouched.
        final ImageCapturePixelHDRPlusQuirk hdrPlusFeature = DeviceQuirks.get(ImageCapturePixelHDRPlusQuirk.class);
        if (hdrPlusFeature == null) {
            return;
        }
        // Mode 0 enables ZSL, mode 1 disables it, and any other value leaves the option unset.
        switch (which) {
            case 0:
                RequestOptions.setCaptureRequestOption(
                        CaptureRequest.CONTROL_ENABLE_ZSL, true);
                break;
            case 1:
                RequestOptions.setCaptureRequestOption(
                        CaptureRequest.CONTROL_ENABLE_ZSL, false);
                break;
            default:
        }
    }
}
