package unnamed;

/**
 * Marker interface adding no members to CameraQuirk.
 */
public interface ReactiveSubscriber extends CameraQuirk {
}
