/*
 * Holds eleven public final view references for the screen, each assigned once from a constructor
 * argument after the base binding is built.
 */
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

public abstract class ProfileBindingBase extends ViewDataBinding {
  @NonNull
  public final XEditText etMessage;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final XTextView tvName;

  @NonNull
  public final XTextView tvRating;

  @NonNull
  public final XTextView tvStartPoint;

  @NonNull
  public final XTextView tvEndPoint;

  @NonNull
  public final XTextView tvVehicleNumber;

  /**
   * Each argument goes to exactly one field, matched by its position in the body below. The field
   * names differ from the parameter names, so a caller must follow the parameter order: for
   * example, the first view argument becomes etMessage and the fifth becomes rvChat.
   */
  protected ProfileBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      XEditText nameInput, CircleImageView avatarImage, ImageView iconImage,
      FrameLayout contentFrame, RecyclerView itemList, LinearLayout footerLayout,
      XTextView titleText, XTextView subtitleText, XTextView dateText, XTextView valueText,
      XTextView statusText) {
    // Base construction comes first; the fields are final, so these eleven assignments are the
    // only time they are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.etMessage = nameInput;
    this.ivProfile = avatarImage;
    this.ivSend = iconImage;
    this.contentFrame = contentFrame;
    this.rvChat = itemList;
    this.llMessage = footerLayout;
    this.tvName = titleText;
    this.tvRating = subtitleText;
    this.tvStartPoint = dateText;
    this.tvEndPoint = valueText;
    this.tvVehicleNumber = statusText;
  }
}
