/*
 * Holds the drawer container and the menu column as public final view fields, set once by the
 * subclass constructor after the base binding is built.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout menuLayout;

  protected DrawerBindingBase(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout drawerLayout, LinearLayout menuLayout) {
    // The base binding must exist before the fields are set; the local field count tells it how
    // many observable slots to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.menuLayout = menuLayout;
  }
}
