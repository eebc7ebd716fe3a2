/*
 * Exposes the rating bar, toolbar row, caption and nested toolbar binding as public final fields,
 * and links the toolbar binding as contained so it rebinds with this one.
 */
package unnamed;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrivia.android.views.XTextView;

public abstract class RatingToolbarBindingBase extends ViewDataBinding {
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final XTextView captionText;

  @NonNull
  public final ToolbarTitleBinding toolbarBinding;

  protected RatingToolbarBindingBase(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RatingBar ratingBar, RelativeLayout toolbarLayout,
      XTextView captionText, ToolbarTitleBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.toolbarLayout = toolbarLayout;
    this.captionText = captionText;
    this.toolbarBinding = toolbarBinding;
    // Linking here means the subclass only has to forward invalidation and lifecycle calls, not
    // register the nesting itself.
    setContainedBinding(this.toolbarBinding);
  }
}
