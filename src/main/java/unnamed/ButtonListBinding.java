/*
 * Holds final, typed references to one layout's title text, action button and item list. A
 * subclass finds these views and passes them to the protected constructor, which also forwards the
 * component, root view and observed-field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;

public abstract class ButtonListBinding extends ViewDataBinding {

    public final XTextView titleText;

    public final XButton actionButton;

    public final RecyclerView itemList;

    protected ButtonListBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, XTextView titleText, XButton actionButton,
        RecyclerView itemList) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.itemList = itemList;
    }
}
