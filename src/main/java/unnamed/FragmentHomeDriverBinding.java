/*
 * Finds the driver dashboard's 29 views by id and hands them to FragmentDriverDashboardBinding,
 * whose fields they fill. The public constructor asks mapBindings for a 30-slot array, with the
 * RelativeLayout root in slot 0 and each id in the slot given in the static table. The private
 * constructor casts slots 1 to 29 in the superclass's parameter order. The one variable, fragment,
 * arrives through setVariable or setFragment and is only stored; a rebind clears the dirty flag
 * and binds nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of fragment_driver_dashboard, the driver's home dashboard.
 */
public class FragmentHomeDriverBinding extends FragmentDriverDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root is slot 0; each view below is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must agree with the cast at the same index in the private
        // constructor and with the superclass parameter position. For example, slot 9 is
        // chat_button, cast to ImageView and passed ninth as chatButton.
        sViewsWithIds.put(R.id.start_trip_button, 1);
        sViewsWithIds.put(R.id.end_trip_button, 2);
        sViewsWithIds.put(R.id.my_location_button, 3);
        sViewsWithIds.put(R.id.track_driver_button, 4);
        sViewsWithIds.put(R.id.pending_requests_button, 5);
        sViewsWithIds.put(R.id.cancel_booking_button, 6);
        sViewsWithIds.put(R.id.trip_action_button, 7);
        sViewsWithIds.put(R.id.call_button, 8);
        sViewsWithIds.put(R.id.chat_button, 9);
        sViewsWithIds.put(R.id.toggle_panel_button, 10);
        sViewsWithIds.put(R.id.show_phone_button, 11);
        sViewsWithIds.put(R.id.driver_profile_button, 12);
        sViewsWithIds.put(R.id.passenger_profile_button, 13);
        sViewsWithIds.put(R.id.pending_requests_text, 14);
        sViewsWithIds.put(R.id.today_ride_time_text, 15);
        sViewsWithIds.put(R.id.today_start_point_text, 16);
        sViewsWithIds.put(R.id.today_end_point_text, 17);
        sViewsWithIds.put(R.id.booking_start_point_text, 18);
        sViewsWithIds.put(R.id.booking_end_point_text, 19);
        sViewsWithIds.put(R.id.trip_start_point_text, 20);
        sViewsWithIds.put(R.id.trip_end_point_text, 21);
        sViewsWithIds.put(R.id.today_trip_layout, 22);
        sViewsWithIds.put(R.id.dashboard_layout, 23);
        sViewsWithIds.put(R.id.trip_panel, 24);
        sViewsWithIds.put(R.id.bookings_layout, 25);
        sViewsWithIds.put(R.id.booking_details_layout, 26);
        sViewsWithIds.put(R.id.bookings_recycler_view, 27);
        sViewsWithIds.put(R.id.user_image, 28);
        sViewsWithIds.put(R.id.arrow_image, 29);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentHomeDriverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the root's slot 0 plus slots 1 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentHomeDriverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a slot holds a view of a class other than its cast, this constructor throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (XButton) bindings[1]
            , (XButton) bindings[2]
            , (ImageView) bindings[3]
            , (XButton) bindings[4]
            , (LinearLayout) bindings[5]
            , (XButton) bindings[6]
            , (XButton) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[10]
            , (XTextView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (XTextView) bindings[14]
            , (XTextView) bindings[15]
            , (XTextView) bindings[16]
            , (XTextView) bindings[17]
            , (XTextView) bindings[18]
            , (XTextView) bindings[19]
            , (XTextView) bindings[20]
            , (XTextView) bindings[21]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[26]
            , (RecyclerView) bindings[27]
            , (CircleImageView) bindings[28]
            , (ImageView) bindings[29]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2). Any non-zero value makes hasPendingBindings return true
                // until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the fragment variable id is recognised. The value is cast to
        // DriverDashboardFragment, so an object of another class throws ClassCastException, while
        // null is stored and still counts as set.
        if (BR.fragment == variableId) {
            setFragment((DriverDashboardFragment) variable);
        }
        else {
            // Any other id leaves the binding untouched and returns false, so the caller knows the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable DriverDashboardFragment fragment) {
        // Only stores the value: the dirty flag is left alone and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mFragment = fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing inside the lock means an invalidateAll that runs afterwards sets the flag
            // anew rather than being overwritten.
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
