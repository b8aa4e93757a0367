package obtenix.app.com.livecencius.n;

import obtenix.app.com.livecencius.RowValues;

/**
 * A saved sheep row, male or female: up to 1 year, 1 year and above, subtotal.
 */
public class SheepData extends RowValues {

    public String getId() {
        return get("id");
    }

    public String getBreedId() {
        return get("breed_id");
    }

    public String getUnderOneYear() {
        return get("count1");
    }

    public String getUptoOneYear() {
        return get("count1");
    }

    public String getOneYearAndAbove() {
        return get("count2");
    }

    public String getSubtotal() {
        return get("total");
    }
}
