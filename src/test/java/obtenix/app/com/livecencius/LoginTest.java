/*
 * Robolectric tests of the login screen against the local census server. startApp launches the app
 * and returns the screen it lands on. typeLogin submits a user and password; each refusal is read
 * from the dialog and dismissed with OK before the next try. A first login with the initial
 * password leads to the password-change screen, whose rules are tried one at a time before the new
 * password is used. With the server stopped or the network marked off, the login must start no
 * other screen.
 */
package obtenix.app.com.livecencius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;

/** Start, login and the first-login password change, against the local census server. */
public class LoginTest extends AppTestBase {

    @Test
    public void startOpensLoginThenMainScreenAfterLogin() {
        // With no stored login, the launch lands on the login screen.
        assertTrue(startApp() instanceof LoginActivity);
        login();
        // A second start skips the login: the login flag is stored.
        assertTrue(startApp() instanceof LiveCenciusActivity);
    }

    @Test
    public void loginMessages() {
        Activity login = startApp();
        // Each case types the pair and reads the dialog, then clears it with OK so the next case
        // starts on the bare login screen.
        typeLogin(login, "", PASSWORD);
        assertEquals("Please Enter User Name.", dialogMessage());
        dialogOk();
        typeLogin(login, USER, "");
        assertEquals("Please Enter Password.", dialogMessage());
        dialogOk();
        typeLogin(login, USER, "Wrong@2019");
        assertEquals("Invalid User", dialogMessage());
        dialogOk();
        // A user of another role.
        typeLogin(login, "super1", PASSWORD);
        assertEquals("Invalid User", dialogMessage());
        dialogOk();
        // With the network marked off, the login shows the connection message and starts no
        // screen.
        online(login, false);
        typeLogin(login, USER, PASSWORD);
        assertEquals("Please Check Your Internet Connection.", dialogMessage());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void firstLoginChangesPassword() {
        Activity login = startApp();
        typeLogin(login, "enum2", "Welcome@1");
        ForgotPasswordActivity change = next(login);
        assertEquals("1002", change.getIntent().getStringExtra("USERID"));
        // Each row is password, confirm, expected message. Each password passes the checks of the
        // rows above it and breaks only its own, so the rows follow the order the form checks in;
        // e.g. Ab1@xyz has 7 characters and fails the length rule first.
        String[][] rules = {
                {"", "", "Please enter password"},
                {"Ab1@xyz", "", "Password length must be of minimum 8 characters"},
                {"abcd1@xyz", "", "Password must contains atleast one capital letter"},
                {"ABCD1@XYZ", "", "Password must contains atleast one small letter"},
                {"Abcd@xyzw", "", "Password must contains atleast one number"},
                {"Abcd1xyzw", "", "Password must contains at least one special character"},
                {"Abcd1@xyz", "", "Please enter confirm password"},
                {"Abcd1@xyz", "Abcd1@xyw", "Password should match with confirm password"}};
        for (String[] rule : rules) {
            type(change.getWindow().getDecorView(), R.id.password_edittext, rule[0]);
            type(change.getWindow().getDecorView(), R.id.confirm_password_edittext, rule[1]);
            click(change, R.id.submit_button);
            assertEquals(rule[2], dialogMessage());
            dialogOk();
        }
        ((EditText) change.findViewById(R.id.confirm_password_edittext)).setText("Abcd1@xyz");
        click(change, R.id.submit_button);
        Activity again = next(change);
        assertTrue(again instanceof LoginActivity);
        assertEquals("Password has been changed successfully", toast());
        assertTrue(change.isFinishing());

        // After the change the first password is refused and the new one opens the main screen.
        typeLogin(again, "enum2", "Welcome@1");
        assertEquals("Invalid User", dialogMessage());
        dialogOk();
        typeLogin(again, "enum2", "Abcd1@xyz");
        assertTrue(next(again) instanceof LiveCenciusActivity);
    }

    @Test
    public void serverDown() {
        Activity login = startApp();
        // Stopping the local server makes the login request fail, so the connection error is shown
        // and no screen opens.
        server.stop();
        typeLogin(login, USER, PASSWORD);
        assertEquals("Unable to connect to server", dialogMessage());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
