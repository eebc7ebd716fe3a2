/*
 * Holds the views of a toolbar layout: a left and a right ImageView, the Toolbar itself and a
 * title XTextView, each stored once from the subclass constructor. AvatarBinding holds one of
 * these as its included toolbar.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XTextView;

public abstract class ToolbarHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final XTextView titleText;
    protected ToolbarHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , ImageView leftImage, ImageView rightImage, Toolbar toolbar, XTextView titleText
    ) {
        // ToolbarHeaderBindingImpl passes 0 for localFieldCount because it observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
