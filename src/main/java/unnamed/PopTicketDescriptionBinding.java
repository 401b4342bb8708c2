/*
 * Holds the icon, title and description views of the pop_ticket_description layout and creates
 * instances by inflating that layout or binding a view already inflated from it. The
 * non-deprecated factories fetch DataBindingUtil.getDefaultComponent() and pass it to deprecated
 * overloads, which call the base class's bind or inflateInternal and cast the result. No binding
 * variables are declared, so the views are filled in directly through these fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;

public abstract class PopTicketDescriptionBinding extends ViewDataBinding {

    public final ImageView ticketIcon;
    public final TextView ticketTitle;
    public final TextView ticketDescription;

    /**
     * The three views are stored as given; _localFieldCount goes to ViewDataBinding, which sizes
     * its tracking of observed fields from it.
     */
    protected PopTicketDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ticketIcon, TextView ticketTitle, TextView ticketDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ticketIcon = ticketIcon;
        this.ticketTitle = ticketTitle;
        this.ticketDescription = ticketDescription;
    }

    public static PopTicketDescriptionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopTicketDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopTicketDescriptionBinding bind(View view, Object _bindingComponent) {
        // The cast requires the binding for this view to be of this class, which holds only when
        // the view came from pop_ticket_description.
        return (PopTicketDescriptionBinding) bind(_bindingComponent, view, R.layout.pop_ticket_description);
    }

    @Deprecated
    public static PopTicketDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object _bindingComponent) {
        // root and attachToRoot keep their usual LayoutInflater meaning: with attachToRoot true
        // the new view is added to root.
        return (PopTicketDescriptionBinding) inflateInternal(inflater, R.layout.pop_ticket_description,
                root, attachToRoot, _bindingComponent);
    }

    public static PopTicketDescriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopTicketDescriptionBinding inflate(LayoutInflater inflater,
            Object _bindingComponent) {
        // With no parent, the root element's layout parameters from the XML are not resolved
        // against a container and the view is not attached anywhere.
        return (PopTicketDescriptionBinding) inflateInternal(inflater, R.layout.pop_ticket_description,
                null, false, _bindingComponent);
    }
}
