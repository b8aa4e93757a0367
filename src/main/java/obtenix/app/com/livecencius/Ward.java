/*
 * Adds no members to LookupItem; it keeps ward lists a separate type.
 */
package obtenix.app.com.livecencius;

public class Ward extends LookupItem {
}
