/*
 * Stand-in for the support library's ActivityCompat under the obfuscated name the app uses
 * (android.support.v4.a.a); like the library's, it extends ContextCompat (android.support.v4.b.b).
 * It hands on to the framework's Activity permission calls.
 */
package android.support.v4.a;

import android.app.Activity;

public class a extends android.support.v4.b.b {

    /** shouldShowRequestPermissionRationale. */
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /** requestPermissions. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
