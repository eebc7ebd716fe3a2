/*
 * Lists ride reviews in a RecyclerView using a data-bound card layout, where each row shows the
 * review text, a star level icon and the review date. onCreateViewHolder and onBindViewHolder
 * delegate to createHolder and bindReview, which index the review list given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.web_services.responses.ReviewData;

import java.util.ArrayList;

public
class ReviewAdapter extends RecyclerView.Adapter {
  private Context context;
  private ArrayList<ReviewData> reviews;
  private LayoutInflater inflater;

  public
  ReviewAdapter(Context context, ArrayList<ReviewData> reviews) {
    this.context = context;
    this.reviews = reviews;
    inflater = LayoutInflater.from(context);
  }

  public
  ReviewHolder createHolder(ViewGroup parent, int viewType) {
    ViewCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_card, parent, false);

    return new ReviewHolder(binding);
  }

  public
  void bindReview(ReviewHolder holder, int position) {
    ReviewData data = reviews.get(position);

    holder.binding.subtitle.setText(data.getRideReview());
    // ActivityNavigator.getLevelIconRes maps the review's star value to the drawable resource
    // shown as the icon.
    holder.binding.icon.setImageResource(ActivityNavigator.getLevelIconRes(data.getRideReviewStar(), false));
    // The title slot holds the date, and the subtitle holds the review text.
    holder.binding.title.setText(data.getRideReviewDate());
  }

  @Override
  public
  int getItemCount() {
    // The adapter keeps the caller's list, so the count follows later changes to that list once
    // the caller notifies the adapter.
    return reviews.size();
  }

  @Override
  public
  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public
  void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindReview((ReviewHolder) holder, position);
  }

  /** Review view holder */
  class ReviewHolder extends RecyclerView.ViewHolder {

    ViewCardBinding binding;

    public
    ReviewHolder(ViewCardBinding binding) {
      super(binding.getRoot());

      this.binding = binding;
    }
  }
}
