/*
 * Shows search-history rows with their start and end points and hands taps to the subclass's
 * onItemClick along with the row position. onCreateViewHolder and onBindViewHolder delegate to
 * public create and bind methods, and every row uses the same layout and holder type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.R;
import com.melrivia.android.models.SearchHistory;

import java.util.ArrayList;

public abstract class SearchHistoryAdapter extends RecyclerView.Adapter {

    private ArrayList<SearchHistory> histories;
    private Context context;
    private LayoutInflater inflater;

    public SearchHistoryAdapter(Context context, ArrayList<SearchHistory> histories) {
        this.context = context;
        this.histories = histories;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract void onItemClick(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHistoryViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHistoryViewHolder is the only source of holders.
        bindHistory((HistoryViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so bindHistory is never called on a null list.
        if (histories != null && histories.size() > 0) {
            return histories.size();
        }
        return 0;
    }

    public HistoryViewHolder createHistoryViewHolder(ViewGroup parent, int viewType) {
        SearchHistoryLayoutBinding binding = (SearchHistoryLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.search_history_layout, parent, false);
        return new HistoryViewHolder(binding);
    }

    public void bindHistory(HistoryViewHolder holder, int position) {
        // The list is indexed directly, so the caller's list must match the count the adapter last
        // reported.
        SearchHistory history = histories.get(position);
        holder.binding.startPointText.setText(history.getVStartPoint());
        holder.binding.endPointText.setText(history.getVEndPoint());
        holder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was last bound.
                onItemClick(position);
            }
        });
    }

    /**
     * Keeps the binding so bindHistory can reach the row's views without lookups.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {
        SearchHistoryLayoutBinding binding;

        public HistoryViewHolder(SearchHistoryLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
