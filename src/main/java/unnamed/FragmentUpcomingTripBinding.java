/*
 * Turns an inflated trip_history root into the empty text view and list that TripHistoryBinding
 * holds. mapBindings returns three slots, and the private constructor casts slots 1 and 2, passes
 * them up, keeps the root and requests one rebind. With nothing bound, the dirty bit only tracks
 * whether that rebind has run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XTextView;

/**
 * Binding of trip_history, a list of trips with its empty text.
 */
public class FragmentUpcomingTripBinding extends TripHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root is slot 0; each view below is found by its id.
        sViewsWithIds = new SparseIntArray();
        // The slots must agree with the casts: empty_text is slot 1 as an XTextView, and
        // recycler_view is slot 2 as a RecyclerView.
        sViewsWithIds.put(R.id.empty_text, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentUpcomingTripBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root at 0 and the two id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentUpcomingTripBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (XTextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's plain tag is cleared once mapBindings has run; the binding itself is attached
        // by setRootTag next.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set before this request, so when the rebind runs, hasPendingBindings already
        // reports true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, since the layout binds no expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
