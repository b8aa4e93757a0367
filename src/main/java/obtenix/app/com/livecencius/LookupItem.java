package obtenix.app.com.livecencius;

/**
 * An entry of a reference list of the login reply (state, district, caste, water body type, ...):
 * id, code and name.
 */
public class LookupItem extends RowValues {

    public String getId() {
        return get("id");
    }

    public String getCode() {
        return get("code");
    }

    public String getName() {
        return get("name");
    }
}
