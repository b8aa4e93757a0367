/*
 * Stand-in for the support library's AppCompatActivity under the obfuscated name the app uses
 * (android.support.v7.app.e). It is the framework's Activity; its fragment manager hands on to
 * the framework's, and the toolbar becomes the framework action bar (the theme has none).
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.a.o;
import android.support.v7.widget.Toolbar;

public class e extends Activity {

    private o fragments;

    /** getSupportFragmentManager. */
    public o e() {
        if (fragments == null) {
            fragments = new o(getFragmentManager());
        }
        return fragments;
    }

    /** setSupportActionBar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
