package obtenix.app.com.livecencius;

/** A breed, or a breed type, of the reference data; the category is the breed's breed type code. */
public class Breed extends LookupItem {

    public String getCategory() {
        return get("breed_type_code");
    }
}
