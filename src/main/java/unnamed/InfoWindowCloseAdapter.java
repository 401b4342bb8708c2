package unnamed;

final class InfoWindowCloseAdapter extends bs3 {
    private final t31.l listener;

    /**
     * The map argument is not stored; only the listener is kept.
     */
    InfoWindowCloseAdapter(t31 googleMap, t31.l listener) {
        this.listener = listener;
    }

    @Override
    public final void zzg(xz3 marker) {
        this.listener.onInfoWindowClose(new om1(marker));
    }
}
