/*
 * Holds a public final reference to each view of the main content layout. A subclass looks the
 * views up once and hands them over, and callers then read them as fields. The protected
 * constructor passes the binding component, root and observed-field count to ViewDataBinding, then
 * copies each view argument into its field. Nothing here reassigns, observes or binds the views
 * afterwards. Unlike BlackToolbarContentBinding, each field has its own parameter, and this type
 * stores no included binding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XEditText;
import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Abstract: rebind logic, dirty flags and the included layout's binding all live in the subclass.
 */
public abstract class MainContentBinding extends ViewDataBinding {
    public final XEditText searchEdit;
    public final RelativeLayout toolbarContainer;
    public final XTextView titleText;
    public final XTextView subtitleText;
    public final LinearLayout headerLayout;
    public final XButton actionButton;
    public final LinearLayout contentLayout;
    public final XTextView emptyText;
    public final LinearLayout sectionLayout;
    public final XTextView sectionText;
    /**
     * sectionLabel is a plain TextView, as are detailLabel, overlayLabel, dateLabel and timeLabel.
     * Most other text fields are XTextView, so the subclass must pass views of exactly these
     * classes.
     */
    public final TextView sectionLabel;
    public final XTextView sectionValue;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final LinearLayout rowFirst;
    public final LinearLayout rowSecond;
    public final LinearLayout rowThird;
    public final LinearLayout rowFourth;
    public final LinearLayout rowFifth;
    public final LinearLayout rowSixth;
    public final ImageView iconFourth;
    public final XTextView detailText;
    public final LinearLayout detailLayout;
    public final TextView detailLabel;
    public final RelativeLayout overlayLayout;
    public final FrameLayout frameLayout;
    public final ImageView iconFifth;
    public final TextView overlayLabel;
    public final RelativeLayout overlayContainer;
    public final XTextView overlayFirst;
    public final XTextView overlaySecond;
    /**
     * firstList and secondList are separate RecyclerViews. Each needs its own adapter and layout
     * manager set by the caller, since nothing here configures them.
     */
    public final RecyclerView firstList;
    public final XButton secondButton;
    public final LinearLayout buttonLayout;
    public final XTextView buttonText;
    public final XTextView buttonValue;
    public final XTextView footerFirst;
    public final XTextView footerSecond;
    public final RecyclerView secondList;
    public final LinearLayout listLayout;
    /**
     * listFirst is filled from the constructor parameter named listText, not from one named
     * listFirst.
     */
    public final XTextView listFirst;
    public final XTextView listSecond;
    public final XTextView listThird;
    public final LinearLayout bottomLayout;
    public final XTextView bottomText;
    /**
     * mainScroll is the only NestedScrollView field. scrollContent is a separate LinearLayout
     * field and is not derived from it here.
     */
    public final NestedScrollView mainScroll;
    public final LinearLayout scrollContent;
    public final LinearLayout summaryLayout;
    public final XTextView summaryText;
    public final LinearLayout amountLayout;
    public final LinearLayout totalLayout;
    public final XTextView totalText;
    public final XTextView discountText;
    public final LinearLayout discountLayout;
    public final XTextView taxText;
    public final XTextView shippingText;
    public final XTextView feeText;
    public final TextView dateLabel;
    public final TextView timeLabel;
    public final XTextView startText;
    public final XTextView endText;
    public final XTextView noteText;
    public final LinearLayout noteLayout;
    /**
     * Arguments must come in this exact order. Long runs of same-typed parameters, such as
     * XTextView and LinearLayout, mean a swapped pair still compiles and silently puts views under
     * the wrong names. _localFieldCount sizes the base class's table of observed fields.
     */
    protected MainContentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , XEditText searchEdit, RelativeLayout toolbarContainer, XTextView titleText,
         XTextView subtitleText, LinearLayout headerLayout, XButton actionButton,
         LinearLayout contentLayout, XTextView emptyText, LinearLayout sectionLayout,
         XTextView sectionText, TextView sectionLabel, XTextView sectionValue, ImageView iconFirst,
         ImageView iconSecond, ImageView iconThird, LinearLayout rowFirst, LinearLayout rowSecond,
         LinearLayout rowThird, LinearLayout rowFourth, LinearLayout rowFifth,
         LinearLayout rowSixth, ImageView iconFourth, XTextView detailText, LinearLayout detailLayout,
         TextView detailLabel, RelativeLayout overlayLayout, FrameLayout frameLayout, ImageView iconFifth,
         TextView overlayLabel, RelativeLayout overlayContainer, XTextView overlayFirst,
         XTextView overlaySecond, RecyclerView firstList, XButton secondButton,
         LinearLayout buttonLayout, XTextView buttonText, XTextView buttonValue,
         XTextView footerFirst, XTextView footerSecond, RecyclerView secondList,
         LinearLayout listLayout, XTextView listText, XTextView listSecond,
         XTextView listThird, LinearLayout bottomLayout, XTextView bottomText,
         NestedScrollView mainScroll, LinearLayout scrollContent, LinearLayout summaryLayout,
         XTextView summaryText, LinearLayout amountLayout, LinearLayout totalLayout,
         XTextView totalText, XTextView discountText, LinearLayout discountLayout, XTextView taxText,
         XTextView shippingText, XTextView feeText, TextView dateLabel, TextView timeLabel,
         XTextView startText, XTextView endText, XTextView noteText, LinearLayout noteLayout) {
        // The super call must run before any field is set. It records the root and binding
        // component that later rebinds use.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.toolbarContainer = toolbarContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.sectionLayout = sectionLayout;
        this.sectionText = sectionText;
        this.sectionLabel = sectionLabel;
        this.sectionValue = sectionValue;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.rowFourth = rowFourth;
        this.rowFifth = rowFifth;
        this.rowSixth = rowSixth;
        this.iconFourth = iconFourth;
        this.detailText = detailText;
        this.detailLayout = detailLayout;
        this.detailLabel = detailLabel;
        this.overlayLayout = overlayLayout;
        this.frameLayout = frameLayout;
        this.iconFifth = iconFifth;
        this.overlayLabel = overlayLabel;
        this.overlayContainer = overlayContainer;
        this.overlayFirst = overlayFirst;
        this.overlaySecond = overlaySecond;
        this.firstList = firstList;
        this.secondButton = secondButton;
        this.buttonLayout = buttonLayout;
        this.buttonText = buttonText;
        this.buttonValue = buttonValue;
        this.footerFirst = footerFirst;
        this.footerSecond = footerSecond;
        this.secondList = secondList;
        this.listLayout = listLayout;
        // The only assignment whose parameter and field names differ. A subclass passes this view
        // between listLayout and listSecond.
        this.listFirst = listText;
        this.listSecond = listSecond;
        this.listThird = listThird;
        this.bottomLayout = bottomLayout;
        this.bottomText = bottomText;
        this.mainScroll = mainScroll;
        this.scrollContent = scrollContent;
        this.summaryLayout = summaryLayout;
        this.summaryText = summaryText;
        this.amountLayout = amountLayout;
        this.totalLayout = totalLayout;
        this.totalText = totalText;
        this.discountText = discountText;
        this.discountLayout = discountLayout;
        this.taxText = taxText;
        this.shippingText = shippingText;
        this.feeText = feeText;
        this.dateLabel = dateLabel;
        this.timeLabel = timeLabel;
        this.startText = startText;
        this.endText = endText;
        this.noteText = noteText;
        // The last assignment. There is no contained binding to register here, unlike the
        // black-toolbar base class.
        this.noteLayout = noteLayout;
    }
}
