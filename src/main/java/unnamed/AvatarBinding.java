/*
 * Holds the views of an avatar layout as public final references: a CircleImageView, a
 * FrameLayout, five XTextView fields and an included toolbar binding. A subclass finds the views
 * and passes them into the constructor, which stores each one once. The constructor also registers
 * the toolbar binding as a child, so the toolbar is rebound together with this binding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final FrameLayout avatarFrame;
    @Nullable
    public final ToolbarHeaderBinding toolbarInclude;
    @NonNull
    public final XTextView nameText;
    @NonNull
    public final XTextView emailText;
    @NonNull
    public final XTextView phoneText;
    @NonNull
    public final XTextView cityText;
    @NonNull
    public final XTextView countryText;
    protected AvatarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , CircleImageView avatar, FrameLayout avatarFrame, ToolbarHeaderBinding toolbarInclude
        , XTextView nameText, XTextView emailText, XTextView phoneText, XTextView cityText
        , XTextView countryText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.avatarFrame = avatarFrame;
        this.toolbarInclude = toolbarInclude;
        // Registering the included binding makes it a contained child, so a rebind request from
        // the toolbar is passed up to this binding.
        setContainedBinding(this.toolbarInclude);
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.cityText = cityText;
        this.countryText = countryText;
    }
}
