/*
 * Abstract binding that exposes the recurring trips page's empty-state text and list. The caller
 * decides which of the two to show.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XTextView;

/**
 * Binding of the recurring trips page: the list and the text shown when it is empty.
 */
public abstract class RecurringTripsBinding extends ViewDataBinding {
    @NonNull
    public final XTextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The two views are stored as given, in this order; a subclass fills them from its mapped
     * slots.
     */
    protected RecurringTripsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , XTextView emptyText
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }
}
