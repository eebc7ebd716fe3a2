/*
 * Shows five copies of a placeholder layout through data binding and binds nothing per row, so
 * each row's content comes only from the layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public
class PlaceholderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context context;
  private LayoutInflater inflater;

  public
  PlaceholderListAdapter(Context context) {
    this.context = context;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public
  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    PlaceholderBinding binding = DataBindingUtil.inflate(inflater, R.layout.placeholder, parent, false);
    return new PlaceholderHolder(binding);
  }

  @Override
  public
  void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

  }

  @Override
  public
  int getItemCount() {
    // The count is fixed, so the list has five rows whatever data exists elsewhere.
    return 5;
  }

  class PlaceholderHolder extends RecyclerView.ViewHolder {

    /**
     * Holding the binding keeps access to the inflated views without further lookups.
     */
    PlaceholderBinding binding;

    public
    PlaceholderHolder(PlaceholderBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
