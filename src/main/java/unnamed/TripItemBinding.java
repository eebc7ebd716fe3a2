/*
 * Abstract binding for a recurring trip row that keeps the time and both route-end text views as
 * public final fields. ItemTripsRecurringBinding supplies them from mapped slots 1 to 3.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XTextView;

/**
 * Binding of a recurring trip row: time and the two ends of the route.
 */
public abstract class TripItemBinding extends ViewDataBinding {
    @NonNull
    public final XTextView timeText;
    @NonNull
    public final XTextView startPointText;
    @NonNull
    public final XTextView endPointText;

    /**
     * All three parameters are XTextView, so only their order decides which view becomes time,
     * start or end.
     */
    protected TripItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , XTextView timeText
        , XTextView startPointText
        , XTextView endPointText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.timeText = timeText;
        this.startPointText = startPointText;
        this.endPointText = endPointText;
    }
}
