/*
 * Adapter for a RecyclerView list whose rows each offer a whole-row tap plus edit and delete
 * buttons. Each tap reaches an ActionListener as a row position. The framework callbacks
 * onCreateViewHolder and onBindViewHolder delegate to createHolder and bindHolder, which inflate
 * the action_item row and wire the three click handlers. The handlers skip the call when the
 * listener is null, so a null listener is accepted. The row count is fixed at ten.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ActionsAdapter extends RecyclerView.Adapter {
    Context context;
    List<String> items;
    ActionListener listener;

    public ActionsAdapter(Context context, ArrayList<String> items, ActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * All three handlers share one shape: the View argument is not used, and only the position
     * reaches the listener.
     */
    private void handleDelete(int p, View v) {
        if (listener != null) {
            listener.onDeleteClick(p);
        }
    }

    private void handleEdit(int p, View v) {
        if (listener != null) {
            listener.onEditClick(p);
        }
    }

    private void handleItemClick(int p, View v) {
        if (listener != null) {
            listener.onItemClick(p);
        }
    }

    public ActionViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.action_item, parent, false);
        return new ActionViewHolder(view);
    }

    /**
     * Each lambda captures pos as it was at bind time. A recycled holder is bound again, which
     * replaces its three listeners with ones for the new position.
     */
    public void bindHolder(final ActionViewHolder holder, final int pos) {
        holder.itemView.setOnClickListener(v -> handleItemClick(pos, v));
        holder.editButton.setOnClickListener(v -> handleEdit(pos, v));
        holder.deleteButton.setOnClickListener(v -> handleDelete(pos, v));
    }

    @Override
    public int getItemCount() {
        // Always ten rows, whatever the size of items, so positions passed to the listener run
        // from 0 to 9.
        return 10;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ActionViewHolder.
        bindHolder((ActionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface ActionListener {
        void onItemClick(int p);

        void onEditClick(int p);

        void onDeleteClick(int p);
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not repeat findViewById. As
     * a non-static inner class it holds a reference to its adapter.
     */
    public class ActionViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView detailText;
        ImageView deleteButton;
        ImageView editButton;

        public ActionViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name_text);
            detailText = itemView.findViewById(R.id.name_text);
            deleteButton = itemView.findViewById(R.id.delete_button);
            editButton = itemView.findViewById(R.id.edit_button);
        }
    }
}
