/*
 * Abstract binding base holding a title text view and a recycler view. A concrete subclass
 * extracts both from its mapped views and passes them to the constructor in that order.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public final XTextView titleText;
    public final RecyclerView recyclerView;

    protected RecyclerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , XTextView titleText
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }
}
