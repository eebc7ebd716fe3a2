/*
 * Abstract binding base that holds the one image view of its layout; a concrete subclass extracts
 * that view from the inflated hierarchy and passes it up through the constructor.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class AvatarImageBaseBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;

    protected AvatarImageBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppCompatImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
