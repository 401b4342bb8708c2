package unnamed;

final class InfoWindowAdapterWrapper extends InfoWindowAdapterStub {
  private final GoogleMap.InfoWindowAdapter delegate;

  InfoWindowAdapterWrapper(GoogleMap map, GoogleMap.InfoWindowAdapter adapter) {
    super();
    this.delegate = adapter;
  }

  /**
   * fetchStatus maps to getInfoWindow and fetchConfig to getInfoContents; each result View is
   * wrapped for the binder call.
   */
  @Override
  public final ObjectWrapper2 fetchStatus(MarkerDelegate marker) {
    return ObjectWrapper.wrap(this.delegate.getInfoWindow(new Marker(marker)));
  }

  @Override
  public final ObjectWrapper2 fetchConfig(MarkerDelegate marker) {
    return ObjectWrapper.wrap(this.delegate.getInfoContents(new Marker(marker)));
  }
}
