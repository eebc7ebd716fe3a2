/*
 * Concrete binding for the icon-and-text layout with an embedded main toolbar. mapBindings fills a
 * 14-slot array using the static tables. The private constructor hands the icon and text slots to
 * the base class and keeps the two row layouts and the toolbar binding itself. Every refresh,
 * pending check and lifecycle change is forwarded to that toolbar binding. The layout declares no
 * variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class IconTextGridBinding extends IconTextGridBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include sits inside the view at slot 0 and its binding occupies slot 2, which is why
        // the id table starts at 3.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_main"}, new int[]{2}, new int[]{R.layout.layout_toolbar_main});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the constructor; for example, the
        // pending_requests_text view at slot 3 becomes text4, and total_price_text at slot 6
        // becomes text2.
        sViewsWithIds.put(R.id.pending_requests_text, 3);
        sViewsWithIds.put(R.id.text1, 4);
        sViewsWithIds.put(R.id.text5, 5);
        sViewsWithIds.put(R.id.total_price_text, 6);
        sViewsWithIds.put(R.id.icon4, 7);
        sViewsWithIds.put(R.id.icon2, 8);
        sViewsWithIds.put(R.id.icon3, 9);
        sViewsWithIds.put(R.id.icon1, 10);
        sViewsWithIds.put(R.id.text3, 11);
        sViewsWithIds.put(R.id.text7, 12);
        sViewsWithIds.put(R.id.text6, 13);
    }

    private final FourPanelBinding toolbar;
    private final LinearLayout rowLayout1;
    private final LinearLayout rowLayout2;

    private long mDirtyFlags = -1L;

    public IconTextGridBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private IconTextGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Icons arrive as slots 10, 8, 9 and 7, so icon1 is the view with id icon1 even though the
        // order looks shuffled.
        super(bindingComponent, root, 0
                , (ImageView) bindings[10]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[7]
                , (XTextView) bindings[4]
                , (XTextView) bindings[6]
                , (XTextView) bindings[11]
                , (XTextView) bindings[3]
                , (XTextView) bindings[5]
                , (XTextView) bindings[13]
                , (XTextView) bindings[12]
        );
        this.toolbar = (FourPanelBinding) bindings[2];
        setContainedBinding(this.toolbar);
        // Slot 0 is the root and slot 1 a layout with no entry in the id table; clearing their
        // tags after mapping leaves those tags free.
        this.rowLayout1 = (LinearLayout) bindings[0];
        this.rowLayout1.setTag(null);
        this.rowLayout2 = (LinearLayout) bindings[1];
        this.rowLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The nested toolbar binding executes after this binding has cleared its own flags.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
