/*
 * Adapts a CompatSubMenu to the platform SubMenu interface, reusing MenuWrapper for shared menu
 * behavior and forwarding each header and icon call to the wrapped object. Every setter returns
 * this wrapper rather than the wrapped object's return value, so chained calls stay on the
 * SubMenu.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

class SubMenuWrapper extends MenuWrapper implements SubMenu {
    private final CompatSubMenu wrapped;

    SubMenuWrapper(Context context, CompatSubMenu subMenu) {
        super(context, subMenu);
        this.wrapped = subMenu;
    }

    @Override
    public void clearHeader() {
        this.wrapped.clearHeader();
    }

    @Override
    public MenuItem getItem() {
        // The item from the wrapped submenu goes through wrapMenuItem, inherited from MenuWrapper,
        // before it is returned as a MenuItem.
        return wrapMenuItem(this.wrapped.getItem());
    }

    @Override
    public SubMenu setHeaderIcon(int i) {
        this.wrapped.setHeaderIcon(i);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(int i) {
        this.wrapped.setHeaderTitle(i);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        this.wrapped.setHeaderView(view);
        return this;
    }

    @Override
    public SubMenu setIcon(int i) {
        this.wrapped.setIcon(i);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable drawable) {
        this.wrapped.setHeaderIcon(drawable);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence charSequence) {
        this.wrapped.setHeaderTitle(charSequence);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable drawable) {
        this.wrapped.setIcon(drawable);
        return this;
    }
}
