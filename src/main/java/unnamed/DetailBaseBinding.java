/*
 * Declares the view references and the model slot shared by detail-screen bindings. A concrete
 * subclass looks up the views of an inflated layout and passes each one to the protected
 * constructor. This class stores them in public final fields that screen code reads directly, and
 * they are never reassigned after construction. The model field is written only through the
 * abstract setModel, so each subclass decides what storing a model does to the views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;

public abstract class DetailBaseBinding extends ViewDataBinding {

    /**
     * Which view ends up in each field depends only on the argument order a subclass uses, not on
     * the field name. For example, DetailCoordinatorBinding passes the collapsed_name_text view as
     * titleText and the price_text view as phoneText.
     */
    public final XTextView titleText;
    public final AppBarLayout appBarLayout;
    public final ImageView backIcon;
    public final ImageView shareIcon;
    public final XTextView subtitleText;
    public final XTextView dateText;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final XTextView priceText;
    public final XTextView addressText;
    public final XTextView descriptionText;
    public final XTextView phoneText;
    /**
     * The six photo fields are filled purely by position. When adding or removing one, keep this
     * list, the constructor parameters and every subclass call aligned.
     */
    public final ImageView photoOne;
    public final ImageView photoTwo;
    public final ImageView photoThree;
    public final ImageView photoFour;
    public final ImageView photoFive;
    public final ImageView photoSix;
    public final LinearLayout featuresContainer;
    public final LinearLayout detailsContainer;
    public final LinearLayout contactContainer;
    public final XTextView ownerText;
    public final ImageView ownerAvatar;
    public final XTextView labelOne;
    public final XTextView labelTwo;
    public final RecyclerView recyclerList;
    public final RelativeLayout headerLayout;
    public final XTextView countText;
    public final NestedScrollView scrollContainer;
    public final XTextView detailText1;
    public final XTextView detailText2;
    public final XTextView detailText3;
    public final XTextView detailText4;
    public final XTextView detailText5;
    public final XTextView detailText6;
    public final XTextView detailText7;
    public final XTextView detailText8;
    public final Toolbar toolbar;
    public final ImageView closeIcon;
    public final XTextView footerText;
    public final ImageView footerIcon;
    /**
     * Protected and not final, so a subclass can replace it at any time; it stays null until
     * setModel is called.
     */
    protected RideRequestViewModel model;

    /**
     * Every subclass call must match this parameter order one for one. Swapping two arguments of
     * the same type, such as two XTextView values, still compiles but routes the wrong view into a
     * field.
     */
    protected DetailBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, XTextView titleText, AppBarLayout appBarLayout, ImageView backIcon, ImageView shareIcon, XTextView subtitleText, XTextView dateText, CollapsingToolbarLayout collapsingToolbar, XTextView priceText, XTextView addressText, XTextView descriptionText, XTextView phoneText, ImageView photoOne, ImageView photoTwo, ImageView photoThree, ImageView photoFour, ImageView photoFive, ImageView photoSix, LinearLayout featuresContainer, LinearLayout detailsContainer, LinearLayout contactContainer, XTextView ownerText, ImageView ownerAvatar, XTextView labelOne, XTextView labelTwo, RecyclerView recyclerList, RelativeLayout headerLayout, XTextView countText, NestedScrollView scrollContainer, XTextView detailText1, XTextView detailText2, XTextView detailText3, XTextView detailText4, XTextView detailText5, XTextView detailText6, XTextView detailText7, XTextView detailText8, Toolbar toolbar, ImageView closeIcon, XTextView footerText, ImageView footerIcon) {
        // localFieldCount sets how many observable slots ViewDataBinding allocates; the subclass
        // in this document passes 0 because it observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.appBarLayout = appBarLayout;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.collapsingToolbar = collapsingToolbar;
        this.priceText = priceText;
        this.addressText = addressText;
        this.descriptionText = descriptionText;
        this.phoneText = phoneText;
        this.photoOne = photoOne;
        this.photoTwo = photoTwo;
        this.photoThree = photoThree;
        this.photoFour = photoFour;
        this.photoFive = photoFive;
        this.photoSix = photoSix;
        this.featuresContainer = featuresContainer;
        this.detailsContainer = detailsContainer;
        this.contactContainer = contactContainer;
        this.ownerText = ownerText;
        this.ownerAvatar = ownerAvatar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.recyclerList = recyclerList;
        this.headerLayout = headerLayout;
        this.countText = countText;
        this.scrollContainer = scrollContainer;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.detailText8 = detailText8;
        this.toolbar = toolbar;
        this.closeIcon = closeIcon;
        this.footerText = footerText;
        this.footerIcon = footerIcon;
    }

    /**
     * Each implementation chooses whether storing a model also marks the binding dirty;
     * DetailCoordinatorBinding's version only assigns the field.
     */
    public abstract void setModel(RideRequestViewModel model);
}
