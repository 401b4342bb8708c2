/*
 * Reads an optional frame-rate range from the DeviceModelRule in a use-case collection, once at
 * construction, and later writes it into camera request options as the auto-exposure target FPS
 * range.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.util.Range;

/**
 * aeFpsRange参数帮助类，方便添加参数
 */
public class AeFpsRangeHolder {
    private final Range<Integer> fpsRange;

    public AeFpsRangeHolder(UseCaseCollection useCaseCollection) {
        DeviceModelRule rule = useCaseCollection.get(DeviceModelRule.class);
        if (rule == null) {
            fpsRange = null;
        } else {
            fpsRange = rule.getRange();
        }
    }

    public void addAeFpsRangeOptions(CaptureOptionsConfig.CameraRequestOptions builder) {
        // A missing rule leaves the options untouched.
        if (fpsRange != null) {
            builder.setCaptureRequestOption(
                    CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                    fpsRange);
        }
    }


}
