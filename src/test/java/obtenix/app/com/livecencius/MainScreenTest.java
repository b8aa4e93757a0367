/*
 * Tests of the main screen reached through login. They check the header texts, the version shown
 * both on screen and in the drawer menu, and the dashboard counts and bars after a household is
 * started. Each drawer item is checked to open its fragment. A user without an allotment is
 * refused the data screens. The last test checks how back behaves with the drawer open and closed.
 * shown returns the fragment currently displayed, which each assertion inspects.
 */
package obtenix.app.com.livecencius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.time.Duration;

import org.junit.Test;

/** The main screen: what it shows, its drawer and back. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void mainScreenShowsUserAreaVersionAndDashboard() {
        LiveCenciusActivity main = login();
        // The welcome text is the user's name with role, a line break, then sub-area and area.
        assertEquals("Dashboard", text(main, R.id.title_status));
        assertEquals("Asha Verma (Enumerator)\nBakshi Ka Talab,Lucknow", text(main, R.id.welcome_user_txview));
        assertEquals("VER: 1.0", text(main, R.id.verTxView));
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        assertEquals("VER: 1.0", nav.getMenu().findItem(R.id.version).getTitle().toString());
        assertEquals("Asha Verma", nav.getMenu().findItem(R.id.nav_user).getTitle().toString());
        assertTrue(shown(main) instanceof DashboardFragment);
        assertEquals("0", text(main, R.id.in_progress_textview));

        // A household in progress counts on the dashboard.
        submitHousehold(main, householdForm(main), "H1");
        // Reopening the dashboard rebuilds the counts: one in progress, none completed or synced.
        selectDrawerItem(main, R.id.nav_dashboard);
        assertEquals("1", text(main, R.id.in_progress_textview));
        assertEquals("0", text(main, R.id.completed_textview));
        assertEquals("0", text(main, R.id.synced_textview));
        // One second of main-looper time is run before the three colour bars are checked for
        // visibility.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int bar : new int[]{R.id.colortext01, R.id.colortext02, R.id.colortext03}) {
            assertEquals(View.VISIBLE, main.findViewById(bar).getVisibility());
        }
    }

    @Test
    public void drawerOpensEachScreen() {
        LiveCenciusActivity main = login();
        selectDrawerItem(main, R.id.nav_scedulei);
        assertTrue(shown(main) instanceof HouseholdFormFragment);
        // The form's block and village lists come from the login's reference data.
        submitHousehold(main, householdForm(main), "H1");
        // Once the household exists, the same item opens its edit screen instead of the blank
        // form.
        selectDrawerItem(main, R.id.nav_scedulei);
        assertTrue(shown(main) instanceof HouseholdEditFragment);
        // The server holds a Block III row of this user.
        selectDrawerItem(main, R.id.nav_blockiii);
        assertTrue(shown(main) instanceof BlockThreeFragment);
        selectDrawerItem(main, R.id.nav_sceduleiii);
        assertTrue(shown(main) instanceof HouseholdListFragment);
        selectDrawerItem(main, R.id.completed_hh);
        assertTrue(shown(main) instanceof CompletedHouseholdFragment);
        selectDrawerItem(main, R.id.nav_scedule0);
        assertTrue(shown(main) instanceof TotalHouseholdFragment);
        selectDrawerItem(main, R.id.nav_dashboard);
        assertTrue(shown(main) instanceof DashboardFragment);
    }

    @Test
    public void nothingOpensWithoutAllotment() {
        LiveCenciusActivity main = loginAs("enum3");
        // No sub-area: the area alone.
        assertEquals("Kiran Yadav (Enumerator)\nLucknow", text(main, R.id.welcome_user_txview));
        // Both items refuse with the same message and leave the dashboard shown.
        for (int item : new int[]{R.id.nav_scedulei, R.id.nav_blockiii}) {
            selectDrawerItem(main, item);
            assertEquals("Data is not alloted to this user", dialogMessage());
            dialogOk();
            assertTrue(shown(main) instanceof DashboardFragment);
        }
    }

    @Test
    public void backClosesAnOpenDrawerElseLeaves() {
        LiveCenciusActivity main = login();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // Clicks every image button in the toolbar, the drawer toggle among them, to open the
        // drawer.
        for (View child : children((ViewGroup) main.findViewById(R.id.toolbar))) {
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(drawer.g(Gravity.START));
        // The first back closes the open drawer and keeps the activity; the second finishes it.
        main.onBackPressed();
        assertFalse(drawer.g(Gravity.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Copies the group's direct children into an array in index order; an empty group gives an
     * empty array.
     */
    private static View[] children(ViewGroup group) {
        View[] views = new View[group.getChildCount()];
        for (int i = 0; i < views.length; i++) {
            views[i] = group.getChildAt(i);
        }
        return views;
    }
}
