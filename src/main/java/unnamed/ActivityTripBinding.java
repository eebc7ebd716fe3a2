/*
 * Abstract data binding for the trip layout. Its constructor receives the layout's views by
 * position and stores the ones the screen uses as final fields. It also keeps the included
 * toolbar's own binding and registers it as a contained binding, so the toolbar takes part in this
 * binding's rebinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of the on-trip screen: driver and vehicle details, the route's two ends, the fare,
 * the pickup confirmation row, call/chat/share actions and the included transparent toolbar.
 */
public abstract class ActivityTripBinding extends ViewDataBinding {
    @NonNull
    public final XButton confirmPickupButton;
    @NonNull
    public final XTextView fareText;
    @NonNull
    public final XButton cancelButton;
    @NonNull
    public final RelativeLayout callButton;
    @NonNull
    public final RelativeLayout chatButton;
    @NonNull
    public final XTextView driverNameText;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ImageView vehicleImage;
    @NonNull
    public final CircleImageView driverImage;
    @NonNull
    public final XTextView plateNumberText;
    @NonNull
    public final LinearLayout pickupConfirmLayout;
    @NonNull
    public final XTextView startPointText;
    @NonNull
    public final XTextView endPointText;
    @NonNull
    public final XTextView vehicleColourText;
    @NonNull
    public final XTextView vehicleTitleText;
    /**
     * Marked nullable: the included toolbar binding may be absent, so callers must check it for
     * null before touching its views.
     */
    @Nullable
    public final ToolbarTitleBinding toolbar;

    /**
     * Views are matched by position. A LinearLayout, a CardView and a RelativeLayout are accepted
     * only to keep that order and are not stored. A change to the layout's view set needs this
     * list and the subclass's call changed together.
     */
    protected ActivityTripBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , LinearLayout unused1
        , XButton confirmPickupButton
        , XTextView fareText
        , CardView unused4
        , XButton cancelButton
        , RelativeLayout callButton
        , RelativeLayout chatButton
        , RelativeLayout unused8
        , XTextView driverNameText
        , ImageView shareButton
        , ImageView vehicleImage
        , CircleImageView driverImage
        , XTextView plateNumberText
        , LinearLayout pickupConfirmLayout
        , XTextView startPointText
        , XTextView endPointText
        , XTextView vehicleColourText
        , XTextView vehicleTitleText
        , ToolbarTitleBinding toolbar
    ) {
        // Hands the binding component, root and observed-field count to ViewDataBinding before any
        // field is set.
        super(bindingComponent, root, localFieldCount);
        this.confirmPickupButton = confirmPickupButton;
        this.fareText = fareText;
        this.cancelButton = cancelButton;
        this.callButton = callButton;
        this.chatButton = chatButton;
        this.driverNameText = driverNameText;
        this.shareButton = shareButton;
        this.vehicleImage = vehicleImage;
        this.driverImage = driverImage;
        this.plateNumberText = plateNumberText;
        this.pickupConfirmLayout = pickupConfirmLayout;
        this.startPointText = startPointText;
        this.endPointText = endPointText;
        this.vehicleColourText = vehicleColourText;
        this.vehicleTitleText = vehicleTitleText;
        this.toolbar = toolbar;
        // Links the toolbar binding to this one as its container, so rebinds of the toolbar are
        // handled through this binding.
        setContainedBinding(this.toolbar);
    }
}
