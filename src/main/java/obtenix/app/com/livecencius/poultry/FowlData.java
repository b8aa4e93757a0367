/*
 * Reads a saved fowl row from RowValues: the breed id, count1 for cocks, count2 for hens, count3
 * for chickens below five months, and total, each returned as stored text or null.
 */
package obtenix.app.com.livecencius.poultry;

import obtenix.app.com.livecencius.RowValues;

/**
 * A saved fowl row: cocks and hens (above 5 months), chicken below 5 months, total.
 */
public class FowlData extends RowValues {

    public String getId() {
        return get("id");
    }

    public String getBreedId() {
        return get("breed_id");
    }

    public String getCocks() {
        return get("count1");
    }

    /**
     * Each count has two getters over one column, and DuckData defines getCockTotal, getHenTotal,
     * getChickenBelowFiveMonths and getPoultryTotal over the same columns.
     */
    public String getCockTotal() {
        return get("count1");
    }

    public String getHens() {
        return get("count2");
    }

    public String getHenTotal() {
        return get("count2");
    }

    public String getChickens() {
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
