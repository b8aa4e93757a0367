/*
 * Stand-in for the support library's DefaultItemAnimator under the obfuscated name the app uses
 * (android.support.v7.widget.ag). The RecyclerView stand-in does not animate rows.
 */
package android.support.v7.widget;

public class ag {
}
