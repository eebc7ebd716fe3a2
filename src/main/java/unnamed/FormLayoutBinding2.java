package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binding for a form layout with an included toolbar. This binding counts as dirty while either
 * its own flags or the toolbar binding's d() say so.
 */
public class FormLayoutBinding2 extends BaseFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 28 must match the count passed to a() in the constructor, covering slots 0 to
        // 27.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Slot 1, the frame, hosts the included toolbar layout, which is placed at slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar_transparent"}, new int[]{2}, new int[]{2131493077});
        // Each slot number here must agree with the cast applied to that slot in the constructor.
        // If the two disagree, the cast fails at runtime.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296695, 3);
        sViewsWithIds.put(2131296711, 4);
        sViewsWithIds.put(2131297208, 5);
        sViewsWithIds.put(2131297082, 6);
        sViewsWithIds.put(2131296397, 7);
        sViewsWithIds.put(2131296703, 8);
        sViewsWithIds.put(2131296722, 9);
        sViewsWithIds.put(2131297294, 10);
        sViewsWithIds.put(2131297084, 11);
        sViewsWithIds.put(2131296696, 12);
        sViewsWithIds.put(2131296712, 13);
        sViewsWithIds.put(2131297213, 14);
        sViewsWithIds.put(2131297083, 15);
        sViewsWithIds.put(2131296704, 16);
        sViewsWithIds.put(2131296723, 17);
        sViewsWithIds.put(2131297296, 18);
        sViewsWithIds.put(2131297085, 19);
        sViewsWithIds.put(2131296544, 20);
        sViewsWithIds.put(2131296715, 21);
        sViewsWithIds.put(2131296717, 22);
        sViewsWithIds.put(2131296788, 23);
        sViewsWithIds.put(2131296790, 24);
        sViewsWithIds.put(2131296350, 25);
        sViewsWithIds.put(2131296676, 26);
        sViewsWithIds.put(2131297293, 27);
    }

    // views
    private final android.widget.LinearLayout mainLayout;
    private final android.widget.FrameLayout frameLayout;
    private final ToolbarTitleBinding toolbarLayout;
    private long dirtyFlags;

    public FormLayoutBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private FormLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order, so each slot index
        // must match the view type expected at its position.
        super(bindingComponent, root, 0
                , (com.melrivia.android.views.XButton) bindings[25]
                , (com.melrivia.android.views.XAutcompleteEditText) bindings[7]
                , (com.melrivia.android.views.XEditText) bindings[20]
                , (android.widget.ImageView) bindings[26]
                , (com.melrivia.android.views.XTextView) bindings[3]
                , (com.melrivia.android.views.XTextView) bindings[12]
                , (com.melrivia.android.views.XTextView) bindings[8]
                , (com.melrivia.android.views.XTextView) bindings[16]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[17]
                , (com.melrivia.android.views.XTextView) bindings[23]
                , (com.melrivia.android.views.XTextView) bindings[24]
                , (android.widget.Spinner) bindings[6]
                , (android.widget.Spinner) bindings[15]
                , (android.widget.Spinner) bindings[11]
                , (android.widget.Spinner) bindings[19]
                , (com.melrivia.android.views.XTextView) bindings[5]
                , (com.melrivia.android.views.XTextView) bindings[14]
                , (com.melrivia.android.views.XTextView) bindings[27]
                , (com.melrivia.android.views.XTextView) bindings[10]
                , (com.melrivia.android.views.XTextView) bindings[18]);
        // The field has no initializer, so it is set here after super() returns. The c() call
        // below then narrows it to 1.
        this.dirtyFlags = -1L;
        this.mainLayout = (android.widget.LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.toolbarLayout = (unnamed.ToolbarTitleBinding) bindings[2];
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Marks the included toolbar dirty as well, so d() stays true until both bindings are
        // cleared.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work here, even when this binding's own
        // flags are zero.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding receives the same lifecycle owner as this one.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock. The toolbar is then passed to a() outside it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables.
        return false;
    }
}
