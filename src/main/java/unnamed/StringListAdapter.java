/*
 * Lists strings in a RecyclerView and reports a tapped string, along with the itemType given at
 * construction, to a ListItemDialog click listener. Each row's position is stored as the view tag
 * at bind time and read back on click to find the string.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.utilities.ListItemDialog;
import com.melrivia.android.views.XTextView;

import java.util.List;

public
class StringListAdapter extends RecyclerView.Adapter {
  private List<String> items;
  private ListItemDialog.OnItemClickListener listener;
  private byte itemType;

  public
  StringListAdapter(List<String> items, ListItemDialog.OnItemClickListener listener, byte itemType) {
    this.items = items;
    this.listener = listener;
    this.itemType = itemType;
  }

  private
  void onItemClicked(View view) {
    try {
      // Any exception here, such as from a null listener or a tag that no longer matches the list,
      // is printed and the click is dropped.
      listener.onItemClick(items.get((Integer) view.getTag()), itemType);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public
  ItemHolder createHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.item_string, parent, false);

    return new ItemHolder(view);
  }

  public
  void bindItem(ItemHolder holder, int position) {
    holder.label.setText(items.get(position));
    // The tag is set on each bind, so a recycled view reports its new position rather than the one
    // it had before.
    holder.itemView.setTag(position);
    holder.itemView.setOnClickListener(view -> onItemClicked(view));
  }

  @Override
  public
  int getItemCount() {
    return items.size();
  }

  @Override
  public
  void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((ItemHolder) holder, position);
  }

  @Override
  public
  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  class ItemHolder extends RecyclerView.ViewHolder {

    protected XTextView label;

    public ItemHolder(View view) {
      super(view);

      this.label = (XTextView) view.findViewById(R.id.text_view_title);
    }
  }
}
