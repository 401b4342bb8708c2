package androidx.databinding;

/**
 * The component that the data-binding compiler generates for an app. The app's bindings use no
 * instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
