package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.register.RegisterSelectCharacterViewModel;

/**
 * Binding for activity_register_select_character. It holds four numbered image/label pairs that
 * share an index, so imageCharacterN belongs with labelCharacterN. A subclass must supply
 * setModel.
 */
public abstract class RegisterSelectCharacterBinding extends ViewDataBinding {


    public final ConstraintLayout layoutTop;
    public final ConstraintLayout layoutBottom;
    public final ImageView imageCharacter1;
    public final ImageView imageCharacter2;
    public final ImageView imageCharacter3;
    public final ImageView imageCharacter4;
    public final IncludedTitleBarBinding includedTitle;
    public final TextView labelCharacter1;
    public final TextView labelCharacter2;
    public final TextView labelCharacter3;
    public final TextView labelCharacter4;
    /**
     * Declared after the views but not set by the constructor. getModel returns null until a
     * subclass assigns it.
     */
    protected RegisterSelectCharacterViewModel model;

    /**
     * Order is both layouts, four images, the title binding, then four labels. The images and
     * labels are each same-typed runs, so a positional slip still compiles but breaks the index
     * pairing.
     */
    protected RegisterSelectCharacterBinding(Object _bindingComponent, View _root,
            int localFieldCount, ConstraintLayout layoutTop, ConstraintLayout layoutBottom,
            ImageView imageCharacter1, ImageView imageCharacter2, ImageView imageCharacter3,
            ImageView imageCharacter4, IncludedTitleBarBinding includedTitle,
            TextView labelCharacter1, TextView labelCharacter2, TextView labelCharacter3,
            TextView labelCharacter4) {

        super(_bindingComponent, _root, localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.imageCharacter1 = imageCharacter1;
        this.imageCharacter2 = imageCharacter2;
        this.imageCharacter3 = imageCharacter3;
        this.imageCharacter4 = imageCharacter4;
        this.includedTitle = includedTitle;
        this.labelCharacter1 = labelCharacter1;
        this.labelCharacter2 = labelCharacter2;
        this.labelCharacter3 = labelCharacter3;
        this.labelCharacter4 = labelCharacter4;
    }

    public abstract void setModel(RegisterSelectCharacterViewModel model);
    public RegisterSelectCharacterViewModel getModel() {
        return model;
    }


    public static RegisterSelectCharacterBinding bind(View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
    * @param root The root view of the inflated layout.
    * @return The bound view.
    */
    @Deprecated
    public static RegisterSelectCharacterBinding bind(View root, Object component) {
        // A non-null result of another binding type throws ClassCastException at this cast.
        return (RegisterSelectCharacterBinding)ViewDataBinding.bind(component, root,
        R.layout.activity_register_select_character);
    }
    /**
    * Inflates the view and obtains both the root and the binding.
    * @return The binding.
    */
    public static RegisterSelectCharacterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
    * Inflates the view and obtains both the root and the binding.
    * @return The binding.
    */
    @Deprecated
    public static RegisterSelectCharacterBinding inflate(LayoutInflater inflater, Object component) {
        // Same as the four-argument inflate with no parent and attachToRoot false.
        return (RegisterSelectCharacterBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_register_select_character, null, false, component);
    }
    /**
    * Inflates the view into the given parent and obtains the binding.
    * @param root The parent the layout is inflated into.
    * @return The binding.
    */
    public static RegisterSelectCharacterBinding inflate(LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflates the view into the given parent and obtains the binding.
    * @param root The parent the layout is inflated into.
    * @param component The binding component.
    * @return The binding.
    */
    @Deprecated
    public static RegisterSelectCharacterBinding inflate(LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (RegisterSelectCharacterBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_register_select_character, root, attachToRoot, component);
    }

}
