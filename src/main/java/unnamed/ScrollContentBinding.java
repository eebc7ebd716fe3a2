/*
 * Holds a public final reference to each view of a scrolling layout: icons, text views and one
 * inner LinearLayout. A subclass looks them up and passes them to the protected constructor once.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;

public abstract class ScrollContentBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final ImageView closeIcon;
    public final ImageView menuIcon;
    public final ImageView shareIcon;
    public final XTextView headerText;
    public final XTextView footerText;
    public final ImageView logoImage;
    public final XTextView firstValue;
    public final XTextView secondValue;
    public final LinearLayout innerLayout;
    public final XTextView extraValue;
    /**
     * Arguments must come in this order. Several share the type ImageView or XTextView, so a
     * swapped pair compiles and lands in the wrong fields.
     */
    protected ScrollContentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView backIcon, ImageView closeIcon, ImageView menuIcon, ImageView shareIcon,
         XTextView headerText, XTextView footerText, ImageView logoImage, XTextView firstValue,
         XTextView secondValue, LinearLayout innerLayout, XTextView extraValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.menuIcon = menuIcon;
        this.shareIcon = shareIcon;
        this.headerText = headerText;
        this.footerText = footerText;
        this.logoImage = logoImage;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.innerLayout = innerLayout;
        this.extraValue = extraValue;
    }
}
