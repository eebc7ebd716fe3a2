/*
 * Finds the views of the black-toolbar content layout by resource id, hands them to
 * BlackToolbarContentBinding, and keeps the included toolbar binding in step with this one. Two
 * static tables give the include and each view id a slot in an array. mapBindings fills that array
 * from the inflated view tree, and the private constructor casts each slot to its field type.
 * Rebinding is driven by a dirty-flag word guarded by the instance lock: invalidateAll and toolbar
 * changes set bits, and executeBindings clears them and then runs the toolbar's own pending
 * bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward
 * to the toolbar binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class BlackToolbarContentBindingImpl extends BlackToolbarContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 46 is the slot count: slot 0 is the root, slot 1 the included toolbar, and slots 2 to 45
        // the ids in sViewsWithIds. It must equal the count passed to mapBindings below, or a slot
        // index falls outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        // The three arrays are parallel. They pair the include named "layout_toolbar_black_bg"
        // under the root (slot 0) with slot 1 and its layout resource, so mapBindings stores a
        // binding object at slot 1 rather than a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_black_bg"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar_black_bg});
        // Only ids listed here are captured. For example, R.id.list_view maps to slot 4, and slot
        // 4 is passed to the base constructor as the RecyclerView listView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.black_toolbar_content_scroll_view, 2);
        sViewsWithIds.put(R.id.black_toolbar_content_end_point_text, 3);
        sViewsWithIds.put(R.id.list_view, 4);
        sViewsWithIds.put(R.id.row_fourth, 5);
        sViewsWithIds.put(R.id.black_toolbar_content_start_point_text, 6);
        sViewsWithIds.put(R.id.row_fifth, 7);
        sViewsWithIds.put(R.id.black_toolbar_content_time_text, 8);
        sViewsWithIds.put(R.id.icon_third, 9);
        sViewsWithIds.put(R.id.row_third, 10);
        sViewsWithIds.put(R.id.footer_layout, 11);
        sViewsWithIds.put(R.id.card_button, 12);
        sViewsWithIds.put(R.id.day1_text, 13);
        sViewsWithIds.put(R.id.day2_text, 14);
        sViewsWithIds.put(R.id.day3_text, 15);
        sViewsWithIds.put(R.id.day4_text, 16);
        sViewsWithIds.put(R.id.day5_text, 17);
        sViewsWithIds.put(R.id.day6_text, 18);
        sViewsWithIds.put(R.id.day7_text, 19);
        sViewsWithIds.put(R.id.black_toolbar_content_details_layout, 20);
        sViewsWithIds.put(R.id.caption_text, 21);
        sViewsWithIds.put(R.id.black_toolbar_content_summary_layout, 22);
        sViewsWithIds.put(R.id.card_number_text, 23);
        sViewsWithIds.put(R.id.black_toolbar_content_row_second, 24);
        sViewsWithIds.put(R.id.collapse_toggle, 25);
        sViewsWithIds.put(R.id.expand_toggle, 26);
        sViewsWithIds.put(R.id.expandable_layout, 27);
        sViewsWithIds.put(R.id.black_toolbar_content_content_layout, 28);
        sViewsWithIds.put(R.id.end_date_text, 29);
        sViewsWithIds.put(R.id.hidden_view, 30);
        sViewsWithIds.put(R.id.icon_fourth, 31);
        sViewsWithIds.put(R.id.plain_text, 32);
        sViewsWithIds.put(R.id.icon_fifth, 33);
        sViewsWithIds.put(R.id.header_layout, 34);
        sViewsWithIds.put(R.id.row_first, 35);
        sViewsWithIds.put(R.id.title_text, 36);
        sViewsWithIds.put(R.id.subtitle_text, 37);
        sViewsWithIds.put(R.id.bottom_bar, 38);
        sViewsWithIds.put(R.id.icon_second, 39);
        sViewsWithIds.put(R.id.label_nine, 40);
        sViewsWithIds.put(R.id.black_toolbar_content_name_text, 41);
        sViewsWithIds.put(R.id.icon_first, 42);
        sViewsWithIds.put(R.id.toolbar_container, 43);
        sViewsWithIds.put(R.id.about_trip_text, 44);
        sViewsWithIds.put(R.id.save_button, 45);
    }
    /**
     * The root LinearLayout from slot 0 is kept privately, since the base class has no field for
     * it.
     */
    private final android.widget.LinearLayout mboundView0;

    public BlackToolbarContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree once and returns the 46-element array that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private BlackToolbarContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to keep one observed-field slot, which onFieldChange knows as
        // local id 0, the toolbar. Each cast must match the view class in the layout, or
        // construction fails with a ClassCastException. For example, R.id.about_trip_text is slot
        // 44, so bindings[44] is cast to XEditText and becomes both searchEdit and aboutTripText.
        super(bindingComponent, root, 1
            , (com.melrivia.android.views.XEditText) bindings[44]
            , (android.widget.RelativeLayout) bindings[43]
            , (com.melrivia.android.views.XTextView) bindings[36]
            , (com.melrivia.android.views.XTextView) bindings[37]
            , (android.widget.LinearLayout) bindings[34]
            , (com.melrivia.android.views.XButton) bindings[45]
            , (android.widget.LinearLayout) bindings[28]
            , (com.melrivia.android.views.XTextView) bindings[17]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[31]
            , (com.melrivia.android.views.XTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.ImageView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.melrivia.android.views.XTextView) bindings[29]
            , (com.melrivia.android.views.XTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (com.melrivia.android.views.XTextView) bindings[25]
            , (com.melrivia.android.views.XTextView) bindings[23]
            , (com.melrivia.android.views.XTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[11]
            , (com.melrivia.android.views.XTextView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (com.melrivia.android.views.XTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (com.melrivia.android.views.XTextView) bindings[16]
            , (unnamed.ToolbarImageBinding) bindings[1]
            , (com.melrivia.android.views.XTextView) bindings[14]
            , (com.melrivia.android.views.XTextView) bindings[8]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (com.melrivia.android.views.XTextView) bindings[3]
            , (com.melrivia.android.views.XTextView) bindings[6]
            , (com.melrivia.android.views.XTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings read to place the root view. setRootTag then
        // stores this binding on the root, so the binding can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind. This works only because the super
        // call has already set toolbarBinding, which invalidateAll calls into.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind, and bit 0x1 is left to onChangeToolbar.
                // Writing under the lock keeps this consistent with executeBindings, which reads
                // and clears the word under the same lock.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar first and then requests one rebind of this binding, which the
        // toolbar's work runs through.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked outside this binding's lock. A change pending only in the toolbar
        // still counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar uses the same lifecycle owner as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled. Any other id returns false, which tells the
        // base class no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((unnamed.ToolbarImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(unnamed.ToolbarImageBinding Toolbar, int fieldId) {
        // Field id 0 is the whole-object change. It sets bit 0x1 and returns true so the base
        // class schedules a rebind; other toolbar field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock. A change that arrives while
            // bindings run sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout binds no expressions itself, so the only work is running the toolbar
        // binding's pending bindings.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
