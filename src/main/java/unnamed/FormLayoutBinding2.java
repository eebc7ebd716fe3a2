/*
 * Data binding for a vehicle-detail form layout that includes a transparent toolbar. It exposes
 * the form's views through BaseFormBinding and declares no variables, so its own binding work is
 * only forwarding to the included toolbar binding. Construction maps the view tree into a 28-slot
 * array, hands the slots to the base class, and marks everything dirty so the first pass runs.
 * Pending-work checks, invalidation and the lifecycle owner are each shared with the toolbar
 * binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class FormLayoutBinding2 extends BaseFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has 28 slots. Slot 0 is the root LinearLayout, slot 1 the FrameLayout that
        // holds the include, slot 2 the included toolbar binding, and slots 3 to 27 the views with
        // ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The layout_toolbar_transparent include sits inside the view at index 1, and its binding
        // is stored at index 2.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar_transparent"}, new int[]{2}, new int[]{R.layout.layout_toolbar_transparent});
        // Maps each view id to its slot in the bindings array. The constructor casts slots by
        // these same indexes, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vehicle_detail_layout_x_text_view_3, 3);
        sViewsWithIds.put(R.id.layout_brand, 4);
        sViewsWithIds.put(R.id.vehicle_detail_layout_x_text_view_5, 5);
        sViewsWithIds.put(R.id.spinner_brand_name, 6);
        sViewsWithIds.put(R.id.car_model_et, 7);
        sViewsWithIds.put(R.id.vehicle_detail_layout_x_text_view_8, 8);
        sViewsWithIds.put(R.id.layout_vehicletype, 9);
        sViewsWithIds.put(R.id.vehicle_detail_layout_x_text_view_10, 10);
        sViewsWithIds.put(R.id.spinner_vehicle_type, 11);
        sViewsWithIds.put(R.id.vehicle_detail_layout_x_text_view_12, 12);
        sViewsWithIds.put(R.id.layout_color, 13);
        sViewsWithIds.put(R.id.vehicle_detail_layout_x_text_view_14, 14);
        sViewsWithIds.put(R.id.spinner_color, 15);
        sViewsWithIds.put(R.id.vehicle_detail_layout_x_text_view_16, 16);
        sViewsWithIds.put(R.id.layout_year, 17);
        sViewsWithIds.put(R.id.vehicle_detail_layout_x_text_view_18, 18);
        sViewsWithIds.put(R.id.spinner_year, 19);
        sViewsWithIds.put(R.id.et_vehicle_number, 20);
        sViewsWithIds.put(R.id.vehicle_detail_layout_linear_layout_21, 21);
        sViewsWithIds.put(R.id.vehicle_detail_layout_linear_layout_22, 22);
        sViewsWithIds.put(R.id.luggage_no_tv, 23);
        sViewsWithIds.put(R.id.luggage_yes_tv, 24);
        sViewsWithIds.put(R.id.btn_next, 25);
        sViewsWithIds.put(R.id.form_with_toolbar_avatar_image, 26);
        sViewsWithIds.put(R.id.value_text1, 27);
    }

    // views
    private final android.widget.LinearLayout mainLayout;
    private final android.widget.FrameLayout frameLayout;
    private final ToolbarTitleBinding toolbarLayout;
    /**
     * Nonzero means bindings are pending. invalidateAll sets only bit 0x1, since the layout has no
     * variables or observable fields.
     */
    private long dirtyFlags;

    public FormLayoutBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills the array used by the private constructor. The
        // count of 28 must match the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private FormLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.melrivia.android.views.XButton) bindings[25]
                , (com.melrivia.android.views.XAutcompleteEditText) bindings[7]
                , (com.melrivia.android.views.XEditText) bindings[20]
                , (android.widget.ImageView) bindings[26]
                , (com.melrivia.android.views.XTextView) bindings[3]
                , (com.melrivia.android.views.XTextView) bindings[12]
                , (com.melrivia.android.views.XTextView) bindings[8]
                , (com.melrivia.android.views.XTextView) bindings[16]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[17]
                , (com.melrivia.android.views.XTextView) bindings[23]
                , (com.melrivia.android.views.XTextView) bindings[24]
                , (android.widget.Spinner) bindings[6]
                , (android.widget.Spinner) bindings[15]
                , (android.widget.Spinner) bindings[11]
                , (android.widget.Spinner) bindings[19]
                , (com.melrivia.android.views.XTextView) bindings[5]
                , (com.melrivia.android.views.XTextView) bindings[14]
                , (com.melrivia.android.views.XTextView) bindings[27]
                , (com.melrivia.android.views.XTextView) bindings[10]
                , (com.melrivia.android.views.XTextView) bindings[18]);
        // Starts with all bits set; invalidateAll below narrows it to 0x1 and schedules the first
        // rebind.
        this.dirtyFlags = -1L;
        this.mainLayout = (android.widget.LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.toolbarLayout = (unnamed.ToolbarTitleBinding) bindings[2];
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The included toolbar is invalidated too, so a full refresh of this binding also refreshes
     * the toolbar.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the toolbar binding has any. The lock guards
     * only this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The same owner is passed to the toolbar binding, so any LiveData it observes follows the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags under the lock so that a concurrent invalidateAll is not lost. It
     * then runs the toolbar's pending bindings, because this layout has nothing of its own to
     * bind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
