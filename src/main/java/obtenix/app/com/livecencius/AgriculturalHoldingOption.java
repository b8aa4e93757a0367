/*
 * Row type for ref_agricultural_holding entries, which DatabaseHelper.loadAgriculturalHoldings
 * fills through LookupItem.
 */
package obtenix.app.com.livecencius;

public class AgriculturalHoldingOption extends LookupItem {
}
