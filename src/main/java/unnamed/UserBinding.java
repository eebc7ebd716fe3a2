/*
 * Abstract binding for a passenger pick-list row, holding the container, avatar and name as public
 * final fields that a subclass fills from mapped slots.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of a passenger row in the pick list: avatar and name inside a selectable container.
 */
public abstract class UserBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final XTextView nameText;

    /**
     * Views are stored as passed, in this order, after the superclass is set up with the local
     * field count.
     */
    protected UserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , LinearLayout container
        , CircleImageView avatar
        , XTextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.avatar = avatar;
        this.nameText = nameText;
    }
}
