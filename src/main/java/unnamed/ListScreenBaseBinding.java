/*
 * Abstract binding that exposes the detail screen's views as public final fields. A subclass maps
 * the layout and passes every slot to the constructor in a fixed order. The constructor keeps the
 * views it needs and links the included toolbar binding to this one. No variables or expressions
 * are declared here.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XTextView;

/**
 * Binding of the driver's trip detail screen: route ends, ride type, seats, price, request
 * counts, the preference icons, the list of break points and the cancel/recurring actions.
 */
public abstract class ListScreenBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView preferenceOneIcon;
    @NonNull
    public final ImageView preferenceThreeIcon;
    @NonNull
    public final ImageView preferenceSixIcon;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final LinearLayout cancelButton;
    @NonNull
    public final LinearLayout recurringButton;
    /**
     * Only the list view itself is held here; its adapter is set by whoever uses the binding.
     */
    @NonNull
    public final RecyclerView breakpointsList;
    @Nullable
    public final FourPanelBinding toolbar;
    @NonNull
    public final XTextView startPointText;
    @NonNull
    public final XTextView endPointText;
    @NonNull
    public final XTextView rideTypeText;
    @NonNull
    public final XTextView availableSeatsText;
    @NonNull
    public final XTextView totalPriceText;
    @NonNull
    public final XTextView approvedRequestsText;
    @NonNull
    public final XTextView pendingRequestsText;

    /**
     * A subclass must supply views in exactly this parameter order. Parameters of the same type,
     * such as the many XTextView ones, would compile when swapped but assign the wrong view.
     */
    protected ListScreenBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , ImageView preferenceOneIcon
        , ImageView preferenceThreeIcon
        , ImageView preferenceSixIcon
        , LinearLayout actionsLayout
        , LinearLayout cancelButton
        , LinearLayout recurringButton
        , RecyclerView breakpointsList
        , FourPanelBinding toolbar
        , XTextView startPointText
        , XTextView endPointText
        , XTextView rideTypeText
        , ImageView unused12
        , XTextView availableSeatsText
        , XTextView totalPriceText
        , XTextView approvedRequestsText
        , XTextView pendingRequestsText
        , XTextView unused17
        , XTextView unused18
        , XTextView unused19
        , XTextView unused20
        , XTextView unused21
    ) {
        // localFieldCount sizes ViewDataBinding's table of observed fields before any view field
        // is set.
        super(bindingComponent, root, localFieldCount);
        this.preferenceOneIcon = preferenceOneIcon;
        this.preferenceThreeIcon = preferenceThreeIcon;
        this.preferenceSixIcon = preferenceSixIcon;
        this.actionsLayout = actionsLayout;
        this.cancelButton = cancelButton;
        this.recurringButton = recurringButton;
        this.breakpointsList = breakpointsList;
        this.toolbar = toolbar;
        // Registers the toolbar as a contained binding, so its rebind requests are routed through
        // this binding. This call comes right after the toolbar field is assigned.
        setContainedBinding(this.toolbar);
        this.startPointText = startPointText;
        this.endPointText = endPointText;
        this.rideTypeText = rideTypeText;
        this.availableSeatsText = availableSeatsText;
        this.totalPriceText = totalPriceText;
        this.approvedRequestsText = approvedRequestsText;
        this.pendingRequestsText = pendingRequestsText;
    }
}
