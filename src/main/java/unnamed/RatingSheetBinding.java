/*
 * Binds a coordinator layout with two included bindings: a transparent toolbar inside the
 * FrameLayout at slot 1, and a rating bottom sheet directly under the root at slot 0. The bottom
 * sheet is held by RatingBaseBinding and observed as local field 0, so a change it reports with
 * field id 0 marks this binding dirty. Both children are invalidated, rebound, checked for pending
 * work and given the lifecycle owner alongside this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class RatingSheetBinding extends RatingBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout rootLayout;
    private final FrameLayout frameContainer;

    private final ToolbarTitleBinding transparentToolbar;

    private long mDirtyFlags = -1L;

    public RatingSheetBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root, the FrameLayout, the toolbar include and the bottom-sheet include;
        // no plain ids are mapped.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, sViewsWithIds));
    }

    private RatingSheetBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 1 reserves the single observed slot, which onFieldChange handles as case
        // 0.
        super(bindingComponent, view, 1, (ProfileEditBinding) bindings[3]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.frameContainer = (FrameLayout) bindings[1];
        this.frameContainer.setTag((Object) null);
        this.transparentToolbar = (ToolbarTitleBinding) bindings[2];
        this.setContainedBinding(this.transparentToolbar);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Only field id 0 marks the binding dirty. For example, after invalidateAll leaves the flags
     * at 2, such a change ORs in 1 to give 3, which stays pending until executeBindings resets the
     * flags to 0.
     */
    private boolean onChangeBottomSheetRating(ProfileEditBinding layoutBottomSheetRatingBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.transparentToolbar.setLifecycleOwner(lifecycleOwner);
        // Both included bindings receive the owner, not just the toolbar.
        this.bottomSheetRating.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBottomSheetRating((ProfileEditBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(transparentToolbar);
        // The toolbar is rebound before the bottom sheet within the same pass.
        executeBindingsOn(bottomSheetRating);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.transparentToolbar.invalidateAll();
        // The bottom sheet is invalidated too, so a full invalidation refreshes both children
        // before the scheduled pass.
        this.bottomSheetRating.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.transparentToolbar.hasPendingBindings()) {
            return true;
        } else {
            if (this.bottomSheetRating.hasPendingBindings()) {
                return true;
            }

            // False only when this binding and both children are clean.
            return false;
        }
    }

    // Included toolbar and bottom sheet layouts; no other views with ids
    static {
        (includes = new IncludedLayouts(4)).setIncludes(1, new String[]{"layout_toolbar_transparent"}, new int[]{2}, new int[]{R.layout.layout_toolbar_transparent});
        includes.setIncludes(0, new String[]{"layout_bottom_sheet_rating"}, new int[]{3}, new int[]{R.layout.layout_bottom_sheet_rating});
        // No view outside the includes needs an id slot, so the table is null.
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
