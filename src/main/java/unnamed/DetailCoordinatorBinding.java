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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Coordinator variant of the detail screen: root CoordinatorLayout at slot 0 and forty id-mapped
 * views at slots 1 to 40, with no included layouts.
 */
public class DetailCoordinatorBinding extends DetailBaseBinding {

    /**
     * No included layouts, so no child binding is stored here or forwarded by the methods below.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final CoordinatorLayout coordinatorRoot;
    private long mDirtyFlags = -1L;

    public DetailCoordinatorBinding(DataBindingComponent bindingComponent, View root) {
        // 41 slots: index 0 plus the forty table entries; the count must stay above 40, the
        // highest index read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, includes, sViewsWithIds));
    }

    private DetailCoordinatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index matches the table below, e.g. slot 1 is cast to AppBarLayout, slot 14 to
        // NestedScrollView and slot 40 to RecyclerView.
        super(bindingComponent, root, 0, (XTextView) bindings[17], (AppBarLayout) bindings[1], (ImageView) bindings[10], (ImageView) bindings[4], (XTextView) bindings[23], (XTextView) bindings[25], (CollapsingToolbarLayout) bindings[2], (XTextView) bindings[19], (XTextView) bindings[18], (XTextView) bindings[16], (XTextView) bindings[37], (ImageView) bindings[24], (ImageView) bindings[29], (ImageView) bindings[36], (ImageView) bindings[38], (ImageView) bindings[34], (ImageView) bindings[32], (LinearLayout) bindings[30], (LinearLayout) bindings[11], (LinearLayout) bindings[5], (XTextView) bindings[39], (ImageView) bindings[7], (XTextView) bindings[22], (XTextView) bindings[35], (RecyclerView) bindings[40], (RelativeLayout) bindings[3], (XTextView) bindings[21], (NestedScrollView) bindings[14], (XTextView) bindings[33], (XTextView) bindings[15], (XTextView) bindings[20], (XTextView) bindings[28], (XTextView) bindings[26], (XTextView) bindings[27], (XTextView) bindings[31], (XTextView) bindings[6], (Toolbar) bindings[9], (ImageView) bindings[13], (XTextView) bindings[12], (ImageView) bindings[8]);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so every change notification is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // No view here takes a bound value, so clearing the flags is all this does.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only nonzero matters: d() reports pending work until b() resets the flags to 0.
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

        // With no included bindings, pending work depends only on this binding's own flags.
        return false;
    }

    @Override
    public void setModel(RideRequestViewModel model) {
        // Only stores the model; no flag is set, so this call alone does not mark the binding
        // pending.
        this.model = model;
    }

    // View ids mapped to their binding indexes
    static {
        // The same id can appear in sibling layouts with a different slot; slot numbers are local
        // to this layout and must match the casts in the constructor.
        sViewsWithIds.put(2131296308, 1);
        sViewsWithIds.put(2131296424, 2);
        sViewsWithIds.put(2131296999, 3);
        sViewsWithIds.put(2131296318, 4);
        sViewsWithIds.put(2131296735, 5);
        sViewsWithIds.put(2131297140, 6);
        sViewsWithIds.put(2131296844, 7);
        sViewsWithIds.put(2131297332, 8);
        sViewsWithIds.put(2131297181, 9);
        sViewsWithIds.put(2131296315, 10);
        sViewsWithIds.put(2131296734, 11);
        sViewsWithIds.put(2131297183, 12);
        sViewsWithIds.put(2131297182, 13);
        sViewsWithIds.put(2131297031, 14);
        sViewsWithIds.put(2131297099, 15);
        sViewsWithIds.put(2131296508, 16);
        sViewsWithIds.put(2131296303, 17);
        sViewsWithIds.put(2131296495, 18);
        sViewsWithIds.put(2131296472, 19);
        sViewsWithIds.put(2131297101, 20);
        sViewsWithIds.put(2131297003, 21);
        sViewsWithIds.put(2131296852, 22);
        sViewsWithIds.put(2131296357, 23);
        sViewsWithIds.put(2131296630, 24);
        sViewsWithIds.put(2131296395, 25);
        sViewsWithIds.put(2131297131, 26);
        sViewsWithIds.put(2131297132, 27);
        sViewsWithIds.put(2131297129, 28);
        sViewsWithIds.put(2131296631, 29);
        sViewsWithIds.put(2131296730, 30);
        sViewsWithIds.put(2131297134, 31);
        sViewsWithIds.put(2131296639, 32);
        sViewsWithIds.put(2131297073, 33);
        sViewsWithIds.put(2131296638, 34);
        sViewsWithIds.put(2131296857, 35);
        sViewsWithIds.put(2131296636, 36);
        sViewsWithIds.put(2131296571, 37);
        sViewsWithIds.put(2131296637, 38);
        sViewsWithIds.put(2131296789, 39);
        sViewsWithIds.put(2131296990, 40);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (BR.model == variableId) {
            setModel((RideRequestViewModel) variable);
            return true;
        }
        return false;
    }
}
