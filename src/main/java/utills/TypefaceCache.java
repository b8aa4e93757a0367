/*
 * Loads each font file from the app assets once per name and returns the same Typeface on later
 * calls.
 */
package utills;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Hashtable;

class TypefaceCache {

    private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

    public static Typeface loadTypeface(Context context, String typefaceName) {
        // Holding the lock across the check, create and put means concurrent requests for one name
        // create it only once.
        synchronized (cache) {
            if (!cache.containsKey(typefaceName)) {
                try {
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), typefaceName);
                    cache.put(typefaceName, typeface);
                } catch (Exception e) {
                    Log.e("Typefaces", "Could not get typeface '" + typefaceName + "' because " + e.getMessage());
                    // A failed load is logged but not cached, so the next call retries that asset.
                    return null;
                }
            }
            return cache.get(typefaceName);
        }
    }
}
