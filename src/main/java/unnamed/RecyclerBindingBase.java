/*
 * Holds a title text view and a RecyclerView as public final fields for subclasses to fill.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XTextView;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final XTextView titleText;

    /**
     * The title comes before the list in the parameter order, unlike the field declarations.
     */
    protected RecyclerBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , XTextView titleText
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

}
