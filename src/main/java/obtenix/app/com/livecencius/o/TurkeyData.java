/*
 * Reads a saved turkey row from RowValues: count1 holds males, count2 holds females and total
 * holds the row total, each returned as stored text or null.
 */
package obtenix.app.com.livecencius.o;

import obtenix.app.com.livecencius.RowValues;

/**
 * A saved turkey row: male, female, total.
 */
public class TurkeyData extends RowValues {

    public String getId() {
        return get("id");
    }

    /**
     * getMaleCount and getMales read the same column, as do getFemaleCount and getFemales.
     */
    public String getMaleCount() {
        return get("count1");
    }

    public String getMales() {
        return get("count1");
    }

    public String getFemaleCount() {
        return get("count2");
    }

    public String getFemales() {
        return get("count2");
    }

    public String getTotal() {
        return get("total");
    }
}
