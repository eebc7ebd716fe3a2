/*
 * Binds a PIN entry screen: a FrameLayout root, a LinearLayout content view that includes a
 * transparent toolbar, and five views found by id that go to PinEntryBindingBase. mapBindings
 * fills an 8-slot array once, and the constructor captures the two roots and the include.
 * Invalidation, execution, pending checks and the lifecycle owner are also applied to the included
 * toolbar binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melrivia.android.views.Pinview;
import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XTextView;

public class PinEntryBinding extends PinEntryBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;
    private final FrameLayout rootFrame;
    private final LinearLayout contentLayout;
    private final ToolbarTitleBinding toolbarTransparent;
    private long dirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        // The include sits in the content layout (slot 1), and its binding is stored in slot 2.
        INCLUDES.setIncludes(1, new String[]{"layout_toolbar_transparent"}, new int[]{2}, new int[]{R.layout.layout_toolbar_transparent});
        // Views found by id take slots 3 to 7.
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.title, 3);
        VIEW_INDEXES.put(R.id.pinView, 4);
        VIEW_INDEXES.put(R.id.button, 5);
        VIEW_INDEXES.put(R.id.textViewInfo, 6);
        VIEW_INDEXES.put(R.id.textViewDesc, 7);
    }

    public PinEntryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_INDEXES));
    }

    private PinEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots in its own parameter order, not slot order. For example,
        // R.id.title in slot 3 arrives as secondaryText, and R.id.textViewInfo in slot 6 arrives
        // as changePhoneText.
        super(bindingComponent, root, 0
                , (XButton) bindings[5]
                , (Pinview) bindings[4]
                , (XTextView) bindings[6]
                , (XTextView) bindings[3]
                , (XTextView) bindings[7]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.toolbarTransparent = (ToolbarTitleBinding) bindings[2];
        // Links the include to this binding so its rebind requests go through this one.
        setContainedBinding(this.toolbarTransparent);
        setRootTag(root);
        // Runs after toolbarTransparent is set, since invalidateAll calls into it.
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarTransparent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Does nothing here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0l;
        }
        // The only binding work is running the include's pending bindings.
        executeBindingsOn(this.toolbarTransparent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.toolbarTransparent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too.
        if (this.toolbarTransparent.hasPendingBindings()) {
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
