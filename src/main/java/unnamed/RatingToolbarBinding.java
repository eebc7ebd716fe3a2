/*
 * Binds a header made of a root relative layout, an included transparent toolbar with its own
 * nested binding, and a toolbar row, caption and rating bar found by id. Mapping fills five slots:
 * the root's include supplies the toolbar binding at 1, and the id table fills 2 to 4. One
 * observable slot exists, and when it reports a whole-object change, bit 0x1 is marked. Each
 * rebind clears the flags and runs the nested toolbar binding. That binding also receives
 * invalidation, pending checks and the lifecycle owner.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class RatingToolbarBinding extends RatingToolbarBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include hangs directly off root slot 0, so slot 1 holds a binding object, not a view.
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar_transparent"},
        new int[] {1},
        new int[] {R.layout.layout_toolbar_transparent});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_layout, 2);
    sViewsWithIds.put(R.id.caption_text, 3);
    sViewsWithIds.put(R.id.rating_bar, 4);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public RatingToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RatingToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's order, so slot 4, the rating bar, is passed
    // first even though it is mapped last.
    super(bindingComponent, root, 1
      , (android.widget.RatingBar) bindings[4]
      , (android.widget.RelativeLayout) bindings[2]
      , (com.melrivia.android.views.XTextView) bindings[3]
      , (unnamed.ToolbarTitleBinding) bindings[1]
      );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full refresh uses bit 0x2, which keeps bit 0x1 free for change reports from observable
        // slot 0.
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

  private boolean onToolbarChanged(ToolbarTitleBinding Toolbar, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change marks bit 0x1. Any other field id returns false, so no rebind
      // is asked for.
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
    // Slot 0 is the only observable slot; any other index returns false.
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((ToolbarTitleBinding) object, fieldId);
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
