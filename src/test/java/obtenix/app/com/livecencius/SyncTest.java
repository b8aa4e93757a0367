/*
 * Exercises the main screen's sync button against the test server. The first test moves the app
 * through its states in order (no households, one in progress, one completed offline, then
 * online), so each dialog branch of the button is reached in turn. The other tests stop the server
 * or choose a village the server refuses, and read the dashboard counts to see what state the
 * household was left in.
 */
package obtenix.app.com.livecencius;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import org.json.JSONArray;
import org.junit.Test;

public class SyncTest extends AppTestBase {

    /**
     * The main screen's sync button, branch by branch: nothing to send, nothing completed, no
     * network, then the upload of the completed household, which leaves it synched. (Its branch
     * "Personal Details is not filled" needs a completed household of type "o", which the form
     * never stores.)
     */
    @Test
    public void syncButtonWalksItsBranchesThenUploadsCompletedHouseholds() throws Exception {
        LiveCenciusActivity main = login();
        assertEquals("No Households to sync", syncButton(main));
        dialogOk();
        // House 12 is only submitted from its form, so it stays in progress and no household is
        // completed yet.
        submitHousehold(main, householdForm(main), "12");
        assertEquals("At least one household should be completed", syncButton(main));
        dialogOk();
        // House 13 is completed while offline, and the network stays off, so the next press
        // reaches the connection check.
        completeOffline(main, "13");
        assertEquals("Please check your internet connection", syncButton(main));
        dialogOk();

        online(main, true);
        syncButton(main);
        assertEquals("success", serverReply());
        // Only house 13 is uploaded; house 12, still in progress, is not sent.
        JSONArray households = server.heldRows("1001", "householdDetails");
        assertEquals(1, households.length());
        assertEquals("13", households.getJSONObject(0).getString("house_number"));
        // The serial, lsSerial and tracker rows are uploaded with the household, each carrying
        // village 101.
        for (String rows : new String[]{"serialDetails", "lsSerial", "householdTracker"}) {
            assertEquals(rows, "101", server.heldRows("1001", rows).getJSONObject(0).getString("village_id"));
        }
        dialogOk();
        assertEquals("Do you want to redirect to New HouseHold or DashBoard", dialogMessage());
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        // After the upload, house 12 is still in progress and 13 is synced, so nothing is
        // completed and pressing sync again gives the completed-household message.
        assertEquals("Household status\nIn progress\n1\nCompleted\n0\nSynced\n1\n", texts(shown(main).getView()));
        assertEquals("At least one household should be completed", syncButton(main));
    }

    @Test
    public void serverDownLeavesTheHouseholdCompleted() {
        LiveCenciusActivity main = login();
        completeOffline(main, "12");
        online(main, true);
        // The app sees network but the stopped server cannot be reached, so the household remains
        // completed rather than synced.
        server.stop();
        syncButton(main);
        assertEquals("Unable to connect to server", serverReply());
        dialogOk();
        selectDrawerItem(main, R.id.nav_dashboard);
        assertEquals("Household status\nIn progress\n0\nCompleted\n1\nSynced\n0\n", texts(shown(main).getView()));
    }

    /** Kakori is held from another user's upload (the server's data file): its household is refused. */
    @Test
    public void villageHeldFromAnotherUserIsRefused() throws Exception {
        LiveCenciusActivity main = login();
        View form = householdForm(main);
        select(form, R.id.block_spinner, 2);
        select(form, R.id.village_spinner, 1);
        click(form, R.id.vacantRdbtn);
        submitHousehold(main, form, "12");
        submit(main);
        dialogOk();
        assertEquals("These Kakori already synced by online you can't synced by tablet", serverReply());
        assertEquals(0, server.heldRows("1001", "householdDetails").length());
        dialogOk();
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        // The refused upload leaves nothing held on the server, and the household counts as
        // neither in progress, completed nor synced.
        assertEquals("Household status\nIn progress\n0\nCompleted\n0\nSynced\n0\n", texts(shown(main).getView()));
    }

    /** A vacant household, submitted without network from its summary, is completed. */
    private void completeOffline(Activity main, String houseNumber) {
        // The three answers are OK to the sync warning, OK to the saved-offline message and the
        // negative button on the redirect prompt, which lands on the dashboard.
        online(main, false);
        View form = householdForm(main);
        click(form, R.id.vacantRdbtn);
        submitHousehold(main, form, houseNumber);
        submit(main);
        dialogOk();
        dialogOk();
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
    }

    /**
     * Returns the newest dialog's message and leaves that dialog open for the caller to dismiss.
     */
    private String syncButton(Activity main) {
        click(main, R.id.sync_button);
        return dialogMessage();
    }
}
