/*
 * Inflates a fixed image-with-text layout for each item and binds nothing, so each row shows only
 * what the layout itself holds; the row count is the size of the inherited items list.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyListAdapter extends BaseListAdapter {

  public EmptyListAdapter(Context context) {
    super(context);
  }

  @Override
  public int getLayoutId() {
    return R.layout.image_with_text;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(View root) {
    return new EmptyHolder(root);
  }

  @Override
  public void bindItem(RecyclerView.ViewHolder convertView, Object item, int position) {
  }

  class EmptyHolder extends RecyclerView.ViewHolder {
    public EmptyHolder(View itemView) {
      super(itemView);

    }
  }
}
