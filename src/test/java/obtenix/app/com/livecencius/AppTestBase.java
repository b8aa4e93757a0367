package obtenix.app.com.livecencius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import server.CensusServer;

/**
 * Runs the app from its start (SplashScreenActivity) against the local census server, as the
 * program joins its screens: activities are built from the intents the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Enumerator past the first login, in the server's data file. */
    static final String USER = "enum1";
    static final String PASSWORD = "Census@2019";

    protected CensusServer server;
    private NetworkInfo network;

    @Before
    public void startServer() throws Exception {
        // Spinners behave as on a device: selecting the item already selected calls no listener.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = CensusServer.start(0);
        System.setProperty("census.server.url", server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the splash screen and returns the activity it opens after its delay. */
    protected Activity startApp() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        return launch(waitFor(() -> shadowOf(splash).getNextStartedActivity()));
    }

    /** Builds, starts and resumes the activity the intent names, handing it the intent. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity the given one started last, launched. */
    protected <T extends Activity> T next(Activity from) {
        return launch(waitFor(() -> shadowOf(from).getNextStartedActivity()));
    }

    /** Types the credentials into the login screen and taps login. */
    protected void typeLogin(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.userid_edittext)).setText(user);
        ((EditText) login.findViewById(R.id.password_edittext)).setText(password);
        click(login, R.id.login_button);
    }

    /** Logs in from the start with the enumerator of the data file and returns the main screen. */
    protected LiveCenciusActivity login() {
        return loginAs(USER);
    }

    /** Logs in from the start as the user of the data file (password Census@2019). */
    protected LiveCenciusActivity loginAs(String user) {
        Activity login = startApp();
        typeLogin(login, user, PASSWORD);
        return next(login);
    }

    /** Taps the drawer's row of the menu item. */
    protected void selectDrawerItem(Activity main, int itemId) {
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        CharSequence title = nav.getMenu().findItem(itemId).getTitle();
        for (int i = 0; i < nav.getChildCount(); i++) {
            View row = nav.getChildAt(i);
            if (row instanceof TextView && title.toString().contentEquals(((TextView) row).getText())) {
                row.performClick();
                idle();
                return;
            }
        }
        fail("no drawer row " + title);
    }

    /**
     * Opens a new Schedule-I household form from the drawer (through the saved list's New button
     * when households exist) and chooses Rural, the first block and its first village.
     */
    protected View householdForm(Activity main) {
        selectDrawerItem(main, R.id.nav_scedulei);
        if (shown(main) instanceof HouseholdEditFragment) {
            click(main, R.id.new_household_entry);
        }
        View form = shown(main).getView();
        click(form, R.id.basic_shg_training_yes_button);
        select(form, R.id.block_spinner, 1);
        select(form, R.id.village_spinner, 1);
        return form;
    }

    /** Types house number and head name into the form, submits it and confirms the saved dialog. */
    protected <T extends Fragment> T submitHousehold(Activity main, View form, String houseNumber) {
        type(form, R.id.housenumber_with_names, houseNumber);
        type(form, R.id.name_of_head_edit, "Head " + houseNumber);
        click(form, R.id.block_two_submit_button);
        dialogMessage();
        dialogOk();
        return shown(main);
    }

    /** Goes on with Next to the summary and taps its submit (a second after the last tap), returning the answer. */
    protected String submit(Activity main) {
        for (int i = 0; i < 5 && !(shown(main) instanceof SummaryPageFragment); i++) {
            click(shown(main).getView(), R.id.next_button);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(shown(main).getView(), R.id.submit_button);
        return dialogMessage();
    }

    /** Taps the Block III / Schedule-0 form's submit and checks the message it shows, then OK. */
    protected void expectMessage(View form, String message) {
        click(form, R.id.block_three_submit_button);
        assertEquals(message, dialogMessage());
        dialogOk();
    }

    /** The fragment shown in the main screen's container. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T shown(Activity main) {
        idle();
        main.getFragmentManager().executePendingTransactions();
        return (T) main.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    protected void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Selects the spinner's item at the position. */
    protected void select(View root, int spinnerId, int position) {
        ((Spinner) root.findViewById(spinnerId)).setSelection(position);
        idle();
    }

    /** Selects the spinner's first item that starts with the prefix. */
    protected void choose(View root, int spinnerId, String prefix) {
        Spinner spinner = (Spinner) root.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).startsWith(prefix)) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no " + prefix);
    }

    /** The spinner's items, as "[Select, ...]". */
    protected static String items(View root, int spinnerId) {
        Spinner spinner = (Spinner) root.findViewById(spinnerId);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(spinner.getItemAtPosition(i));
        }
        return items.toString();
    }

    /** Texts of the list's row at the position. */
    protected static String row(ListView list, int position) {
        return texts(list.getAdapter().getView(position, null, list));
    }

    /**
     * The tick box of the named species in a list of the species selection screen (the stand-in
     * RecyclerView holds the rows in one LinearLayout).
     */
    protected static CheckBox box(View screen, int listId, String name) {
        ViewGroup rows = (ViewGroup) ((ViewGroup) screen.findViewById(listId)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.category_name)).getText())) {
                return (CheckBox) row.findViewById(R.id.check_btn);
            }
        }
        throw new AssertionError("no species " + name);
    }

    /** Switches the network off, or back on to the one it had. */
    protected void online(Activity activity, boolean on) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on) {
            network = manager.getActiveNetworkInfo();
        }
        shadowOf(manager).setActiveNetworkInfo(on ? network : null);
    }

    /** The message of the last dialog shown (waiting for it when a server answer brings it). */
    protected String dialogMessage() {
        AlertDialog dialog = waitFor(() -> {
            AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() ? d : null;
        });
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Taps a button (e.g. DialogInterface.BUTTON_POSITIVE) of the last dialog shown. */
    protected void dialogButton(int which) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", dialog);
        dialog.getButton(which).performClick();
        idle();
    }

    /** Waits for the dialog with that message (the upload's progress dialog shows first). */
    protected void awaitDialog(String message) {
        waitFor(() -> {
            AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && message.equals(String.valueOf(shadowOf(d).getMessage())) ? d : null;
        });
    }

    /** The server's answer to a sync: the dialog that follows "Data is synchronizing". */
    protected String serverReply() {
        return waitFor(() -> "Data is synchronizing".equals(dialogMessage()) ? null : dialogMessage());
    }

    /** The Block III / Schedule-0 row that the server holds from enum1's uploads for the id. */
    protected org.json.JSONObject heldRow(String field, String id) throws Exception {
        org.json.JSONArray rows = server.heldRows("1001", "blockthreeDetails");
        for (int i = 0; i < rows.length(); i++) {
            if (id.equals(rows.getJSONObject(i).optString(field))) {
                return rows.getJSONObject(i);
            }
        }
        throw new AssertionError("no row of " + id + " in " + rows);
    }

    protected void dialogOk() {
        dialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    protected String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Text of every TextView under the view, in layout order (for what a screen shows). */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                out.append(text.getText()).append('\n');
            } else if (text.getHint() != null) {
                out.append('[').append(text.getHint()).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the supplier gives a value (server answers come on it). */
    protected <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            T v = value.get();
            if (v != null) {
                return v;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting");
    }
}
