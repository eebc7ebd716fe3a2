/*
 * Fills the ProfileBinding view references from a 37-slot array and does no data binding beyond
 * that. The view model is only stored, nothing is observed, and a rebind only clears the pending
 * bits, so its work is done once the constructor has cast each slot into its base-class field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;

public class ProfileBindingImpl extends ProfileBinding  {
    /**
     * Null because the layout has no includes, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 0x2, set by invalidateAll, is the only bit used; the value is all ones until the
     * constructor calls it.
     */
    private long dirtyFlags = -1L;
    private final ViewGroup mboundView0;

    static {
    	includedLayouts = null;
        // Maps 36 layout ids to slots 1 to 36; slot 0 is the root view.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.avatar, 1);
        viewsWithIds.put(R.id.value_two, 2);
        viewsWithIds.put(R.id.value_seven, 3);
        viewsWithIds.put(R.id.value_three, 4);
        viewsWithIds.put(R.id.scroll_view, 5);
        viewsWithIds.put(R.id.guideline_end, 6);
        viewsWithIds.put(R.id.guideline_start, 7);
        viewsWithIds.put(R.id.label_two, 8);
        viewsWithIds.put(R.id.label_seven, 9);
        viewsWithIds.put(R.id.label_nine, 10);
        viewsWithIds.put(R.id.profile_right_image, 11);
        viewsWithIds.put(R.id.profile_email_text, 12);
        viewsWithIds.put(R.id.value_one, 13);
        viewsWithIds.put(R.id.divider_one, 14);
        viewsWithIds.put(R.id.label_eight, 15);
        viewsWithIds.put(R.id.label_three, 16);
        viewsWithIds.put(R.id.cover_image, 17);
        viewsWithIds.put(R.id.profile_name_text, 18);
        viewsWithIds.put(R.id.divider_two, 19);
        viewsWithIds.put(R.id.third_section, 20);
        viewsWithIds.put(R.id.left_image, 21);
        viewsWithIds.put(R.id.value_six, 22);
        viewsWithIds.put(R.id.second_section, 23);
        viewsWithIds.put(R.id.top_image, 24);
        viewsWithIds.put(R.id.label_five, 25);
        viewsWithIds.put(R.id.fourth_section, 26);
        viewsWithIds.put(R.id.bottom_image, 27);
        viewsWithIds.put(R.id.label_four, 28);
        viewsWithIds.put(R.id.divider_three, 29);
        viewsWithIds.put(R.id.first_section, 30);
        viewsWithIds.put(R.id.value_four, 31);
        viewsWithIds.put(R.id.label_six, 32);
        viewsWithIds.put(R.id.value_five, 33);
        viewsWithIds.put(R.id.profile_label_one, 34);
        viewsWithIds.put(R.id.value_nine, 35);
        viewsWithIds.put(R.id.value_eight, 36);
    }

    public ProfileBindingImpl(DataBindingComponent c, View view) {
        // 37 is one slot for the root plus the 36 ids in viewsWithIds.
        this(c, view, mapBindings(c, view, 37, includedLayouts, viewsWithIds));
    }

    private ProfileBindingImpl(DataBindingComponent c, View view, Object[] bindings) {
        // Casts each slot to its field's type, so a slot holding another view class fails here
        // with ClassCastException at inflation. Local field count 0: nothing is observed.
        super(c, view, 0, (Guideline) bindings[7], (Guideline) bindings[6], (ImageView) bindings[24], (ImageView) bindings[27], (ImageView) bindings[21], (ImageView) bindings[11], (CircleImageView) bindings[1], (XTextView) bindings[18], (XTextView) bindings[12], (LinearLayout) bindings[30], (LinearLayout) bindings[23], (LinearLayout) bindings[20], (LinearLayout) bindings[26], (NestedScrollView) bindings[5], (ImageView) bindings[17], (XTextView) bindings[34], (XTextView) bindings[8], (XTextView) bindings[16], (XTextView) bindings[28], (XTextView) bindings[25], (XTextView) bindings[32], (XTextView) bindings[9], (XTextView) bindings[15], (XTextView) bindings[10], (XTextView) bindings[13], (XTextView) bindings[2], (XTextView) bindings[4], (XTextView) bindings[31], (XTextView) bindings[33], (XTextView) bindings[22], (XTextView) bindings[3], (XTextView) bindings[36], (XTextView) bindings[35], (View) bindings[14], (View) bindings[19], (View) bindings[29]);
        // Slot 0 holds the root, which no public field exposes: a CoordinatorLayout in
        // activity_accept_reject, a ConstraintLayout in content_accept_reject.
        this.mboundView0 = (ViewGroup) bindings[0];
        // Clears the root's binding tag; setRootTag then tags the root with this binding so it can
        // be recovered from the view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
     }

    /**
     * Only stores the model: no bit is set and no rebind is requested.
     */
    @Override
    public void setViewModel(TripViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Always false: with no observed fields there is nothing to map.
     */
    @Override
    protected boolean onFieldChange(int localfieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has nothing to apply, so it only clears the pending bits, after which hasPendingBindings
     * returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Marks bit 0x2 and requests a rebind, whose pass just clears it again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the viewModel variable id, returning true; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((TripViewModel) variable);
            return true;
        }
        return false;
    }
}
