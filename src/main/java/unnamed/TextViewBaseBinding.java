/*
 * Abstract binding base holding a single text view, which a concrete subclass casts from its
 * mapped views and passes to the constructor.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;

public abstract class TextViewBaseBinding extends ViewDataBinding {
    public final XTextView textView;

    protected TextViewBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , XTextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
