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
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view id to its slot in the bindings array. These slot numbers must match the
     * indices cast in the constructor, e.g. slot 7 becomes guidelineStart and slot 6 guidelineEnd.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set. The constructor's call to c() then replaces it with 0x2.
     */
    private long dirtyFlags = -1L;
    private final ViewGroup mboundView0;

    static {
    	includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131296677, 1);
        viewsWithIds.put(2131297256, 2);
        viewsWithIds.put(2131297290, 3);
        viewsWithIds.put(2131297260, 4);
        viewsWithIds.put(2131296862, 5);
        viewsWithIds.put(2131296596, 6);
        viewsWithIds.put(2131296595, 7);
        viewsWithIds.put(2131297154, 8);
        viewsWithIds.put(2131297242, 9);
        viewsWithIds.put(2131297249, 10);
        viewsWithIds.put(2131296668, 11);
        viewsWithIds.put(2131296702, 12);
        viewsWithIds.put(2131297252, 13);
        viewsWithIds.put(2131297337, 14);
        viewsWithIds.put(2131297243, 15);
        viewsWithIds.put(2131297155, 16);
        viewsWithIds.put(2131297127, 17);
        viewsWithIds.put(2131296680, 18);
        viewsWithIds.put(2131297338, 19);
        viewsWithIds.put(2131296763, 20);
        viewsWithIds.put(2131296640, 21);
        viewsWithIds.put(2131297286, 22);
        viewsWithIds.put(2131296749, 23);
        viewsWithIds.put(2131296628, 24);
        viewsWithIds.put(2131297215, 25);
        viewsWithIds.put(2131296773, 26);
        viewsWithIds.put(2131296629, 27);
        viewsWithIds.put(2131297157, 28);
        viewsWithIds.put(2131297339, 29);
        viewsWithIds.put(2131296731, 30);
        viewsWithIds.put(2131297269, 31);
        viewsWithIds.put(2131297221, 32);
        viewsWithIds.put(2131297284, 33);
        viewsWithIds.put(2131297139, 34);
        viewsWithIds.put(2131297301, 35);
        viewsWithIds.put(2131297297, 36);
    }

    public ProfileBindingImpl(DataBindingComponent c, View view) {
        // 37 is the array length: slot 0 is the root and slots 1 to 36 come from viewsWithIds.
        this(c, view, mapBindings(c, view, 37, includedLayouts, viewsWithIds));
    }

    private ProfileBindingImpl(DataBindingComponent c, View view, Object[] bindings) {
        // Local field count is 0 because a(int, Object, int) here observes nothing and always
        // returns false.
        super(c, view, 0, (Guideline) bindings[7], (Guideline) bindings[6], (ImageView) bindings[24], (ImageView) bindings[27], (ImageView) bindings[21], (ImageView) bindings[11], (CircleImageView) bindings[1], (XTextView) bindings[18], (XTextView) bindings[12], (LinearLayout) bindings[30], (LinearLayout) bindings[23], (LinearLayout) bindings[20], (LinearLayout) bindings[26], (NestedScrollView) bindings[5], (ImageView) bindings[17], (XTextView) bindings[34], (XTextView) bindings[8], (XTextView) bindings[16], (XTextView) bindings[28], (XTextView) bindings[25], (XTextView) bindings[32], (XTextView) bindings[9], (XTextView) bindings[15], (XTextView) bindings[10], (XTextView) bindings[13], (XTextView) bindings[2], (XTextView) bindings[4], (XTextView) bindings[31], (XTextView) bindings[33], (XTextView) bindings[22], (XTextView) bindings[3], (XTextView) bindings[36], (XTextView) bindings[35], (View) bindings[14], (View) bindings[19], (View) bindings[29]);
        // Slot 0 holds the root, which no public field exposes: a CoordinatorLayout in
        // activity_accept_reject, a ConstraintLayout in content_accept_reject.
        this.mboundView0 = (ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
     }

    @Override
    public void setViewModel(TripViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localfieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears pending bits without setting any view, because nothing in this layout is bound to
        // the model.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces all bits with 0x2. d() then stays true until b() clears it.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((TripViewModel) variable);
            return true;
        }
        return false;
    }
}
