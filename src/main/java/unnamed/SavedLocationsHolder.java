package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A holder class for saved locations
 *
 * Used for retrieving list of items
 */
public class SavedLocationsHolder {

    /**
     * Starts empty rather than null.
     */
    List<SavedLocation> items = new ArrayList<>();

    public List<SavedLocation> getItems() {
        return items;
    }

    /**
     * Keeps the given list itself, so later changes to it show through getItems.
     */
    public void setItems(List<SavedLocation> items) {
        this.items = items;
    }
}
