/*
 * Abstract binding that holds a user row's container, photo, name and rating icon as public final
 * fields. Its subclass supplies them from mapped slots.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of a booked user's row: photo, name and rating icon inside a clickable container.
 */
public abstract class PlaceholderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CircleImageView userImage;
    @NonNull
    public final XTextView nameText;
    @NonNull
    public final ImageView ratingIcon;

    /**
     * Arguments are taken in this order and stored unchanged; a subclass that swaps the two
     * ImageView-typed parameters would still compile.
     */
    protected PlaceholderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , LinearLayout container
        , CircleImageView userImage
        , XTextView nameText
        , ImageView ratingIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.userImage = userImage;
        this.nameText = nameText;
        this.ratingIcon = ratingIcon;
    }
}
