/*
 * Row type for ref_block entries, which DatabaseHelper.loadBlocks fills per district.
 */
package obtenix.app.com.livecencius;

public class Block extends LookupItem {
}
