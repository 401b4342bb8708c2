/*
 * Data-binding class for the popup_bottom_ems_hpro layout, exposing its three text views as final
 * fields. Every static bind and inflate variant ends in ViewDataBinding with
 * R.layout.popup_bottom_ems_hpro. The non-deprecated overloads only add DataBindingUtil's default
 * component and delegate to the deprecated ones.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;

public abstract class PopupBottomEmsHproBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView firstTextView;
    @NonNull
    public final AppCompatTextView secondTextView;
    @NonNull
    public final AppCompatTextView thirdTextView;

    /**
     * A subclass calls this with the located views; bindingComponent, root and localFieldCount
     * pass straight to ViewDataBinding.
     */
    protected PopupBottomEmsHproBinding(
            Object bindingComponent
            , View root, int localFieldCount

            , AppCompatTextView firstTextView
            , AppCompatTextView secondTextView
            , AppCompatTextView thirdTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    public static PopupBottomEmsHproBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopupBottomEmsHproBinding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot
    ) {
        // Delegates with DataBindingUtil's default component; the deprecated overloads take an
        // explicit component instead.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupBottomEmsHproBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupBottomEmsHproBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so the binding created for this layout id must be of this type.
        return (PopupBottomEmsHproBinding) bind(component, view, R.layout.popup_bottom_ems_hpro);
    }

    @Deprecated
    public static PopupBottomEmsHproBinding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot
            , @Nullable Object component
    ) {
        // Parent and attach flag pass through unchanged, so attachToRoot decides whether the
        // inflated view joins root.
        return (PopupBottomEmsHproBinding) ViewDataBinding.inflateInternal(
                inflater
                , R.layout.popup_bottom_ems_hpro
                , root
                , attachToRoot
                , component
        );
    }

    @Deprecated
    public static PopupBottomEmsHproBinding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable Object component
    ) {
        // Same as the four-argument inflate with no parent and attachToRoot false, so the returned
        // root belongs to no ViewGroup.
        return (PopupBottomEmsHproBinding) ViewDataBinding.inflateInternal(
                inflater
                , R.layout.popup_bottom_ems_hpro
                , null
                , false
                , component
        );
    }
}
