/*
 * Binds a layout whose root is a RelativeLayout holding a title text, an action button and a list.
 * The public constructor has mapBindings collect the views into a four-slot array keyed by
 * sViewsWithIds, and the private constructor casts each slot into a base-class field. The
 * mDirtyFlags word is read and written only under this object's lock and marks a pending rebind:
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;

public class ButtonListBindingImpl extends ButtonListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Index 0 holds the root, so mapped ids start at 1. The private constructor reads slot 2
        // as titleText, slot 3 as actionButton and slot 1 as itemList.
        sViewsWithIds.put(R.id.button_list_item_list, 1);
        sViewsWithIds.put(R.id.listing_main_title_text, 2);
        sViewsWithIds.put(R.id.button_list_action_button, 3);
    }
    // views
    private final RelativeLayout rootLayout;

    public ButtonListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ButtonListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (XTextView) bindings[2]
            , (XButton) bindings[3]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer set mDirtyFlags to all ones just after super returned. This call
        // lowers it to 0x1 and schedules the first bind.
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
