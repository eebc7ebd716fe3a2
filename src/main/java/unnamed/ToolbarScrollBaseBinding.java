/*
 * Abstract binding for the profile screen. A subclass maps the layout and hands all twenty-nine
 * slots to the constructor in a fixed type order. The constructor copies fifteen of them into
 * public final fields: text views for identity and contact data, image views for preferences and
 * the photo, and buttons for the editors.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of the user's own profile screen: photo, contact and identity details, joined date,
 * the preference icons and the buttons that open the phone, personal and vehicle editors.
 */
public abstract class ToolbarScrollBaseBinding extends ViewDataBinding {
    /**
     * Filled from the eighth constructor argument.
     */
    @NonNull
    public final XTextView nameText;
    @NonNull
    public final ImageView smokingImage;
    @NonNull
    public final ImageView foodImage;
    @NonNull
    public final ImageView luggageImage;
    @NonNull
    public final ImageView musicImage;
    /**
     * A CircleImageView, which clips the loaded photo to a circle.
     */
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final XTextView emailText;
    @NonNull
    public final XTextView phoneText;
    @NonNull
    public final XButton changePhoneButton;
    @NonNull
    public final XTextView idTypeText;
    /**
     * Declared as a plain TextView, unlike the other texts here, which use XTextView.
     */
    @NonNull
    public final TextView linkText;
    @NonNull
    public final XTextView idNumberText;
    @NonNull
    public final XTextView joinedDateText;
    @NonNull
    public final XButton personalDetailButton;
    @NonNull
    public final XButton vehicleDetailButton;

    /**
     * The order is fixed by the subclass's slot mapping. Many neighbouring parameters share a
     * type, so a misordered call still compiles and assigns the wrong view. The fifteen fields
     * come from their like-named parameters.
     */
    protected ToolbarScrollBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , RelativeLayout unused1
        , RelativeLayout unused2
        , RelativeLayout unused3
        , FrameLayout unused4
        , ImageView unused5
        , ImageView unused6
        , ImageView unused7
        , XTextView nameText
        , ImageView unused9
        , ImageView unused10
        , ImageView smokingImage
        , ImageView foodImage
        , ImageView luggageImage
        , ImageView musicImage
        , CircleImageView profileImage
        , XTextView emailText
        , XTextView phoneText
        , LinearLayout unused18
        , LinearLayout unused19
        , XButton changePhoneButton
        , XTextView idTypeText
        , TextView linkText
        , XTextView idNumberText
        , XTextView joinedDateText
        , XTextView unused25
        , XTextView unused26
        , XTextView unused27
        , XButton personalDetailButton
        , XButton vehicleDetailButton
    ) {
        // The superclass is set up first; the field assignments below only copy references.
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.smokingImage = smokingImage;
        this.foodImage = foodImage;
        this.luggageImage = luggageImage;
        this.musicImage = musicImage;
        this.profileImage = profileImage;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.changePhoneButton = changePhoneButton;
        this.idTypeText = idTypeText;
        this.linkText = linkText;
        this.idNumberText = idNumberText;
        this.joinedDateText = joinedDateText;
        this.personalDetailButton = personalDetailButton;
        this.vehicleDetailButton = vehicleDetailButton;
    }
}
