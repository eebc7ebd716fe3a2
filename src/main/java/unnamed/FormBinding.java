/*
 * Serves as the base binding for a form: eleven final view fields plus a protected view-model
 * slot. The view fields are three text inputs, a CardEdittext, a checkbox, an avatar image, a
 * container and three text views. Subclasses look up the views, pass them by position to the
 * protected constructor, and implement setViewModel to fill the slot.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.CardEdittext;
import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XEditText;
import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;

public abstract class FormBinding extends ViewDataBinding {

    public final XButton confirmButton;

    public final CheckBox checkBox;

    public final ImageView avatarImage;

    public final LinearLayout containerLayout;

    public final XEditText nameEdit;

    public final CardEdittext cardEdit;

    public final XEditText emailEdit;

    public final XEditText phoneEdit;

    public final XTextView titleText;

    public final XTextView subtitleText;

    public final XTextView messageText;

    /**
     * Filled through setViewModel in subclasses; it stays null until the first call.
     */
    protected AddCardViewModel viewModel;

    protected FormBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, XButton confirmButton, CheckBox checkBox, ImageView avatarImage, LinearLayout containerLayout,
    XEditText nameEdit, CardEdittext cardEdit, XEditText emailEdit,
        XEditText phoneEdit, XTextView titleText,
        XTextView subtitleText, XTextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.checkBox = checkBox;
        this.avatarImage = avatarImage;
        this.containerLayout = containerLayout;
        this.nameEdit = nameEdit;
        this.cardEdit = cardEdit;
        this.emailEdit = emailEdit;
        this.phoneEdit = phoneEdit;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
    }

    /**
     * Implementations store the given model in viewModel. FormWithToolbarBindingImpl's setVariable
     * routes the viewModel variable here.
     */
    public abstract void setViewModel(AddCardViewModel viewModel);
}
