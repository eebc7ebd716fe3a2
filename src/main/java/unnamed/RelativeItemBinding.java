/*
 * Binds a list-item style layout with a RelativeLayout root and sixteen views found by id, and
 * passes those views to the ActivityPassengerInvoiceBinding superclass. mapBindings fills a
 * 17-slot array once. The layout has no includes, no observed fields and no variables, so the
 * dirty flag only marks that a rebind was requested. Executing a bind just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RelativeItemBinding extends ActivityPassengerInvoiceBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // No included layouts, so the superclass receives views only.
        INCLUDES = null;
        // Slots 1 to 16 come from these ids; slot 0 is the root, found by its tag.
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.avatar, 1);
        VIEW_INDEXES.put(R.id.cardFavorite, 2);
        VIEW_INDEXES.put(R.id.cityName, 3);
        VIEW_INDEXES.put(R.id.txt_description, 4);
        VIEW_INDEXES.put(R.id.frameLayoutAction, 5);
        VIEW_INDEXES.put(R.id.imgEdit, 6);
        VIEW_INDEXES.put(R.id.imgAction2, 7);
        VIEW_INDEXES.put(R.id.imgAction1, 8);
        VIEW_INDEXES.put(R.id.cv_temperature, 9);
        VIEW_INDEXES.put(R.id.ll_dateTime, 10);
        VIEW_INDEXES.put(R.id.txt_date, 11);
        VIEW_INDEXES.put(R.id.layoutTimeContainer, 12);
        VIEW_INDEXES.put(R.id.days, 13);
        VIEW_INDEXES.put(R.id.hotTimeHour, 14);
        VIEW_INDEXES.put(R.id.timeZone, 15);
        VIEW_INDEXES.put(R.id.txt_time, 16);
    }

    public RelativeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_INDEXES));
    }

    private RelativeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. For example, slot 10 (ll_dateTime) is
        // passed first as an XTextView.
        super(bindingComponent, root, 0
                , (XTextView) bindings[10]
                , (XButton) bindings[16]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[13]
                , (XTextView) bindings[14]
                , (CircleImageView) bindings[2]
                , (XTextView) bindings[3]
                , (XTextView) bindings[11]
                , (XTextView) bindings[7]
                , (XTextView) bindings[9]
                , (XTextView) bindings[8]
                , (XTextView) bindings[5]
                , (XTextView) bindings[6]
                , (XTextView) bindings[12]
                , (XTextView) bindings[15]
                , (XTextView) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared once the view is captured, and the binding tag is then set
        // through setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and requests the first rebind.
        this.invalidateAll();
    }

    /**
     * Does nothing here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Clearing under the lock is the whole bind, because this layout has no expressions.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0l;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag is checked, since there is no included binding to ask.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
