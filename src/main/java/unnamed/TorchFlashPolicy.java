package unnamed;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;

/**
 * A policy to decide whether to use the torch as a flash.
 */
public class TorchFlashPolicy {

    private final boolean torchAsFlash;

    /** Constructs a TorchFlashPolicy based on whether there is a TorchFlashFeature. */
    public TorchFlashPolicy(UseCaseCollection useCases) {
        // Fixed at construction. Later changes to the use cases have no effect on this policy.
        torchAsFlash = useCases.contains(UseTorchAsFlashQuirk.class);
    }

    public boolean shouldUseTorchAsFlash() {
        return torchAsFlash;
    }
}
