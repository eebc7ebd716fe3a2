/*
 * Builds the four-panel layout's binding. mapBindings fills a six-slot array from the view tree,
 * with the root Toolbar at slot 0 and id-mapped views at slots 1 to 5, and the private constructor
 * hands these to the parent. It has no variables, observed fields or includes. Its only state is
 * mDirtyFlags, which invalidateAll sets, hasPendingBindings checks and executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FourPanelBindingImpl extends FourPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // R.id.left_image feeds the logo field.
        sViewsWithIds.put(R.id.left_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        // panel_three sits in slot 4 and panel_two in slot 5, so the constructor reads them out of
        // slot order.
        sViewsWithIds.put(R.id.panel_one, 3);
        sViewsWithIds.put(R.id.panel_three, 4);
        sViewsWithIds.put(R.id.panel_two, 5);
    }

    public FourPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FourPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields, nothing is observed and onFieldChange has no ids to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (com.melrivia.android.views.XTextView) bindings[2]
            );
        // The root view is the Toolbar field itself, so its tag is cleared through that field
        // rather than through a separate root reference.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in this layout; setting it marks the whole binding for
                // rebinding.
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change notice is always declined here, so none can start a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags leaves hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
