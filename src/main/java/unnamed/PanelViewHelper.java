/*
 * A static helper, called once per tile with the tile's five views and its panel record, or with
 * null for an empty slot. Every view it touches is reset on each call, so a reused tile can be
 * refilled with another panel, or with none, without leftovers.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;

/**
 * Fills one PV-panel tile of a micro inverter: the panel picture (lit while the panel delivers),
 * the power icon, the power value, its unit and the panel's PV number. Without a panel the tile
 * shows an unlit panel and hides the rest.
 */
public class PanelViewHelper {

    /**
     * The class has no instances and only carries the static method.
     */
    private PanelViewHelper() {
    }

    public static void updatePanelView(DeviceDetailModel.MiniDevices miniDevice, ImageView image, ImageView icon,
                                       TextView primary, TextView secondary, TextView tertiary) {
        // INVISIBLE rather than GONE keeps the hidden views' space, so an empty tile keeps the
        // size of a filled one.
        if (miniDevice == null) {
            image.setImageResource(R.mipmap.icon_micro_vertical_normal);
            icon.setVisibility(View.INVISIBLE);
            primary.setVisibility(View.INVISIBLE);
            secondary.setVisibility(View.INVISIBLE);
            tertiary.setVisibility(View.INVISIBLE);
            return;
        }
        // Only an isEffective of exactly 1 lights the panel; 0 or any other value draws it unlit.
        image.setImageResource(miniDevice.getIsEffective() == 1 ? R.mipmap.icon_micro_vertical_choose : R.mipmap.icon_micro_vertical_normal);
        icon.setVisibility(View.VISIBLE);
        primary.setVisibility(View.VISIBLE);
        secondary.setVisibility(View.VISIBLE);
        tertiary.setVisibility(View.VISIBLE);
        // A null power shows "--", while a null unit or PV number becomes empty text; setting all
        // three every time clears text a previous panel left behind.
        primary.setText(miniDevice.getPower() == null ? "--" : miniDevice.getPower());
        secondary.setText(miniDevice.getUnit() == null ? "" : miniDevice.getUnit());
        tertiary.setText(miniDevice.getPvNumber() == null ? "" : miniDevice.getPvNumber());
    }
}
