/*
 * Declares the form's public view fields and a bindable view model reference, which subclasses
 * read while binding and set through the abstract setter.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XEditText;
import com.melrivia.android.views.XTextView;

public abstract class LoginBindingBase extends ViewDataBinding {
  @NonNull
  public final XButton submitButton;

  @NonNull
  public final XEditText emailInput;

  @NonNull
  public final XTextView titleText;

  @NonNull
  public final XTextView errorText;

  @NonNull
  public final XTextView linkText;

  /**
   * Read at bind, click and edit time rather than copied, so replacing it through setViewModel
   * changes what later clicks and edits act on.
   */
  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  protected LoginBindingBase(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, XButton submitButton, XEditText emailInput, XTextView titleText,
      XTextView errorText, XTextView linkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.titleText = titleText;
    this.errorText = errorText;
    this.linkText = linkText;
  }

  /**
   * The annotation allows null; the shown subclass then treats clicks and edits as no-ops.
   */
  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);
}
