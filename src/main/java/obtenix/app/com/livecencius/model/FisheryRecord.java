/*
 * Exposes one household's fishery row as named getters. Each getter returns the raw string stored
 * under one column of the map that RowValues holds, or null when that column was never put there.
 * Nothing is parsed or checked, so a caller that needs numbers must convert the text and handle
 * null or non-numeric values itself. The getters fall into groups: four water-body list ids,
 * household members, male and female workers per fishery activity, craft counts by power and kind,
 * and gear counts.
 */
package obtenix.app.com.livecencius.model;

import obtenix.app.com.livecencius.RowValues;

/** The fishery record of a household (table ls_fishery); the water bodies are list ids. */
public class FisheryRecord extends RowValues {

    /**
     * Returns the stored list id, not a label, so showing a name means matching it against the
     * water-body type entries.
     */
    public String getWaterBodyType() {
        return get("water_body_type_id");
    }

    public String getWaterBodyNature() {
        return get("water_body_nature_id");
    }

    public String getWaterBodyLocation() {
        return get("water_body_location_id");
    }

    public String getWaterBodyOwnership() {
        return get("water_body_ownership_id");
    }

    /**
     * Household member counts, returned as the text that was saved.
     */
    public String getMaleMembers() {
        return get("male_members");
    }

    public String getFemaleMembers() {
        return get("female_members");
    }

    public String getChildren() {
        return get("children");
    }

    /**
     * Each activity from here on has a male and a female getter over two separate columns, and any
     * sum of the two is left to callers.
     */
    public String getFishCaptureFullTimeMale() {
        return get("fish_capture_full_time_male");
    }

    public String getFishCaptureFullTimeFemale() {
        return get("fish_capture_full_time_female");
    }

    public String getFishCapturePartTimeMale() {
        return get("fish_capture_part_time_male");
    }

    public String getFishCapturePartTimeFemale() {
        return get("fish_capture_part_time_female");
    }

    public String getFishCultureFullTimeMale() {
        return get("fish_culture_full_time_male");
    }

    public String getFishCultureFullTimeFemale() {
        return get("fish_culture_full_time_female");
    }

    public String getFishCulturePartTimeMale() {
        return get("fish_culture_part_time_male");
    }

    public String getFishCulturePartTimeFemale() {
        return get("fish_culture_part_time_female");
    }

    public String getPeelingMale() {
        return get("peeling_male");
    }

    public String getPeelingFemale() {
        return get("peeling_female");
    }

    /**
     * These getter names differ from their columns, boat_repair_male and boat_repair_female, so
     * renaming the columns means changing these strings and not the method names.
     */
    public String getBoatMale() {
        return get("boat_repair_male");
    }

    public String getBoatFemale() {
        return get("boat_repair_female");
    }

    public String getMarketingMale() {
        return get("marketing_male");
    }

    public String getMarketingFemale() {
        return get("marketing_female");
    }

    public String getOrnamentalMale() {
        return get("ornamental_male");
    }

    public String getOrnamentalFemale() {
        return get("ornamental_female");
    }

    public String getFisheryLabourMale() {
        return get("fishery_labour_male");
    }

    public String getFisheryLabourFemale() {
        return get("fishery_labour_female");
    }

    public String getOthersMale() {
        return get("others_male");
    }

    public String getOthersFemale() {
        return get("others_female");
    }

    /**
     * Crafts form a grid of power (mechanized, motorized, non-motorized) by kind (trawler, gill
     * netters, liners, seiners), and each cell has its own column.
     */
    public String getMechanizedTrawler() {
        return get("mechanized_trawler");
    }

    public String getMechanizedGillNetters() {
        return get("mechanized_gill_netters");
    }

    public String getMechanizedLiners() {
        return get("mechanized_liners");
    }

    public String getMechanizedSeiners() {
        return get("mechanized_seiners");
    }

    public String getMotorizedTrawler() {
        return get("motorized_trawler");
    }

    public String getMotorizedGillNetters() {
        return get("motorized_gill_netters");
    }

    public String getMotorizedLiners() {
        return get("motorized_liners");
    }

    public String getMotorizedSeiners() {
        return get("motorized_seiners");
    }

    public String getNonMotorizedTrawler() {
        return get("non_motorized_trawler");
    }

    public String getNonMotorizedGillNetters() {
        return get("non_motorized_gill_netters");
    }

    public String getNonMotorizedLiners() {
        return get("non_motorized_liners");
    }

    public String getNonMotorizedSeiners() {
        return get("non_motorized_seiners");
    }

    /**
     * Gear counts, with one column for each kind of net or line.
     */
    public String getDragNets() {
        return get("drag_nets");
    }

    public String getTrawlNets() {
        return get("trawl_nets");
    }

    public String getHookAndLines() {
        return get("hook_and_lines");
    }

    public String getCastNets() {
        return get("cast_nets");
    }

    public String getGillNets() {
        return get("gill_nets");
    }

    public String getSetBarriers() {
        return get("set_barriers");
    }

    /**
     * Reads others_specify, which is a different column from the others_male and others_female
     * worker columns above.
     */
    public String getOthersSpecify() {
        return get("others_specify");
    }
}
