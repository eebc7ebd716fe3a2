/*
 * Builds the avatar layout's binding. The public constructor walks the inflated view tree once
 * with mapBindings, using the include table and the id table to fill a ten-slot array. The private
 * constructor then casts each slot to the field the parent class expects. The shared state is
 * mDirtyFlags, guarded by synchronized(this): invalidateAll and onChangeToolbar set bits,
 * hasPendingBindings reads them, and executeBindings takes and clears them. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also reach the included
 * ToolbarHeaderBinding, so the two stay in step.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class AvatarBindingImpl extends AvatarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 1, the FrameLayout kept as mAvatarFrame, holds the include. Its binding is built
        // from the named layout and stored in slot 2. The table size of 10 matches the array
        // length passed to mapBindings.
        sIncludes.setIncludes(1, new String[] {"layout_toolbar_transparent_black"}, new int[] {2}, new int[] {R.layout.layout_toolbar_transparent_black});
        sViewsWithIds = new SparseIntArray();
        // Views found by id land in slots 3 to 9, and the private constructor reads these same
        // indices, so a slot number changed here must also be changed there.
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.city_text, 4);
        sViewsWithIds.put(R.id.email_text, 5);
        sViewsWithIds.put(R.id.phone_text, 6);
        sViewsWithIds.put(R.id.avatar_frame, 7);
        sViewsWithIds.put(R.id.country_text, 8);
        sViewsWithIds.put(R.id.name_text, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    private final FrameLayout mAvatarFrame;

    public AvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before any field of this object exists, so it is evaluated inside
        // the this(...) call and its array is handed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved. Id 0 is the only id onFieldChange routes, and it goes
        // to the included toolbar.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (ToolbarHeaderBinding) bindings[2]
            , (com.melrivia.android.views.XTextView) bindings[9]
            , (com.melrivia.android.views.XTextView) bindings[5]
            , (com.melrivia.android.views.XTextView) bindings[6]
            , (com.melrivia.android.views.XTextView) bindings[4]
            , (com.melrivia.android.views.XTextView) bindings[8]
            );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag the processed layout put on this view; mapBindings has already
        // used it.
        this.mRoot.setTag(null);
        this.mAvatarFrame = (android.widget.FrameLayout) bindings[1];
        this.mAvatarFrame.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every field including toolbarInclude is set, because invalidateAll
        // calls into the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. It replaces the all-ones start value with
                // bit 1, the bit the flag map lists without a field.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated after the lock is released, so this binding's monitor is not
        // held while the toolbar takes its own.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags can be 0 while the toolbar is still dirty, for example after only the
        // toolbar's own invalidateAll ran, so the child is asked as well.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Called after super, so the included toolbar gets the same lifecycle owner as this
        // binding.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 falls through to false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarHeaderBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps earlier bits. A toolbar change after invalidateAll leaves 0x2 | 0x1
                    // = 0x3.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to request a rebind.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen in one locked block, so a bit set by another thread after
            // this point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in this same pass, whatever bits the snapshot held.
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
