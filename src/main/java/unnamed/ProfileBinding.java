/*
 * Declares thirty-six view references and a TripViewModel slot for a layout of images, an avatar,
 * name and email texts, four sections, a scroll view, nine label and nine value text views and
 * three dividers. A subclass finds the views and hands them to the constructor, which assigns each
 * final field once. Nothing here reads or changes them afterwards.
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
import androidx.databinding.DataBindingComponent;

/**
 * Abstract because setViewModel is left to the subclass, where all binding logic lives.
 */
public abstract class ProfileBinding extends ViewDataBinding {
    /**
     * Guidelines take part only in ConstraintLayout positioning and draw nothing themselves.
     */
    public final androidx.constraintlayout.widget.Guideline guidelineStart;
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;
    public final ImageView topImage;
    public final ImageView bottomImage;
    public final ImageView leftImage;
    public final ImageView rightImage;
    /**
     * Typed as the library's circular image view rather than ImageView, so its own setters are
     * available without a cast.
     */
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    public final com.melrivia.android.views.XTextView nameText;
    public final com.melrivia.android.views.XTextView emailText;
    public final LinearLayout firstSection;
    public final LinearLayout secondSection;
    public final LinearLayout thirdSection;
    public final LinearLayout fourthSection;
    public final NestedScrollView scrollView;
    public final ImageView coverImage;
    /**
     * Label and value fields are numbered in declaration order, not slot order: labelOne comes
     * from slot 34 and labelTwo from slot 8 in the subclass.
     */
    public final com.melrivia.android.views.XTextView labelOne;
    public final com.melrivia.android.views.XTextView labelTwo;
    public final com.melrivia.android.views.XTextView labelThree;
    public final com.melrivia.android.views.XTextView labelFour;
    public final com.melrivia.android.views.XTextView labelFive;
    public final com.melrivia.android.views.XTextView labelSix;
    public final com.melrivia.android.views.XTextView labelSeven;
    public final com.melrivia.android.views.XTextView labelEight;
    public final com.melrivia.android.views.XTextView labelNine;
    /**
     * For example valueOne is slot 13, valueTwo slot 2 and valueNine slot 35; a layout change that
     * renumbers slots is mirrored in the subclass's casts, not here.
     */
    public final com.melrivia.android.views.XTextView valueOne;
    public final com.melrivia.android.views.XTextView valueTwo;
    public final com.melrivia.android.views.XTextView valueThree;
    public final com.melrivia.android.views.XTextView valueFour;
    public final com.melrivia.android.views.XTextView valueFive;
    public final com.melrivia.android.views.XTextView valueSix;
    public final com.melrivia.android.views.XTextView valueSeven;
    public final com.melrivia.android.views.XTextView valueEight;
    public final com.melrivia.android.views.XTextView valueNine;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    /**
     * Assigned by the subclass's setViewModel, which only stores it.
     */
    protected TripViewModel viewModel;

    /**
     * Parameter order must match the subclass's super call exactly; many parameters share the
     * XTextView type, so a swap would still compile and put views in the wrong fields.
     */
    protected ProfileBinding(DataBindingComponent component, View root, int localFieldCount, Guideline guidelineStart, Guideline guidelineEnd, ImageView topImage, ImageView bottomImage, ImageView leftImage, ImageView rightImage, CircleImageView avatar, XTextView nameText, XTextView emailText, LinearLayout firstSection, LinearLayout secondSection, LinearLayout thirdSection, LinearLayout fourthSection, NestedScrollView scrollView, ImageView coverImage, XTextView labelOne, XTextView labelTwo, XTextView labelThree, XTextView labelFour, XTextView labelFive, XTextView labelSix, XTextView labelSeven, XTextView labelEight, XTextView labelNine, XTextView valueOne, XTextView valueTwo, XTextView valueThree, XTextView valueFour, XTextView valueFive, XTextView valueSix, XTextView valueSeven, XTextView valueEight, XTextView valueNine, View dividerOne, View dividerTwo, View dividerThree) {
        // localFieldCount is the number of observer slots the subclass uses; the subclass passes
        // 0.
        super(component, root, localFieldCount);
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.avatar = avatar;
        this.nameText = nameText;
        this.emailText = emailText;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.scrollView = scrollView;
        this.coverImage = coverImage;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.valueNine = valueNine;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }

    public abstract void setViewModel(TripViewModel viewModel);
}
