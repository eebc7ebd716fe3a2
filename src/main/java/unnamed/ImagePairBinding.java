/*
 * Holds final references to a left and a right ImageView for one layout. The protected constructor
 * passes the component, root and field count to ViewDataBinding, then stores both images.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ImagePairBinding extends ViewDataBinding {

    public final ImageView leftImage;

    public final ImageView rightImage;

    protected ImagePairBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, ImageView leftImage, ImageView rightImage) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
