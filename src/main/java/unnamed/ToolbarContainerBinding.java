/*
 * Holds an action button, a divider view, a caption, an icon and an included FourPanelBinding for
 * a toolbar container layout. The constructor stores each once in public final fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;

public abstract class ToolbarContainerBinding extends ViewDataBinding {
    public final XButton actionButton;
    public final View divider;
    public final XTextView captionText;
    public final FourPanelBinding toolbarBinding;
    public final ImageView iconImage;
    protected ToolbarContainerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , XButton actionButton, View divider, XTextView captionText, FourPanelBinding toolbarBinding,
         ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.divider = divider;
        this.captionText = captionText;
        this.toolbarBinding = toolbarBinding;
        // Registers this binding as the container of the included binding, so its rebind requests
        // are routed through this one. It reads the field, so it follows the assignment above.
        setContainedBinding(this.toolbarBinding);
        this.iconImage = iconImage;
    }
}
