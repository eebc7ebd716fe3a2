/*
 * Holds typed references to the views of the passenger profile layout, so code can reach them as
 * fields instead of looking them up by id. A subclass finds the views and passes them to the
 * protected constructor, which stores each one in a public final field; after that the fields
 * never change. The model field carries the bound view model, and the subclass's setViewModel
 * decides how it is stored and what the layout does with it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melrivia.android.views.XTextView;

/**
 * Binding of the passenger profile screen: a collapsing header (expanded and collapsed forms)
 * over the trip details, preference icons and the chat and reviews actions.
 */
public abstract class DetailBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final XTextView nameText;
    @NonNull
    public final XTextView collapsedNameText;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView userImage;
    @NonNull
    public final XTextView startPointText;
    @NonNull
    public final XTextView endPointText;
    @NonNull
    public final XTextView timeText;
    @NonNull
    public final XTextView addedDateText;
    @NonNull
    public final XTextView priceText;
    @NonNull
    public final ImageView ratingImage;
    @NonNull
    public final ImageView foodImage;
    @NonNull
    public final ImageView luggageImage;
    @NonNull
    public final ImageView musicImage;
    @NonNull
    public final ImageView collapsedRatingImage;
    @NonNull
    public final ImageView smokingImage;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final LinearLayout expandedHeader;
    @NonNull
    public final XTextView distanceText;
    @NonNull
    public final ImageView toggleArrow;
    @NonNull
    public final XTextView aboutTripText;
    @NonNull
    public final RelativeLayout collapsedHeader;
    @NonNull
    public final XTextView chatButton;
    @NonNull
    public final XTextView reviewsButton;
    @NonNull
    public final ImageView backButton;

    /**
     * Parameters are matched by position, so a subclass must pass views in exactly this order.
     * Many neighbours share a type (XTextView, ImageView), so a swapped pair still compiles but
     * puts views in the wrong fields.
     */
    protected DetailBaseBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , XTextView nameText
        , XTextView collapsedNameText
        , AppBarLayout appBar
        , ImageView userImage
        , XTextView startPointText
        , XTextView endPointText
        , CollapsingToolbarLayout unused7
        , XTextView timeText
        , XTextView addedDateText
        , XTextView priceText
        , ImageView ratingImage
        , ImageView foodImage
        , ImageView luggageImage
        , ImageView musicImage
        , ImageView collapsedRatingImage
        , ImageView smokingImage
        , LinearLayout detailsLayout
        , LinearLayout expandedHeader
        , LinearLayout unused19
        , XTextView distanceText
        , ImageView toggleArrow
        , XTextView aboutTripText
        , RelativeLayout collapsedHeader
        , NestedScrollView unused24
        , XTextView chatButton
        , XTextView reviewsButton
        , XTextView unused27
        , XTextView unused28
        , XTextView unused29
        , XTextView unused30
        , Toolbar unused31
        , ImageView backButton
        , XTextView unused33
    ) {
        // ViewDataBinding keeps the root and sets up change tracking for localFieldCount
        // observable fields; the subclass chooses that count.
        super(bindingComponent, root, localFieldCount);
        // Each assignment fills a final field once. The fields are public so screens can set text,
        // images and listeners on them directly, and @NonNull records that callers expect a view
        // in each.
        this.nameText = nameText;
        this.collapsedNameText = collapsedNameText;
        this.appBar = appBar;
        this.userImage = userImage;
        this.startPointText = startPointText;
        this.endPointText = endPointText;
        this.timeText = timeText;
        this.addedDateText = addedDateText;
        this.priceText = priceText;
        this.ratingImage = ratingImage;
        this.foodImage = foodImage;
        this.luggageImage = luggageImage;
        this.musicImage = musicImage;
        this.collapsedRatingImage = collapsedRatingImage;
        this.smokingImage = smokingImage;
        this.detailsLayout = detailsLayout;
        this.expandedHeader = expandedHeader;
        this.distanceText = distanceText;
        this.toggleArrow = toggleArrow;
        this.aboutTripText = aboutTripText;
        this.collapsedHeader = collapsedHeader;
        this.chatButton = chatButton;
        this.reviewsButton = reviewsButton;
        this.backButton = backButton;
    }
    @Bindable
    protected DefaultViewModel model;

    /**
     * Subclasses implement this to store the given model, which may be null, and decide what the
     * layout does with it.
     */
    public abstract void setViewModel(@Nullable DefaultViewModel model);
}
