/*
 * Shows a searchable list of Country2 rows in a RecyclerView, each with its name and a flag
 * drawable found by reflection from its code. setCountries or updateCountries installs one list as
 * the full list, the filter source and the displayed list. getFilter narrows the displayed list by
 * a case-insensitive name match and then sends a local broadcast saying whether any country
 * matched. Row taps go to the listener given through setItemClickListener, which must be set
 * before a row is tapped.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * The list being displayed; the filter replaces it with its result, while allCountries keeps
     * the unfiltered source.
     */
    List<Country2> countries;
    private Context context;
    private CountryFilter filter;
    private List<Country2> filteredCountries;
    private List<Country2> allCountries;
    public OnCountryClickListener listener;
    private Context broadcastContext;

    public CountryListAdapter(Context context) {
        this.context = context;
    }


    // looks up the flag drawable by its field name
    private int getFlagResourceId(String flagName) {
        // Reads the public static int field of R.drawable named flagName. A missing field, or any
        // other exception, gives -1 and a log line.
        int id;
        try {
            Field field = R.drawable.class.getField(flagName.toString());
            id = field.getInt(null);
        } catch (final Exception e) {
            id =  -1;
            Log.e("CountryCodePicker", "Failure to get drawable id."+ e);
        }
        return id;
    }

    public List<Country2> getCountries() {
        return countries;
    }

    /**
     * Also replaces the Context, which publishResults later uses to get the LocalBroadcastManager.
     */
    public void updateCountries(Context context, List<Country2> countries) {
        this.context = context;
        this.countries = countries;
        this.countries = countries;
        this.filteredCountries = countries;
        this.allCountries = countries;
        notifyDataSetChanged();
    }

    public static class CountryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView flagView;
        public LinearLayout container;

        public CountryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name_view);
            flagView = itemView.findViewById(R.id.country_flag);
            container = itemView.findViewById(R.id.countryItem);
        }
    }

    public void setItemClickListener(OnCountryClickListener listener) {
        this.listener = listener;
    }


    public void setCountries(List<Country2> _countries) {
        countries = _countries;
        filteredCountries = _countries;
        allCountries = _countries;
        notifyDataSetChanged();
    }


    @Override
    public Filter getFilter() {
        // Created once and reused, so every filtering run fills the same FilterResults object.
        if(filter == null) {
            filter = new CountryFilter();
        }
        return filter;
    }


    class CountryFilter extends Filter {
        Filter.FilterResults results = new Filter.FilterResults();

        private CountryFilter() {}

        @Override
        protected Filter.FilterResults performFiltering(CharSequence charSequence) {
            // Android's Filter calls this on a worker thread and then calls publishResults on the
            // UI thread. A null or empty query returns allCountries. Otherwise a name is kept when
            // its upper-cased form contains the upper-cased query, so the query ger keeps Germany
            // and also Algeria; countries with a null name are skipped.
            if (charSequence != null && charSequence.length() > 0) {
                filteredCountries = new ArrayList<Country2>();
                for (int i = 0; i < allCountries.size(); i++) {
                    if (allCountries.get(i).getName() != null) {
                        if (allCountries.get(i).getName().toUpperCase().contains(charSequence.toString().toUpperCase()))
                            filteredCountries.add(allCountries.get(i));
                    }
                }
                results.count = filteredCountries.size();
                results.values = filteredCountries;
            } else {
                results.count = allCountries.size();
                results.values = allCountries;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The displayed list is replaced before notifying, and the broadcast extra is true
            // only when at least one country remains.
            countries = (ArrayList<Country2>) filterResults.values;
            CountryListAdapter.this.notifyDataSetChanged();
            Intent intent = new Intent("isCountryListAvailable");
            boolean status = !countries.isEmpty();
            intent.putExtra("countryAvailableStatus", status);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until a list has been set, so the adapter can be attached before any data
        // arrives.
        if(countries != null) {
            return countries.size();
        }
        return 0;
    }


    public interface OnCountryClickListener {
        void onCountryClick(int position, int resId);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CountryViewHolder holder = (CountryViewHolder) viewHolder;
        Country2 country = countries.get(position);
        holder.nameView.setText(country.getName());
        // Locale.ENGLISH keeps lower-casing independent of the device locale, so a code such as DE
        // always yields flag_de; a null code would throw here.
        String flagName = "flag_" + country.getCode().toLowerCase(Locale.ENGLISH);
        holder.flagView.setImageResource(getFlagResourceId(flagName));
        holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, and the id passed is that of
                    // the tapped container view.
                    listener.onCountryClick(position, v.getId());
                }
            });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.country_item, viewGroup, false);
        return new CountryViewHolder(view);
    }
}
