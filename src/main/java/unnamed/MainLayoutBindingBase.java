/*
 * Abstract data-binding base for a layout whose subclass passes forty-five mapped views in a fixed
 * type order. The constructor forwards only the component, the root and the local field count to
 * ViewDataBinding and stores no view. The binding therefore offers nothing beyond what
 * ViewDataBinding itself provides.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XTextView;

/**
 * Binding of the offer-ride layout that the mapper creates; no screen reads its views.
 */
public abstract class MainLayoutBindingBase extends ViewDataBinding {

    /**
     * The parameter types fix the order in which a subclass hands over the mapped views. Since
     * none is kept, only matching types matter to a caller.
     */
    protected MainLayoutBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , XButton unused1
        , ImageView unused2
        , ImageView unused3
        , ImageView unused4
        , ImageView unused5
        , ImageView unused6
        , ImageView unused7
        , LinearLayout unused8
        , LinearLayout unused9
        , LinearLayout unused10
        , LinearLayout unused11
        , LinearLayout unused12
        , LinearLayout unused13
        , LinearLayout unused14
        , LinearLayout unused15
        , LinearLayout unused16
        , LinearLayout unused17
        , LinearLayout unused18
        , LinearLayout unused19
        , RecyclerView unused20
        , XTextView unused21
        , XTextView unused22
        , XTextView unused23
        , XTextView unused24
        , XTextView unused25
        , XTextView unused26
        , XTextView unused27
        , XTextView unused28
        , XTextView unused29
        , XTextView unused30
        , LinearLayout unused31
        , XTextView unused32
        , XTextView unused33
        , XTextView unused34
        , XTextView unused35
        , XTextView unused36
        , LinearLayout unused37
        , XTextView unused38
        , XTextView unused39
        , XTextView unused40
        , XTextView unused41
        , XTextView unused42
        , XTextView unused43
        , XTextView unused44
        , XTextView unused45
    ) {
        // localFieldCount sizes ViewDataBinding's observed-field table; this class adds no state
        // of its own.
        super(bindingComponent, root, localFieldCount);
    }
}
