/*
 * Builds the list of CameraQuirk providers. A new DeviceSpecificQuirk, then a new
 * ModelSpecificQuirk, is added only when its static load() returns true, so the list may be empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ProviderFactory {

    private ProviderFactory() {
    }

    static List<CameraQuirk> createProviders() {
        List<CameraQuirk> providers = new ArrayList<>();
        if (DeviceSpecificQuirk.load()) {
            providers.add(new DeviceSpecificQuirk());
        }
        if (ModelSpecificQuirk.load()) {
            providers.add(new ModelSpecificQuirk());
        }
        return providers;
    }
}
