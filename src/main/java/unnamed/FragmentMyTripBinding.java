/*
 * Binds a layout whose only captured view is its FrameLayout root. With sViewsWithIds null,
 * mapBindings maps no ids and returns a one-slot array holding the root, and the constructor
 * passes no views to ViewDataBinding. The dirty flag follows the usual cycle: invalidateAll sets
 * it to 0x1 during construction, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_my_trip, which the mapper knows but no screen inflates; it binds
 * nothing beyond its root.
 */
public class FragmentMyTripBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentMyTripBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentMyTripBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable fields and no child views to hand over, so only the root and a
        // count of zero reach the base class.
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removing the layout tag and then calling setRootTag leaves the root's tag pointing at
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
