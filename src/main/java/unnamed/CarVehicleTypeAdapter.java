/*
 * Spinner adapter over CarVehicleType entries that treats the first entry as a hint. That row is
 * drawn gray and disabled in the dropdown, and the others show their type name in black.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melrivia.android.web_services.CarVehicleType;

import java.util.ArrayList;

public class CarVehicleTypeAdapter extends ArrayAdapter {
    private Context context;
    private ArrayList<CarVehicleType> vehicleTypes;

    public CarVehicleTypeAdapter(@NonNull Context context, int resource, @NonNull ArrayList<CarVehicleType> values) {
        super(context, resource, values);
        this.context = context;
        this.vehicleTypes = values;
    }

    public CarVehicleType getCarVehicleType(int position) {
        return vehicleTypes.get(position);
    }

    @Override
    public int getCount() {
        return vehicleTypes.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the CarVehicleType object rather than a string, so a selection can be cast back
        // to it.
        return getCarVehicleType(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        TextView tv = (TextView) view;
        // The row must be a TextView. Its default text is replaced with the type name.
        tv.setText(vehicleTypes.get(position).getType_name());
        if(position == 0) {
            tv.setTextColor(Color.GRAY);
        }else {
            tv.setTextColor(Color.BLACK);
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Position 0 cannot be selected, so a user choice always has an index of at least 1.
        return position != 0;
    }
}
