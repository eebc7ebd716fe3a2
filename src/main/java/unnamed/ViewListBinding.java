/*
 * Holds final references to a separator view and a RecyclerView for one layout. The protected
 * constructor forwards the component, root and observed-field count to ViewDataBinding and stores
 * both views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

public abstract class ViewListBinding extends ViewDataBinding {

    public final View separator;

    public final RecyclerView itemList;

    protected ViewListBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, View separator, RecyclerView itemList) {
        super(bindingComponent, root, localFieldCount);
        this.separator = separator;
        this.itemList = itemList;
    }
}
