/*
 * Reads the equipment counts of one household row by column name through the inherited get. Each
 * getter returns whatever get gives for its column.
 */
package obtenix.app.com.livecencius;

/** The livestock equipment counts of a household (table ls_livestock_equipment). */
public class EquipmentRecord extends RowValues {

    public String getIncubatorsBreeders() {
        return get("incubators_breeders");
    }

    public String getMilkingMachine() {
        return get("milking_machine");
    }

    public String getFodderCutter() {
        return get("fodder_cutter");
    }

    public String getChopperBaler() {
        return get("chopper_baler");
    }

    public String getDungCollection() {
        return get("dung_collection");
    }
}
