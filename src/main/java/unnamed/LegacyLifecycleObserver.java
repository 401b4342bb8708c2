/*
 * Redeclares LifecycleEventObserver's single callback, so an implementation receives each
 * lifecycle event together with its owner.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

@Deprecated
public interface LegacyLifecycleObserver extends LifecycleEventObserver {
    @Override
    void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event);
}
