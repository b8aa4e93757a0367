/*
 * Row type for ref_caste entries, which DatabaseHelper.loadCastes fills through LookupItem.
 */
package obtenix.app.com.livecencius;

public class CasteItem extends LookupItem {
}
