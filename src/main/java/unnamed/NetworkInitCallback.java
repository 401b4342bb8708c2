/*
 * Lets network setup report success, a failure as an ErrorMsg, or the results of a scan.
 */
package unnamed;

import com.valroto.network.lib.error.ErrorMsg;
import com.valroto.network.lib.model.MeshBean;
import com.valroto.network.lib.model.MeshModel;

import java.util.List;

/**
 * Callback of FoxSetNetwork: init succeeded, something failed, or a scan ended with the direct
 * devices, the mesh groups and the mesh models it found.
 */
public interface NetworkInitCallback {
    void onSuccess();

    void onError(ErrorMsg error);

    /**
     * The three separate lists come in one call, so the direct devices and mesh entries from a
     * scan arrive together.
     */
    void onScanResult(List<BleScanResult> devices, List<MeshBean> meshBeans, List<MeshModel> meshModels);
}
