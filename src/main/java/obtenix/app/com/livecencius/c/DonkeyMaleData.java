package obtenix.app.com.livecencius.c;

import obtenix.app.com.livecencius.RowValues;

/**
 * A saved male donkey row: under 3 years, 3 years and above, subtotal.
 */
public class DonkeyMaleData extends RowValues {

    public String getId() {
        return get("id");
    }

    public String getBreedId() {
        return get("breed_id");
    }

    public String getUnderThreeYears() {
        return get("count1");
    }

    public String getThreeYearsAndAbove() {
        return get("count2");
    }

    public String getSubtotal() {
        return get("total");
    }
}
