/*
 * Binds a coordinator-based listing layout with the same structure as the detail coordinator
 * binding. mapBindings collects 34 slots from the id table in the static block. The private
 * constructor passes slots 1 through 33, each exactly once, to DetailBaseBinding2 and keeps slot 0
 * as the root CoordinatorLayout. A lock-guarded dirty-flag field records whether a pass is
 * pending. The one variable, viewModel, is stored through setViewModel.
 */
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

public class ListingCoordinatorBinding extends DetailBaseBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Static block below maps each view id to its slot; index 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final CoordinatorLayout coordinatorRoot;

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    public ListingCoordinatorBinding(DataBindingComponent bindingComponent, View root) {
        // 34 covers the root at slot 0 plus the ids mapped to slots 1 through 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, includes, sViewsWithIds));
    }

    private ListingCoordinatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow DetailBaseBinding2's constructor order exactly, because same-typed
        // arguments can be swapped without a compile error. For example, slot 22 (name_text) is
        // the first view argument, slot 16 (collapsed_name_text) the second, and slot 4
        // (collapsed_rating_image) is passed among the ImageView arguments.
        super(bindingComponent, root, 0, (XTextView) bindings[22], (XTextView) bindings[16], (AppBarLayout) bindings[1], (ImageView) bindings[9], (XTextView) bindings[21], (XTextView) bindings[20], (CollapsingToolbarLayout) bindings[2], (XTextView) bindings[18], (XTextView) bindings[17], (XTextView) bindings[31], (ImageView) bindings[23], (ImageView) bindings[30], (ImageView) bindings[32], (ImageView) bindings[28], (ImageView) bindings[4], (ImageView) bindings[26], (LinearLayout) bindings[24], (LinearLayout) bindings[10], (LinearLayout) bindings[5], (XTextView) bindings[33], (ImageView) bindings[7], (XTextView) bindings[29], (RelativeLayout) bindings[3], (NestedScrollView) bindings[13], (XTextView) bindings[27], (XTextView) bindings[19], (XTextView) bindings[25], (XTextView) bindings[14], (XTextView) bindings[6], (XTextView) bindings[15], (Toolbar) bindings[8], (ImageView) bindings[12], (XTextView) bindings[11]);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        // Removes the tag the root view still carries from mapping.
        this.coordinatorRoot.setTag((Object) null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are allocated, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock shared with invalidateAll; no views are
        // written, so a pass only clears the pending state.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is the only flag set here, and any non-zero value reads as pending.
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

        return false;
    }

    @Override
    public void setViewModel(DefaultViewModel model) {
        // Assigns the inherited model field only; no dirty bit is set and no rebind is requested.
        this.model = model;
    }

    // View ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.collapsed_header, 3);
        sViewsWithIds.put(R.id.collapsed_rating_image, 4);
        sViewsWithIds.put(R.id.contact_container, 5);
        sViewsWithIds.put(R.id.detail_text8, 6);
        sViewsWithIds.put(R.id.toggle_arrow, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.user_image, 9);
        sViewsWithIds.put(R.id.expanded_header, 10);
        sViewsWithIds.put(R.id.detail_coordinator_footer_text, 11);
        sViewsWithIds.put(R.id.listing_coordinator_back_button, 12);
        sViewsWithIds.put(R.id.scroll_container, 13);
        sViewsWithIds.put(R.id.activity_passenger_profile_new_x_text_view_14, 14);
        sViewsWithIds.put(R.id.activity_passenger_profile_new_x_text_view_15, 15);
        sViewsWithIds.put(R.id.collapsed_name_text, 16);
        sViewsWithIds.put(R.id.added_date_text, 17);
        sViewsWithIds.put(R.id.time_text, 18);
        sViewsWithIds.put(R.id.reviews_button, 19);
        sViewsWithIds.put(R.id.end_point_text, 20);
        sViewsWithIds.put(R.id.start_point_text, 21);
        sViewsWithIds.put(R.id.name_text, 22);
        sViewsWithIds.put(R.id.rating_image, 23);
        sViewsWithIds.put(R.id.details_layout, 24);
        sViewsWithIds.put(R.id.detail_text7, 25);
        sViewsWithIds.put(R.id.smoking_image, 26);
        sViewsWithIds.put(R.id.chat_button, 27);
        sViewsWithIds.put(R.id.music_image, 28);
        sViewsWithIds.put(R.id.listing_coordinator_about_trip_text, 29);
        sViewsWithIds.put(R.id.food_image, 30);
        sViewsWithIds.put(R.id.price_text, 31);
        sViewsWithIds.put(R.id.luggage_image, 32);
        sViewsWithIds.put(R.id.distance_text, 33);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.viewModel is accepted. A value that is not a DefaultViewModel throws
        // ClassCastException, and every other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((DefaultViewModel) variable);
            return true;
        }
        return false;
    }
}
