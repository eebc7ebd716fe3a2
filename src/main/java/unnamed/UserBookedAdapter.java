/*
 * Lists booked users in a RecyclerView, showing each user's name, an average-star level icon and a
 * photo loaded with Picasso. createHolder inflates the rows through data binding, and
 * bindUserBooked fills them from the list passed to the constructor. A tap on a row reports its
 * position to the abstract onItemSelected, which subclasses implement.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.models.Userbooked;

import java.util.ArrayList;
import com.squareup.picasso.Picasso;

public
abstract class UserBookedAdapter extends RecyclerView.Adapter {
  private Context context;
  private ArrayList<Userbooked> userList;
  private LayoutInflater inflater;

  public
  UserBookedAdapter(Context context, ArrayList<Userbooked> bookedList) {
    this.context = context;
    this.userList = bookedList;
    inflater = LayoutInflater.from(context);
  }

  public abstract void onItemSelected(int position);

  public
  UserBookedHolder createHolder(ViewGroup parent, int viewType) {
    PlaceholderBinding binding = DataBindingUtil.inflate(inflater, R.layout.placeholder, parent, false);

    return new UserBookedHolder(binding);
  }

  public
  void bindUserBooked(UserBookedHolder holder, int position) {
    final Userbooked user = userList.get(position);
    holder.binding.nameText.setText(user.getName());

    holder.binding.ratingIcon.setImageResource(ActivityNavigator.getLevelIconRes(user.getIUserAvgStar(), false));

    // Picasso shows the ic_user drawable while the photo loads.
    Picasso.with(context)
               .load(user.getVImage())
               .placeholder(R.drawable.ic_user)
               .into(holder.binding.userImage);

    // The lambda captures the position at bind time, and onItemSelected receives that value as an
    // index into userList.
    holder.binding.container.setOnClickListener(v -> onItemClicked(position, v));
  }

  private
  void onItemClicked(int position, View v) {
    onItemSelected(position);
  }

  @Override
  public
  int getItemCount() {
    // The count follows the list given at construction, since the adapter holds that same list
    // object.
    return userList.size();
  }

  @Override
  public
  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public
  void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindUserBooked((UserBookedHolder) holder, position);
  }

  /**
   * Passenger View holder
   */
  class UserBookedHolder extends RecyclerView.ViewHolder {
    PlaceholderBinding binding;

    public
    UserBookedHolder(PlaceholderBinding binding) {
      super(binding.getRoot());

      this.binding = binding;
    }
  }
}
