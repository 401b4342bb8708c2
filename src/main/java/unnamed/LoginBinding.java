/*
 * Data binding class for the login layout. It holds a direct reference to each view of
 * R.layout.activity_login and the LoginViewModel bound to it. Its static factories create it
 * either by inflating that layout or by binding a view that is already inflated. The constructor
 * is protected, so instances come from ViewDataBinding.bind or inflateInternal, which cast the
 * concrete binding they build to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
    /**
     * Starts null; getModel returns whatever value this field holds.
     */
    protected LoginViewModel model;

    public final CheckBox cbAgreePrivacy;

    public final CheckBox cbRememberPassword;

    public final ConstraintLayout loginContainer;

    public final DrawerLayout drawerLayout;

    public final ImageView ivMore;

    public final ImageView clearAccountIcon;

    public final ImageView clearPasswordIcon;

    public final ImageView ivPasswordToggle;

    public final ConstraintLayout formContainer;

    public final LinearLayout accountLayout;

    public final LinearLayout passwordLayout;

    public final LinearLayout optionsLayout;

    public final ConstraintLayout bottomContainer;

    public final RecyclerView rvLanguage;

    public final RecyclerView rvRegion;

    public final TextView btnDemo;

    public final TextView tvForgetPassword;

    public final TextView btnLogin;

    public final TextView tvAgreement;

    public final TextView tvRegion;

    public final TextView tvRegister;

    public final TextView loginButtonText;

    public final TextView tvConfirm;

    public final TextView hintText;

    public final TextView tvVersion;

    public final EditText etAccount;

    public final EditText etPassword;

    /**
     * Views arrive in a fixed positional order and each is stored in the field of matching
     * position, so callers must keep this exact sequence. Swapping two arguments of the same type
     * still compiles but wires the wrong view to a field. The first three arguments go to
     * ViewDataBinding unchanged.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, CheckBox checkBox2, ConstraintLayout constraintLayout, DrawerLayout drawerLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ConstraintLayout constraintLayout2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, ConstraintLayout constraintLayout3, RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, EditText editText, EditText editText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgreePrivacy = checkBox;
        this.cbRememberPassword = checkBox2;
        this.loginContainer = constraintLayout;
        this.drawerLayout = drawerLayout;
        this.ivMore = imageView;
        this.clearAccountIcon = imageView2;
        this.clearPasswordIcon = imageView3;
        this.ivPasswordToggle = imageView4;
        this.formContainer = constraintLayout2;
        this.accountLayout = linearLayout;
        this.passwordLayout = linearLayout2;
        this.optionsLayout = linearLayout3;
        this.bottomContainer = constraintLayout3;
        this.rvLanguage = recyclerView;
        this.rvRegion = recyclerView2;
        this.btnDemo = textView;
        this.tvForgetPassword = textView2;
        this.btnLogin = textView3;
        this.tvAgreement = textView4;
        this.tvRegion = textView5;
        this.tvRegister = textView6;
        this.loginButtonText = textView7;
        this.tvConfirm = textView8;
        this.hintText = textView9;
        this.tvVersion = textView10;
        this.etAccount = editText;
        this.etPassword = editText2;
    }

    /**
     * Binds an already inflated activity_login view, using the default binding component held by
     * DataBindingUtil.
     */
    public static LoginBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_login with the default component; when attachToRoot is false, root only
     * supplies layout parameters and the view is not added to it.
     */
    public static LoginBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public LoginViewModel getModel() {
        return this.model;
    }

    /**
     * Abstract, so the concrete binding decides how a new model is stored and when the views are
     * refreshed from it.
     */
    public abstract void setModel(LoginViewModel loginViewModel);

    @Deprecated
    public static LoginBinding bind(View view, Object component) {
        // The result is cast to LoginBinding, so the view passed in must be the root of an
        // activity_login layout.
        return (LoginBinding) ViewDataBinding.bind(component, view, R.layout.activity_login);
    }

    @Deprecated
    public static LoginBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout through the data binding inflater with an explicit component, then
        // casts the result.
        return (LoginBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_login, root, attachToRoot, component);
    }

    public static LoginBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, using the default component.
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBinding inflate(LayoutInflater layoutInflater, Object component) {
        // With a null root and attachToRoot false, the inflated root view gets no layout
        // parameters from a parent in this call.
        return (LoginBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_login, null, false, component);
    }
}
