package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XTextView;

/**
 * Binding of a trip list page: the list and the text shown when it is empty. The list is
 * reachable as itemList and as recyclerView, the two names its screens use.
 */
public abstract class TripHistoryBinding extends ViewDataBinding {
    @NonNull
    public final XTextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView itemList;

    protected TripHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , XTextView emptyText
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.itemList = recyclerView;
    }
}
