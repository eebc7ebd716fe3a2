/*
 * Binds a coordinator-based detail layout. The public constructor asks mapBindings for 41 view
 * slots using the id table built in the static block. The private constructor hands slots 1
 * through 40, each used exactly once, to DetailBaseBinding in its fixed parameter order, and keeps
 * slot 0 as the root. A dirty-flag field guarded by the object lock records whether a pass is
 * pending: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;

public class DetailCoordinatorBinding extends DetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Filled once by the static block below. It maps each view id to its index in the array that
     * mapBindings returns; index 0 is left for the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final CoordinatorLayout coordinatorRoot;
    /**
     * Starts with every bit set, so the binding already reads as pending before the constructor's
     * invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    public DetailCoordinatorBinding(DataBindingComponent bindingComponent, View root) {
        // The count must cover slots 0 through 40, meaning the root plus the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, includes, sViewsWithIds));
    }

    private DetailCoordinatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional. For example, slot 37 (price_text) becomes the phoneText
        // argument and slot 10 (user_image) becomes backIcon. Reordering either list without the
        // other silently rewires fields.
        super(bindingComponent, root, 0, (XTextView) bindings[17], (AppBarLayout) bindings[1], (ImageView) bindings[10], (ImageView) bindings[4], (XTextView) bindings[23], (XTextView) bindings[25], (CollapsingToolbarLayout) bindings[2], (XTextView) bindings[19], (XTextView) bindings[18], (XTextView) bindings[16], (XTextView) bindings[37], (ImageView) bindings[24], (ImageView) bindings[29], (ImageView) bindings[36], (ImageView) bindings[38], (ImageView) bindings[34], (ImageView) bindings[32], (LinearLayout) bindings[30], (LinearLayout) bindings[11], (LinearLayout) bindings[5], (XTextView) bindings[39], (ImageView) bindings[7], (XTextView) bindings[22], (XTextView) bindings[35], (RecyclerView) bindings[40], (RelativeLayout) bindings[3], (XTextView) bindings[21], (NestedScrollView) bindings[14], (XTextView) bindings[33], (XTextView) bindings[15], (XTextView) bindings[20], (XTextView) bindings[28], (XTextView) bindings[26], (XTextView) bindings[27], (XTextView) bindings[31], (XTextView) bindings[6], (Toolbar) bindings[9], (ImageView) bindings[13], (XTextView) bindings[12], (ImageView) bindings[8]);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        // Drops the tag that the root view carries once mapping is done.
        this.coordinatorRoot.setTag((Object) null);
        // Stores this binding on the root view so the data binding library can retrieve it from
        // that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (localFieldCount is 0), so no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the same lock that invalidateAll uses, so a
        // concurrent invalidation lands either before the reset or after it. Afterwards
        // hasPendingBindings reports false, even though no view was written.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is the only flag this class ever sets; any non-zero value counts as
            // pending.
            this.mDirtyFlags = 2L;
        }

        // This schedules executeBindings for a later frame instead of running it now.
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
    public void setModel(RideRequestViewModel model) {
        // Only stores the model; it sets no dirty bit and requests no rebind.
        this.model = model;
    }

    // View ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.collapsed_header, 3);
        sViewsWithIds.put(R.id.share_icon, 4);
        sViewsWithIds.put(R.id.contact_container, 5);
        sViewsWithIds.put(R.id.detail_text8, 6);
        sViewsWithIds.put(R.id.toggle_arrow, 7);
        sViewsWithIds.put(R.id.footer_icon, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.user_image, 10);
        sViewsWithIds.put(R.id.expanded_header, 11);
        sViewsWithIds.put(R.id.detail_coordinator_footer_text, 12);
        sViewsWithIds.put(R.id.listing_coordinator_back_button, 13);
        sViewsWithIds.put(R.id.scroll_container, 14);
        sViewsWithIds.put(R.id.detail_text2, 15);
        sViewsWithIds.put(R.id.description_text, 16);
        sViewsWithIds.put(R.id.collapsed_name_text, 17);
        sViewsWithIds.put(R.id.added_date_text, 18);
        sViewsWithIds.put(R.id.time_text, 19);
        sViewsWithIds.put(R.id.reviews_button, 20);
        sViewsWithIds.put(R.id.count_text, 21);
        sViewsWithIds.put(R.id.label_one, 22);
        sViewsWithIds.put(R.id.start_point_text, 23);
        sViewsWithIds.put(R.id.photo_one, 24);
        sViewsWithIds.put(R.id.date_text, 25);
        sViewsWithIds.put(R.id.detail_text5, 26);
        sViewsWithIds.put(R.id.detail_text6, 27);
        sViewsWithIds.put(R.id.detail_text4, 28);
        sViewsWithIds.put(R.id.rating_image, 29);
        sViewsWithIds.put(R.id.details_layout, 30);
        sViewsWithIds.put(R.id.detail_text7, 31);
        sViewsWithIds.put(R.id.smoking_image, 32);
        sViewsWithIds.put(R.id.chat_button, 33);
        sViewsWithIds.put(R.id.music_image, 34);
        sViewsWithIds.put(R.id.listing_coordinator_about_trip_text, 35);
        sViewsWithIds.put(R.id.food_image, 36);
        sViewsWithIds.put(R.id.price_text, 37);
        sViewsWithIds.put(R.id.luggage_image, 38);
        sViewsWithIds.put(R.id.distance_text, 39);
        sViewsWithIds.put(R.id.recycler_list, 40);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // A matching id whose value has another type throws ClassCastException at the cast. Any
        // other id returns false, which tells the caller this layout has no such variable.
        if (BR.model == variableId) {
            setModel((RideRequestViewModel) variable);
            return true;
        }
        return false;
    }
}
