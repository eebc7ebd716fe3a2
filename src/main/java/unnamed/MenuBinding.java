package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XButton;

/**
 * Binding of the bookings menu: one button for the user's bookings and one for the rides they
 * offer.
 */
public abstract class MenuBinding extends ViewDataBinding {
    @NonNull
    public final XButton bookingsButton;
    @NonNull
    public final XButton offerRidesButton;

    protected MenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , XButton bookingsButton
        , XButton offerRidesButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bookingsButton = bookingsButton;
        this.offerRidesButton = offerRidesButton;
    }
}
