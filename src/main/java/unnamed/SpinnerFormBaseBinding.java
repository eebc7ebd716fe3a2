/*
 * Abstract binding base for a form with a submit button, one text input, a container layout and a
 * spinner. A concrete subclass casts these from its mapped slots and passes them in parameter
 * order, and the constructor copies them into public final fields without checks.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XEditText;
import androidx.databinding.DataBindingComponent;

public abstract class SpinnerFormBaseBinding extends ViewDataBinding {
    public final XButton submitButton;
    public final XEditText input;
    public final LinearLayout container;
    public final AppCompatSpinner spinner;

    protected SpinnerFormBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , XButton submitButton
            , XEditText input
            , LinearLayout container
            , AppCompatSpinner spinner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.input = input;
        this.container = container;
        this.spinner = spinner;
    }
}
