package unnamed;

import java.util.List;
import androidx.camera.core.impl.Identifier;
import androidx.camera.core.CameraInfo;

public interface ItemFilter {
    /**
     * Created once when the interface loads, so every filter not overriding getIdentifier shares
     * it.
     */
    Identifier DEFAULT_ID = Identifier.create(new Object());

    /**
     * @return the shared default identifier
     */
    default Identifier getIdentifier() {
        return DEFAULT_ID;
    }

    /**
     * @param items to be filtered List.
     * @return filtered List
     */
    List<CameraInfo> filter(List<CameraInfo> items);
}
