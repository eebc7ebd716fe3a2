/*
 * Lists saved places followed by three fixed rows, and reports taps to abstract callbacks that a
 * subclass implements. Favourite places get the select layout with info and select tap areas, and
 * other places get the action layout with edit and delete tap areas. Both place layouts choose a
 * home, work or generic icon by matching the address against two string resources. The three
 * trailing rows share one footer layout and differ only by position: two labelled action rows and
 * one progress row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.App;

import java.util.List;

/**
 * The adapter used to present saved places
 */

public abstract class PlaceSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final String TAG = PlaceSearchAdapter.class.getSimpleName();

    /**
     * View type ids: TYPE_SELECTED marks favourite places, TYPE_NORMAL the other places and
     * TYPE_FOOTER the three trailing rows.
     */
    private final int TYPE_SELECTED = 1;
    private final int TYPE_NORMAL = 0;
    private final int TYPE_FOOTER = 2;

    private List<SavedLocation> places;

    private final Context context;

    public PlaceSearchAdapter(List<SavedLocation> places, Context context) {
        this.places = places;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Three rows always follow the places, and with no list only those three are shown; for 4
        // places the count is 7.
        if(places == null) {
            return 3;
        }
        return places.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the places is a footer, so with 4 places positions 4, 5 and 6 use the
        // footer layout.
        if(places == null || position >= places.size()) {
            return TYPE_FOOTER;
        }
        else if(places.get(position).isFavorite()) {
            return TYPE_SELECTED;
        }
        else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(places == null || position >= places.size()) {
            // The instanceof checks keep a holder of another type from being cast; such a holder
            // is left unbound.
            if(holder instanceof FooterViewHolder) {
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                // A null list counts as zero places, so the footer positions are then 0, 1 and 2.
                int placeCount = places == null ? 0 : places.size();


                // The last of the three rows shows only the progress image; with 4 places that is
                // position 6.
                if(position == placeCount + 2) {
                    footerHolder.progressView.setVisibility(View.VISIBLE);
                    footerHolder.labelView.setVisibility(View.GONE);
                    footerHolder.iconView.setVisibility(View.GONE);
                }

                else {
                    // Visibility is set both ways on every bind because RecyclerView can reuse one
                    // footer holder for the progress row and for the labelled rows.
                    footerHolder.progressView.setVisibility(View.GONE);
                    footerHolder.labelView.setVisibility(View.VISIBLE);
                    footerHolder.iconView.setVisibility(View.VISIBLE);

                    // placeCount + 1 binds the remove title and onPickOnMapRowClicked. placeCount
                    // binds the omit title and onCurrentLocationRowClicked.
                    if (position == placeCount + 1) {
                        footerHolder.labelView.setText(App.getContext().getString(R.string.host_search_history_footer_remove_title));
                        // The click listener is set on the label only, not on the icon beside it.
                        footerHolder.labelView.setOnClickListener(this::onPickOnMapRowClicked);
                        footerHolder.iconView.setImageResource(R.drawable.ic_clear_black);

                    } else {
                        footerHolder.labelView.setText(App.getContext().getString(R.string.host_search_history_footer_omit_title));
                        footerHolder.labelView.setOnClickListener(this::onCurrentLocationRowClicked);
                        footerHolder.iconView.setImageResource(R.drawable.ic_garden_sprayer);
                    }
                }
            }
        }
        else {
            final SavedLocation place = places.get(position);

            if(holder instanceof PlaceViewHolder) {
                PlaceViewHolder placeHolder = (PlaceViewHolder) holder;
                // This layout shows the region as subtitle, while the action layout below shows
                // the city.
                placeHolder.titleView.setText(place.getAddress());
                placeHolder.subtitleView.setText(place.getRegion());

                // Tapping the info area calls onItemEdit, the same callback as the edit area of
                // the action layout; the select area calls onItemSelect.
                placeHolder.infoContainer.setOnClickListener(view -> onItemInfoClicked(place, view));
                placeHolder.selectContainer.setOnClickListener(view -> onItemSelectClicked(place, view));

                // The address is compared ignoring case with the home key, then the office key;
                // any other address gets the generic marker, and a null address would throw.
                if (place.getAddress().equalsIgnoreCase(App.getContext().getString(R.string.profile_locations_home_base_key))) {
                    placeHolder.iconView.setImageResource(R.drawable.ic_home);
                } else if (place.getAddress().equalsIgnoreCase(App.getContext().getString(R.string.profile_locations_office_key))) {
                    placeHolder.iconView.setImageResource(R.drawable.ic_work);
                } else {
                    placeHolder.iconView.setImageResource(R.drawable.ic_location_marker);
                }
            }
            else if(holder instanceof PlaceActionViewHolder) {
                PlaceActionViewHolder actionHolder = (PlaceActionViewHolder) holder;
                actionHolder.titleView.setText(place.getAddress());
                actionHolder.subtitleView.setText(place.getCity());


                actionHolder.editContainer.setOnClickListener(view -> onItemEditClicked(place, view));
                actionHolder.deleteButton.setOnClickListener(view -> onItemDeleteClicked(place, view));

                if (place.getAddress().equalsIgnoreCase(App.getContext().getString(R.string.profile_locations_home_base_key))) {
                    actionHolder.iconView.setImageResource(R.drawable.ic_home);
                } else if (place.getAddress().equalsIgnoreCase(App.getContext().getString(R.string.profile_locations_office_key))) {
                    actionHolder.iconView.setImageResource(R.drawable.ic_work);
                } else {
                    actionHolder.iconView.setImageResource(R.drawable.ic_location_marker);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        RecyclerView.ViewHolder viewHolder = null;

        // Each view type gets its own layout and holder, matching the instanceof branches in
        // onBindViewHolder; an unknown type returns null.
        if (viewType == TYPE_SELECTED) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_place_item, parent, false);
            viewHolder = new PlaceViewHolder(view);
        }
        else if(viewType == TYPE_NORMAL) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_place_action_item, parent, false);
            viewHolder = new PlaceActionViewHolder(view);
        }
        else if(viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_place_footer_item, parent, false);
            viewHolder = new FooterViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Hooks the subclass implements; each private click handler below drops the View and forwards
     * to one of them.
     */
    public abstract void onItemDelete(SavedLocation place);
    public abstract void onItemEdit(SavedLocation place);
    public abstract void onItemSelect(SavedLocation place);
    public abstract void onUseCurrentLocation();
    public abstract void onPickOnMap();

    private void onItemSelectClicked(SavedLocation place, View view) {
        onItemSelect(place);
    }

    private void onItemInfoClicked(SavedLocation place, View view) {
        onItemEdit(place);
    }

    private void onPickOnMapRowClicked(View view) {
        onPickOnMap();
    }

    private void onCurrentLocationRowClicked(View view) {
        onUseCurrentLocation();
    }

    private void onItemEditClicked(SavedLocation place, View view) {
        onItemEdit(place);
    }
    private void onItemDeleteClicked(SavedLocation place, View view) {
        onItemDelete(place);
    }

    /**
     * Holder for favourite places, where infoContainer and selectContainer are separate tap
     * targets within one row.
     */
    public static class PlaceViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout infoContainer;
        private FrameLayout selectContainer;
        private TextView titleView;
        private TextView subtitleView;
        ImageView iconView;

        public PlaceViewHolder(View itemView) {
            super(itemView);
            infoContainer = itemView.findViewById(R.id.linear_layout_container);
            selectContainer = itemView.findViewById(R.id.frame_layout_container);
            titleView = itemView.findViewById(R.id.text_search_item_title);
            subtitleView = itemView.findViewById(R.id.text_search_item_subtitle);
            iconView = itemView.findViewById(R.id.categoryIcon);

        }
    }

    /**
     * Holder for non-favourite places, with an edit area and a delete button as tap targets.
     */
    public static class PlaceActionViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout editContainer;
        private TextView titleView;
        private TextView subtitleView;
        private ImageView deleteButton;
        private ImageView iconView;

        public PlaceActionViewHolder(View itemView) {
            super(itemView);
            editContainer = itemView.findViewById(R.id.linear_layout_container);
            titleView = itemView.findViewById(R.id.text_search_item_title);
            subtitleView = itemView.findViewById(R.id.text_search_item_subtitle);
            deleteButton = itemView.findViewById(R.id.button_delete);
            iconView = itemView.findViewById(R.id.categoryIcon);

        }
    }

    /**
     * One holder type serves all three trailing rows; onBindViewHolder decides by position which
     * of its views are visible.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        private TextView labelView;
        private ImageView iconView;
        private ImageView progressView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.label_view);
            progressView = itemView.findViewById(R.id.image_loading_icon);
            iconView = itemView.findViewById(R.id.categoryIcon);
        }
    }
}
