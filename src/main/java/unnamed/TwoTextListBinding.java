/*
 * Holds final references to a primary text, a secondary text and a RecyclerView for one layout.
 * The protected constructor passes the component, root and observed-field count to ViewDataBinding
 * and stores the three views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;

public abstract class TwoTextListBinding extends ViewDataBinding {

    public final XTextView primaryText;

    public final XTextView secondaryText;

    public final RecyclerView itemList;

    protected TwoTextListBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, XTextView primaryText, XTextView secondaryText,
        RecyclerView itemList) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.itemList = itemList;
    }
}
