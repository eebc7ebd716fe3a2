/*
 * Abstract binding base for a large form layout: it exposes each extracted view as a public final
 * field and declares a view-model setter. A concrete subclass maps the views from the inflated
 * hierarchy and supplies them in constructor-parameter order. The constructor only copies
 * arguments into fields, so correctness depends on the subclass passing each view in the right
 * position. A swap of two arguments of the same type compiles without error and wires the wrong
 * view.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XEditText;
import com.melrivia.android.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;

/**
 * Each field is set once at construction and never reassigned, so a reference read from it stays
 * the same for the binding's life.
 */
public abstract class FormLayoutBinding extends ViewDataBinding {
    public final XButton submitButton;
    public final CheckBox rememberCheckBox;
    public final XTextView titleText;
    public final XEditText nameInput;
    public final XEditText emailInput;
    public final XEditText phoneInput;
    public final XEditText addressInput;
    public final XEditText cityInput;
    public final XEditText zipInput;
    public final XEditText countryInput;
    public final XEditText noteInput;
    public final ImageView iconImage;
    public final RadioGroup optionGroup;
    public final ImageView leftImage;
    public final ImageView rightImage;
    /**
     * The field is typed as a circle image view, so the view the subclass casts for this position
     * must be that widget or the cast fails.
     */
    public final CircleImageView avatarImage;
    public final RelativeLayout rootLayout;
    public final LinearLayout topRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final LinearLayout fifthRow;
    public final LinearLayout sixthRow;
    public final LinearLayout seventhRow;
    public final LinearLayout eighthRow;
    public final LinearLayout ninthRow;
    public final LinearLayout tenthRow;
    public final LinearLayout eleventhRow;
    public final LinearLayout twelfthRow;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final ImageView headerImage;
    public final XTextView labelText1;
    public final XTextView labelText2;
    public final TextView plainText;
    public final XTextView valueText1;
    public final XTextView valueText2;
    public final XTextView valueText3;
    public final XTextView detailsInput;
    public final ImageView badgeImage1;
    public final ImageView badgeImage2;
    public final XTextView driverTypeButton;
    public final XTextView userTypeButton;
    /**
     * Held here for subclasses; it is protected and not final because setViewModel replaces it
     * after construction.
     */
    protected PlaceholderFragment viewModel;

    /**
     * Many adjacent parameters share a type, so the compiler cannot catch an argument passed in
     * the wrong position; the subclass's casts must follow this exact order.
     */
    protected FormLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , XButton submitButton
            , CheckBox rememberCheckBox
            , XTextView titleText
            , XEditText nameInput
            , XEditText emailInput
            , XEditText phoneInput
            , XEditText addressInput
            , XEditText cityInput
            , XEditText zipInput
            , XEditText countryInput
            , XEditText noteInput
            , ImageView iconImage
            , RadioGroup optionGroup
            , ImageView leftImage
            , ImageView rightImage
            , CircleImageView avatarImage
            , RelativeLayout rootLayout
            , LinearLayout topRow
            , LinearLayout secondRow
            , LinearLayout thirdRow
            , LinearLayout fourthRow
            , LinearLayout fifthRow
            , LinearLayout sixthRow
            , LinearLayout seventhRow
            , LinearLayout eighthRow
            , LinearLayout ninthRow
            , LinearLayout tenthRow
            , LinearLayout eleventhRow
            , LinearLayout twelfthRow
            , RadioButton firstRadio
            , RadioButton secondRadio
            , ImageView headerImage
            , XTextView labelText1
            , XTextView labelText2
            , TextView plainText
            , XTextView valueText1
            , XTextView valueText2
            , XTextView valueText3
            , XTextView valueText4
            , ImageView badgeImage1
            , ImageView badgeImage2
            , XTextView footerText1
            , XTextView footerText2
    ) {
        // localFieldCount tells the base class how many observable local fields the subclass
        // tracks; the subclass shown passes 0.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.rememberCheckBox = rememberCheckBox;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.countryInput = countryInput;
        this.noteInput = noteInput;
        this.iconImage = iconImage;
        this.optionGroup = optionGroup;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.topRow = topRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.eighthRow = eighthRow;
        this.ninthRow = ninthRow;
        this.tenthRow = tenthRow;
        this.eleventhRow = eleventhRow;
        this.twelfthRow = twelfthRow;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.headerImage = headerImage;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.plainText = plainText;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        // The detailsInput field is filled from the parameter named valueText4, which is typed as
        // a text view rather than an edit text.
        this.detailsInput = valueText4;
        this.badgeImage1 = badgeImage1;
        this.badgeImage2 = badgeImage2;
        // The two type-button fields take the footerText1 and footerText2 arguments, so callers
        // find these views under the field names, not the parameter names.
        this.driverTypeButton = footerText1;
        this.userTypeButton = footerText2;
    }

    /**
     * Implementations decide what happens on assignment; the subclass shown only stores the value.
     */
    public abstract void setViewModel(PlaceholderFragment viewModel);
}
