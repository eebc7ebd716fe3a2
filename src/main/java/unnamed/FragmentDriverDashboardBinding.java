/*
 * Gives typed fields for the driver dashboard's buttons, texts, layouts, list and images, which a
 * subclass such as FragmentHomeDriverBinding fills once. That subclass maps 29 view ids to slots 1
 * to 29, keeps slot 0 for the root, and passes the views to the protected constructor in the order
 * they are declared here. The mFragment field holds the owning DriverDashboardFragment and is set
 * through setFragment, which the subclass implements by storing the value.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of the driver's home dashboard: today's trip, the current trip's panel with its
 * actions, the bookings list with its collapsible details, and the profile shortcuts.
 */
public abstract class FragmentDriverDashboardBinding extends ViewDataBinding {
    @NonNull
    public final XButton startTripButton;
    @NonNull
    public final XButton endTripButton;
    @NonNull
    public final ImageView myLocationButton;
    @NonNull
    public final XButton trackDriverButton;
    @NonNull
    public final LinearLayout pendingRequestsButton;
    @NonNull
    public final XButton cancelBookingButton;
    @NonNull
    public final XButton tripActionButton;
    @NonNull
    public final ImageView callButton;
    @NonNull
    public final ImageView chatButton;
    @NonNull
    public final LinearLayout togglePanelButton;
    @NonNull
    public final XTextView showPhoneButton;
    @NonNull
    public final ImageView driverProfileButton;
    @NonNull
    public final ImageView passengerProfileButton;
    @NonNull
    public final XTextView pendingRequestsText;
    @NonNull
    public final XTextView todayRideTimeText;
    @NonNull
    public final XTextView todayStartPointText;
    @NonNull
    public final XTextView todayEndPointText;
    @NonNull
    public final XTextView bookingStartPointText;
    @NonNull
    public final XTextView bookingEndPointText;
    @NonNull
    public final XTextView tripStartPointText;
    @NonNull
    public final XTextView tripEndPointText;
    @NonNull
    public final LinearLayout todayTripLayout;
    @NonNull
    public final LinearLayout dashboardLayout;
    @NonNull
    public final LinearLayout tripPanel;
    @NonNull
    public final LinearLayout bookingsLayout;
    @NonNull
    public final LinearLayout bookingDetailsLayout;
    /**
     * The bookings list. The binding sets neither an adapter nor a layout manager on it, so the
     * screen must attach both before any items appear.
     */
    @NonNull
    public final RecyclerView bookingsRecyclerView;
    /**
     * A CircleImageView from the de.hdodenhof library, which draws its image clipped to a circle.
     */
    @NonNull
    public final CircleImageView userImage;
    @NonNull
    public final ImageView arrowImage;

    /**
     * Parameters are positional: FragmentHomeDriverBinding passes bindings[1] through bindings[29]
     * in this order. Inserting or reordering a parameter here must be mirrored there, or views of
     * the same type, such as the six start and end point texts, end up in each other's fields.
     */
    protected FragmentDriverDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , XButton startTripButton
        , XButton endTripButton
        , ImageView myLocationButton
        , XButton trackDriverButton
        , LinearLayout pendingRequestsButton
        , XButton cancelBookingButton
        , XButton tripActionButton
        , ImageView callButton
        , ImageView chatButton
        , LinearLayout togglePanelButton
        , XTextView showPhoneButton
        , ImageView driverProfileButton
        , ImageView passengerProfileButton
        , XTextView pendingRequestsText
        , XTextView todayRideTimeText
        , XTextView todayStartPointText
        , XTextView todayEndPointText
        , XTextView bookingStartPointText
        , XTextView bookingEndPointText
        , XTextView tripStartPointText
        , XTextView tripEndPointText
        , LinearLayout todayTripLayout
        , LinearLayout dashboardLayout
        , LinearLayout tripPanel
        , LinearLayout bookingsLayout
        , LinearLayout bookingDetailsLayout
        , RecyclerView bookingsRecyclerView
        , CircleImageView userImage
        , ImageView arrowImage
    ) {
        // FragmentHomeDriverBinding passes 0 here, because its layout observes no fields.
        super(bindingComponent, root, localFieldCount);
        // Each handle is stored once in a final field, and the binding never swaps a view after
        // construction, so code may hold these references for the life of the view tree.
        this.startTripButton = startTripButton;
        this.endTripButton = endTripButton;
        this.myLocationButton = myLocationButton;
        this.trackDriverButton = trackDriverButton;
        this.pendingRequestsButton = pendingRequestsButton;
        this.cancelBookingButton = cancelBookingButton;
        this.tripActionButton = tripActionButton;
        this.callButton = callButton;
        this.chatButton = chatButton;
        this.togglePanelButton = togglePanelButton;
        this.showPhoneButton = showPhoneButton;
        this.driverProfileButton = driverProfileButton;
        this.passengerProfileButton = passengerProfileButton;
        this.pendingRequestsText = pendingRequestsText;
        this.todayRideTimeText = todayRideTimeText;
        this.todayStartPointText = todayStartPointText;
        this.todayEndPointText = todayEndPointText;
        this.bookingStartPointText = bookingStartPointText;
        this.bookingEndPointText = bookingEndPointText;
        this.tripStartPointText = tripStartPointText;
        this.tripEndPointText = tripEndPointText;
        this.todayTripLayout = todayTripLayout;
        this.dashboardLayout = dashboardLayout;
        this.tripPanel = tripPanel;
        this.bookingsLayout = bookingsLayout;
        this.bookingDetailsLayout = bookingDetailsLayout;
        this.bookingsRecyclerView = bookingsRecyclerView;
        this.userImage = userImage;
        this.arrowImage = arrowImage;
    }
    /**
     * The owning fragment. FragmentHomeDriverBinding writes it in setFragment, which is called
     * directly or through setVariable with BR.fragment. Nothing in that subclass's executeBindings
     * reads it.
     */
    @Bindable
    protected DriverDashboardFragment mFragment;

    /**
     * In FragmentHomeDriverBinding this only assigns mFragment. It neither marks the binding dirty
     * nor requests a rebind, so passing null simply clears the field.
     */
    public abstract void setFragment(@Nullable DriverDashboardFragment fragment);
}
