/*
 * Binds a layout whose root is a LinearLayout to the two ImagePairBinding images. mapBindings
 * collects three slots using sViewsWithIds, and the private constructor casts them into fields. A
 * lock-guarded dirty-flag word marks a pending rebind from invalidateAll until executeBindings
 * clears it. With no variables or observed fields, setVariable and onFieldChange always return
 * false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class ImagePairBindingImpl extends ImagePairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // The right image takes slot 1 and the left takes slot 2. So the constructor passes
        // bindings[2] as leftImage, its first image argument, and bindings[1] as rightImage.
        sViewsWithIds.put(R.id.image_pair_right_image, 1);
        sViewsWithIds.put(R.id.image_pair_left_image, 2);
    }
    // views
    private final LinearLayout rootLayout;

    public ImagePairBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImagePairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value set by the field initializer with 0x1 and requests the first
        // bind, so hasPendingBindings returns true until that bind runs.
        invalidateAll();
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
