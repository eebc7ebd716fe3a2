/*
 * Holds the views of a layout with a logo image, three LinearLayout panels, a Toolbar and a title
 * XTextView. It stores the six view references its subclass hands in and has no included bindings.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XTextView;

public abstract class FourPanelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logo;
    @NonNull
    public final LinearLayout panelOne;
    @NonNull
    public final LinearLayout panelTwo;
    @NonNull
    public final LinearLayout panelThree;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final XTextView titleText;
    protected FourPanelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , ImageView logo, LinearLayout panelOne, LinearLayout panelTwo, LinearLayout panelThree
        , Toolbar toolbar, XTextView titleText
    ) {
        // localFieldCount is passed straight to the base class; FourPanelBindingImpl passes 0
        // because it observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.logo = logo;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
