/*
 * Binds the main content layout. Static tables give the included toolbar layout and each view id a
 * slot, mapBindings fills an array of 66 objects from the root, and the private constructor casts
 * the slots into MainContentBinding's fields. Slot 0, the root, and slot 1, the included
 * FourPanelBinding, are kept privately. The layout has no variables and no observed fields, so
 * rebinding only tracks a single invalidate bit under the instance lock. Invalidation, pending
 * checks, the lifecycle owner and execution are all forwarded to the included binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class MainContentBindingImpl extends MainContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 66 slots: 0 is the root, 1 the include, and 2 to 65 the ids below. This must equal the
        // count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(66);
        // The include named "layout_toolbar_main" under the root is stored at slot 1. The
        // constructor later casts slot 1 to FourPanelBinding, so the include's binding must be of
        // that class or the cast fails.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_main"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar_main});
        // Id names and field names need not match. R.id.second_list is slot 62 and reaches
        // secondList, but R.id.reviews_button is slot 29 and reaches totalText.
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
        sViewsWithIds.put(R.id.row_second, 12);
        sViewsWithIds.put(R.id.button_value, 13);
        sViewsWithIds.put(R.id.footer_second, 14);
        sViewsWithIds.put(R.id.card_button, 15);
        sViewsWithIds.put(R.id.day1_text, 16);
        sViewsWithIds.put(R.id.day2_text, 17);
        sViewsWithIds.put(R.id.day3_text, 18);
        sViewsWithIds.put(R.id.day4_text, 19);
        sViewsWithIds.put(R.id.day5_text, 20);
        sViewsWithIds.put(R.id.day6_text, 21);
        sViewsWithIds.put(R.id.day7_text, 22);
        sViewsWithIds.put(R.id.black_toolbar_content_details_layout, 23);
        sViewsWithIds.put(R.id.caption_text, 24);
        sViewsWithIds.put(R.id.scroll_content, 25);
        sViewsWithIds.put(R.id.summary_layout, 26);
        sViewsWithIds.put(R.id.summary_text, 27);
        sViewsWithIds.put(R.id.total_layout, 28);
        sViewsWithIds.put(R.id.reviews_button, 29);
        sViewsWithIds.put(R.id.black_toolbar_content_summary_layout, 30);
        sViewsWithIds.put(R.id.card_number_text, 31);
        sViewsWithIds.put(R.id.black_toolbar_content_row_second, 32);
        sViewsWithIds.put(R.id.collapse_toggle, 33);
        sViewsWithIds.put(R.id.expand_toggle, 34);
        sViewsWithIds.put(R.id.expandable_layout, 35);
        sViewsWithIds.put(R.id.black_toolbar_content_content_layout, 36);
        sViewsWithIds.put(R.id.end_date_text, 37);
        sViewsWithIds.put(R.id.content_layout, 38);
        sViewsWithIds.put(R.id.empty_text, 39);
        sViewsWithIds.put(R.id.section_text, 40);
        sViewsWithIds.put(R.id.hidden_view, 41);
        sViewsWithIds.put(R.id.icon_fourth, 42);
        sViewsWithIds.put(R.id.plain_text, 43);
        sViewsWithIds.put(R.id.icon_fifth, 44);
        sViewsWithIds.put(R.id.header_layout, 45);
        sViewsWithIds.put(R.id.row_first, 46);
        sViewsWithIds.put(R.id.title_text, 47);
        sViewsWithIds.put(R.id.subtitle_text, 48);
        sViewsWithIds.put(R.id.bottom_bar, 49);
        sViewsWithIds.put(R.id.icon_second, 50);
        sViewsWithIds.put(R.id.label_nine, 51);
        sViewsWithIds.put(R.id.black_toolbar_content_name_text, 52);
        sViewsWithIds.put(R.id.icon_first, 53);
        sViewsWithIds.put(R.id.toolbar_container, 54);
        sViewsWithIds.put(R.id.about_trip_text, 55);
        sViewsWithIds.put(R.id.overlay_container, 56);
        sViewsWithIds.put(R.id.overlay_label, 57);
        sViewsWithIds.put(R.id.section_label, 58);
        sViewsWithIds.put(R.id.action_button, 59);
        sViewsWithIds.put(R.id.button_layout, 60);
        sViewsWithIds.put(R.id.second_button, 61);
        sViewsWithIds.put(R.id.second_list, 62);
        sViewsWithIds.put(R.id.frame_layout, 63);
        sViewsWithIds.put(R.id.overlay_first, 64);
        sViewsWithIds.put(R.id.overlay_second, 65);
    }
    private final android.widget.LinearLayout mboundView0;
    /**
     * The included binding is private here, so callers cannot reach it through a public field.
     */
    private final unnamed.FourPanelBinding mboundView1;

    public MainContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 66-element array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private MainContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so the base class keeps no listener slots and
        // onFieldChange has nothing to dispatch. Each cast must match the layout's view class. For
        // example, R.id.action_button is slot 59, cast to XButton for actionButton.
        super(bindingComponent, root, 0
            , (com.melrivia.android.views.XEditText) bindings[55]
            , (android.widget.RelativeLayout) bindings[54]
            , (com.melrivia.android.views.XTextView) bindings[47]
            , (com.melrivia.android.views.XTextView) bindings[48]
            , (android.widget.LinearLayout) bindings[45]
            , (com.melrivia.android.views.XButton) bindings[59]
            , (android.widget.LinearLayout) bindings[38]
            , (com.melrivia.android.views.XTextView) bindings[39]
            , (android.widget.LinearLayout) bindings[36]
            , (com.melrivia.android.views.XTextView) bindings[40]
            , (android.widget.TextView) bindings[58]
            , (com.melrivia.android.views.XTextView) bindings[20]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[42]
            , (com.melrivia.android.views.XTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[63]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[57]
            , (android.widget.RelativeLayout) bindings[56]
            , (com.melrivia.android.views.XTextView) bindings[64]
            , (com.melrivia.android.views.XTextView) bindings[65]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.melrivia.android.views.XButton) bindings[61]
            , (android.widget.LinearLayout) bindings[60]
            , (com.melrivia.android.views.XTextView) bindings[37]
            , (com.melrivia.android.views.XTextView) bindings[13]
            , (com.melrivia.android.views.XTextView) bindings[24]
            , (com.melrivia.android.views.XTextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[62]
            , (android.widget.LinearLayout) bindings[35]
            , (com.melrivia.android.views.XTextView) bindings[33]
            , (com.melrivia.android.views.XTextView) bindings[31]
            , (com.melrivia.android.views.XTextView) bindings[34]
            , (android.widget.LinearLayout) bindings[11]
            , (com.melrivia.android.views.XTextView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (com.melrivia.android.views.XTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (com.melrivia.android.views.XTextView) bindings[29]
            , (com.melrivia.android.views.XTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[30]
            , (com.melrivia.android.views.XTextView) bindings[19]
            , (com.melrivia.android.views.XTextView) bindings[17]
            , (com.melrivia.android.views.XTextView) bindings[8]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (com.melrivia.android.views.XTextView) bindings[3]
            , (com.melrivia.android.views.XTextView) bindings[6]
            , (com.melrivia.android.views.XTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            );
        this.mboundView1 = (unnamed.FourPanelBinding) bindings[1];
        // Registering this binding as the container of the included binding routes that binding's
        // rebind requests through this one.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings read, and then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must follow the assignment of mboundView1, because invalidateAll calls
        // mboundView1.invalidateAll(). Called earlier, it would throw a NullPointerException.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated too, so one requestRebind covers both.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding's own bit is set or the included binding has unbound changes.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no fields are observed. Every change report returns
        // false and requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so an invalidation arriving mid-run sets
            // the bit again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout binds no expressions of its own, so the only work is running the included
        // binding's pending bindings.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
