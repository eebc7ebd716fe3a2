/*
 * Binds a RelativeLayout root that wraps an included layout_toolbar_transparent_black binding and
 * six other views. mapBindings fills eight slots: 0 is the root, 1 the included header, and 2
 * through 7 the ids in the static table. The private constructor passes slots 1 through 7 to
 * ToolbarBaseBinding. The header is also observed as local field 0, so a change it reports with
 * field id 0 sets flag 1 next to the invalidate flag 2.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class TransparentBlackToolbarLayoutBinding extends ToolbarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TransparentBlackToolbarLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // The count 8 covers the root at slot 0 and slots 1 through 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includes, sViewsWithIds));
    }

    private TransparentBlackToolbarLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from argument order: the title (slot 2) comes first, the
        // loading_layout FrameLayout (slot 3) is passed sixth as frameContainer, and the header
        // binding (slot 1) comes last.
        super(bindingComponent, view, 1, (XTextView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[6], (XTextView) bindings[7], (FrameLayout) bindings[3], (ToolbarHeaderBinding) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    private boolean onChangeToolbar(ToolbarHeaderBinding toolbarBinding, int fieldId) {
        // Any field id other than 0 leaves the flags untouched and returns false.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                // ORing keeps the invalidate flag 2 intact, so the flags become 3 when both are
                // set.
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header child gets the same owner as this binding.
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarHeaderBinding) object, fieldId);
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

        // Runs the header's pending bindings inside this pass.
        executeBindingsOn(includedToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        // The header is invalidated before requestRebind, so the scheduled pass finds it dirty.
        this.includedToolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the header also counts as pending here.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    // Included toolbar layout and view ids mapped to their binding indexes
    static {
        (includes = new IncludedLayouts(8)).setIncludes(0, new String[]{"layout_toolbar_transparent_black"}, new int[]{1}, new int[]{R.layout.layout_toolbar_transparent_black});
        // The include's parent is the root at slot 0 and its binding takes slot 1, so the ids
        // start at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transparent_black_toolbar_layout_title_text, 2);
        sViewsWithIds.put(R.id.loading_layout, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.share_button, 5);
        sViewsWithIds.put(R.id.transparent_black_toolbar_layout_toolbar_container, 6);
        sViewsWithIds.put(R.id.transparent_black_toolbar_layout_subtitle_text, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
