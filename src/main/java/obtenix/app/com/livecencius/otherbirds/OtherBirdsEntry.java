/*
 * Maps an other-birds row onto RowValues: count1 to count5 hold quails, guinea fowl, ostriches,
 * emus and geese, and total holds the row total, all returned as stored strings.
 */
package obtenix.app.com.livecencius.otherbirds;

import obtenix.app.com.livecencius.RowValues;

/**
 * A saved row of other poultry birds: quails, guinea fowl, ostrich, emu, geese, total.
 */
public class OtherBirdsEntry extends RowValues {

    public String getId() {
        return get("id");
    }

    public String getQuails() {
        return get("count1");
    }

    public String getGuineaFowl() {
        return get("count2");
    }

    /**
     * getOstriches and getOstrich both read count3, and getEmus and getEmu both read count4.
     */
    public String getOstriches() {
        return get("count3");
    }

    public String getOstrich() {
        return get("count3");
    }

    public String getEmus() {
        return get("count4");
    }

    public String getEmu() {
        return get("count4");
    }

    public String getGeese() {
        return get("count5");
    }

    public String getTotal() {
        return get("total");
    }
}
