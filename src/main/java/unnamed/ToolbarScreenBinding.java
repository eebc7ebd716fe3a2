/*
 * Concrete binding for a screen with an embedded main toolbar, a title, an icon, a divider and an
 * action button. mapBindings fills a 6-slot array, and the private constructor passes the toolbar
 * binding and the id-mapped views to the base class with one observed local field. This class
 * tracks toolbar changes through onFieldChange. It forwards refresh, pending checks and the
 * lifecycle owner to the toolbarBinding field it inherits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import unnamed.R;

import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ToolbarScreenBinding extends ToolbarContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits in the root at slot 0 and its binding takes slot 1, so the id-mapped
        // views start at 2.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_main"}, new int[]{1}, new int[]{R.layout.layout_toolbar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.toolbar_screen_icon_image, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.toolbar_screen_action_button, 5);
    }
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ToolbarScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolbarScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the observed toolbar, numbered 0 in onFieldChange; the
        // divider at slot 4 is passed as a plain View.
        super(bindingComponent, root, 1
                , (XButton) bindings[5]
                , (View) bindings[4]
                , (XTextView) bindings[2]
                , (FourPanelBinding) bindings[1]
                , (ImageView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((FourPanelBinding) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 ORs in 0x1 and reports a change; any other field id is ignored.
     */
    private boolean onChangeToolbar(FourPanelBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Relies on the toolbarBinding field of the base class, which the constructor supplied
        // from slot 1.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any 0x1 set by a toolbar change with 0x2; either value keeps
            // hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 0x2L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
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
