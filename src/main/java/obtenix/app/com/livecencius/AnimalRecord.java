package obtenix.app.com.livecencius;

/**
 * A saved male cattle or male buffalo row: its six categories (up to 1½ years for cattle, up to 2
 * years for buffalo; breeding only; agriculture only; agriculture and breeding; bullock cart/farm
 * operation; others) and subtotal. The list adapters and the edit dialogs read the same values under
 * their own getter names.
 */
public class AnimalRecord extends RowValues {

    public String getId() {
        return get("id");
    }

    public String getBreedId() {
        return get("breed_id");
    }

    public String getBreedCode() {
        return get("breed_id");
    }

    public String getUptoOneAndHalfYear() {
        return get("count1");
    }

    public String getUptoOneAndHalfYr() {
        return get("count1");
    }

    public String getYoungStock() {
        return get("count1");
    }

    public String getUsedForBreeding() {
        return get("count2");
    }

    public String getBreedingOnly() {
        return get("count2");
    }

    public String getUsedForAgricultureOnly() {
        return get("count3");
    }

    public String getAgricultureOnly() {
        return get("count3");
    }

    public String getAgricultureAndBreeding() {
        return get("count4");
    }

    public String getBullockCartAndOperation() {
        return get("count5");
    }

    public String getBullockCart() {
        return get("count5");
    }

    public String getOthers() {
        return get("count6");
    }

    public String getSubtotal() {
        return get("total");
    }
}
