/*
 * Looks up each required view in the source hierarchy by id, casts it to the type of the matching
 * MainActivity field and stores it there, and wires a click on the header view to the activity's
 * onProfileClick. unbind reverses this: it nulls every bound field and removes the header
 * listener. It can run only once per binding, since a second call finds the target already cleared
 * and throws.
 */
package com.melrivia.android.user_interface.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivia.android.R;
import com.melrivia.android.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it, so a null value marks the binding as already released.
   */
  private MainActivity target;

  // Header view that carries the profile click listener, released in unbind()
  private View headerView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for the header view, which is needed both as a field and as the click source, so it
    // is found once and then cast rather than looked up twice.
    View view;
    target.lytDrawer = Utils.findRequiredViewAsType(source, R.id.lytDrawer, "field 'lytDrawer'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lytMain = Utils.findRequiredViewAsType(source, R.id.lytMain, "field 'lytMain'", LinearLayout.class);
    target.listViewDrawer = Utils.findRequiredViewAsType(source, R.id.listViewDrawer, "field 'listViewDrawer'", ListView.class);
    view = Utils.findRequiredView(source, R.id.llHeaderView, "field 'llHeaderView' and method 'onProfileClick'");
    target.llHeaderView = Utils.castView(view, R.id.llHeaderView, "field 'llHeaderView'", LinearLayout.class);
    // Kept in this binding so unbind can still reach the view and remove its listener after the
    // target's field has been nulled.
    headerView = view;
    // Butter Knife's debouncing listener ignores repeat taps that arrive in quick succession, so
    // one burst of taps calls onProfileClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfileClick();
      }
    });
    target.lytSwitch = Utils.findRequiredViewAsType(source, R.id.lytSwitch, "field 'lytSwitch'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", XTextView.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", XTextView.class);
    target.lytSwitchOn = Utils.findRequiredViewAsType(source, R.id.lytSwitchOn, "field 'lytSwitchOn'", LinearLayout.class);
    target.lytSwitchOff = Utils.findRequiredViewAsType(source, R.id.lytSwitchOff, "field 'lytSwitchOff'", LinearLayout.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'contentFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields lets the null check above catch any later unbind
    // call.
    this.target = null;

    target.lytDrawer = null;
    target.toolbar = null;
    target.lytMain = null;
    target.listViewDrawer = null;
    target.llHeaderView = null;
    target.lytSwitch = null;
    target.ivImage = null;
    target.tvName = null;
    target.txtHeader = null;
    target.lytSwitchOn = null;
    target.lytSwitchOff = null;
    target.contentFrame = null;

    // Removing the listener drops the anonymous class, which captures the activity as target, so
    // the view no longer keeps it reachable.
    headerView.setOnClickListener(null);
    headerView = null;
  }
}
