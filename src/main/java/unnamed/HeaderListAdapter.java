package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One section of a grouped list: a header row followed by getListItemCount() item rows. The rows'
 * layouts come from the LayoutConfigBuilder given to the constructor. Sections are shown together
 * through TripListAdapterHolder, which inflates the layouts and calls back into the section.
 */
public abstract class HeaderListAdapter {
    private final int headerLayoutId;
    private final int itemLayoutId;

    public HeaderListAdapter(LayoutConfigBuilder config) {
        this.headerLayoutId = config.headerLayoutId;
        this.itemLayoutId = config.itemLayoutId;
    }

    public int getHeaderLayoutId() {
        return headerLayoutId;
    }

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    /**
     * Rows of this section including its header.
     */
    public int getSectionRowCount() {
        return getListItemCount() + 1;
    }

    public abstract RecyclerView.ViewHolder createViewHolder(View root);

    public abstract int getListItemCount();

    public abstract RecyclerView.ViewHolder createHeaderViewHolder(View root);

    public abstract void bindHeader(RecyclerView.ViewHolder holder);

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    /**
     * The header and item layout ids of a section.
     */
    public static class LayoutConfigBuilder {
        private int headerLayoutId;
        private int itemLayoutId;

        public static LayoutConfigBuilder builder() {
            return new LayoutConfigBuilder();
        }

        public LayoutConfigBuilder headerLayout(int layoutId) {
            this.headerLayoutId = layoutId;
            return this;
        }

        public LayoutConfigBuilder itemLayout(int layoutId) {
            this.itemLayoutId = layoutId;
            return this;
        }

        public LayoutConfigBuilder build() {
            return this;
        }
    }
}
