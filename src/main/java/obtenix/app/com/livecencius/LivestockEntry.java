package obtenix.app.com.livecencius;

/**
 * A species chosen for a household (table ls_household_species). Two entries are equal when they
 * name the same species of the same household. The kind and row id the constructor takes are not
 * kept: nothing reads them.
 */
public class LivestockEntry {
    String houseId;
    String speciesCode;
    String status;
    String createdDate;

    public LivestockEntry(String houseId, String speciesCode, String type, String status, String createdDate, String id) {
        this.houseId = houseId;
        this.speciesCode = speciesCode;
        this.status = status;
        this.createdDate = createdDate;
    }

    public String getSpeciesCode() {
        return speciesCode;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LivestockEntry)) {
            return false;
        }
        LivestockEntry entry = (LivestockEntry) other;
        return String.valueOf(houseId).equals(String.valueOf(entry.houseId))
                && String.valueOf(speciesCode).equals(String.valueOf(entry.speciesCode));
    }

    @Override
    public int hashCode() {
        return (houseId + "/" + speciesCode).hashCode();
    }
}
