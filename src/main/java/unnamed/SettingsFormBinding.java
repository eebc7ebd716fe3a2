package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XEditText;
import com.melrivia.android.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the settings form, with forty-two fields. One of them is the included toolbar
 * binding rather than a view. Every field is final and set once from a slot the subclass picks out
 * of the mapped array, so each name must keep its own slot.
 */
public abstract class SettingsFormBinding extends ViewDataBinding {
    @NonNull
    public final XButton saveButton;
    @NonNull
    public final XEditText firstNameInput;
    @NonNull
    public final XEditText lastNameInput;
    @NonNull
    public final XTextView firstNameLabel;
    @NonNull
    public final XTextView lastNameLabel;
    @NonNull
    public final XEditText emailInput;
    @NonNull
    public final XEditText phoneInput;
    @NonNull
    public final XTextView addressLabel;
    @NonNull
    public final XEditText addressInput;
    @NonNull
    public final RadioGroup genderGroup;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ImageView iconFive;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final XTextView nameLabel;
    @NonNull
    public final XTextView emailLabel;
    @NonNull
    public final XTextView phoneLabel;
    @NonNull
    public final XTextView cityLabel;
    @NonNull
    public final View divider;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final RelativeLayout topPanel;
    @NonNull
    public final RelativeLayout bottomPanel;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final LinearLayout rowFour;
    @NonNull
    public final LinearLayout rowFive;
    @NonNull
    public final RadioButton maleRadio;
    @NonNull
    public final RadioButton femaleRadio;
    @NonNull
    public final XTextView optionLabel;
    /**
     * Not a view but the binding of the included toolbar layout, whose own root sits inside this
     * layout's tree.
     */
    @NonNull
    public final ToolbarTitleBinding toolbarInclude;
    @NonNull
    public final XTextView zipLabel;
    @NonNull
    public final XTextView countryLabel;
    @NonNull
    public final XTextView stateLabel;
    @NonNull
    public final XTextView birthdayLabel;
    @NonNull
    public final XTextView notesLabel;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final XTextView badgeLabel;
    @NonNull
    public final ImageView footerIconOne;
    @NonNull
    public final ImageView footerIconTwo;
    /**
     * Parameter order must match the subclass call one for one. Many parameters share a type, such
     * as the XTextView labels and the ImageView icons, so a swapped pair still compiles but binds
     * the wrong view.
     */
    protected SettingsFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , XButton saveButton, XEditText firstNameInput, XEditText lastNameInput, XTextView firstNameLabel
        , XTextView lastNameLabel, XEditText emailInput, XEditText phoneInput, XTextView addressLabel
        , XEditText addressInput, RadioGroup genderGroup, ImageView iconOne, ImageView iconTwo
        , ImageView iconThree, ImageView iconFour, ImageView iconFive, CircleImageView avatar
        , XTextView nameLabel, XTextView emailLabel, XTextView phoneLabel, XTextView cityLabel
        , View divider, TextInputLayout passwordLayout, RelativeLayout topPanel, RelativeLayout bottomPanel
        , LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour
        , LinearLayout rowFive, RadioButton maleRadio, RadioButton femaleRadio, XTextView optionLabel
        , ToolbarTitleBinding toolbarInclude, XTextView zipLabel, XTextView countryLabel, XTextView stateLabel
        , XTextView birthdayLabel, XTextView notesLabel, ImageView badgeIcon, XTextView badgeLabel
        , ImageView footerIconOne, ImageView footerIconTwo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.firstNameLabel = firstNameLabel;
        this.lastNameLabel = lastNameLabel;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressLabel = addressLabel;
        this.addressInput = addressInput;
        this.genderGroup = genderGroup;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.avatar = avatar;
        this.nameLabel = nameLabel;
        this.emailLabel = emailLabel;
        this.phoneLabel = phoneLabel;
        this.cityLabel = cityLabel;
        this.divider = divider;
        this.passwordLayout = passwordLayout;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.optionLabel = optionLabel;
        this.toolbarInclude = toolbarInclude;
        // Registers the include as contained by this binding, so rebind requests from the toolbar
        // go through this binding. It reads the field, so it must follow the assignment above.
        setContainedBinding(this.toolbarInclude);
        this.zipLabel = zipLabel;
        this.countryLabel = countryLabel;
        this.stateLabel = stateLabel;
        this.birthdayLabel = birthdayLabel;
        this.notesLabel = notesLabel;
        this.badgeIcon = badgeIcon;
        this.badgeLabel = badgeLabel;
        this.footerIconOne = footerIconOne;
        this.footerIconTwo = footerIconTwo;
    }
}
