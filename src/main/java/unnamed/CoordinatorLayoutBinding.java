/*
 * Binds a layout whose root CoordinatorLayout holds a FrameLayout that includes a transparent
 * toolbar, and hands the views it finds to the ActivityTripBinding superclass. The public
 * constructor walks the view tree once with mapBindings into a 21-slot array, and the private
 * constructor unpacks that array. The binding has no variables or expressions of its own, so its
 * dirty bits only record that a rebind is due. Executing, invalidating, pending checks and
 * lifecycle owners are each passed on to the included toolbar binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CoordinatorLayoutBinding extends ActivityTripBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;
    private final CoordinatorLayout coordinatorRoot;
    private final FrameLayout frameRoot;
    /**
     * Starts with every bit set, so the binding counts as pending before invalidateAll overwrites
     * it. Bit 0x1 records a toolbar change and bit 0x2 records a full invalidation.
     */
    private long dirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        // The view in slot 1 holds the include named layout_toolbar_transparent, and that
        // include's binding is stored in slot 2.
        INCLUDES.setIncludes(1, new String[]{"layout_toolbar_transparent"}, new int[]{2}, new int[]{R.layout.layout_toolbar_transparent});
        // Views found by id get slots 3 through 20; slots 0 and 1 are tagged views and slot 2 is
        // the include's binding.
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.card, 3);
        VIEW_INDEXES.put(R.id.tv_bus_title, 4);
        VIEW_INDEXES.put(R.id.tv_direction, 5);
        VIEW_INDEXES.put(R.id.tv_changes, 6);
        VIEW_INDEXES.put(R.id.img_fav, 7);
        VIEW_INDEXES.put(R.id.ll_action, 8);
        VIEW_INDEXES.put(R.id.alert_cancel, 9);
        VIEW_INDEXES.put(R.id.tv_text, 10);
        VIEW_INDEXES.put(R.id.tv_temp, 11);
        VIEW_INDEXES.put(R.id.tv_stops_title, 12);
        VIEW_INDEXES.put(R.id.cv_start, 13);
        VIEW_INDEXES.put(R.id.tv_time_start, 14);
        VIEW_INDEXES.put(R.id.tv_stop_start, 15);
        VIEW_INDEXES.put(R.id.cv_end, 16);
        VIEW_INDEXES.put(R.id.cv_time, 17);
        VIEW_INDEXES.put(R.id.tv_time_min, 18);
        VIEW_INDEXES.put(R.id.tv_stop_end, 19);
        VIEW_INDEXES.put(R.id.cv_logo, 20);
    }

    public CoordinatorLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Java requires the super call to come first, so the bindings array is built as an
        // argument to this(...) and then unpacked by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, INCLUDES, VIEW_INDEXES));
    }

    private CoordinatorLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so each
        // cast must match the view at its slot. The 1 is the number of observed local fields, and
        // onFieldChange handles that field as id 0.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[18]
                , (XButton) bindings[20]
                , (XTextView) bindings[11]
                , (CardView) bindings[3]
                , (XButton) bindings[19]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[17]
                , (XTextView) bindings[7]
                , (ImageView) bindings[6]
                , (ImageView) bindings[12]
                , (CircleImageView) bindings[13]
                , (XTextView) bindings[8]
                , (LinearLayout) bindings[14]
                , (XTextView) bindings[10]
                , (XTextView) bindings[9]
                , (XTextView) bindings[5]
                , (XTextView) bindings[4]
                , (ToolbarTitleBinding) bindings[2]
        );
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.frameRoot = (FrameLayout) bindings[1];
        this.frameRoot.setTag(null);
        setRootTag(root);
        // Called last because it reaches into the toolbar binding, which must exist by then. It
        // also schedules the first bind.
        this.invalidateAll();
    }

    // Any change of the included toolbar marks this binding dirty.
    private boolean onChangeToolbar(ToolbarTitleBinding toolbarBinding, int fieldId) {
        // Only fieldId 0 sets the toolbar bit and returns true; any other id leaves the flags
        // alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the flags and zeroes them under the lock, so a change that arrives while bindings
        // run sets fresh bits and is not lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The only binding work is running the included toolbar's pending bindings.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing the bit, so a full invalidation covers any earlier toolbar
            // bit.
            this.dirtyFlags = 0x2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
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
