package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Coordinator listing layout: root CoordinatorLayout at slot 0 and 33 id-mapped views at slots 1
 * to 33, with no included layouts.
 */
public class ListingCoordinatorBinding extends DetailBaseBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final CoordinatorLayout coordinatorRoot;

    private long mDirtyFlags = -1L;

    public ListingCoordinatorBinding(DataBindingComponent bindingComponent, View root) {
        // 34 slots: index 0 plus the 33 table entries; the count must stay above 33, the highest
        // index read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, includes, sViewsWithIds));
    }

    private ListingCoordinatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot for that view's id below, e.g. slot 13 is cast to
        // NestedScrollView and slot 8 to Toolbar.
        super(bindingComponent, root, 0, (XTextView) bindings[22], (XTextView) bindings[16], (AppBarLayout) bindings[1], (ImageView) bindings[9], (XTextView) bindings[21], (XTextView) bindings[20], (CollapsingToolbarLayout) bindings[2], (XTextView) bindings[18], (XTextView) bindings[17], (XTextView) bindings[31], (ImageView) bindings[23], (ImageView) bindings[30], (ImageView) bindings[32], (ImageView) bindings[28], (ImageView) bindings[4], (ImageView) bindings[26], (LinearLayout) bindings[24], (LinearLayout) bindings[10], (LinearLayout) bindings[5], (XTextView) bindings[33], (ImageView) bindings[7], (XTextView) bindings[29], (RelativeLayout) bindings[3], (NestedScrollView) bindings[13], (XTextView) bindings[27], (XTextView) bindings[19], (XTextView) bindings[25], (XTextView) bindings[14], (XTextView) bindings[6], (XTextView) bindings[15], (Toolbar) bindings[8], (ImageView) bindings[12], (XTextView) bindings[11]);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no change notification is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // No view takes a bound value, so the only effect is clearing the flags.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps d() true until b() runs.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // No included bindings, so only this binding's own flags count.
        return false;
    }

    @Override
    public void setViewModel(DefaultViewModel model) {
        // Only stores the model; no dirty flag is set by this call.
        this.model = model;
    }

    // View ids mapped to their binding indexes
    static {
        // Several ids share slot numbers with the coordinator detail layout, but slots from 4
        // onward differ; edit this table and the constructor casts together.
        sViewsWithIds.put(2131296308, 1);
        sViewsWithIds.put(2131296424, 2);
        sViewsWithIds.put(2131296999, 3);
        sViewsWithIds.put(2131296632, 4);
        sViewsWithIds.put(2131296735, 5);
        sViewsWithIds.put(2131297140, 6);
        sViewsWithIds.put(2131296844, 7);
        sViewsWithIds.put(2131297181, 8);
        sViewsWithIds.put(2131296315, 9);
        sViewsWithIds.put(2131296734, 10);
        sViewsWithIds.put(2131297183, 11);
        sViewsWithIds.put(2131297182, 12);
        sViewsWithIds.put(2131297031, 13);
        sViewsWithIds.put(2131297138, 14);
        sViewsWithIds.put(2131297149, 15);
        sViewsWithIds.put(2131296303, 16);
        sViewsWithIds.put(2131296495, 17);
        sViewsWithIds.put(2131296472, 18);
        sViewsWithIds.put(2131297101, 19);
        sViewsWithIds.put(2131296376, 20);
        sViewsWithIds.put(2131296357, 21);
        sViewsWithIds.put(2131296265, 22);
        sViewsWithIds.put(2131296631, 23);
        sViewsWithIds.put(2131296730, 24);
        sViewsWithIds.put(2131297134, 25);
        sViewsWithIds.put(2131296639, 26);
        sViewsWithIds.put(2131297073, 27);
        sViewsWithIds.put(2131296638, 28);
        sViewsWithIds.put(2131296857, 29);
        sViewsWithIds.put(2131296636, 30);
        sViewsWithIds.put(2131296571, 31);
        sViewsWithIds.put(2131296637, 32);
        sViewsWithIds.put(2131296789, 33);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((DefaultViewModel) variable);
            return true;
        }
        return false;
    }
}
