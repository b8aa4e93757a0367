package obtenix.app.com.livecencius;

/**
 * A village or ward of the user with its parents: the locations of the tracker that a sync
 * refreshes (a ward has no village id), and the location of the latest household, which the
 * household form preselects. Households and Block III rows read their location through it too.
 */
public class LocationRef extends RowValues {

    public String getStateId() {
        return get("state_id");
    }

    public String getDistrictId() {
        return get("district_id");
    }

    public String getBlockId() {
        return get("block_id");
    }

    public String getVillageId() {
        return get("village_id");
    }

    public String getTownId() {
        return get("town_id");
    }

    public String getWardId() {
        return get("ward_id");
    }
}
