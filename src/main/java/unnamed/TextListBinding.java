/*
 * Holds final references to a title text and a RecyclerView for one layout. The protected
 * constructor forwards the component, root and observed-field count to ViewDataBinding before
 * storing both views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;

public abstract class TextListBinding extends ViewDataBinding {

    public final XTextView titleText;

    public final RecyclerView itemList;

    protected TextListBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, XTextView titleText, RecyclerView itemList) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.itemList = itemList;
    }
}
