/*
 * Exposes a form's views as final fields: a confirm button, a title text, five text inputs and a
 * LinearLayout container. The protected constructor forwards the component, root and
 * observed-field count to ViewDataBinding, then stores each view as given. Subclasses locate the
 * views and choose the argument order.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XEditText;
import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;

public abstract class SearchFormBinding extends ViewDataBinding {

    public final XButton confirmButton;

    public final XTextView titleText;

    public final XEditText nameEdit;

    public final XEditText emailEdit;

    public final XEditText phoneEdit;

    public final XEditText addressEdit;

    public final XEditText zipEdit;

    public final LinearLayout containerLayout;

    /**
     * The five XEditText parameters share one type, so swapping two of them still compiles but
     * binds the wrong inputs.
     */
    protected SearchFormBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, XButton confirmButton, XTextView titleText,
        XEditText nameEdit, XEditText emailEdit, XEditText phoneEdit,
        XEditText addressEdit, XEditText zipEdit, LinearLayout containerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.nameEdit = nameEdit;
        this.emailEdit = emailEdit;
        this.phoneEdit = phoneEdit;
        this.addressEdit = addressEdit;
        this.zipEdit = zipEdit;
        this.containerLayout = containerLayout;
    }
}
