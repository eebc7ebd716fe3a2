/*
 * Abstract RecyclerView adapter for a flat list that mixes date headers with trip rows; subclasses
 * decide what a trip tap does through onItemClick. Items with isHeader 1 get view type 1 and a
 * DateHeaderHolder that shows the date. All other items get type 2 and a data-bound TripHolder
 * that shows the time and the start and end points. updateTrips replaces the contents of the
 * adapter's own list and redraws every row.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;

import com.melrivia.android.models.TripDataDriverModel;
import com.melrivia.android.views.XTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public abstract class TripAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Owned by the adapter and never reassigned; callers' elements are copied in, so later changes
     * to the caller's list do not reach the adapter.
     */
    private final ArrayList<TripDataDriverModel> trips;

    public TripAdapter2(Context context) {
        this.context = context;
        this.trips = new ArrayList<>();
    }

    public void updateTrips(ArrayList<TripDataDriverModel> trips) {
        // A null argument leaves the current rows in place instead of clearing them.
        if (trips != null) {
            this.trips.clear();
            this.trips.addAll(trips);
            // Redraws every row because the list is replaced wholesale, with no per-item change
            // information.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }


    abstract void onItemClick(int position, TripDataDriverModel trip);

    @Override
    public int getItemViewType(int position) {
        int itemType;
        // Any isHeader value other than 1, including 0, counts as a trip row.
        if (trips.get(position).getIsHeader() == 1) {
            itemType = 1;
        } else {
            itemType = 2;

        }
        return itemType;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, which matches the view type chosen in getItemViewType.
        if (holder instanceof TripHolder)
            ((TripHolder) holder).bind(trips.get(position));
        else if (holder instanceof DateHeaderHolder)
            ((DateHeaderHolder) holder).dateText.setText(trips.get(position).getDDate());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_date_item, parent, false);
                return new DateHeaderHolder(view);
            case 2:
                TripItemBinding sectionViewBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.trip_item, parent, false);

                return new TripHolder(sectionViewBinding);

        }
        // Reached only for a view type other than 1 or 2, which getItemViewType never returns;
        // such a type falls back to a trip row.
        TripItemBinding sectionViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.trip_item, parent, false);

        return new TripHolder(sectionViewBinding);
    }

    public class DateHeaderHolder extends RecyclerView.ViewHolder {
        XTextView dateText;

        public DateHeaderHolder(View itemView) {
            super(itemView);
            dateText=itemView.findViewById(R.id.date_text);
        }
    }

    public class TripHolder extends RecyclerView.ViewHolder {
        TripItemBinding binding;
        public TripHolder(TripItemBinding binding1) {
            super(binding1.getRoot());
            binding=binding1;
        }

        private void onItemClicked(TripDataDriverModel trip, View view) {
            // getAdapterPosition is read at tap time, so it gives the row's current place rather
            // than its place at bind time. It is -1 (NO_POSITION) while the row is being removed.
            onItemClick(getAdapterPosition(), trip);
        }

        public void bind(TripDataDriverModel trip) {
            itemView.setOnClickListener(view -> onItemClicked(trip, view));
            // Example: 14:05 parses with HH:mm and is reformatted with hh:mm a as 02:05 PM, with
            // the AM/PM marker following the default locale.
            String time = trip.getTRideTime();
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date d = null;
            try {
                d = sdf.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            @SuppressLint("SimpleDateFormat") SimpleDateFormat outSdf = new SimpleDateFormat("hh:mm a");
            // fall back to the raw time when it could not be parsed
            String outTime = d != null ? outSdf.format(d) : time;

            binding.timeText.setText(outTime);
            // Concatenating with an empty string turns each value into text before it is set.
            binding.startPointText.setText("" + trip.getvStartPoint());
            binding.endPointText.setText("" + trip.getvEndPoint());
        }
    }



}
