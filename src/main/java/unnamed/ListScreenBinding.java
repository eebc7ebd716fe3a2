/*
 * Concrete binding for a list screen layout with an embedded main toolbar and a recycler view. The
 * private constructor casts the 23 mapped slots into the base class and passes a local field count
 * of 1, because the toolbar binding is observed as local field 0. A change reported by the toolbar
 * sets dirty bit 0x1, while invalidateAll sets 0x2. Refresh, pending checks and the lifecycle
 * owner are forwarded to the toolbar, whose field is inherited from the base class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ListScreenBinding extends ListScreenBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The toolbar include lives in the slot-0 view, and its binding is placed at slot 2.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_main"}, new int[]{2}, new int[]{R.layout.layout_toolbar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pending_requests_text, 3);
        sViewsWithIds.put(R.id.list_view, 4);
        sViewsWithIds.put(R.id.row_fourth, 5);
        sViewsWithIds.put(R.id.black_toolbar_content_start_point_text, 6);
        sViewsWithIds.put(R.id.row_fifth, 7);
        sViewsWithIds.put(R.id.list_screen_end_point_text, 8);
        sViewsWithIds.put(R.id.list_screen_base_x_text_view_9, 9);
        sViewsWithIds.put(R.id.ride_type_text, 10);
        sViewsWithIds.put(R.id.text5, 11);
        sViewsWithIds.put(R.id.total_price_text, 12);
        sViewsWithIds.put(R.id.recurring_button, 13);
        sViewsWithIds.put(R.id.approved_requests_text, 14);
        sViewsWithIds.put(R.id.available_seats_text, 15);
        sViewsWithIds.put(R.id.list_screen_base_image_view_16, 16);
        sViewsWithIds.put(R.id.preference_three_icon, 17);
        sViewsWithIds.put(R.id.preference_six_icon, 18);
        sViewsWithIds.put(R.id.preference_one_icon, 19);
        sViewsWithIds.put(R.id.list_screen_start_point_text, 20);
        sViewsWithIds.put(R.id.text7, 21);
        sViewsWithIds.put(R.id.text6, 22);
    }

    private final LinearLayout rowLayout1;
    private final LinearLayout rowLayout2;

    private long mDirtyFlags = -1L;

    public ListScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves one observed local field, which onFieldChange numbers 0 and treats as
        // the toolbar. The toolbar binding from slot 2 goes to the base class rather than to a
        // private field here.
        super(bindingComponent, root, 1
                , (ImageView) bindings[19]
                , (ImageView) bindings[17]
                , (ImageView) bindings[18]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[13]
                , (RecyclerView) bindings[4]
                , (FourPanelBinding) bindings[2]
                , (XTextView) bindings[20]
                , (XTextView) bindings[8]
                , (XTextView) bindings[10]
                , (ImageView) bindings[16]
                , (XTextView) bindings[15]
                , (XTextView) bindings[12]
                , (XTextView) bindings[14]
                , (XTextView) bindings[3]
                , (XTextView) bindings[9]
                , (XTextView) bindings[6]
                , (XTextView) bindings[11]
                , (XTextView) bindings[22]
                , (XTextView) bindings[21]
        );
        this.rowLayout1 = (LinearLayout) bindings[0];
        this.rowLayout1.setTag(null);
        this.rowLayout2 = (LinearLayout) bindings[1];
        this.rowLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((FourPanelBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 from the toolbar marks this binding dirty, by OR-ing in 0x1 so that an
     * already set 0x2 survives; other field ids return false and leave the flags alone.
     */
    private boolean onChangeToolbar(FourPanelBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Uses the toolbar field inherited from the base class, so the included layout follows the
        // same lifecycle owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a toolbar change arriving during execution sets 0x1
            // again and is picked up on the next pass.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a prior 0x1 from a toolbar change is replaced:
            // the flags go from 0x1 to 0x2, still nonzero and therefore pending.
            this.mDirtyFlags = 0x2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar alone counts as pending, even when this binding's own flags are 0.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
