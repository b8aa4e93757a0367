/*
 * Login screen. At creation it reads the app version and the device's ANDROID_ID, and the button
 * runs attemptLogin. attemptLogin checks the network and that both fields are non-empty. If the
 * database already holds a logged-in user it goes straight to LiveCenciusActivity. Otherwise it
 * sends the trimmed credentials, the device id and the version to CensusSyncController.login.
 */
package obtenix.app.com.livecencius;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import net.sqlcipher.database.SQLiteDatabase;

import utills.AppHelper;
import utills.CustomButtonView;

/**
 * Login activity
 */
public class LoginActivity extends Activity {

    private EditText userIdEditText;
    private EditText passwordEditText;
    private CustomButtonView loginButton;
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    private String userName;
    private String password;
    private AppHelper appHelper;
    private String androidId;
    private String appVersion;
    private DatabaseHelper dataManager;
    /**
     * Validates the input and logs the user in
     */
    public void attemptLogin() {
        // Any exception inside is caught and printed, leaving the screen as it was.
        try{
        /**
         * Check for internet connection
         */
        if (appHelper.isNetworkAvailable()) {
            /**
             * Check for empty fields
             */
            if (userIdEditText.getText().toString().length() == 0) {
                appHelper.showMessageDialog("Please Enter User Name.");
            } else if (passwordEditText.getText().toString().length() == 0) {
                appHelper.showMessageDialog("Please Enter Password.");

            } else {
                /*
                * Check for already logged in
                * */
                if(dataManager.getLoggedInUserCount()>0){
                    // When a logged-in user exists, the entered values are checked only for
                    // non-emptiness and are neither compared nor sent.
                    Intent it=new Intent(this, LiveCenciusActivity.class);
                    startActivity(it);
                    finish();
                }else{
                    /**
                     * Check for internet connection
                     */
                    if (appHelper.isNetworkAvailable()) {
                        // Trimming happens here, but emptiness was checked on the untrimmed text,
                        // so a field of only spaces passes the checks and is sent as an empty
                        // string.
                        userName= userIdEditText.getText().toString().trim();
                        password=passwordEditText.getText().toString().trim();
                        new CensusSyncController(this).login(userName, password, androidId, appVersion);

                    } else {
                        appHelper.showMessageDialog("Please Check Your Internet Connection.");
                    }
                }
            }
        } else {
            appHelper.showMessageDialog("Please Check Your Internet Connection.");
        }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    //Method onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        try{
         // appVersion stays null if the lookup fails, and it is then passed to login as null.
         appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        }catch (Exception e){
            e.printStackTrace();
        }
        androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        appHelper = new AppHelper(LoginActivity.this);
        dataManager = new DatabaseHelper(LoginActivity.this);
        // SQLCipher's native libraries must be loaded before an encrypted database is opened.
        SQLiteDatabase.loadLibs(LoginActivity.this);
        preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        userIdEditText = (EditText) findViewById(R.id.userid_edittext);
        passwordEditText = (EditText) findViewById(R.id.password_edittext);
        loginButton = (CustomButtonView) findViewById(R.id.login_button);


        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        });
    }



}
