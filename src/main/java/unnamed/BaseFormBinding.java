/*
 * Abstract data binding for a form layout that stores none of its views. The constructor takes
 * twenty-five views in the order the concrete binding passes them. It forwards only the binding
 * component, root view and observed-field count to ViewDataBinding, so the views must be reached
 * some other way.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XAutcompleteEditText;
import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XEditText;
import com.melrivia.android.views.XTextView;

/**
 * Binding of the vehicle detail form. The screen reads these views through its own view
 * lookups, so this binding exposes none of them.
 */
public abstract class BaseFormBinding extends ViewDataBinding {

    /**
     * Views are matched by position. Any change to the layout's view set means changing this
     * parameter list and the subclass's call together, even though nothing here keeps the views.
     */
    protected BaseFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , XButton unused1
        , XAutcompleteEditText unused2
        , XEditText unused3
        , ImageView unused4
        , XTextView unused5
        , XTextView unused6
        , XTextView unused7
        , XTextView unused8
        , LinearLayout unused9
        , LinearLayout unused10
        , LinearLayout unused11
        , LinearLayout unused12
        , LinearLayout unused13
        , LinearLayout unused14
        , XTextView unused15
        , XTextView unused16
        , Spinner unused17
        , Spinner unused18
        , Spinner unused19
        , Spinner unused20
        , XTextView unused21
        , XTextView unused22
        , XTextView unused23
        , XTextView unused24
        , XTextView unused25
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
