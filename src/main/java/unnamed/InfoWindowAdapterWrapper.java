package unnamed;

final class InfoWindowAdapterWrapper extends InfoWindowAdapterStub {
  private final GoogleMap.InfoWindowAdapter delegate;

  InfoWindowAdapterWrapper(GoogleMap map, GoogleMap.InfoWindowAdapter adapter) {
    super();
    this.delegate = adapter;
  }

  /**
   * zzh maps to getInfoWindow and zzi to getInfoContents; each result View is wrapped for the
   * binder call.
   */
  @Override
  public final ObjectWrapper2 zzh(MarkerDelegate marker) {
    return ObjectWrapper.wrap(this.delegate.getInfoWindow(new Marker(marker)));
  }

  @Override
  public final ObjectWrapper2 zzi(MarkerDelegate marker) {
    return ObjectWrapper.wrap(this.delegate.getInfoContents(new Marker(marker)));
  }
}
