/*
 * Adds no members to LookupItem; it keeps village lists a separate type.
 */
package obtenix.app.com.livecencius;

public class Village extends LookupItem {
}
