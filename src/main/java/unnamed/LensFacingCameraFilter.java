/*
 * Keeps, in input order, only the cameras whose reported lens facing equals the value given at
 * construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.core.util.Preconditions;

public class LensFacingCameraFilter implements ItemFilter {
    private int lensFacing;

    public LensFacingCameraFilter(int i) {
        this.lensFacing = i;
    }

    @Override // unnamed.ItemFilter
    public List<CameraInfo> filter(List<CameraInfo> list) {
        // A new list is returned and the input list is left unchanged.
        List<CameraInfo> arrayList = new ArrayList<>();
        for (CameraInfo cameraInfoItem : list) {
            // Any entry that is not a CameraInfoInternal throws IllegalArgumentException and fails
            // the whole call.
            Preconditions.checkArgument(cameraInfoItem instanceof CameraInfoInternal, "The camera info doesn't contain internal implementation.");
            Integer facing = ((CameraInfoInternal) cameraInfoItem).getLensFacing();
            // Cameras that report no lens facing (null) are never kept.
            if (facing != null && facing.intValue() == this.lensFacing) {
                arrayList.add(cameraInfoItem);
            }
        }
        return arrayList;
    }

    public int getLensFacing() {
        return this.lensFacing;
    }
}
