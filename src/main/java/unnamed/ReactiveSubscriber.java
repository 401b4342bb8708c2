/*
 * Marker interface that adds no members to the CameraX Quirk type.
 */
package unnamed;

import androidx.camera.core.impl.Quirk;

public interface ReactiveSubscriber extends Quirk {
}
