/*
 * Lists break points in a RecyclerView, one text row per point showing its start location, and
 * skips the first point in the list. Row position p is shown from points index p + 1, which is why
 * the count is one less than the list size.
 */
package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.models.BreakPoint;

import java.util.List;

public
class BreakPointsAdapter extends RecyclerView.Adapter {

  List<BreakPoint> points;

  public
  BreakPointsAdapter(List<BreakPoint> points) {
    this.points = points;
    Log.e("BreakPointsAdapter", "BreakPointsAdapter: " + points.size());
  }

  public
  PointHolder createHolder(ViewGroup parent, int viewType) {
    return new PointHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_breadpoint, parent, false));
  }

  public
  void bindPoint(PointHolder holder, int position) {
    // the first point is not listed
    BreakPoint point = points.get(position + 1);
    holder.pointText.setText(point.getvStartPoint());
  }


  @Override
  public
  int getItemCount() {
    // With 4 points the list shows 3 rows, taken from indices 1 to 3; a null list, or one with
    // fewer than two points, shows none.
    return points != null && points.size() > 1 ? points.size() - 1 : 0;
  }

  @Override
  public
  void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindPoint((PointHolder) holder, position);
  }

  @Override
  public
  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  /**
   * Point view holder
   */
  public
  class PointHolder extends RecyclerView.ViewHolder {
    TextView pointText;

    public
    PointHolder(View itemView) {
      super(itemView);

      // This is the text view that bindPoint fills with the point's start location.
      pointText = (TextView) itemView.findViewById(R.id.text_view_location_name);
    }
  }
}
