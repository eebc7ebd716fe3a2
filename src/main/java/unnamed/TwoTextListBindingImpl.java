/*
 * Binds a layout whose root is a RelativeLayout to TwoTextListBinding's two texts and list.
 * mapBindings fills four slots through sViewsWithIds, and the private constructor casts each slot
 * into a field. A dirty-flag word guarded by this object's lock marks a pending rebind from
 * invalidateAll until executeBindings clears it. No variables or observed fields exist, so
 * setVariable and onFieldChange always return false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;

public class TwoTextListBindingImpl extends TwoTextListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.two_text_list_item_list, 1);
        sViewsWithIds.put(R.id.listing_main_title_text, 2);
        // The constructor takes primaryText from slot 3, secondaryText from slot 2 (the
        // R.id.listing_main_title_text view) and itemList from slot 1.
        sViewsWithIds.put(R.id.primary_text, 3);
    }
    // views
    private final RelativeLayout rootLayout;

    public TwoTextListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TwoTextListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (XTextView) bindings[3]
            , (XTextView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no observed field change needs a rebind. With a
        // field count of 0, nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
