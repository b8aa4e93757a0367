/*
 * Holds one dialog line: the species name and its male, female and total counts. The constructor
 * keeps them as the strings it is given, and there are no setters. The total is stored as passed,
 * not computed from the other two counts.
 */
package obtenix.app.com.livecencius;

/** One line of the summary's livestock or poultry count dialogs. */
public class LivestockCount {
    private String speciesName;
    private String maleCount;
    private String femaleCount;
    private String total;

    public LivestockCount(String speciesName, String maleCount, String femaleCount, String total) {
        this.speciesName = speciesName;
        this.maleCount = maleCount;
        this.femaleCount = femaleCount;
        this.total = total;
    }

    public String getSpeciesName() {
        return speciesName;
    }

    public String getMaleCount() {
        return maleCount;
    }

    public String getFemaleCount() {
        return femaleCount;
    }

    public String getTotal() {
        return total;
    }
}
