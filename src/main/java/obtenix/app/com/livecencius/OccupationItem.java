/*
 * A lookup entry with only the id, code and name getters.
 */
package obtenix.app.com.livecencius;

public class OccupationItem extends LookupItem {
}
