package obtenix.app.com.livecencius;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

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
        Activity login = startApp();
        typeLogin(login, USER, PASSWORD);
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
        for (int id : new int[]{R.id.block_spinner, R.id.village_spinner}) {
            ((Spinner) form.findViewById(id)).setSelection(1);
            idle();
        }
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
