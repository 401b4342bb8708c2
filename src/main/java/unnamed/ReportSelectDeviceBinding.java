/*
 * Keeps the device chooser's views as public final fields, filled once by a concrete subclass
 * through the protected constructor. The class holds no model and no rebinding logic, so it offers
 * nothing but the view references.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of popup_report_select_device, the report device chooser: back, search box with its clear
 * button, the device list and confirm.
 */
public abstract class ReportSelectDeviceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final RecyclerView deviceList;

    @NonNull
    public final TextView confirmButton;

    protected ReportSelectDeviceBinding(Object component, View root, int localFieldCount, ImageView backButton,
                                        EditText searchInput, ImageView clearButton, RecyclerView deviceList,
                                        TextView confirmButton) {
        // The superclass gets the component, root and field count before any view is stored, as
        // Java requires the super call first.
        super(component, root, localFieldCount);
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.deviceList = deviceList;
        this.confirmButton = confirmButton;
    }
}
