/*
 * Binds a drawer screen made of a drawer container, a menu column and an included toolbar layout
 * that has its own nested binding. The constructor maps the root's views into a three-slot array,
 * passes the first two to the base class and keeps the third as the toolbar binding. There are no
 * variables or observed fields, so a rebind only clears this binding's dirty flag and then runs
 * the nested toolbar binding. Invalidation, pending-binding checks and the lifecycle owner are all
 * passed on to that nested binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class DrawerBinding extends DrawerBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 is the drawer and 1 is the menu layout, which holds the include. Slot 2
    // receives the included toolbar's binding object, not a view.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(1, 
        new String[] {"layout_toolbar_main"},
        new int[] {2},
        new int[] {R.layout.layout_toolbar_main});
    // No view is looked up by id; every slot is found through its tag or through the include
    // entry.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final FourPanelBinding toolbarBinding;

  public DrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
      , (android.widget.LinearLayout) bindings[1]
      );
    // These tags were needed only to find the views while mapping, so they are cleared once the
    // views are held in fields.
    this.drawerLayout.setTag(null);
    this.menuLayout.setTag(null);
    this.toolbarBinding = (FourPanelBinding) bindings[2];
    setContainedBinding(this.toolbarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this binding uses; setting it and invalidating the nested
        // toolbar makes the next pass refresh both.
        mDirtyFlags = 0x1L;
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

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
