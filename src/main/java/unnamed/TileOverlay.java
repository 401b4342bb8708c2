/*
 * Map tile overlay handle that forwards each getter, setter and remove call to a
 * TileOverlayDelegate. Every RemoteException the delegate throws is rewrapped as an unchecked
 * RuntimeRemoteException, so callers need no checked-exception handling. equals and hashCode also
 * go through the delegate, via isSameAs and getHashCode, so two handles that wrap equivalent
 * delegates compare equal.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class TileOverlay {
    private final TileOverlayDelegate delegate;

    public TileOverlay(TileOverlayDelegate delegate) {
        // The delegate passes through Preconditions.checkNotNull before it is stored, and every
        // method depends on it.
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public final void clearTileCache() {
        try {
            this.delegate.clearTileCache();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * A null argument, or any non-TileOverlay, returns false with no delegate call; otherwise the
     * delegates decide equality.
     */
    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof TileOverlay)) {
            return false;
        } else {
            try {
                return this.delegate.isSameAs(((TileOverlay) object).delegate);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    public final boolean getFadeIn() {
        try {
            return this.delegate.getFadeIn();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final String getId() {
        try {
            return this.delegate.getId();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final float getTransparency() {
        try {
            return this.delegate.getTransparency();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final float getZIndex() {
        try {
            return this.delegate.getZIndex();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The hash comes from the delegate, just as equality does, so both answers rest on the same
     * delegate identity.
     */
    @Override
    public final int hashCode() {
        try {
            return this.delegate.getHashCode();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final boolean isVisible() {
        try {
            return this.delegate.isVisible();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void remove() {
        try {
            this.delegate.remove();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setFadeIn(boolean flag) {
        try {
            this.delegate.setFadeIn(flag);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setTransparency(float transparency) {
        try {
            this.delegate.setTransparency(transparency);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setVisible(boolean visible) {
        try {
            this.delegate.setVisible(visible);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setZIndex(float zIndex) {
        try {
            this.delegate.setZIndex(zIndex);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
