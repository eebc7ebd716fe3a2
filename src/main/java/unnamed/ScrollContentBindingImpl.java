/*
 * Finds the views of the scrolling layout through one id-to-slot table, passes them to
 * ScrollContentBinding, and keeps the root ScrollView privately. With no variables, includes or
 * observed fields, rebinding only sets and clears a single dirty bit under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class ScrollContentBindingImpl extends ScrollContentBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // null because this layout includes no other layouts, so every slot holds a plain view.
        sIncludes = null;
        // For example, R.id.back_icon is slot 5, and slot 5 is passed as backIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_image, 1);
        sViewsWithIds.put(R.id.second_value, 2);
        sViewsWithIds.put(R.id.first_value, 3);
        sViewsWithIds.put(R.id.inner_layout, 4);
        sViewsWithIds.put(R.id.back_icon, 5);
        sViewsWithIds.put(R.id.scroll_content_share_icon, 6);
        sViewsWithIds.put(R.id.close_icon, 7);
        sViewsWithIds.put(R.id.menu_icon, 8);
        sViewsWithIds.put(R.id.footer_text, 9);
        sViewsWithIds.put(R.id.extra_value, 10);
        sViewsWithIds.put(R.id.header_text, 11);
    }
    private final android.widget.ScrollView mboundView0;

    public ScrollContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots: slot 0 is the root ScrollView, and 1 to 11 come from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ScrollContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.melrivia.android.views.XTextView) bindings[11]
            , (com.melrivia.android.views.XTextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.melrivia.android.views.XTextView) bindings[3]
            , (com.melrivia.android.views.XTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.melrivia.android.views.XTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single rebind bit under the lock and schedules a bind.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound here, so the only effect of a pass is clearing the flags, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
