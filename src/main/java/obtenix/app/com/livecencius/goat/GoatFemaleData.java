package obtenix.app.com.livecencius.goat;

import obtenix.app.com.livecencius.RowValues;

/**
 * A saved female goat row: under 1 year, in milk, dry, not calved even once, subtotal.
 */
public class GoatFemaleData extends RowValues {

    public String getId() {
        return get("id");
    }

    public String getBreedId() {
        return get("breed_id");
    }

    public String getUnderOneYear() {
        return get("count1");
    }

    public String getInMilk() {
        return get("count2");
    }

    public String getDry() {
        return get("count3");
    }

    public String getNotCalvedOnce() {
        return get("count4");
    }

    public String getSubtotal() {
        return get("total");
    }
}
