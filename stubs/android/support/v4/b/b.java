/*
 * Stand-in for the support library's ContextCompat under the obfuscated name the app uses
 * (android.support.v4.b.b). It hands on to the framework's permission check.
 */
package android.support.v4.b;

import android.content.Context;

public class b {

    /** checkSelfPermission: PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
