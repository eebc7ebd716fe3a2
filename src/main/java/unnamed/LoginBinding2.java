/*
 * Binds a form with one email field, a submit button and a clickable title to a view model that
 * holds the email as live data, plus an included transparent toolbar. Text flows both ways: a
 * rebind reads the live value into the field, and a text watcher writes each edit back into the
 * same live data. Two click listeners share one position-based handler. Position 1 submits and
 * position 2 dismisses the success state, both on whatever view model is current when the click
 * happens. Dirty bits coordinate the work: 0x1 for an email change, 0x2 for a new view model and
 * 0x4 for a full refresh.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LoginBinding2 extends LoginBindingBase implements unnamed.PositionClickListener.OnPositionClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: container 0, body 1, email 2, button 3, title 4 and the toolbar binding at 5.
    // The two views found by id go to 6 and 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
        new String[] {"layout_toolbar_transparent"},
        new int[] {5},
        new int[] {R.layout.layout_toolbar_transparent});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.success_title, 6);
    sViewsWithIds.put(R.id.success_text, 7);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout containerLayout;
  @NonNull
  private final android.widget.LinearLayout bodyLayout;
  @NonNull
  private final ToolbarTitleBinding toolbarBinding;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  /**
   * Created in the constructor with position 1 and attached to the submit button only on a full
   * refresh.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // Inverse Binding Event Handlers
  private InverseBindingListener emailAttrChanged = new InverseBindingListener() {
    // Runs on each text change of the email field and copies the field's text into the view
    // model's email live data. If the view model or its email is null, the edit is dropped and
    // nothing is stored. If the binding is observing that live data, the change sets bit 0x1 and
    // the next pass puts the value back on the field.
    @Override
    public void onChange() {
      // Inverse of viewModel.email.value
      String emailInputVar = TextViewBindingAdapter.getTextString(emailInput);
      // viewModel
      ForgotPasswordViewModel viewModelVar = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.email
      MutableLiveData<String> viewModelEmail = null;
      // viewModel.email != null
      boolean viewModelEmailJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModelVar) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelEmail = viewModelVar.email;

        viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
        if (viewModelEmailJavaLangObjectNull) {

          viewModelEmail.setValue(emailInputVar);
        }
      }
    }
  };

  public LoginBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 gives one observable slot, slot 0, which is used for the email
    // live data.
    super(bindingComponent, root, 1
      , (com.melrivia.android.views.XButton) bindings[3]
      , (com.melrivia.android.views.XEditText) bindings[2]
      , (com.melrivia.android.views.XTextView) bindings[4]
      , (com.melrivia.android.views.XTextView) bindings[6]
      , (com.melrivia.android.views.XTextView) bindings[7]
      );
    // These tags served only to locate the views during mapping and are cleared now that the
    // fields hold them.
    this.submitButton.setTag(null);
    this.emailInput.setTag(null);
    this.containerLayout = (android.widget.FrameLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.bodyLayout = (android.widget.LinearLayout) bindings[1];
    this.bodyLayout.setTag(null);
    this.toolbarBinding = (ToolbarTitleBinding) bindings[5];
    setContainedBinding(this.toolbarBinding);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new unnamed.PositionClickListener(this, 2);
    // Both listeners report to onPositionClick with their own position: 2 for the title and 1 for
    // the submit button.
    mCallback1 = new unnamed.PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x4 is set, but every mask in executeBindings includes it, so a full refresh
        // rewires the listeners and rereads the email.
        mDirtyFlags = 0x4L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
        // Only the view model id is accepted. Any other id returns false and leaves the state
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  /**
   * Sets bit 0x2, so the next pass reads the new model's email and moves the live-data observation
   * to it. Listeners are not rewired, because they read mViewModel at click and edit time.
   */
  public void setViewModel(@Nullable ForgotPasswordViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * A whole-value change sets bit 0x1, which refreshes the text but skips the listener block,
   * since 0x1 & 0x4 is zero.
   */
  private boolean onEmailChanged(MutableLiveData<String> ViewModelEmail, int fieldId) {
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

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onEmailChanged((MutableLiveData<String>) object, fieldId);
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
    MutableLiveData<String> viewModelEmail = null;
    ForgotPasswordViewModel viewModel = mViewModel;
    java.lang.String viewModelEmailValue = null;

    // Mask 0x7 covers all three bits. For example, after setViewModel the flags are 0x2: 0x2 & 0x7
    // is nonzero, so the email is read, while 0x2 & 0x4 is zero, so the listener block is skipped.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.email
          viewModelEmail = viewModel.email;
        }
        // This runs even when the model or its email is null, so slot 0 drops any earlier live
        // data instead of keeping a stale observation.
        updateLiveDataRegistration(0, viewModelEmail);

        if (viewModelEmail != null) {
          // read viewModel.email.value
          viewModelEmailValue = viewModelEmail.getValue();
        }
    }
    // Listeners and the text watcher are attached only on a full refresh, because they look up the
    // current view model whenever they fire.
    if ((dirtyFlags & 0x4L) != 0) {

      this.submitButton.setOnClickListener(mCallback1);
      TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , emailAttrChanged
            );
      this.titleText.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // The value passed here is null when the model or its email live data is missing.
      TextViewBindingAdapter.setText(this.emailInput, viewModelEmailValue);
    }
    // The nested toolbar binding runs last, after this binding's own views are updated.
    executeBindingsOn(toolbarBinding);
  }
  // Listener Stub Implementations
  @Override
  public final void onPositionClick(int position, android.view.View callbackArg_0) {
    // viewModel
    ForgotPasswordViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // The positions match the ones given to the listeners in the constructor. Any other position
    // does nothing, and a null view model makes either click a no-op.
    switch(position) {
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          // callback impl
          viewModel.dismissResetSuccess();
        }
        break;
      }
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          // callback impl
          viewModel.submitForgotPassword();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
