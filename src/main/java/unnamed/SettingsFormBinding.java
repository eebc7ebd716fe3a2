/*
 * Holds the views of a settings form layout as forty-two public final fields. Forty-one are views,
 * from the save button and input fields to radio buttons, preference icons and section layouts,
 * and one is an included toolbar binding. The constructor takes them in a fixed positional order
 * and stores each one once. Parameter names follow one naming scheme and field names another, so
 * position, not name, links a parameter to its field. The toolbar binding is also registered as a
 * contained child, so it is rebound with this binding.
 */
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

public abstract class SettingsFormBinding extends ViewDataBinding {
    @NonNull
    public final XButton saveButton;
    @NonNull
    public final XEditText idNumberInput;
    @NonNull
    public final XEditText passportNumberInput;
    @NonNull
    public final XTextView identificationNumberLabel;
    @NonNull
    public final XTextView identificationNumberText;
    @NonNull
    public final XEditText emailInput;
    @NonNull
    public final XEditText licenceNumberInput;
    @NonNull
    public final XTextView addressLabel;
    @NonNull
    public final XEditText employerNameInput;
    @NonNull
    public final RadioGroup identificationTypeGroup;
    @NonNull
    public final ImageView smokingPreference;
    @NonNull
    public final ImageView musicPreference;
    @NonNull
    public final ImageView foodPreference;
    @NonNull
    public final ImageView luggagePreference;
    @NonNull
    public final ImageView passportImage;
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final XTextView fullNameText;
    @NonNull
    public final XTextView emailLabel;
    @NonNull
    public final XTextView phoneText;
    @NonNull
    public final XTextView cityLabel;
    @NonNull
    public final View divider;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final RelativeLayout passportCountrySelector;
    @NonNull
    public final RelativeLayout bottomPanel;
    @NonNull
    public final LinearLayout idCardSection;
    @NonNull
    public final LinearLayout passportSection;
    @NonNull
    public final LinearLayout passportDetailsSection;
    @NonNull
    public final LinearLayout licenceImageContainer;
    @NonNull
    public final LinearLayout rowFive;
    @NonNull
    public final RadioButton idCardRadio;
    @NonNull
    public final RadioButton passportRadio;
    @NonNull
    public final XTextView genderInput;
    @NonNull
    public final ToolbarTitleBinding toolbarInclude;
    @NonNull
    public final XTextView zipLabel;
    @NonNull
    public final XTextView passportCountryInput;
    @NonNull
    public final XTextView stateLabel;
    @NonNull
    public final XTextView dateOfBirthInput;
    @NonNull
    public final XTextView additionalInfoInput;
    @NonNull
    public final ImageView licenceImage;
    @NonNull
    public final XTextView badgeLabel;
    @NonNull
    public final ImageView footerIconOne;
    @NonNull
    public final ImageView footerIconTwo;
    /**
     * The n-th parameter goes to the n-th assignment below, so callers must pass views in exactly
     * this order even where the names do not match.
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
        // firstNameInput is stored as idNumberInput, and lastNameInput just below becomes
        // passportNumberInput.
        this.idNumberInput = firstNameInput;
        this.passportNumberInput = lastNameInput;
        // firstNameLabel and lastNameLabel become identificationNumberLabel and
        // identificationNumberText.
        this.identificationNumberLabel = firstNameLabel;
        this.identificationNumberText = lastNameLabel;
        this.emailInput = emailInput;
        // phoneInput is stored as licenceNumberInput, and addressInput below becomes
        // employerNameInput.
        this.licenceNumberInput = phoneInput;
        this.addressLabel = addressLabel;
        this.employerNameInput = addressInput;
        // genderGroup is kept as identificationTypeGroup.
        this.identificationTypeGroup = genderGroup;
        // iconOne to iconFour become the four preference images, and iconFive becomes
        // passportImage.
        this.smokingPreference = iconOne;
        this.musicPreference = iconTwo;
        this.foodPreference = iconThree;
        this.luggagePreference = iconFour;
        this.passportImage = iconFive;
        // avatar becomes profileImage, nameLabel becomes fullNameText, and phoneLabel becomes
        // phoneText.
        this.profileImage = avatar;
        this.fullNameText = nameLabel;
        this.emailLabel = emailLabel;
        this.phoneText = phoneLabel;
        this.cityLabel = cityLabel;
        this.divider = divider;
        this.passwordLayout = passwordLayout;
        // topPanel is stored as passportCountrySelector.
        this.passportCountrySelector = topPanel;
        this.bottomPanel = bottomPanel;
        // rowOne to rowFour become the id-card, passport, passport-details and licence-image
        // sections, while rowFive keeps its name.
        this.idCardSection = rowOne;
        this.passportSection = rowTwo;
        this.passportDetailsSection = rowThree;
        this.licenceImageContainer = rowFour;
        this.rowFive = rowFive;
        // maleRadio and femaleRadio become idCardRadio and passportRadio, and optionLabel below
        // becomes genderInput.
        this.idCardRadio = maleRadio;
        this.passportRadio = femaleRadio;
        this.genderInput = optionLabel;
        this.toolbarInclude = toolbarInclude;
        // Registering the toolbar as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.toolbarInclude);
        this.zipLabel = zipLabel;
        // countryLabel, birthdayLabel, notesLabel and badgeIcon become passportCountryInput,
        // dateOfBirthInput, additionalInfoInput and licenceImage.
        this.passportCountryInput = countryLabel;
        this.stateLabel = stateLabel;
        this.dateOfBirthInput = birthdayLabel;
        this.additionalInfoInput = notesLabel;
        this.licenceImage = badgeIcon;
        this.badgeLabel = badgeLabel;
        this.footerIconOne = footerIconOne;
        this.footerIconTwo = footerIconTwo;
    }
}
