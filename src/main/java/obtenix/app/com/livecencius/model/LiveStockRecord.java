package obtenix.app.com.livecencius.model;

/** Element type of a list the equipment screen declares and never fills. */
public class LiveStockRecord {
}
