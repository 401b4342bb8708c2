package unnamed;

import androidx.camera.core.impl.Config;

/**
 * Provide config object for camera x. Class can inherit ConfigProvider to provide an instance of
 * config in camera x.
 **/
public interface ConfigProvider<C extends Config> {
    /**
     * Returns the config instance this provider supplies, typed by C.
     */
    C getConfig();
}
