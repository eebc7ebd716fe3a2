/*
 * Flattens the added sections into one list, in the order they were added. Each method walks the
 * sections, summing row counts to find the section that owns a position; the first row of each
 * section is its header. View types carry the section index and the header/item choice from
 * getItemViewType to onCreateViewHolder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that shows the added HeaderListAdapter sections one after another, each as
 * its header row followed by its item rows. Section i uses view type 2 * i for its header and
 * 2 * i + 1 for its items.
 */
public class TripListAdapterHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<HeaderListAdapter> sections = new ArrayList<>();

    public void addAdapter(HeaderListAdapter section) {
        sections.add(section);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (HeaderListAdapter section : sections) {
            // A section's row count includes its header row, as the binding step treats offset 0
            // as the header.
            count += section.getSectionRowCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            int rows = sections.get(i).getSectionRowCount();
            if (position < start + rows) {
                // With row counts 3 and 2, position 3 hits start 3 in section 1, giving header
                // type 2. Position 4 gives item type 3 and item index 0.
                return position == start ? 2 * i : 2 * i + 1;
            }
            start += rows;
        }
        // Positions at or past the total count end here; a section with zero rows never matches.
        throw new IndexOutOfBoundsException("No row at position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Halving recovers the section index and parity picks the header; type 3, for example, is
        // an item row of section 1.
        HeaderListAdapter section = sections.get(viewType / 2);
        boolean header = viewType % 2 == 0;
        View root = LayoutInflater.from(parent.getContext())
                .inflate(header ? section.getHeaderLayoutId() : section.getItemLayoutId(), parent, false);
        return header ? section.createHeaderViewHolder(root) : section.createViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (HeaderListAdapter section : sections) {
            int rows = section.getSectionRowCount();
            if (position < start + rows) {
                if (position == start) {
                    section.bindHeader(holder);
                } else {
                    // Subtracting the header gives a zero-based item index within the section.
                    section.bindItem(holder, position - start - 1);
                }
                return;
            }
            start += rows;
        }
    }
}
