/*
 * Menu type that redeclares setGroupDividerEnabled, which shows dividers between item groups.
 */
package unnamed;

import android.view.Menu;

public interface GroupDividerMenu extends Menu {
    @Override
    void setGroupDividerEnabled(boolean groupDividerEnabled);
}
