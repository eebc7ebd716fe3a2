/*
 * Shows users as selectable rows with a name and an avatar, and tints the background of the row at
 * selectedPosition. A tap calls the abstract onUserSelected with the user and position, then moves
 * the selection there and rebinds every row so the old highlight clears. setItems swaps in the
 * given list, while setUsers copies the new users into the current list.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.models.Userbooked;

import java.util.ArrayList;
import com.squareup.picasso.Picasso;

public
abstract class UserSelectAdapter extends RecyclerView.Adapter {
  private Context context;
  private ArrayList<Userbooked> users;
  private LayoutInflater inflater;

  public
  UserSelectAdapter(Context context, ArrayList<Userbooked> users) {
    this.context = context;
    this.users = users;
    inflater = LayoutInflater.from(context);
  }

  public abstract void onUserSelected(Userbooked user, int position);

  /**
   * Defaults to 0, so the first row is highlighted before any tap or setSelectedPosition call.
   */
  int selectedPosition = 0;

  public
  UserHolder createHolder(ViewGroup parent, int viewType) {
    UserBinding binding = DataBindingUtil.inflate(inflater, R.layout.user, parent, false);

    return new UserHolder(binding);
  }

  /**
   * Replaces the users shown; the selected position is kept.
   */
  public
  void setItems(ArrayList<Userbooked> users) {
    this.users = users;
    notifyDataSetChanged();
  }

  public
  void setSelectedPosition(int position) {
    selectedPosition = position;
    notifyDataSetChanged();
  }

  public
  void bindUser(UserHolder holder, final int position) {
    final Userbooked user = users.get(position);
    holder.binding.nameText.setText(user.getName());

    // tint the row background to mark the selected user
    Drawable background = holder.binding.container.getBackground().mutate();
    if (selectedPosition == position) {
      DrawableCompat.setTint(background, ContextCompat.getColor(context, R.color.colorPrimary));
    }
    else {
      DrawableCompat.setTint(background, ContextCompat.getColor(context, R.color.transparent));
    }

    // The avatar is loaded at 200 by 200 pixels and center-cropped, with ic_user shown while it
    // loads.
    Picasso.with(context)
               .load(user.getVImage())
               .placeholder(R.drawable.ic_user)
               .resize(200, 200)
               .centerCrop()
               .into(holder.binding.avatar);


    holder.binding.container.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onUserSelected(user, position);

        // onUserSelected runs before selectedPosition changes, so during that callback
        // selectedPosition still holds the previous choice.
        selectedPosition = position;
        notifyDataSetChanged();
        holder.binding.nameText.setFocusable(true);
      }
    });


  }

  public
  void setUsers(ArrayList<Userbooked> users) {
    if (this.users == null) {
      this.users = new ArrayList<>();
    }
    // When the same list is passed back, the copy is skipped, because clearing it first would also
    // empty the source.
    if (this.users != users) {
      this.users.clear();
      this.users.addAll(users);
    }
    notifyDataSetChanged();
  }

  @Override
  public
  int getItemCount() {
    return users.size();
  }

  @Override
  public
  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public
  void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindUser((UserHolder) holder, position);
  }

  /**
   * Passenger View holder
   */
  class UserHolder extends RecyclerView.ViewHolder {
    UserBinding binding;

    public
    UserHolder(UserBinding binding) {
      super(binding.getRoot());

      this.binding = binding;
    }
  }
}
