/*
 * Adds physical camera id lookup to the base characteristics wrapper by forwarding to the wrapped
 * CameraCharacteristics.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.Set;

class CameraCharacteristicsApi28Impl extends CameraCharacteristicsBaseImpl {
    CameraCharacteristicsApi28Impl(CameraCharacteristics characteristics) {
        super(characteristics);
    }

    @Override
    public Set<String> getPhysicalCameraIds() {
        // CameraCharacteristics.getPhysicalCameraIds is a platform method that exists only from
        // API level 28.
        return mCameraCharacteristics.getPhysicalCameraIds();
    }
}
