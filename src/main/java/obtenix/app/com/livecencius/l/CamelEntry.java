/*
 * Holds one breed row's breed code, three count strings and an extra value, all kept exactly as
 * given. getUnderSixMonths and getSixMonthsAndAbove return the same fields as getUnderFourYears
 * and getFourAndAbove.
 */
package obtenix.app.com.livecencius.l;

public class CamelEntry {
    private String underFourYears;
    private String fourAndAbove;
    private String subtotal;
    private String extra;
    private String breedCode;

    /**
     * The breed code comes first in the argument list although it is assigned last; values are
     * stored without parsing or null checks.
     */
    public CamelEntry(String breedCode, String underFourYears, String fourAndAbove, String subtotal, String extra) {
        this.underFourYears = underFourYears;
        this.fourAndAbove = fourAndAbove;
        this.subtotal = subtotal;
        this.extra = extra;
        this.breedCode = breedCode;
    }

    public String getBreedCode() {
        return breedCode;
    }

    public String getFourAndAbove() {
        return fourAndAbove;
    }

    public String getUnderFourYears() {
        return underFourYears;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getExtra() {
        return extra;
    }

    /** The stored row's id, which is what extra holds. */
    public String getId() {
        return extra;
    }

    public String getUnderSixMonths() {
        return underFourYears;
    }

    public String getSixMonthsAndAbove() {
        return fourAndAbove;
    }
}
