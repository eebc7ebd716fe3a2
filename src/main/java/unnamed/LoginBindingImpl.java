/*
 * Binds a three-input form to a ChangePasswordViewModel in both directions: firstInput,
 * secondInput and thirdInput show confirmPassword, newPassword and currentPassword, and each edit
 * is written back to the matching live data. The submit button calls changePassword(). Each live
 * data has its own observer slot and dirty bit, so executeBindings reads and sets only the inputs
 * whose own bit, the view-model bit or the full-invalidate bit is pending. The included toolbar
 * binding is held privately, invalidated with this one and run at the end of each pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XEditText;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LoginBindingImpl extends LoginBinding implements PositionClickListener.OnPositionClickListener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Nine slots in all; the root in slot 0 contains one include whose binding lands in slot
        // 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0,
            new String[]{"layout_toolbar_main"},
            new int[]{5},
            new int[]{R.layout.layout_toolbar_main});
        // Ids for the three rows in slots 6 to 8; the inputs and button in slots 1 to 4 are found
        // by their binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.login_third_row, 6);
        viewsWithIds.put(R.id.login_second_row, 7);
        viewsWithIds.put(R.id.first_row, 8);
    }

    // Writes the text of firstInput back to viewModel.confirmPassword
    private InverseBindingListener firstInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstInputGetString = TextViewBindingAdapter.getTextString(firstInput);
            ChangePasswordViewModel viewModel = LoginBindingImpl.this.viewModel;
            // Skipped while no view model or live data is present, so such edits are dropped
            // rather than stored.
            if (viewModel != null) {
                MutableLiveData<String> viewModelConfirmPassword = viewModel.confirmPassword;
                if (viewModelConfirmPassword != null) {
                    // Setting the value fires the observer in slot 1, which marks bit 0x2 and
                    // schedules a rebind of firstInput.
                    viewModelConfirmPassword.setValue(firstInputGetString);
                }
            }
        }
    };
    // Writes the text of secondInput back to viewModel.newPassword
    private InverseBindingListener secondInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String secondInputGetString = TextViewBindingAdapter.getTextString(secondInput);
            ChangePasswordViewModel viewModel = LoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelNewPassword = viewModel.newPassword;
                if (viewModelNewPassword != null) {
                    viewModelNewPassword.setValue(secondInputGetString);
                }
            }
        }
    };
    // Writes the text of thirdInput back to viewModel.currentPassword
    private InverseBindingListener thirdInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String thirdInputGetString = TextViewBindingAdapter.getTextString(thirdInput);
            ChangePasswordViewModel viewModel = LoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCurrentPassword = viewModel.currentPassword;
                if (viewModelCurrentPassword != null) {
                    viewModelCurrentPassword.setValue(thirdInputGetString);
                }
            }
        }
    };
    /**
     * Bits: 0x1 currentPassword, 0x2 confirmPassword, 0x4 newPassword, 0x8 view model replaced,
     * 0x10 full invalidate. Each input's mask joins its own bit with 0x8 and 0x10: 0x19
     * thirdInput, 0x1a firstInput, 0x1c secondInput.
     */
    private long dirtyFlags = -1L;
    /**
     * The included toolbar binding from slot 5; with no public field for it, lifecycle owner and
     * invalidation are forwarded to it here.
     */
    private final FourPanelBinding layoutToolbar;
    private final LinearLayout mboundView0;
    private final View.OnClickListener clickListener;

    public LoginBindingImpl(DataBindingComponent c, View view) {
        this(c, view, mapBindings(c, view, 9, includedLayouts, viewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent c, View view, Object[] bindings) {
        // Local field count 3 gives one observer slot per password live data. The inputs come in
        // reverse slot order: firstInput is slot 3, secondInput 2, thirdInput 1.
        super(c, view, 3, (XButton) bindings[4], (XEditText) bindings[3], (XEditText) bindings[2], (XEditText) bindings[1], (LinearLayout) bindings[8], (LinearLayout) bindings[7], (LinearLayout) bindings[6]);
        this.submitButton.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.layoutToolbar = (FourPanelBinding) bindings[5];
        setContainedBinding(layoutToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        this.clickListener = new PositionClickListener(this, 1);
        // Replaces the all-ones initial bits with 0x10 and schedules the first pass.
        invalidateAll();
     }

    /**
     * Calls changePassword() on the current view model, or does nothing while it is null; the
     * position and view arguments are unused.
     */
    @Override
    public final void onPositionClick(int position, View v) {
            ChangePasswordViewModel viewModel = LoginBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.changePassword();
            }
    }

    /**
     * Stores the model and sets bit 0x8, which all three input masks include, so the next pass
     * re-reads every live data and re-registers each observer slot.
     */
    @Override
    public void setViewModel(ChangePasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        layoutToolbar.setLifecycleOwner(owner);
    }

    /**
     * Slot numbers follow the updateLiveDataRegistration calls: 0 is currentPassword (bit 0x1), 1
     * confirmPassword (0x2), 2 newPassword (0x4). Only field id 0 marks a bit.
     */
    @Override
    protected boolean onFieldChange(int localfieldId, Object object, int fieldId) {
        switch (localfieldId) {
            case 0 :
                return onChangeViewModelThirdInput((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstInput((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSecondInput((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThirdInput(MutableLiveData<String> viewModelThirdInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstInput(MutableLiveData<String> viewModelFirstInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondInput(MutableLiveData<String> viewModelSecondInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Swaps the pending bits out under the lock. Example: an edit in secondInput sets newPassword
     * and the observer marks 0x4; in this pass 0x4 & 0x1c is nonzero while 0x4 & 0x19 and 0x4 &
     * 0x1a are zero, so only secondInput is read and refreshed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String viewModelConfirmPasswordGet = null;
        String viewModelNewPasswordGet = null;
        ChangePasswordViewModel viewModel = this.viewModel;
        String viewModelCurrentPasswordGet = null;

        // Skips all three reads when no live-data, view-model or invalidate bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                MutableLiveData<String> viewModelCurrentPassword = null;
                if (viewModel != null) {
                    // read viewModel.currentPassword
                    viewModelCurrentPassword = viewModel.currentPassword;
                }
                // Points observer slot 0 at the current live data, or releases it when the view
                // model or its field is null; the read value then stays null and thirdInput is
                // cleared.
                updateLiveDataRegistration(0, viewModelCurrentPassword);
                if (viewModelCurrentPassword != null) {
                    viewModelCurrentPasswordGet = viewModelCurrentPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                MutableLiveData<String> viewModelConfirmPassword = null;
                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = viewModel.confirmPassword;
                }
                updateLiveDataRegistration(1, viewModelConfirmPassword);
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPasswordGet = viewModelConfirmPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                MutableLiveData<String> viewModelNewPassword = null;
                if (viewModel != null) {
                    // read viewModel.newPassword
                    viewModelNewPassword = viewModel.newPassword;
                }
                updateLiveDataRegistration(2, viewModelNewPassword);
                if (viewModelNewPassword != null) {
                    viewModelNewPasswordGet = viewModelNewPassword.getValue();
                }
            }
        }

        // Only a full invalidate attaches the click listener and the three inverse text listeners,
        // so they are set on the first pass and after later invalidateAll calls, not on every
        // pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.submitButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.firstInput, ((TextViewBindingAdapter.BeforeTextChanged) null), ((TextViewBindingAdapter.OnTextChanged) null), ((TextViewBindingAdapter.AfterTextChanged) null), firstInputListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, ((TextViewBindingAdapter.BeforeTextChanged) null), ((TextViewBindingAdapter.OnTextChanged) null), ((TextViewBindingAdapter.AfterTextChanged) null), secondInputListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, ((TextViewBindingAdapter.BeforeTextChanged) null), ((TextViewBindingAdapter.OnTextChanged) null), ((TextViewBindingAdapter.AfterTextChanged) null), thirdInputListener);
        }

        // Each setText uses the same mask as its read, so an input whose value was not read this
        // pass keeps its text instead of being set to null.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.firstInput, viewModelConfirmPasswordGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, viewModelNewPasswordGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.thirdInput, viewModelCurrentPasswordGet);
        }

        // The toolbar's pending work runs last, in the same pass.
        executeBindingsOn(this.layoutToolbar);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x10L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the viewModel variable id; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
            return true;
        }
        return false;
    }
}
