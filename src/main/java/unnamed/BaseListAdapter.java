/*
 * Generic RecyclerView adapter base that keeps its rows in a shared ArrayList and leaves the
 * layout, the holder and the binding to subclasses. onCreateViewHolder inflates the layout from
 * getLayoutId and hands the root view to createViewHolder. onBindViewHolder looks the row up in
 * items and passes it to bindItem. The add, set, remove and clear methods change items first and
 * then notify RecyclerView, so the list and the shown rows stay in step.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public
abstract class BaseListAdapter<T> extends RecyclerView.Adapter {
  public Context context;
  /**
   * Subclasses read this list directly, and getItemCount and binding both depend on it, so any
   * outside change to it needs a matching notify call.
   */
  public ArrayList<T> items = new ArrayList<>();

  public
  BaseListAdapter(Context context) {
    this.context = context;

  }

  public abstract int getLayoutId();

  public abstract RecyclerView.ViewHolder createViewHolder(View root);

  public
  void addItem(T item) {
    int index = items.size();
    items.add(item);
    notifyItemInserted(index);

    notifyDataSetChanged();
  }

  public
  void addItems(ArrayList<T> items) {
    if (items != null) {
      // New rows go after the current count: with 3 existing items and 2 new ones, positions 3 and
      // 4 are reported as inserted.
      int index = getItemCount();

      this.items.addAll(items);

      notifyItemRangeInserted(index, items.size());
    }
  }

  /**
   * Shows exactly the given list (kept, not copied). A null list is ignored.
   */
  public
  void setItems(ArrayList<T> items) {
    if (items != null) {
      this.items = items;
    }
    notifyDataSetChanged();
  }

  public
  void clearItems() {
    if (this.items != null) {
      this.items.clear();
    }
    notifyDataSetChanged();
  }

  public
  void setItem(int at, T item) {
    items.set(at, item);
    notifyItemChanged(at);
  }

  @Override
  public
  int getItemCount() {
    return items.size();
  }

  @Override
  public
  void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem(holder, items.get(holder.getAdapterPosition()), position);
  }

  @Override
  public
  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View v = inflater.inflate(getLayoutId(), parent, false);

    return createViewHolder(v);
  }

  public abstract void bindItem(RecyclerView.ViewHolder convertView, T item, int position);

  public void removeItem(int pos) {
    items.remove(pos);
    notifyItemRemoved(pos);

    notifyDataSetChanged();
  }

  public void onItemAction(int position, Object tag) {
  }
}
