package obtenix.app.com.livecencius;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One row read from the local database, kept as column name to value; the data classes that
 * DatabaseHelper fills read their getters from it.
 */
public class RowValues implements Serializable {
    final HashMap<String, String> values = new HashMap<String, String>();

    protected String get(String column) {
        return values.get(column);
    }
}
