/*
 * Shows a splash layout, then waits splashDelay milliseconds on a background thread. It opens
 * LiveCenciusActivity when AppHelper's "login" preference equals "yes" in any letter case,
 * otherwise LoginActivity, and finishes itself in both cases.
 */
package obtenix.app.com.livecencius;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import utills.AppHelper;

/**
 * Splash screen activity
 */
public class SplashScreenActivity extends Activity {

    /**
     * 3000 milliseconds, so the splash lasts about three seconds.
     */
    private static int splashDelay = 3000;

    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;


    AppHelper appHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        appHelper = new AppHelper(SplashScreenActivity.this);
        preferences = appHelper.getPreferences();
        preferencesEditor = preferences.edit();

        Thread splashTread = new Thread() {
            public void run() {
                try {
                    try {
                        sleep(splashDelay);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } finally {
                    /**
                     * Check for login true or false
                     */
                    preferences = appHelper.getPreferences();
                    preferencesEditor = preferences.edit();
                    String login = preferences.getString("login", null);
                    if (login != null && login.equalsIgnoreCase("yes")) {
                        startActivity(new Intent(SplashScreenActivity.this, LiveCenciusActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(SplashScreenActivity.this, LoginActivity.class));
                        finish();
                    }
                }
            }
        };
        splashTread.start();
    }
}
