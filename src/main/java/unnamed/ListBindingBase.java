/*
 * Exposes the recycler and the nested toolbar binding as public final fields, and registers the
 * toolbar as a contained binding so it is rebound along with this one.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final FourPanelBinding toolbarBinding;

  protected ListBindingBase(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView itemList, FourPanelBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.toolbarBinding = toolbarBinding;
    // Registering here means a subclass gets the nesting without repeating this call.
    setContainedBinding(this.toolbarBinding);
  }
}
