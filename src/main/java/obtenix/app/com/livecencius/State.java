/*
 * Adds no members to LookupItem; it keeps state lists a separate type.
 */
package obtenix.app.com.livecencius;

public class State extends LookupItem {
}
