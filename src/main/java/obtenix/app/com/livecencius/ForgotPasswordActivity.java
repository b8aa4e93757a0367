/*
 * Collects a new password and its confirmation and checks the password against a fixed set of
 * strength rules. On success it passes the user id from the launching intent and the trimmed
 * password to CensusSyncController.changePassword. onCreate binds the views and reads the id. The
 * submit listener calls validateForm, which runs the static checks in a set order and stops at the
 * first rule that fails, showing one dialog for it.
 */
package obtenix.app.com.livecencius;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import utills.AppHelper;
import utills.CustomButtonView;
import utills.MyTextView;

/**
 * Forgot password activity
 */
public class ForgotPasswordActivity extends Activity {
    private CustomButtonView submitButton;
    private AppHelper appHelper;
    private EditText passwordEditText;
    private EditText confirmPasswordEditText;
        private MyTextView specialCharacterText;
    String userId = null;

    /**
     * Check special character
     */
    private static boolean hasSpecialCharacter(String password) {
        // Any character outside ASCII letters and digits counts, including an inner space or a
        // non-ASCII letter such as "é". find() succeeds on the first such character, so one is
        // enough.
        Pattern special = Pattern.compile("[^A-Za-z0-9]");
        Matcher hasSpecial = special.matcher(password);
        return hasSpecial.find();
    }

    /**
     * Check if has digit
     */
    private static boolean hasDigit(String password) {
        // matches() must cover the whole string, which is why ".*" surrounds the digit class.
        // Because "." does not match line terminators by default, input that contains a line break
        // never matches.
        Pattern digit = Pattern.compile(".*[0-9].*");
        Matcher hasDigit = digit.matcher(password);
        return hasDigit.matches();
    }

    /**
     * Check for uppercase
     */
    private static boolean hasUpperCase(String s) {
        // True only when lowercasing changes the string, that is, when at least one character has
        // a lowercase mapping in the default locale. For example, "abc1" gives false and "aBc1"
        // gives true.
        return !s.toLowerCase().equals(s);

    }

    /**
     * Check for lowercase
     */
    private static boolean hasLowerCase(String s) {
        // Mirror of hasUpperCase: "ABC1" is unchanged by toUpperCase and gives false, while "ABc1"
        // gives true.
        return !s.toUpperCase().equals(s);
    }

    /**
     * Used to validate the form
     *
     * @return boolean
     */

    public boolean validateForm() {
        // isValid stays false unless every rule passes and both fields match. Each failing branch
        // shows exactly one dialog.
        boolean isValid = false;
        if (passwordEditText.getText().toString().trim().length() == 0) {
            appHelper.showMessageDialog("Please enter password");
        } else if (passwordEditText.getText().toString().trim().length() < 8) {
            appHelper.showMessageDialog("Password length must be of minimum 8 characters");
        } else if (!hasUpperCase(passwordEditText.getText().toString().trim())) {
            appHelper.showMessageDialog("Password must contains atleast one capital letter");
        } else if (!hasLowerCase(passwordEditText.getText().toString().trim())) {
            appHelper.showMessageDialog("Password must contains atleast one small letter");
        } else if (!hasDigit(passwordEditText.getText().toString().trim())) {
            appHelper.showMessageDialog("Password must contains atleast one number");
        } else if (!hasSpecialCharacter(passwordEditText.getText().toString().trim())) {
            appHelper.showMessageDialog("Password must contains at least one special character");
        } else if (confirmPasswordEditText.getText().toString().trim().length() == 0) {
            appHelper.showMessageDialog("Please enter confirm password");
        } else {
            // Both values are trimmed before comparing, so "Abcdef1!" and "Abcdef1! " count as
            // equal. The confirm field is checked only for emptiness and equality, not against the
            // strength rules.
            if (passwordEditText.getText().toString().trim().equals(confirmPasswordEditText.getText().toString().trim())) {
                isValid = true;
            } else {
                appHelper.showMessageDialog("Password should match with confirm password");
            }
        }
        return isValid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password_layout);

        appHelper = new AppHelper(this);
        passwordEditText = (EditText) findViewById(R.id.password_edittext);
        confirmPasswordEditText = (EditText) findViewById(R.id.confirm_password_edittext);
        submitButton = (CustomButtonView) findViewById(R.id.submit_button);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // userId stays null when the intent has no extras or no "USERID" key, and it is passed
            // to changePassword as it is.
            userId = extras.getString("USERID");
        }
        specialCharacterText = (MyTextView) findViewById(R.id.specialcharactertext);
        // The hint lists a few symbols, but hasSpecialCharacter accepts any non-alphanumeric
        // character.
        specialCharacterText.setText("4- At least one special character like (# @ $ % & * _ )");
        // Validation runs again on every click, and the password is read and trimmed again at
        // submit time rather than cached.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * On submit click
                 */
                if (validateForm()) {
                    /**
                     * Submit the new password
                     */
                    new CensusSyncController(ForgotPasswordActivity.this).changePassword(ForgotPasswordActivity.this, userId, passwordEditText.getText().toString().trim());
                }
            }
        });
    }
}
