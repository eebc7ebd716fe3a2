/*
 * Holds the views of a card layout: a title and a subtitle XTextView, a LinearLayout container and
 * an ImageView, each stored once from the subclass constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XTextView;

public abstract class ViewCardBinding extends ViewDataBinding {
    @NonNull
    public final XTextView title;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final XTextView subtitle;
    protected ViewCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , XTextView title, LinearLayout container, ImageView icon, XTextView subtitle
    ) {
        // ViewCardBindingImpl passes 0 here because the card observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.container = container;
        this.icon = icon;
        this.subtitle = subtitle;
    }
}
