/*
 * Exposes thirty-six views of one layout as final public fields. They are two guidelines, five
 * image views plus one circular image, twenty text views, four LinearLayouts, a NestedScrollView
 * and three plain divider views. A subclass finds the views and passes them to the protected
 * constructor in the order the fields are declared. The constructor hands its first three
 * arguments to ViewDataBinding and stores the rest. The class declares no abstract methods or
 * variables, so only the view references are shared with callers.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBinding extends ViewDataBinding {

    /**
     * ConstraintLayout guidelines are invisible positioning helpers; the binding only exposes
     * them.
     */
    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final ImageView iconImage;

    public final ImageView logoImage;

    public final ImageView closeImage;

    public final ImageView backImage;

    /**
     * A CircleImageView draws its image cropped to a circle.
     */
    public final CircleImageView avatarImage;

    public final XTextView nameText;

    public final XTextView subtitleText;

    public final LinearLayout headerLayout;

    public final LinearLayout contentLayout;

    public final LinearLayout footerLayout;

    public final LinearLayout actionLayout;

    /**
     * This is the only scroll container here, so callers can scroll it directly through this
     * field.
     */
    public final NestedScrollView scrollView;

    public final ImageView arrowImage;

    public final XTextView titleText;

    public final XTextView summaryText;

    public final XTextView dateText;

    public final XTextView timeText;

    public final XTextView statusText;

    public final XTextView amountText;

    public final XTextView priceText;

    public final XTextView quantityText;

    public final XTextView totalText;

    /**
     * detailText1 through detailText9 are nine separate fields, not an array, so each one is set
     * by its own constructor argument.
     */
    public final XTextView detailText1;

    public final XTextView detailText2;

    public final XTextView detailText3;

    public final XTextView detailText4;

    public final XTextView detailText5;

    public final XTextView detailText6;

    public final XTextView detailText7;

    public final XTextView detailText8;

    public final XTextView detailText9;

    /**
     * The dividers are typed as plain View, so only View methods are available on them without a
     * cast.
     */
    public final View divider1;

    public final View divider2;

    public final View divider3;

    /**
     * The first argument goes unchanged to the superclass constructor, together with the root and
     * count. Each of the thirty-six views is then assigned as given, so a null argument leaves its
     * field null for the binding's whole lifetime.
     */
    protected ProfileBinding(jy bindingComponent, View root,
        int localFieldCount, Guideline guidelineStart, Guideline guidelineEnd,
        ImageView iconImage, ImageView logoImage, ImageView closeImage,
        ImageView backImage, CircleImageView avatarImage, XTextView nameText,
        XTextView subtitleText, LinearLayout headerLayout, LinearLayout contentLayout,
        LinearLayout footerLayout, LinearLayout actionLayout, NestedScrollView scrollView,
        ImageView arrowImage, XTextView titleText, XTextView summaryText, XTextView dateText,
        XTextView timeText, XTextView statusText, XTextView amountText, XTextView priceText,
        XTextView quantityText, XTextView totalText, XTextView detailText1, XTextView detailText2,
        XTextView detailText3, XTextView detailText4, XTextView detailText5, XTextView detailText6,
        XTextView detailText7, XTextView detailText8, XTextView detailText9, View divider1,
        View divider2, View divider3) {
        super(bindingComponent, root, localFieldCount);
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.closeImage = closeImage;
        this.backImage = backImage;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.scrollView = scrollView;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.detailText8 = detailText8;
        this.detailText9 = detailText9;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }
}
