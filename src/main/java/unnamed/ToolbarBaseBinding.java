/*
 * Holds the public view references of a toolbar layout plus its included header binding. A
 * subclass supplies them in constructor order, and the constructor registers the header as a
 * contained child. The subclass then only has to forward invalidation, rebinding and the lifecycle
 * owner to the header.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final XTextView titleText;
    public final ImageView backButton;
    public final ImageView shareButton;
    public final LinearLayout toolbarContainer;
    public final XTextView subtitleText;
    public final FrameLayout frameContainer;
    public final ToolbarHeaderBinding includedToolbar;



    protected ToolbarBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, XTextView titleText, ImageView backButton, ImageView shareButton, LinearLayout toolbarContainer, XTextView subtitleText, FrameLayout frameContainer, ToolbarHeaderBinding includedToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.toolbarContainer = toolbarContainer;
        this.subtitleText = subtitleText;
        this.frameContainer = frameContainer;
        this.includedToolbar = includedToolbar;
        // Registering here gives every subclass the child link without repeating the call.
        this.setContainedBinding(this.includedToolbar);
    }

}
