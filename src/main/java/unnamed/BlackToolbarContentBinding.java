/*
 * Holds a typed reference to each view of one data-bound layout, and to the binding of a toolbar
 * layout included in it, so callers can reach the views through fields instead of lookups. A
 * subclass finds the views and passes them to the protected constructor. The constructor stores
 * each one in a public final field, so no field changes after construction. Several views are
 * stored under two field names. The included toolbar binding is registered with this binding, so
 * the two rebind together.
 */
package unnamed;

import android.view.View;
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
 * Abstract: finding the views, tracking dirty state and running bindings all happen in a subclass.
 * This type only fixes the set of fields and the constructor that fills them.
 */
public abstract class BlackToolbarContentBinding extends ViewDataBinding {
    public final XEditText searchEdit;
    /**
     * aboutTripText is the same object as searchEdit, not a second view. Text, listeners or
     * visibility set through either name change the one XEditText, and code that treats the two as
     * separate views acts on it twice.
     */
    public final XEditText aboutTripText;
    public final RelativeLayout toolbarContainer;
    public final XTextView titleText;
    public final XTextView subtitleText;
    public final LinearLayout headerLayout;
    public final XButton actionButton;
    /**
     * saveButton is assigned from the same parameter as actionButton, so both names refer to one
     * XButton.
     */
    public final XButton saveButton;
    public final LinearLayout contentLayout;
    public final XTextView emptyText;
    public final XTextView day5Text;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final LinearLayout rowFirst;
    public final LinearLayout rowSecond;
    public final LinearLayout rowThird;
    public final LinearLayout rowFourth;
    public final LinearLayout rowFifth;
    public final ImageView iconFourth;
    public final XTextView label;
    public final XTextView day1Text;
    public final LinearLayout panel;
    public final LinearLayout hiddenView;
    public final TextView plainText;
    public final RelativeLayout bottomBar;
    public final ImageView iconFifth;
    public final RecyclerView listView;
    public final XTextView valueText;
    public final XTextView endDateText;
    public final XTextView captionText;
    public final LinearLayout captionLayout;
    public final LinearLayout expandableLayout;
    public final XTextView priceText;
    public final XTextView collapseToggle;
    public final XTextView costText;
    public final XTextView cardNumberText;
    public final XTextView totalText;
    public final XTextView expandToggle;
    public final LinearLayout footerLayout;
    public final XTextView noteText;
    public final XTextView day6Text;
    public final NestedScrollView scrollView;
    public final LinearLayout detailsLayout;
    public final XTextView detailsText;
    public final XTextView day7Text;
    public final LinearLayout summaryLayout;
    public final XTextView summaryText;
    public final XTextView day4Text;
    public final ToolbarImageBinding toolbarBinding;
    public final XTextView dateText;
    public final XTextView day2Text;
    public final XTextView timeText;
    public final TextView nameText;
    public final TextView codeText;
    public final XTextView codeValueText;
    public final XTextView endPointText;
    public final XTextView extraText;
    public final XTextView startPointText;
    public final XTextView secondaryText;
    public final XTextView day3Text;
    public final LinearLayout bottomLayout;
    public final LinearLayout cardButton;
    /**
     * The view parameters follow the order the subclass supplies them, not the field order. There
     * are fewer parameters than fields because each alias field is filled from its partner's
     * parameter. Many neighbouring parameters share a type such as XTextView or LinearLayout, so
     * two swapped arguments still compile and silently put views under the wrong fields.
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     */
    protected BlackToolbarContentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , XEditText searchEdit, RelativeLayout toolbarContainer, XTextView titleText,
         XTextView subtitleText, LinearLayout headerLayout, XButton actionButton,
         LinearLayout contentLayout, XTextView emptyText, ImageView iconFirst, ImageView iconSecond,
         ImageView iconThird, LinearLayout rowFirst, LinearLayout rowSecond, LinearLayout rowThird,
         LinearLayout rowFourth, LinearLayout rowFifth, ImageView iconFourth, XTextView label,
         LinearLayout panel, TextView plainText, RelativeLayout bottomBar, ImageView iconFifth,
         RecyclerView listView, XTextView valueText, XTextView captionText,
         LinearLayout captionLayout, XTextView priceText, XTextView costText, XTextView totalText,
         LinearLayout footerLayout, XTextView noteText, NestedScrollView scrollView,
         LinearLayout detailsLayout, XTextView detailsText, LinearLayout summaryLayout,
         XTextView summaryText, ToolbarImageBinding toolbarBinding, XTextView dateText,
         XTextView timeText, TextView nameText, TextView codeText, XTextView codeValueText,
         XTextView extraText, XTextView secondaryText, LinearLayout bottomLayout) {
        // The super call must come first. It records the binding component and root view that the
        // base class uses for every later rebind.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.aboutTripText = searchEdit;
        this.toolbarContainer = toolbarContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.actionButton = actionButton;
        this.saveButton = actionButton;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        // The same pattern repeats below. day5Text and emptyText, day1Text and label, hiddenView
        // and panel, and endDateText and valueText are each one view reachable under two names.
        this.day5Text = emptyText;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.rowFourth = rowFourth;
        this.rowFifth = rowFifth;
        this.iconFourth = iconFourth;
        this.label = label;
        this.day1Text = label;
        this.panel = panel;
        this.hiddenView = panel;
        this.plainText = plainText;
        this.bottomBar = bottomBar;
        this.iconFifth = iconFifth;
        this.listView = listView;
        this.valueText = valueText;
        this.endDateText = valueText;
        this.captionText = captionText;
        this.captionLayout = captionLayout;
        // expandableLayout and captionLayout share one LinearLayout. collapseToggle,
        // cardNumberText and expandToggle below likewise share the views of priceText, costText
        // and totalText.
        this.expandableLayout = captionLayout;
        this.priceText = priceText;
        this.collapseToggle = priceText;
        this.costText = costText;
        this.cardNumberText = costText;
        this.totalText = totalText;
        this.expandToggle = totalText;
        this.footerLayout = footerLayout;
        this.noteText = noteText;
        this.day6Text = noteText;
        this.scrollView = scrollView;
        this.detailsLayout = detailsLayout;
        this.detailsText = detailsText;
        this.day7Text = detailsText;
        this.summaryLayout = summaryLayout;
        this.summaryText = summaryText;
        this.day4Text = summaryText;
        this.toolbarBinding = toolbarBinding;
        // setContainedBinding makes this binding the container of the included toolbar binding, so
        // a rebind that the toolbar requests is passed up and run through this binding. It reads
        // the field, so it has to follow the assignment just above.
        setContainedBinding(this.toolbarBinding);
        this.dateText = dateText;
        // The remaining pairs are day2Text/dateText, endPointText/codeValueText,
        // startPointText/extraText, day3Text/secondaryText and cardButton/bottomLayout. Each pair
        // is one view.
        this.day2Text = dateText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.codeText = codeText;
        this.codeValueText = codeValueText;
        this.endPointText = codeValueText;
        this.extraText = extraText;
        this.startPointText = extraText;
        this.secondaryText = secondaryText;
        this.day3Text = secondaryText;
        this.bottomLayout = bottomLayout;
        this.cardButton = bottomLayout;
    }
}
