/*
 * Delivers a scan's outcome, either a list of MeshModel entries through onScanResult or an
 * ErrorMsg through onError.
 */
package unnamed;

import com.valroto.network.lib.error.ErrorMsg;
import com.valroto.network.lib.model.MeshModel;

import java.util.List;

/**
 * What MeshBleManager's scan reports: the mesh groups it found, or an error.
 */
public interface MeshScanCallback {
    void onScanResult(List<MeshModel> meshModels);

    void onError(ErrorMsg errorMsg);
}
