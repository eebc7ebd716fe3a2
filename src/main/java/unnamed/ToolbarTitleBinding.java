/*
 * Holds the views of a toolbar title layout: one ImageView, the Toolbar and a title XTextView.
 * SettingsFormBinding holds one of these as its included toolbar.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XTextView;

public abstract class ToolbarTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logo;
    public final ImageView backButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final XTextView titleText;
    protected ToolbarTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , ImageView logo, Toolbar toolbar, XTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.logo = logo;
        // backButton gets the same ImageView as logo, so both fields refer to one view, and a
        // change through either shows on the other.
        this.backButton = logo;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
