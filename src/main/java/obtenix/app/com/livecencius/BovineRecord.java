package obtenix.app.com.livecencius;

/**
 * A saved female cattle or female buffalo row: under 1 year, 1 to 2½ years (buffalo: 1 to 3
 * years), in milk, dry, not calved even once, others, and the subtotal.
 */
public class BovineRecord extends RowValues {

    public String getId() {
        return get("id");
    }

    public String getBreedId() {
        return get("breed_id");
    }

    public String getBreedCode() {
        return get("breed_id");
    }

    public String getUnderOneYear() {
        return get("count1");
    }

    public String getUnderOneYr() {
        return get("count1");
    }

    public String getUptoTwoAndHalfYear() {
        return get("count2");
    }

    public String getFemaleAge() {
        return get("count2");
    }

    public String getInMilk() {
        return get("count3");
    }

    public String getDry() {
        return get("count4");
    }

    public String getNotCalvedOnce() {
        return get("count5");
    }

    public String getOthers() {
        return get("count6");
    }

    public String getFemaleOthers() {
        return get("count6");
    }

    public String getSubtotal() {
        return get("total");
    }

    public String getFemaleSubtotal() {
        return get("total");
    }
}
