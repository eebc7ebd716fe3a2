/*
 * Binds a list screen layout. mapBindings collects four slots: 0 is the root LinearLayout, 1 the
 * included layout_toolbar_main binding, 2 the RecyclerView and 3 the title text. The two views go
 * to RecyclerBindingBase, and the included toolbar is invalidated, rebound, checked for pending
 * work and given the lifecycle owner together with this binding.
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

public class ListingMainBinding extends RecyclerBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    private final FourPanelBinding toolbarMain;
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;


    public ListingMainBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 covers the root, the include and the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private ListingMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are passed title text first, then the recycler view, the reverse of their slot
        // numbers.
        super(bindingComponent, root, 0, (XTextView) bindings[3], (RecyclerView) bindings[2]);
        this.toolbarMain = (FourPanelBinding) bindings[1];
        this.setContainedBinding(this.toolbarMain);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Applies the included toolbar's pending bindings as part of this pass.
        executeBindingsOn(toolbarMain);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // The child is invalidated first, so the scheduled pass finds it dirty.
        this.toolbarMain.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbarMain.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    // Included toolbar layout and view ids mapped to their binding indexes
    static {
        (includes = new IncludedLayouts(4)).setIncludes(0, new String[]{"layout_toolbar_main"}, new int[]{1}, new int[]{R.layout.layout_toolbar_main});
        // The include's parent is slot 0 (the root) and its binding takes slot 1, so the id table
        // begins at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.listing_main_title_text, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
