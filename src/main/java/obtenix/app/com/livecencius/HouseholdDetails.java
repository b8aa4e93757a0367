/*
 * Exposes one household row column by column: each getter passes its column name to the inherited
 * get, and the location ids come from the LocationRef getters. Every value is a string, including
 * flags, status codes and coordinates, so callers compare them as text and parse any numbers
 * themselves.
 */
package obtenix.app.com.livecencius;

/**
 * One Schedule-I household (table ls_census_household): location ("1" rural, "2" urban census
 * strategy), head, house number, serials, contact, the livestock/fisheries availing flags
 * ("yes"/"no"), the record status ("inprogress", "completed", "synched") and the house status
 * ("v" vacant, "l" locked, "o" occupied).
 */
public class HouseholdDetails extends LocationRef {

    public String getHouseId() {
        return get("house_id");
    }

    /**
     * Holds the "1"/"2" rural or urban code; HouseholdUpdateModel reads this same column as its
     * area type.
     */
    public String getCensusStrategy() {
        return get("census_strategy");
    }

    public String getHeadName() {
        return get("head_name");
    }

    public String getHouseholdType() {
        return get("household_type");
    }

    public String getHouseNumber() {
        return get("house_number");
    }

    public String getHouseholdSerialNo() {
        return get("household_serial_no");
    }

    public String getLivestockSerialNo() {
        return get("livestock_serial_no");
    }

    public String getFisheriesSerialNo() {
        return get("fisheries_serial_no");
    }

    public String getAadharNo() {
        return get("aadhar_no");
    }

    public String getMobileNo() {
        return get("mobile_no");
    }

    public String getBeneficiaryId() {
        return get("beneficiary_id");
    }

    public String getInsuranceId() {
        return get("insurance_id");
    }

    public String getBiometricId() {
        return get("biometric_id");
    }

    public String getLivestockAvailing() {
        return get("livestock_availing");
    }

    public String getFisheriesAvailing() {
        return get("fisheries_availing");
    }

    /**
     * Holds the record status codes. These differ from the vacant, locked or occupied codes of
     * getHouseStatus, so the two must not be compared with each other.
     */
    public String getStatus() {
        return get("status");
    }

    public String getStdCode() {
        return get("std_code");
    }

    public String getLandlineNo() {
        return get("landline_no");
    }

    /**
     * Latitude and longitude come back as text; parse them before doing any arithmetic.
     */
    public String getLatitude() {
        return get("latitude");
    }

    public String getLongitude() {
        return get("longitude");
    }

    public String getHouseStatus() {
        return get("house_status");
    }
}
