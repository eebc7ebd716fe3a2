/*
 * Holds the five views of a PIN entry layout as public final fields so callers reach them without
 * looking them up, and leaves the binding logic to subclasses.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.Pinview;
import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XTextView;

public abstract class PinEntryBindingBase extends ViewDataBinding {

    public final XButton verifyButton;

    public final Pinview pinView;

    public final XTextView changePhoneText;

    public final XTextView secondaryText;

    public final XTextView tertiaryText;

    protected PinEntryBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , XButton button
            , Pinview pinView
            , XTextView primaryText
            , XTextView secondaryText
            , XTextView tertiaryText
    ) {
        super(bindingComponent, root, localFieldCount);
        // Parameter names differ from field names: button is stored as verifyButton and
        // primaryText as changePhoneText, so subclasses must pass views in this parameter order.
        this.verifyButton = button;
        this.pinView = pinView;
        this.changePhoneText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

}
