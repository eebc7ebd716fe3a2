/*
 * Binds a LinearLayout-rooted layout that includes a toolbar layout, a title text and a
 * RecyclerView. mapBindings fills four slots: the root at 0, the included binding at 1, the list
 * at 2 and the title at 3. The included binding is registered as contained, and invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each act on it too, so the two bind as
 * one. No variables exist, so setVariable always returns false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ToolbarRecyclerBindingImpl extends RecyclerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // the toolbar layout is included into the root at binding index 1
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits in the view at slot 0, and its binding is stored in slot 1. Both this
        // size and mapBindings use 4 slots.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar_main"},
                        new int[] {1},
                        new int[] {R.layout.layout_toolbar_main});
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.listing_main_title_text, 3);
    }
    // views
    private final LinearLayout rootLayout;
    private final FourPanelBinding toolbarBinding;

    public ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor receives the title from slot 3 and the list from slot 2.
        super(bindingComponent, root, 0
            , (XTextView) bindings[3]
            , (RecyclerView) bindings[2]
            );
        this.toolbarBinding = (FourPanelBinding) bindings[1];
        // Makes this binding the child's container, so a rebind requested by the child is routed
        // through this one.
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        this.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the child marks it dirty, so executeBindingsOn runs its bindings during the
        // next parent pass.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding alone is enough to make the parent report true.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
