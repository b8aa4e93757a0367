/*
 * Adds no members to LookupItem; it keeps town lists a separate type.
 */
package obtenix.app.com.livecencius;

public class Town extends LookupItem {
}
