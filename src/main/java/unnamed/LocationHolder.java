/*
 * Wraps a single Location that is set once and then only read.
 */
package unnamed;

import android.location.Location;

public class LocationHolder {

    private Location location;

    public LocationHolder(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
