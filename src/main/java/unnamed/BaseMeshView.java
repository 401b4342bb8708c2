/*
 * Declares one callback through which a listener receives the error that ended its step.
 */
package unnamed;

import com.valroto.network.lib.error.ErrorMsg;

/**
 * What every mesh and EMS set-up listener reports: an error that ended the step.
 */
public interface BaseMeshView {
    void onError(ErrorMsg errorMsg);
}
