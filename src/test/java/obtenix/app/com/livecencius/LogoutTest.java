/*
 * Tests of logout from the drawer of a logged-in main screen. Whether the plain confirm or the
 * data-loss warning appears depends on whether the user has local work: a household in progress or
 * an unsynced Schedule-0 row. Yes finishes the main screen, opens login and clears the stored
 * login. No keeps the screen and the data.
 */
package obtenix.app.com.livecencius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;

/** Logout from the drawer: its confirm or data-loss warning, Yes and No. */
public class LogoutTest extends AppTestBase {

    /**
     * Compared whole with the dialog text, so any change of wording breaks these tests.
     */
    static final String WARNING = "You have not synchronised the complete data or records are incomplete"
            + " Still want to logout, data will be deleted.";

    @Test
    public void yesClearsDataAndPreferencesAndOpensLogin() {
        LiveCenciusActivity main = login();
        // The server's rows of this user are synced: the plain confirm.
        selectDrawerItem(main, R.id.nav_logout);
        assertEquals("Are You sure you want to logout ?", dialogMessage());
        // Yes finishes the main screen and starts the login.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        assertTrue(next(main) instanceof LoginActivity);

        // A fresh start lands on login again, so the stored login flag was cleared as well.
        Activity login = startApp();
        assertTrue(login instanceof LoginActivity);
        // With the user's rows gone the login asks the server again.
        typeLogin(login, USER, "Wrong@2019");
        assertEquals("Invalid User", dialogMessage());
    }

    @Test
    public void householdInProgressWarnsAndNoKeepsEverything() {
        LiveCenciusActivity main = login();
        submitHousehold(main, householdForm(main), "H1");
        selectDrawerItem(main, R.id.nav_logout);
        assertEquals(WARNING, dialogMessage());
        // No leaves the main screen open and the household in place, which the Schedule-I item
        // then opens for editing.
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        selectDrawerItem(main, R.id.nav_scedulei);
        assertTrue(shown(main) instanceof HouseholdEditFragment);
        // (the form asked for the location permission: that request is passed over)
        while (shadowOf(main).getNextStartedActivity() != null) {
            idle();
        }
        // Still logged in after No: a new start skips the login screen.
        assertTrue(startApp() instanceof LiveCenciusActivity);
    }

    @Test
    public void schedule0InProgressWarnsAfterTheNextStart() {
        LiveCenciusActivity main = login();
        selectDrawerItem(main, R.id.nav_scedule0);
        click(main, R.id.add_new_entry);
        View form = shown(main).getView();
        select(form, R.id.block_spinner, 1);
        select(form, R.id.village_spinner, 1);
        type(form, R.id.total_no_households_in_the_village_ward, "50");
        click(form, R.id.block_three_submit_button);
        // The sync question is read and answered No, so the new Schedule-0 row stays unsynced.
        dialogMessage();
        dialogButton(DialogInterface.BUTTON_NEGATIVE);

        // The restart reopens the main screen directly; the unsynced row alone brings up the
        // warning.
        main = (LiveCenciusActivity) startApp();
        selectDrawerItem(main, R.id.nav_logout);
        assertEquals(WARNING, dialogMessage());
    }
}
