/*
 * Binds a screen whose views are all static. Fourteen slots are mapped: a container, a body that
 * holds an included main toolbar, that toolbar's nested binding, and eleven views located by id.
 * The constructor passes the eleven id-mapped views to the base class in the base's parameter
 * order, not in slot order, and keeps the container, body and toolbar binding for itself. No
 * variables or observable slots exist, so a rebind clears bit 0x1 and runs the toolbar binding.
 * Invalidation, pending checks and the lifecycle owner all pass on to that nested binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ProfileBinding2 extends ProfileBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The include lives in body slot 1 and its binding goes to slot 2; slots 3 to 13 come from the
    // id table below.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(1, 
        new String[] {"layout_toolbar_main"},
        new int[] {2},
        new int[] {R.layout.layout_toolbar_main});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar_image, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.subtitle_text, 5);
    sViewsWithIds.put(R.id.value_text, 6);
    sViewsWithIds.put(R.id.content_frame, 7);
    sViewsWithIds.put(R.id.status_text, 8);
    sViewsWithIds.put(R.id.date_text, 9);
    sViewsWithIds.put(R.id.item_list, 10);
    sViewsWithIds.put(R.id.footer_layout, 11);
    sViewsWithIds.put(R.id.name_input, 12);
    sViewsWithIds.put(R.id.icon_image, 13);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout containerLayout;
  @NonNull
  private final android.widget.LinearLayout bodyLayout;
  @NonNull
  private final FourPanelBinding toolbarBinding;

  public ProfileBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count must be at least the highest index used, 13, plus one, or mapping would have no
    // room for the last view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, because this binding watches nothing. The arguments follow the base
    // constructor's parameter order, so slot 12, the name input, comes first.
    super(bindingComponent, root, 0
      , (com.melrivia.android.views.XEditText) bindings[12]
      , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.FrameLayout) bindings[7]
      , (androidx.recyclerview.widget.RecyclerView) bindings[10]
      , (android.widget.LinearLayout) bindings[11]
      , (com.melrivia.android.views.XTextView) bindings[9]
      , (com.melrivia.android.views.XTextView) bindings[5]
      , (com.melrivia.android.views.XTextView) bindings[6]
      , (com.melrivia.android.views.XTextView) bindings[4]
      , (com.melrivia.android.views.XTextView) bindings[8]
      );
    // The container and body are kept privately, and their tags are cleared after mapping like the
    // other tagged views.
    this.containerLayout = (android.widget.FrameLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.bodyLayout = (android.widget.LinearLayout) bindings[1];
    this.bodyLayout.setTag(null);
    this.toolbarBinding = (FourPanelBinding) bindings[2];
    setContainedBinding(this.toolbarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag here; hasPendingBindings still reports true while the nested
        // toolbar has work left.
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
