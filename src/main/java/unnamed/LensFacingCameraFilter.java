package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LensFacingCameraFilter implements ItemFilter {
    private int lensFacing;

    public LensFacingCameraFilter(int i) {
        this.lensFacing = i;
    }

    @Override // unnamed.ItemFilter
    public List<CameraInfoItem> filter(List<CameraInfoItem> list) {
        List<CameraInfoItem> arrayList = new ArrayList<>();
        for (CameraInfoItem cameraInfoItem : list) {
            Preconditions2.checkArgument(cameraInfoItem instanceof InternalCameraInfo, "The camera info doesn't contain internal implementation.");
            Integer facing = ((InternalCameraInfo) cameraInfoItem).getLensFacing();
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
