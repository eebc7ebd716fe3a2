/*
 * Exposes five views of an edit form as final public fields: a submit button, an input field, an
 * icon image and two RelativeLayouts named left and right. The protected constructor forwards the
 * component, root and observed-field count to ViewDataBinding before storing each view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XEditText;
import androidx.databinding.DataBindingComponent;

public abstract class EditFormBinding extends ViewDataBinding {

    public final XButton submitButton;

    public final XEditText inputEdit;

    public final RelativeLayout leftLayout;

    public final ImageView iconImage;

    public final RelativeLayout rightLayout;

    protected EditFormBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, XButton submitButton, XEditText inputEdit,
        RelativeLayout leftLayout, ImageView iconImage, RelativeLayout rightLayout) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.inputEdit = inputEdit;
        this.leftLayout = leftLayout;
        this.iconImage = iconImage;
        this.rightLayout = rightLayout;
    }
}
