/*
 * Wires up the tabbed layout's views and its included toolbar binding from a six-slot array. It
 * declares no variables and observes nothing, so each pass only clears its own bit and runs the
 * toolbar binding. Invalidation and the lifecycle owner are forwarded to the toolbar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class TabsBindingImpl extends TabsBinding  {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final ToolbarTitleBinding layoutToolbar;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the slot-1 LinearLayout, not the root, and its binding goes to
        // slot 2.
        includedLayouts.setIncludes(1,
            new String[]{"layout_toolbar_transparent"},
            new int[]{2},
            new int[]{R.layout.layout_toolbar_transparent});
        // Ids for slots 3 to 5; slots 0 and 1 are the root and the LinearLayout holding the
        // toolbar.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tab_layout, 3);
        viewsWithIds.put(R.id.view_pager, 4);
        viewsWithIds.put(R.id.container, 5);
    }

    public TabsBindingImpl(DataBindingComponent c, View view) {
        this(c, view, mapBindings(c, view, 6, includedLayouts, viewsWithIds));
    }

    private TabsBindingImpl(DataBindingComponent c, View view, Object[] bindings) {
        // Local field count 0; container, pager and tab layout come from slots 5, 4 and 3.
        super(c, view, 0, (RelativeLayout) bindings[5], (ViewPager) bindings[4], (TabLayout) bindings[3]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.layoutToolbar = (ToolbarTitleBinding) bindings[2];
        // Makes this binding the toolbar's parent, so rebinds the toolbar requests are forwarded
        // here.
        setContainedBinding(layoutToolbar);
        setRootTag(view);
        invalidateAll();
     }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        layoutToolbar.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localfieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing of its own to bind: clears the bits, then runs the toolbar's bindings in the same
     * pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is this binding's only bit.
                dirtyFlags = 0x1L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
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
