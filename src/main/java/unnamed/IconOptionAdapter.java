/*
 * Supplies the drawer menu to a list view. Each row shows a label and an icon from the parallel
 * resource lists, plus arrow images whose visibility depends on the row's place, and the selected
 * row gets a theme tint. setSelected stores the index and redraws. getItem and getLabelId map a
 * row back to its label resource, and findPosition maps a label back to a row.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.melrivia.android.views.XTextView;

import java.util.ArrayList;

/**
 * Fixed menu of the drawer options. labelIds and iconIds are parallel lists, so the same index is the
 * same option, and entries must be added or removed in pairs.
 */
public class IconOptionAdapter extends BaseAdapter {

  private Context context;
  private LayoutInflater inflater;
  private ArrayList<Integer> labelIds = new ArrayList<>();
  private ArrayList<Integer> iconIds = new ArrayList<>();

  /**
   * Starts at 0, so the first option is highlighted until setSelected is called.
   */
  private int selectedIndex;

  public IconOptionAdapter(Context context) {
    this.context = context;
    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    // string labels: the cases of MainActivity.onDrawerItemSelected
    labelIds.add(R.string.lbl_dashboard);
    labelIds.add(R.string.lbl_trip_request);
    labelIds.add(R.string.lbl_my_bookings);
    labelIds.add(R.string.lbl_my_trips);

    labelIds.add(R.string.lbl_recurring_trips);
    labelIds.add(R.string.lbl_my_earnings);
    labelIds.add(R.string.lbl_bank_details);
    labelIds.add(R.string.lbl_payments);

    labelIds.add(R.string.lbl_documents);
    labelIds.add(R.string.lbl_refer_friend);
    labelIds.add(R.string.lbl_customer_support);
    labelIds.add(R.string.lbl_settings);
    labelIds.add(R.string.lbl_about_us);
    labelIds.add(R.string.lbl_share_app);
    labelIds.add(R.string.lbl_logout);

    // icons
    iconIds.add(R.drawable.ic_home);
    iconIds.add(R.drawable.ic_trip_bid);
    iconIds.add(R.drawable.ic_car);
    iconIds.add(R.drawable.ic_history);

    iconIds.add(R.drawable.ic_schedule);
    iconIds.add(R.drawable.ic_reciept);
    iconIds.add(R.drawable.ic_work);
    iconIds.add(R.drawable.ic_card_unknown);

    iconIds.add(R.drawable.ic_user_profile);
    iconIds.add(R.drawable.ic_share);
    iconIds.add(R.drawable.ic_support);
    iconIds.add(R.drawable.ic_map);
    iconIds.add(R.drawable.ic_alert);
    iconIds.add(R.drawable.ic_share);
    iconIds.add(R.drawable.ic_reject);
  }

  public void setSelected(int position) {
    selectedIndex = position;
    notifyDataSetChanged();
  }

  public Integer getLabelId(int position) {
    return labelIds.get(position);
  }

  /**
   * A label that is not in the list yields 0, the first option, rather than -1, so callers cannot
   * tell a miss from the first option.
   */
  public int findPosition(int labelId) {
    if (labelIds.contains(labelId)) {
      return labelIds.indexOf(labelId);
    }
    return 0;
  }


  @Override
  public int getCount() {
    return labelIds.size();
  }

  @Override
  public Object getItem(int i) {
    return getLabelId(i);
  }

  @Override
  public long getItemId(int i) {
    // Row ids are just positions, which holds because the option lists are filled only in the
    // constructor.
    return i;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Rows are recycled, so every view below is set again on each call, and no state from a
    // previous position carries over.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_option_icon, parent, false);
    }

    ImageView arrowLeft = (ImageView) convertView.findViewById(R.id.left_arrow);
    ImageView arrowDown = (ImageView) convertView.findViewById(R.id.down_arrow);
    ImageView icon = (ImageView) convertView.findViewById(R.id.icon_image);

    XTextView labelText = (XTextView) convertView.findViewById(R.id.label_text);
    labelText.setText(labelIds.get(position));

    icon.setImageResource(iconIds.get(position));

    // The left arrow is hidden on the first option and the down arrow on the last one.
    arrowLeft.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
    // With the 15 options above, row 0 hides the left arrow and row 14 hides the down arrow; every
    // other row shows both.
    arrowDown.setVisibility(position == labelIds.size() - 1 ? View.INVISIBLE : View.VISIBLE);

    // Both the icon and the label are recoloured in each branch because convertView may come from
    // a row that was drawn as selected before.
    if (position == selectedIndex) {
      icon.setColorFilter(ContextCompat.getColor(context, R.color.themeColor), PorterDuff.Mode.MULTIPLY);
      labelText.setTextColor(context.getResources().getColor(R.color.themeColor));
      Log.d("mytag", "getView: " + position + " sel: " + selectedIndex);
    }
    else {
      icon.setColorFilter(ContextCompat.getColor(context, R.color.gray), PorterDuff.Mode.MULTIPLY);
      labelText.setTextColor(context.getResources().getColor(R.color.gray));
    }

    return convertView;
  }
}
