/*
 * A farm type entry: PoultryFragment shows its name and code and stores its id.
 */
package obtenix.app.com.livecencius;

public class PoultryFarmItem extends LookupItem {
}
