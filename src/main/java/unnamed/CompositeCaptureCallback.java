/*
 * Fans each capture event out to every callback in its list, in list order, passing the same
 * result or failure object to each.
 */
package unnamed;

import androidx.camera.core.impl.CameraCaptureFailure;

import java.util.ArrayList;
import java.util.List;
import androidx.camera.core.impl.CameraCaptureResult;

public final class CompositeCaptureCallback extends CameraCaptureCallback {
    private List<CameraCaptureCallback> callbacks = new ArrayList<>();
    
    /**
     * 获取所有回调
     */
    public List<CameraCaptureCallback> getCallbacks() {
        // Returns the live list, not a copy, so callbacks are added and removed through it;
        // changing it while an event loop iterates may throw ConcurrentModificationException.
        return callbacks;
    }
    
    /**
     * 通知所有回调：捕获已取消
     */
    @Override
    public void onCaptureCancelled() {
        for (CameraCaptureCallback callback : callbacks) {
            callback.onCaptureCancelled();
        }
    }
    
    /**
     * 通知所有回调：捕获已完成
     */
    @Override
    public void onCaptureCompleted(CameraCaptureResult result) {
        for (CameraCaptureCallback callback : callbacks) {
            callback.onCaptureCompleted(result);
        }
    }
    
    /**
     * 通知所有回调：捕获失败
     */
    @Override
    public void onCaptureFailed(CameraCaptureFailure failure) {
        for (CameraCaptureCallback callback : callbacks) {
            callback.onCaptureFailed(failure);
        }
    }
}
