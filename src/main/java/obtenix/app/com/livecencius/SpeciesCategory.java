/*
 * Adds no members to LookupItem; it keeps species category lists a separate type.
 */
package obtenix.app.com.livecencius;

public class SpeciesCategory extends LookupItem {
}
