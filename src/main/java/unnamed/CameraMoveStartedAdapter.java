/*
 * Forwards each camera-move-started callback that arrives through the stub to the wrapped
 * MapController listener, passing the int argument unchanged.
 */
package unnamed;

final class CameraMoveStartedAdapter extends OnCameraMoveStartedListenerStub {
    private final MapController.OnCameraMoveStartedListener listener;

    CameraMoveStartedAdapter(MapController map, MapController.OnCameraMoveStartedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCameraMoveStarted(int value) {
        listener.onCameraMoveStarted(value);
    }
}
