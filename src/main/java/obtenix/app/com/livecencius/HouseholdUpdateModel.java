package obtenix.app.com.livecencius;

/**
 * One row of ls_census_block_three: the Schedule-0 total households and the Block III counts of a
 * village (area type "1") or ward ("2"), with its status ("inprogress", "completed", "synced") and
 * flags.
 */
public class HouseholdUpdateModel extends LocationRef {

    public String getAreaType() {
        return get("census_strategy");
    }

    public String getStrayDogs() {
        return get("stray_dogs");
    }

    public String getMaleDogs() {
        return get("male_dogs");
    }

    public String getFemaleDogs() {
        return get("female_dogs");
    }

    public String getTotalDogs() {
        return get("total_dogs");
    }

    public String getRegisteredSlaughterHouses() {
        return get("registered_slaughter_houses");
    }

    public String getUnregisteredSlaughterHouses() {
        return get("unregistered_slaughter_houses");
    }

    public String getButcherShops() {
        return get("butcher_shops");
    }

    public String getMeatProcessingPlants() {
        return get("meat_processing_plants");
    }

    public String getTotalHouseholds() {
        return get("total_households");
    }

    public String getStatus() {
        return get("status");
    }

    /** "true" once Schedule-0's total households were entered for the row. */
    public String getCompleteFlag() {
        return get("schedule_zero_flag");
    }

    /** "true" once the row was marked synced. */
    public String getSyncedFlag() {
        return get("sync_flag");
    }
}
