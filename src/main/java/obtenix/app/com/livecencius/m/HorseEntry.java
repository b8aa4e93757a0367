package obtenix.app.com.livecencius.m;

import obtenix.app.com.livecencius.RowValues;

/**
 * A saved pony row, male or female: under 3 years, used for cart/carriage, used for sport,
 * subtotal.
 */
public class HorseEntry extends RowValues {

    public String getId() {
        return get("id");
    }

    public String getBreedCode() {
        return get("breed_id");
    }

    public String getUnderThreeYears() {
        return get("count1");
    }

    public String getCartCarriage() {
        return get("count2");
    }

    public String getSport() {
        return get("count3");
    }

    public String getSubtotal() {
        return get("total");
    }
}
