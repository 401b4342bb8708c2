package unnamed;

/**
 * A marker that report adapters implement. It declares no members and nothing calls through it.
 */
public interface AdapterMarker {
}
