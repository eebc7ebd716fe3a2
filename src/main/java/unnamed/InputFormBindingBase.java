/*
 * Holds, as public final fields, the login views that a concrete binding passes to its
 * constructor, so a screen reaches each view without a lookup. The constructor forwards the
 * observed-field count to ViewDataBinding and stores the views. The view model reaches the binding
 * through the abstract setViewModel. Arguments are positional, and several share a type, such as
 * four ImageViews, so passing two of them in swapped order still compiles but stores the wrong
 * view under each name.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XEditText;
import com.melrivia.android.views.XTextView;

/**
 * Binding of the login screen: the phone/e-mail and password fields bound two-way to the
 * LoginViewModel, the password visibility toggle and the social sign-in buttons. The first input
 * field is the one the view model calls phoneInput; the screen calls it emailInput, so both names
 * hold it.
 */
public abstract class InputFormBindingBase extends ViewDataBinding {
    @NonNull
    public final XButton submitButton;
    @NonNull
    public final XEditText phoneInput;
    @NonNull
    public final XEditText emailInput;
    @NonNull
    public final XEditText passwordInput;
    @NonNull
    public final ImageView passwordToggle;
    @NonNull
    public final ImageView facebookButton;
    @NonNull
    public final ImageView googleButton;
    @NonNull
    public final ImageView linkedinButton;
    @NonNull
    public final LinearLayout emailContainer;
    @NonNull
    public final LinearLayout passwordContainer;
    @NonNull
    public final XTextView forgotPasswordText;
    @NonNull
    public final XTextView signUpText;
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * The parameter order must match the concrete binding's call exactly, since same-typed views
     * cannot be told apart by the compiler.
     */
    protected InputFormBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , XButton submitButton, XEditText phoneInput, XEditText passwordInput
        , ImageView passwordToggle, ImageView facebookButton, ImageView googleButton, ImageView linkedinButton
        , LinearLayout emailContainer, LinearLayout passwordContainer, LinearLayout displayLayout
        , ImageView backImage, XTextView forgotPasswordText, XTextView signUpText
        , XTextView successTitle, XTextView successText
    ) {
        // The count passes straight through and tells ViewDataBinding how many observable fields
        // the concrete binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.phoneInput = phoneInput;
        // Text or listeners set through either field act on the same view.
        this.emailInput = phoneInput;
        this.passwordInput = passwordInput;
        this.passwordToggle = passwordToggle;
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.linkedinButton = linkedinButton;
        this.emailContainer = emailContainer;
        this.passwordContainer = passwordContainer;
        this.forgotPasswordText = forgotPasswordText;
        this.signUpText = signUpText;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
