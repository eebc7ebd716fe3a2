/*
 * Abstract binding that keeps the included rating bottom-sheet binding in a public field and
 * registers it as a contained child during construction.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class RatingBaseBinding extends ViewDataBinding {

    public final ProfileEditBinding bottomSheetRating;

    protected RatingBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ProfileEditBinding bottomSheetRating) {
        super(bindingComponent, root, localFieldCount);
        this.bottomSheetRating = bottomSheetRating;
        this.setContainedBinding(this.bottomSheetRating);
    }

}
