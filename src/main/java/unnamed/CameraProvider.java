/*
 * Defines how cameras are reached: a provider lists the available camera ids, returns the
 * CameraInternal for an id (throwing CameraUnavailableException on failure) and exposes an
 * underlying manager object; the nested Factory builds a provider from a context, thread config
 * and camera selector.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraInternal;

import java.util.Set;
import androidx.camera.core.impl.CameraThreadConfig;
import androidx.camera.core.CameraSelector;

public interface CameraProvider
{
  public abstract Set<String> getAvailableCameraIds();
  
  public abstract CameraInternal getCamera(String cameraId)
    throws CameraUnavailableException;
  
  public abstract Object getCameraManager();
  
  public static abstract interface Factory
  {
    public abstract CameraProvider newInstance(Context context, CameraThreadConfig threadConfig, CameraSelector availableCamerasSelector)
      throws InitializationException;
  }
}
