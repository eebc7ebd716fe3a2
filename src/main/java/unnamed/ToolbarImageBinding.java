/*
 * Holds the views of a toolbar layout with a left and a right ImageView, the Toolbar and a title
 * XTextView, stored once as public final fields from the subclass constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XTextView;

public abstract class ToolbarImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final XTextView titleText;
    protected ToolbarImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , ImageView leftImage, ImageView rightImage, Toolbar toolbar, XTextView titleText
    ) {
        // ToolbarImageBindingImpl passes 0 here, as it has no observed fields.
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
