/*
 * Binds a layout whose root is a RelativeLayout, with a container, five inputs, a title and a save
 * button, to SearchFormBinding's fields. mapBindings fills nine slots through sViewsWithIds, and
 * the private constructor casts each slot into a field. A lock-guarded dirty-flag word marks a
 * pending rebind between invalidateAll and executeBindings. The layout has no variables or
 * observed fields, so setVariable and onFieldChange always return false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XEditText;
import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;

public class SearchFormBindingImpl extends SearchFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_form_container_layout, 1);
        sViewsWithIds.put(R.id.name_edit, 2);
        sViewsWithIds.put(R.id.email_edit, 3);
        sViewsWithIds.put(R.id.zip_edit, 4);
        sViewsWithIds.put(R.id.phone_edit, 5);
        sViewsWithIds.put(R.id.address_edit, 6);
        sViewsWithIds.put(R.id.search_form_title_text, 7);
        // The base class's confirmButton comes from this R.id.save_button slot, 8, which is the
        // first view argument passed to super.
        sViewsWithIds.put(R.id.save_button, 8);
    }
    // views
    private final RelativeLayout rootLayout;

    public SearchFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Input slots are not in field order. Slots 2, 3, 5, 6 and 4 go to the nameEdit,
        // emailEdit, phoneEdit, addressEdit and zipEdit parameters in that order.
        super(bindingComponent, root, 0
            , (XButton) bindings[8]
            , (XTextView) bindings[7]
            , (XEditText) bindings[2]
            , (XEditText) bindings[3]
            , (XEditText) bindings[5]
            , (XEditText) bindings[6]
            , (XEditText) bindings[4]
            , (LinearLayout) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer's all-ones value is replaced by 0x1 here, and then the first bind
        // is requested.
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
