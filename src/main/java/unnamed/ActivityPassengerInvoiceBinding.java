/*
 * Abstract data binding for the invoice layout that keeps its views as final fields. A concrete
 * binding creates the views and passes them to the constructor, which stores each one in its
 * field. The binding component, root view and count of observed fields go on to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of the passenger's invoice screen: the trip's route, distance, driver, rating and the
 * fare breakdown (base fare, price per km, commission), with a details button and a footer.
 */
public abstract class ActivityPassengerInvoiceBinding extends ViewDataBinding {
    @NonNull
    public final XTextView titleText;
    @NonNull
    public final XButton detailsButton;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final XTextView startPoint;
    @NonNull
    public final CircleImageView driverImage;
    @NonNull
    public final XTextView endPoint;
    @NonNull
    public final XTextView distance;
    @NonNull
    public final XTextView name;
    @NonNull
    public final XTextView totalPrice;
    @NonNull
    public final XTextView rating;
    @NonNull
    public final XTextView perKmPrice;
    @NonNull
    public final XTextView commission;
    @NonNull
    public final XTextView baseFare;
    @NonNull
    public final XTextView commissionPercent;

    /**
     * The views arrive by position, so the parameter order must match the concrete subclass's call
     * exactly. The last view is taken to keep that order but has no field and is not stored.
     * Adding or removing a view in the layout means changing this list, the fields and the
     * subclass together.
     */
    protected ActivityPassengerInvoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , XTextView titleText
        , XButton detailsButton
        , ImageView backButton
        , LinearLayout footer
        , XTextView startPoint
        , CircleImageView driverImage
        , XTextView endPoint
        , XTextView distance
        , XTextView name
        , XTextView totalPrice
        , XTextView rating
        , XTextView perKmPrice
        , XTextView commission
        , XTextView baseFare
        , XTextView commissionPercent
        , XTextView unused16
    ) {
        // localFieldCount tells ViewDataBinding how many observable layout variables it must track
        // for rebinding.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.detailsButton = detailsButton;
        this.backButton = backButton;
        this.footer = footer;
        this.startPoint = startPoint;
        this.driverImage = driverImage;
        this.endPoint = endPoint;
        this.distance = distance;
        this.name = name;
        this.totalPrice = totalPrice;
        this.rating = rating;
        this.perKmPrice = perKmPrice;
        this.commission = commission;
        this.baseFare = baseFare;
        // Every field is final and set once here, so the views a caller gets stay the same for the
        // binding's lifetime.
        this.commissionPercent = commissionPercent;
    }
}
