/*
 * Reads the generated R.layout constants by reflection and inflates each one in a themed context,
 * turning any failure into an assertion that names the layout.
 */
package obtenix.app.com.livecencius;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout of R.layout inflates: its view classes, attributes and references resolve. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        // The Material theme lets theme attributes used in the layouts resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                android.R.style.Theme_Material_Light);
        LayoutInflater inflater = LayoutInflater.from(context);
        Field[] layouts = R.layout.class.getFields();
        // Guards against passing when there are no layouts to check.
        assertTrue(layouts.length > 0);
        for (Field layout : layouts) {
            try {
                // With a FrameLayout parent and attachToRoot false, the root gets layout params
                // without being attached.
                assertNotNull(inflater.inflate(layout.getInt(null), new FrameLayout(context), false));
            } catch (RuntimeException e) {
                throw new AssertionError("R.layout." + layout.getName() + " does not inflate", e);
            }
        }
    }
}
