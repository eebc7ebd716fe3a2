/*
 * Binds an editor layout to a ChangePhoneViewModel in both directions: titleInput shows the
 * phoneNumber live data, each text change is written back to it, and the save button calls
 * submit(). setViewModel, the live-data observer and invalidateAll each set a dirty bit and
 * request a rebind. executeBindings later takes the bits under the lock, does only the work their
 * masks cover, then runs the included toolbar binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XEditText;
import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EditorBindingImpl extends EditorBinding implements PositionClickListener.OnPositionClickListener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Ten slots in all; the slot-0 root contains one include, and mapBindings places that
        // include's nested binding in slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0,
            new String[]{"layout_toolbar_transparent_black"},
            new int[]{3},
            new int[]{R.layout.layout_toolbar_transparent_black});
        // Ids for slots 4 to 9, views with no binding expression; slots 1 and 2 (input and button)
        // are found by their binding tags, and slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.editor_header_layout, 4);
        viewsWithIds.put(R.id.editor_third_section, 5);
        viewsWithIds.put(R.id.editor_second_section, 6);
        viewsWithIds.put(R.id.icon_view, 7);
        viewsWithIds.put(R.id.editor_title_text, 8);
        viewsWithIds.put(R.id.editor_first_section, 9);
    }

    /**
     * Bits: 0x1 phoneNumber live data changed, 0x2 toolbar changed, 0x4 view model replaced, 0x8
     * full invalidate. Starts with all bits set until the constructor's invalidateAll replaces
     * them with 0x8.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    /**
     * Built once, from this binding and the value 1, and attached to the save button only when a
     * full invalidate is applied.
     */
    private final View.OnClickListener clickListener;

    public EditorBindingImpl(DataBindingComponent c, View view) {
        this(c, view, mapBindings(c, view, 10, includedLayouts, viewsWithIds));
    }

    private EditorBindingImpl(DataBindingComponent c, View view, Object[] bindings) {
        // Local field count 2 reserves observer slots 0 and 1, which onFieldChange maps to the
        // phoneNumber live data and the toolbar binding.
        super(c, view, 2, (XButton) bindings[2], (XEditText) bindings[1], (LinearLayout) bindings[4], (ImageView) bindings[7], (LinearLayout) bindings[9], (LinearLayout) bindings[6], (LinearLayout) bindings[5], (ToolbarHeaderBinding) bindings[3], (XTextView) bindings[8]);
        this.saveButton.setTag(null);
        this.titleInput.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
     }

    /**
     * Calls submit() on the current view model, or does nothing while it is null; the position and
     * view arguments are not used.
     */
    @Override
    public final void onPositionClick(int position, View v) {
            ChangePhoneViewModel viewModel = EditorBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.submit();
            }
    }

    /**
     * Stores the model and sets bit 0x4, so the next pass re-reads phoneNumber and moves observer
     * slot 0 to the new model's live data, then notifies property observers and schedules that
     * pass.
     */
    @Override
    public void setViewModel(ChangePhoneViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbarLayout.setLifecycleOwner(owner);
    }

    /**
     * Receives changes from the observer slots registered in executeBindings; returning true
     * requests a rebind. Slot 0 sets bit 0x1, slot 1 sets bit 0x2, and only field id 0 marks
     * anything.
     */
    @Override
    protected boolean onFieldChange(int localfieldId, Object object, int fieldId) {
        switch (localfieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarHeaderBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes the bits under the lock, so a change arriving mid-pass sets fresh bits for
     * the next pass. Example: after only setViewModel the bits are 0x4; 0x4 & 0xd is nonzero, so
     * the text is re-read and set, while 0x4 & 0x8 is zero, so listeners are not reattached.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String viewModelTitleGet = null;
        ChangePhoneViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xdL) != 0) {

                MutableLiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.phoneNumber;
                }
                // Points observer slot 0 at the current live data, or releases it when there is
                // none, so later phoneNumber changes arrive as bit 0x1.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.getValue();
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            this.saveButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.titleInput, ((TextViewBindingAdapter.BeforeTextChanged) null), ((TextViewBindingAdapter.OnTextChanged) null), ((TextViewBindingAdapter.AfterTextChanged) null), titleInputListener);
        }
        // setText leaves the view untouched when the text is equal, which keeps the value written
        // back by the inverse listener from re-entering as a new edit.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleInput, viewModelTitleGet);
        }

        executeBindingsOn(this.toolbarLayout);
    }
    // Writes the text of titleInput back to viewModel.title
    private InverseBindingListener titleInputListener = new InverseBindingListener() {
    // Runs on each text change in titleInput; setting phoneNumber fires its observer, which marks
    // bit 0x1 for a rebind. Nothing is written while the view model or its live data is null.
    @Override
    public void onChange() {
            // TextViewBindingAdapter.getTextString(titleInput)
            String titleInputGetString = TextViewBindingAdapter.getTextString(titleInput);
            // viewModel
            ChangePhoneViewModel viewModel = EditorBindingImpl.this.viewModel;

            if (viewModel != null) {
                // read viewModel.title
                MutableLiveData<String> viewModelTitle = viewModel.phoneNumber;

                if (viewModelTitle != null) {
                    viewModelTitle.setValue(titleInputGetString);
                }
            }
    }
    };
    /**
     * Resets the bits to just 0x8, which every mask in executeBindings includes, and invalidates
     * the toolbar binding as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((ChangePhoneViewModel) variable);
            return true;
        }
        return false;
    }
}
