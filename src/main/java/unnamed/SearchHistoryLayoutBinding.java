/*
 * Abstract binding for one recent-search row. It holds the clickable row layout and the two
 * route-end text views as public final fields that a subclass fills from mapped slots.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XTextView;

/**
 * Binding of a recent search row: the two ends of the searched route.
 */
public abstract class SearchHistoryLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final XTextView startPointText;
    @NonNull
    public final XTextView endPointText;

    /**
     * startPointText and endPointText share a type, so a subclass passing them in the wrong order
     * would still compile but swap the two ends.
     */
    protected SearchHistoryLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , LinearLayout itemLayout
        , XTextView startPointText
        , XTextView endPointText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.startPointText = startPointText;
        this.endPointText = endPointText;
    }
}
