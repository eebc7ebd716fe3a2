/*
 * Builds the profile editing layout's binding. mapBindings walks the view tree once into a
 * nine-slot array, with the root LinearLayout at slot 0 and eight id-mapped views at slots 1 to 8.
 * The private constructor casts each slot to the matching parent field. It observes nothing and
 * has no includes, so its only state is mDirtyFlags: invalidateAll sets it under the lock,
 * hasPendingBindings reports it, and executeBindings takes and clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileEditBindingImpl extends ProfileEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar, 1);
        // The three text views are found by profile_-prefixed ids but stored as emailText,
        // nameText and phoneText.
        sViewsWithIds.put(R.id.profile_email_text, 2);
        sViewsWithIds.put(R.id.profile_name_text, 3);
        sViewsWithIds.put(R.id.profile_phone_text, 4);
        sViewsWithIds.put(R.id.rating_bar, 5);
        // R.id.root in slot 6 becomes the RelativeLayout field named root, not the binding's root
        // view.
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.input_field, 7);
        sViewsWithIds.put(R.id.save_button, 8);
    }

    public ProfileEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers slots 0 to 8; a new id mapped past 8 would also need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, slot 6 goes
        // first as root and slot 0 second as container.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.melrivia.android.views.XButton) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (com.melrivia.android.views.XTextView) bindings[3]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[5]
            , (com.melrivia.android.views.XTextView) bindings[2]
            , (com.melrivia.android.views.XTextView) bindings[4]
            , (com.melrivia.android.views.XEditText) bindings[7]
            );
        // container is the root view at slot 0, so clearing its tag is the root's tag clean-up.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists here, so assigning it is enough to mark everything for
                // rebinding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the writers use, so a bit that was just set
            // is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change notice is declined and nothing is rebound.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this, hasPendingBindings returns false until the next invalidateAll.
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
