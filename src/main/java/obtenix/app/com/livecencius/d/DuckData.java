package obtenix.app.com.livecencius.d;

import obtenix.app.com.livecencius.RowValues;

/**
 * A saved duck row: drakes and ducks (above 6 months), ducklings below 6 months, total. The list
 * row shows them in the fowl row's places, under the fowl getter names.
 */
public class DuckData extends RowValues {

    public String getId() {
        return get("id");
    }

    public String getDrakes() {
        return get("count1");
    }

    public String getCockTotal() {
        return get("count1");
    }

    public String getDucks() {
        return get("count2");
    }

    public String getHenTotal() {
        return get("count2");
    }

    public String getDucklings() {
        return get("count3");
    }

    public String getChickenBelowFiveMonths() {
        return get("count3");
    }

    public String getTotal() {
        return get("total");
    }

    public String getPoultryTotal() {
        return get("total");
    }
}
