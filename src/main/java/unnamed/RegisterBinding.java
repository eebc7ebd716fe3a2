/*
 * Binds a sign-in form with a phone field, a password field and a submit button to a view model
 * that exposes both inputs as live data. Each field is two-way: a rebind sets its text from the
 * live value, and a text watcher writes edits back into that live data. Dirty bits keep the fields
 * independent: 0x1 for a phone change, 0x2 for a password change, 0x4 for a new view model and 0x8
 * for a full refresh. Each field is touched only when its own mask matches. The submit click calls
 * the login action on whichever view model is set when the click happens.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RegisterBinding extends InputFormBindingBase implements unnamed.PositionClickListener.OnPositionClickListener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so there is no nested binding to forward calls to.
    sIncludes = null;
    // Slots 4 to 15 are views located by id. Slots 0 to 3 are the container, the two inputs and
    // the button, which are found by their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_image, 4);
    sViewsWithIds.put(R.id.success_title, 5);
    sViewsWithIds.put(R.id.success_text, 6);
    sViewsWithIds.put(R.id.email_layout, 7);
    sViewsWithIds.put(R.id.password_layout, 8);
    sViewsWithIds.put(R.id.name_image, 9);
    sViewsWithIds.put(R.id.first_name_text, 10);
    sViewsWithIds.put(R.id.display_layout, 11);
    sViewsWithIds.put(R.id.remember_image, 12);
    sViewsWithIds.put(R.id.policy_image, 13);
    sViewsWithIds.put(R.id.terms_image, 14);
    sViewsWithIds.put(R.id.register_text, 15);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout containerLayout;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  // Inverse Binding Event Handlers
  private InverseBindingListener phoneAttrChanged = new InverseBindingListener() {
    // Copies the phone field's text into the view model's phone live data on each edit. If the
    // view model or that live data is null, the edit is dropped and the model is left unchanged.
    @Override
    public void onChange() {
      // Inverse of viewModel.phoneInput.value
      String phoneInputVar = TextViewBindingAdapter.getTextString(phoneInput);
      // viewModel
      LoginViewModel viewModelVar = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.phoneInput
      MutableLiveData<String> viewModelPhoneInput = null;
      // viewModel.phoneInput != null
      boolean viewModelPhoneInputJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModelVar) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelPhoneInput = viewModelVar.phoneInput;

        viewModelPhoneInputJavaLangObjectNull = (viewModelPhoneInput) != (null);
        if (viewModelPhoneInputJavaLangObjectNull) {

          viewModelPhoneInput.setValue(phoneInputVar);
        }
      }
    }
  };
  /**
   * Works the same way as the phone watcher, but for the password field and the password live
   * data.
   */
  private InverseBindingListener passwordAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.passwordInput.value
      String passwordInputVar = TextViewBindingAdapter.getTextString(passwordInput);
      // viewModel
      LoginViewModel viewModelVar = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.passwordInput
      MutableLiveData<String> viewModelPasswordInput = null;
      // viewModel.passwordInput != null
      boolean viewModelPasswordInputJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModelVar) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelPasswordInput = viewModelVar.passwordInput;

        viewModelPasswordInputJavaLangObjectNull = (viewModelPasswordInput) != (null);
        if (viewModelPasswordInputJavaLangObjectNull) {

          viewModelPasswordInput.setValue(passwordInputVar);
        }
      }
    }
  };

  public RegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots: one past the highest mapped index, 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: 0 for the phone live data and 1 for the password live data, matching
    // the registrations made in executeBindings.
    super(bindingComponent, root, 2
      , (com.melrivia.android.views.XButton) bindings[3]
      , (com.melrivia.android.views.XEditText) bindings[1]
      , (com.melrivia.android.views.XEditText) bindings[2]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.ImageView) bindings[4]
      , (com.melrivia.android.views.XTextView) bindings[10]
      , (com.melrivia.android.views.XTextView) bindings[15]
      , (com.melrivia.android.views.XTextView) bindings[5]
      , (com.melrivia.android.views.XTextView) bindings[6]
      );
    // These tags were needed only for mapping and are cleared once the fields hold the views.
    this.submitButton.setTag(null);
    this.phoneInput.setTag(null);
    this.passwordInput.setTag(null);
    this.containerLayout = (android.widget.FrameLayout) bindings[0];
    this.containerLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new unnamed.PositionClickListener(this, 1);
    // The first pass runs every branch, because invalidateAll sets bit 0x8 and every mask includes
    // it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 lies inside 0xf, 0xd and 0xe, so one full refresh rereads both inputs and
        // reattaches both watchers and the click listener.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
        // Only the view model id is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  /**
   * Sets bit 0x4, which both 0xd and 0xe include, so both inputs are reread from the new model.
   * The watchers are not reattached, because they look up mViewModel when they fire.
   */
  public void setViewModel(@Nullable LoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  /**
   * Handles slot 0, the phone live data. A whole-value change sets 0x1, and only the phone mask
   * 0xd contains that bit.
   */
  private boolean onEmailChanged(MutableLiveData<String> ViewModelPhoneInput, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Handles slot 1, the password live data. A whole-value change sets 0x2, and only the password
   * mask 0xe contains that bit.
   */
  private boolean onPasswordChanged(MutableLiveData<String> ViewModelPasswordInput, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onEmailChanged((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onPasswordChanged((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MutableLiveData<String> viewModelPhoneInput = null;
    LoginViewModel viewModel = mViewModel;
    java.lang.String viewModelPhoneInputValue = null;
    java.lang.String viewModelPasswordInputValue = null;
    MutableLiveData<String> viewModelPasswordInput = null;

    // 0xf is the union of all four bits, so this outer check passes for any pending change.
    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd is 0x8 | 0x4 | 0x1. For example, flags of 0x2 after a password change give 0x2 & 0xd
        // = 0, so the phone field keeps its text and its observation.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                  // read viewModel.phoneInput
                  viewModelPhoneInput = viewModel.phoneInput;
                }
                // This is called with null when the model or its field is missing, which drops any
                // earlier observation in slot 0.
                updateLiveDataRegistration(0, viewModelPhoneInput);

                if (viewModelPhoneInput != null) {
                  // read viewModel.phoneInput.value
                  viewModelPhoneInputValue = viewModelPhoneInput.getValue();
                }
        }
        // 0xe is 0x8 | 0x4 | 0x2. Flags of 0x1 from a phone change give 0x1 & 0xe = 0, so the
        // password branch is skipped.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                  // read viewModel.passwordInput
                  viewModelPasswordInput = viewModel.passwordInput;
                }
                updateLiveDataRegistration(1, viewModelPasswordInput);

                if (viewModelPasswordInput != null) {
                  // read viewModel.passwordInput.value
                  viewModelPasswordInputValue = viewModelPasswordInput.getValue();
                }
        }
    }
    // Listeners are attached only on a full refresh; the watchers read mViewModel each time they
    // fire, so a new model needs no rewiring.
    if ((dirtyFlags & 0x8L) != 0) {

      this.submitButton.setOnClickListener(mCallback3);
      TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , phoneAttrChanged
            );
      TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , passwordAttrChanged
            );
    }
    // This uses the same mask and flags as the phone read above, so the value set here is always
    // the one just read.
    if ((dirtyFlags & 0xdL) != 0) {

      TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneInputValue);
    }
    // This pairs with the password read under mask 0xe; a null value means the model or its
    // password live data is missing.
    if ((dirtyFlags & 0xeL) != 0) {

      TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordInputValue);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onPositionClick(int position, android.view.View callbackArg_0) {
    // viewModel
    LoginViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // Only one listener reports here, so the position is not checked. A null view model makes the
    // click do nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModel.onLoginClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
