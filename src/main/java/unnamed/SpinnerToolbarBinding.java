/*
 * Concrete binding for the spinner form with an embedded transparent toolbar. mapBindings fills a
 * 7-slot array, and the private constructor sends slots 3 to 6 to the base class while keeping the
 * root frame, the inner layout and the toolbar binding itself. Invalidation, pending checks,
 * execution and the lifecycle owner are all forwarded to the toolbar binding. No variables are
 * declared.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XEditText;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class SpinnerToolbarBinding extends SpinnerFormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root frame, 1 the layout holding the include, 2 the toolbar
        // binding, and 3 to 6 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // This include inflates the transparent toolbar layout, and the constructor casts its
        // binding to the title-toolbar binding type.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar_transparent"}, new int[]{2}, new int[]{R.layout.layout_toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner, 3);
        sViewsWithIds.put(R.id.editor_first_section, 4);
        // The city_input view in slot 5 becomes the base class's input field, and
        // editor_first_section in slot 4 becomes its container.
        sViewsWithIds.put(R.id.city_input, 5);
        sViewsWithIds.put(R.id.spinner_toolbar_submit_button, 6);
    }

    private final FrameLayout rootFrame;
    private final ToolbarTitleBinding toolbar;
    private final LinearLayout container2;
    private long mDirtyFlags = -1L;

    public SpinnerToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SpinnerToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (XButton) bindings[6]
                , (XEditText) bindings[5]
                , (LinearLayout) bindings[4]
                , (AppCompatSpinner) bindings[3]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.container2 = (LinearLayout) bindings[1];
        this.container2.setTag(null);
        this.toolbar = (ToolbarTitleBinding) bindings[2];
        // Makes the toolbar a child of this binding, so its rebind requests go through this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs after the toolbar field is set, because invalidateAll calls toolbar.invalidateAll.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 marks a full refresh; hasPendingBindings only tests for nonzero.
            this.mDirtyFlags = 0x1L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
