package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.views.XEditText;
import com.melrivia.android.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base binding for the profile layout. Each field is final, set once in the constructor, and holds
 * a view already resolved from the inflated layout.
 */
public abstract class ProfileBindingBase extends ViewDataBinding {
  @NonNull
  public final XEditText nameInput;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final XTextView titleText;

  @NonNull
  public final XTextView subtitleText;

  @NonNull
  public final XTextView dateText;

  @NonNull
  public final XTextView valueText;

  @NonNull
  public final XTextView statusText;

  /**
   * Subclasses pass every view already cast from the bindings array. _localFieldCount is the
   * number of observed slots and goes straight to ViewDataBinding.
   */
  protected ProfileBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      XEditText nameInput, CircleImageView avatarImage, ImageView iconImage,
      FrameLayout contentFrame, RecyclerView itemList, LinearLayout footerLayout,
      XTextView titleText, XTextView subtitleText, XTextView dateText, XTextView valueText,
      XTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.contentFrame = contentFrame;
    this.itemList = itemList;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.valueText = valueText;
    this.statusText = statusText;
  }
}
