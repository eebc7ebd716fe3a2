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

/**
 * Abstract base for a layout with 44 id'd views and one included toolbar. The Impl supplies every
 * reference through the constructor, so each field is set once and never changes.
 */
public abstract class BlackToolbarContentBinding extends ViewDataBinding {
    public final XEditText searchEdit;
    public final RelativeLayout toolbarContainer;
    public final XTextView titleText;
    public final XTextView subtitleText;
    public final LinearLayout headerLayout;
    public final XButton actionButton;
    public final LinearLayout contentLayout;
    public final XTextView emptyText;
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
    public final LinearLayout panel;
    public final TextView plainText;
    public final RelativeLayout bottomBar;
    public final ImageView iconFifth;
    public final RecyclerView listView;
    public final XTextView valueText;
    public final XTextView captionText;
    public final LinearLayout captionLayout;
    public final XTextView priceText;
    public final XTextView costText;
    public final XTextView totalText;
    public final LinearLayout footerLayout;
    public final XTextView noteText;
    public final NestedScrollView scrollView;
    public final LinearLayout detailsLayout;
    public final XTextView detailsText;
    public final LinearLayout summaryLayout;
    public final XTextView summaryText;
    /**
     * This field holds a nested binding, not a view. The containing binding runs, invalidates and
     * forwards the lifecycle owner to it.
     */
    public final ToolbarImageBinding toolbarBinding;
    public final XTextView dateText;
    public final XTextView timeText;
    public final TextView nameText;
    public final TextView codeText;
    public final XTextView codeValueText;
    public final XTextView extraText;
    public final XTextView secondaryText;
    public final LinearLayout bottomLayout;
    /**
     * Arguments are positional, and many share a type (XTextView, LinearLayout, ImageView).
     * Swapping two of the same type still compiles but binds the wrong view, so the order must
     * match the Impl's casts exactly. _localFieldCount goes to ViewDataBinding and sets how many
     * observed-field slots exist.
     */
    protected BlackToolbarContentBinding(BindingComponent _bindingComponent, View _root, int _localFieldCount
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
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.toolbarContainer = toolbarContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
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
        this.panel = panel;
        this.plainText = plainText;
        this.bottomBar = bottomBar;
        this.iconFifth = iconFifth;
        this.listView = listView;
        this.valueText = valueText;
        this.captionText = captionText;
        this.captionLayout = captionLayout;
        this.priceText = priceText;
        this.costText = costText;
        this.totalText = totalText;
        this.footerLayout = footerLayout;
        this.noteText = noteText;
        this.scrollView = scrollView;
        this.detailsLayout = detailsLayout;
        this.detailsText = detailsText;
        this.summaryLayout = summaryLayout;
        this.summaryText = summaryText;
        this.toolbarBinding = toolbarBinding;
        // Register the child only after the field is assigned; calling it earlier would pass null.
        // Registering ties the child's rebinds to this binding.
        setContainedBinding(this.toolbarBinding);
        this.dateText = dateText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.codeText = codeText;
        this.codeValueText = codeValueText;
        this.extraText = extraText;
        this.secondaryText = secondaryText;
        this.bottomLayout = bottomLayout;
    }
}
