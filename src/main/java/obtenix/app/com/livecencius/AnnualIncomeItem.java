/*
 * Row type for ref_annual_income entries, which DatabaseHelper.loadAnnualIncomes fills through
 * LookupItem.
 */
package obtenix.app.com.livecencius;

public class AnnualIncomeItem extends LookupItem {
}
