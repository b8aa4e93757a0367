package obtenix.app.com.livecencius.adapter;

import obtenix.app.com.livecencius.RowValues;

/**
 * A saved row of a species with two counts and a subtotal: camel (under 4 years, 4 years and
 * above), mithun and yak (up to 3 years, over 3 years), mule (under 3 years, 3 years and above),
 * rabbit, dog and elephant (male, female).
 */
public class CamelRecord extends RowValues {

    public String getId() {
        return get("id");
    }

    public String getBreedId() {
        return get("breed_id");
    }

    public String getUnderFourYears() {
        return get("count1");
    }

    public String getUnderThreeYears() {
        return get("count1");
    }

    public String getFourAndAbove() {
        return get("count2");
    }

    public String getThreeYearsAndAbove() {
        return get("count2");
    }

    public String getSubtotal() {
        return get("total");
    }
}
