/*
 * Binds a list screen made of a root relative layout, a recycler found by id and an included
 * toolbar whose nested binding lives in the base class. Mapping fills three slots: the root at 0,
 * the toolbar binding at 1 and the recycler at 2. One observable slot is declared, and when slot 0
 * reports a whole-object change the binding marks bit 0x1 dirty. Each rebind clears the flags and
 * runs the nested toolbar binding. That binding also receives invalidation, pending checks and the
 * lifecycle owner.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ListBinding extends ListBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The include hangs directly off the root view in slot 0, so the toolbar binding lands in slot
    // 1.
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar_main"},
        new int[] {1},
        new int[] {R.layout.layout_toolbar_main});
    sViewsWithIds = new SparseIntArray();
    // The recycler carries no binding tag, so its id is mapped straight to slot 2.
    sViewsWithIds.put(R.id.list_recycler, 2);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public ListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (unnamed.FourPanelBinding) bindings[1]
      );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full refresh uses bit 0x2 here, which leaves bit 0x1 for changes reported by
        // observable slot 0.
        mDirtyFlags = 0x2L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  private boolean onToolbarChanged(FourPanelBinding Toolbar, int fieldId) {
    switch (fieldId) {
      // Only a change to the whole object counts. Any other field id falls through and returns
      // false, so no rebind is requested.
      case BR._all: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((FourPanelBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
