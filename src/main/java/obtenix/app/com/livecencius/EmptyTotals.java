/*
 * Declares a public class that has no fields or methods.
 */
package obtenix.app.com.livecencius;

public class EmptyTotals {
}
