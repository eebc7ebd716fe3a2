/*
 * Declares the view references of a three-input form with a submit button, each assigned once in
 * the constructor from views a subclass has already found, plus the ChangePasswordViewModel the
 * subclass binds to them.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XEditText;
import androidx.databinding.DataBindingComponent;

public abstract class LoginBinding extends ViewDataBinding {
    public final com.melrivia.android.views.XButton submitButton;
    public final com.melrivia.android.views.XEditText firstInput;
    public final com.melrivia.android.views.XEditText secondInput;
    public final com.melrivia.android.views.XEditText thirdInput;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    /**
     * Null until setViewModel runs; the subclass reads it for the three inputs and the submit
     * click.
     */
    protected ChangePasswordViewModel viewModel;

    /**
     * Takes views in the order the subclass's super call supplies them; the fields are final, so
     * none can be swapped later.
     */
    protected LoginBinding(DataBindingComponent component, View root, int localFieldCount, XButton submitButton, XEditText firstInput, XEditText secondInput, XEditText thirdInput, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow) {
        super(component, root, localFieldCount);
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }

    public abstract void setViewModel(ChangePasswordViewModel viewModel);
}
