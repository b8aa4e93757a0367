/*
 * Handles the app's exchanges with the census server. login downloads reference and census data
 * into the local encrypted database, and changePassword submits a new password. Four AsyncTask
 * subclasses upload locally stored records and then update local sync state from the reply. Every
 * request body is JSON encrypted through CryptoHelper, and every reply is decrypted with the
 * cryptoHelper field; each entry point reassigns that field before the callbacks read it. Upload
 * tasks build their payload in uploadData on the background thread, and handleResult reacts on the
 * main thread to the server's msg by recounting household progress per village or ward, clearing
 * preferences and committing. Results end in dialogs and fragment navigation that cast the
 * constructor's context to a specific activity, so each flow must be started from the activity it
 * expects.
 */
package obtenix.app.com.livecencius;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.a.o;
import android.support.v4.a.t;
import android.util.Log;
import android.widget.Toast;

import com.a.a.a.i;
import com.a.a.a.j;
import com.a.a.l;
import com.a.a.m;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import utills.AppHelper;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An instance carries state shared by all its flows: the timestamp stamped on every count update,
 * the DatabaseHelper opened in the constructor, the preferences editor and the last CryptoHelper
 * created. The task classes are inner, non-static classes, so they read and write these fields
 * directly instead of receiving copies.
 */
public class CensusSyncController {
    
    /**
     * Assigned just before each request in changePassword and login by appending a service path to
     * serverUrl. The upload tasks build their own local path string instead and do not read this
     * field.
     */
    private String serviceUrl;
    // Base address of the census server. The system property census.server.url points it at
    // another server (runs and tests set it to the local one).
    private final String serverUrl = System.getProperty("census.server.url", "https://livestockcensus.gov.in");
    /**
     * Formatted once in the constructor and then reused unchanged. Every count update and every
     * serialization or block three save made through this instance carries the same string,
     * however long the instance lives, so a long-lived controller stamps later syncs with the time
     * it was created.
     */
    private String timestamp = "";
    /**
     * Replaced by a new CryptoHelper in changePassword, login and every task constructor. The
     * response callbacks and handleResult read the field, not a captured local, so they decrypt
     * with whichever instance was assigned most recently.
     */
    private CryptoHelper cryptoHelper;
    /**
     * Used as a plain Context for dialogs, files and databases. In callbacks it is also cast to
     * LoginActivity, ForgotPasswordActivity or LiveCenciusActivity, and a cast to the wrong
     * activity throws ClassCastException.
     */
    private Context context;
    /**
     * Shows the message dialogs and toasts for the error paths. The handlers create separate
     * AppHelper instances only to call clearPreferences, so this one is left for user messages.
     */
    private AppHelper appHelper;
    /**
     * Opened in the constructor and rebuilt in login's download path. handleVillagesNotInWeb and
     * handleWardsNotInWeb work through this field, while the upload tasks create their own
     * DatabaseHelper instances for the upload and for handleResult.
     */
    DatabaseHelper databaseHelper;
    /**
     * Starts as the private preferences file named after the package. login replaces both this and
     * the editor with appHelper.getPreferences() before writing the login flag, so after a login
     * the editor writes to that store.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    
    // Writes the given text to a private file in the app's internal storage
    private void writeToFile(String content, Context context, String filename) {
        // A failure anywhere from opening to closing is only logged. Callers carry on without
        // knowing whether the file was written, so the file content cannot be relied on for
        // control flow.
        try {
            // Without MODE_APPEND, MODE_PRIVATE replaces any earlier file of the same name. Each
            // call therefore leaves just the latest content under that filename, readable only by
            // this app.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(filename, Context.MODE_PRIVATE));
            outputStreamWriter.write(content);
            // The writer buffers its output, and closing flushes the text to the file. Until this
            // line runs the content may not be on disk.
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /**
     * Prepares everything the flows share: the native SQLCipher libraries, an opened database, the
     * preferences editor and the timestamp. No try block wraps these steps, so a failure to load
     * or open propagates to whoever constructs the controller before any dialog is shown.
     */
    public CensusSyncController(Context context) {
        this.context = context;
        this.appHelper = new AppHelper(context);
        // SQLCipher must have its native libraries loaded before any database is opened. This call
        // has to stay ahead of the DatabaseHelper lines below and ahead of every task that opens
        // its own helper.
        SQLiteDatabase.loadLibs(context);
        databaseHelper = new DatabaseHelper(context);
        // Opens the writable database, passing AppHelper.emptyvalue as the key argument. Opening
        // it here means a bad key or an unreadable file surfaces at construction time rather than
        // in a later sync.
        databaseHelper.getWritableDatabase(AppHelper.emptyvalue);
        // The store the editor below writes to until login swaps both references for appHelper's
        // preferences.
        this.preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        this.preferencesEditor = preferences.edit();
        // SimpleDateFormat without an explicit locale or zone uses the device defaults, so the
        // string records local time as day, month, year, then hours, minutes, seconds and
        // milliseconds.
        this.timestamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS").format(new Date());
    }
    
    /**
     * Sends the user id and new password to the change-password service. When the server confirms,
     * it opens LoginActivity and finishes the calling screen, which must be a
     * ForgotPasswordActivity. The method returns as soon as the request is handed over. The
     * progress dialog stays up until one of the two listeners dismisses it.
     */
    public void changePassword(final Context context, final String userId, final String password) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please wait");
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before the request is built. From here on the response and error
        // listeners are the only places that dismiss it.
        progressDialog.show();

        cryptoHelper = new CryptoHelper();
        try {
            l requestQueue = j.a(context);
            JSONObject resetJsonObject = new JSONObject();
            resetJsonObject.put("userId", userId);
            resetJsonObject.put("password", password);
            // The whole JSON text, for example {"userId":"u1","password":"p"}, is encrypted into
            // one string. That string is the body that o() encodes below, and it is captured as a
            // final local so the anonymous request can read it later.
            final String requestBody = cryptoHelper.encrypt(resetJsonObject.toString()); 
            Log.d("ENCRYPTED_STR", "" + requestBody);
            // The full address is serverUrl followed by this path. serverUrl is taken from
            // census.server.url when that property is set.
            serviceUrl = serverUrl + "/rest/live/changePasswordServiceForMobile";
            // The first listener receives the raw reply text. Decrypting or parsing anything that
            // is not an encrypted JSON object throws and ends in the catch inside the listener.
            i jsonObjReq = new i(1, serviceUrl, new m.b<String>() {
                // A reply whose responce field matches the success sentence, ignoring letter case,
                // navigates to login. Otherwise msg is checked for error. If responce is absent,
                // or it does not match and msg is absent, getString throws and the connection
                // message appears. A mismatched responce with any other msg just closes the
                // progress dialog.
                @Override
                public void a(String response) {
                    Log.i("VOLLEYres", response);
                    Log.d("serverTest", "serverTest");
                    try {
                        cryptoHelper.decrypt(response);
                        // decrypt runs again here, and only this second output is parsed.
                        // getString in the checks below throws JSONException when a key is absent.
                        JSONObject jsonObject = new JSONObject(cryptoHelper.decrypt(response.toString()));
                        if (jsonObject.getString("responce").equalsIgnoreCase("Password has been changed successfully")) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            // LoginActivity is started before the cast that follows. If context is
                            // not a ForgotPasswordActivity, the login screen still opens and the
                            // toast is still shown; only finish fails, which lands in the catch
                            // and also shows the connection message.
                            context.startActivity(intent);
                            Toast.makeText(context, "Password has been changed successfully", Toast.LENGTH_LONG).show();
                            ((ForgotPasswordActivity)context).finish();
                        }
                        else if (jsonObject.getString("msg").equalsIgnoreCase("error")) {
                            // Reached when the password was not changed and the server reports
                            // error, compared ignoring case.
                            appHelper.showMessageDialog("Error in synchronization");
                        }
                        // Reached on both the success path and the other-reply paths. When an
                        // exception interrupts the try, the catch dismisses the dialog instead.
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        Log.d("VOLLEY", "response data" + e);
                        // Decryption, parsing, cast and navigation failures all read as a
                        // connection problem, the same wording login uses for its failures.
                        appHelper.showMessageDialog("Unable to connect to server");
                        progressDialog.dismiss();
                    }

                }
            }, new m.a() {
                // Runs when the request itself fails instead of producing a reply. The error's
                // string form is shown as a toast, whereas login shows a fixed dialog text for the
                // same situation.
                @Override
                public void a(com.a.a.r error) {
                    Log.d("VOLLEY", String.valueOf(error));
                    appHelper.showToast(String.valueOf(error));
                    progressDialog.dismiss();
                }
            }) {
                // Returns a fixed JSON content-type text naming UTF-8. o() below encodes the body
                // with the same charset, so the two agree.
                @Override
                public String n() {
                    return "application/json; charset=utf-8";
                }

                // Encodes the encrypted body as UTF-8 bytes, and a null body gives null. Every
                // Java platform is required to support UTF-8, so the UnsupportedEncodingException
                // branch is not expected to run in practice.
                @Override
                public byte[] o() {
                    try {
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        Log.d("VOLLEY", "UnsupportedEncodingException===" + uee);
                        com.a.a.s.d("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }
            };
            // The built request object is handed to requestQueue. Nothing after this in the method
            // waits for the reply, so the listeners above run later on their own.
            requestQueue.a(jsonObjReq);
        } catch (Exception e1) {
            // Reached only when building the JSON, encrypting or creating the request throws.
            // Neither listener runs in that case, and the exception is only logged.
            Log.d("VOLLEY", "Outer11===" + e1);
        }
    }

    /**
     * Starts a DataSyncTask. It shows its dialog in onPreExecute, uploads on a background thread
     * and handles the reply on the main thread. The empty String array is what makes the cast in
     * doInBackground succeed.
     */
    public void syncData(final String otpValue) {
        new DataSyncTask().execute(new String[0]);
    }

    /**
     * Starts VillageWardSyncTask for the given village or ward. One of the two ids is expected to
     * be set.
     */
    public void syncBlockThree(String otpValue, String villageId, String wardId) {
        // The task constructor shows its progress dialog before execute is even called, so the
        // dialog appears even if the task is never scheduled.
        new VillageWardSyncTask(villageId, wardId).execute(new String[0]);
    }

    /**
     * Called from the upload tasks when the reply names villages that are absent on the web side.
     * It recounts in-progress and completed households for the locations that loadVillageLocations
     * returns, clears preferences, saves those locations, then shows the server message followed
     * by a navigation choice. Any exception, including a missing key or a non-numeric stored
     * figure, is logged and ends the method without any dialog.
     */
    public void handleVillagesNotInWeb(JSONObject jsonObject) {
        try {
            // getString throws if villageIdNotInWeb is absent. Every call site shown checks has()
            // and a value other than "0" first.
            String villageIdString = jsonObject.getString("villageIdNotInWeb");
            String[] villageIds = null;
            // Splitting turns "4,11" into ["4","11"]. Without a comma the whole string becomes the
            // only element.
            if (villageIdString.contains(",")) {
                villageIds = villageIdString.split(",");
            }
            else {
                villageIds = new String[1];
                villageIds[0] = villageIdString;
            }
            ArrayList<LocationRef> locationRefs = new ArrayList<>();
            // The raw comma-separated string is passed as it is, so loadVillageLocations decides
            // how the ids are matched. locationRefs is filled in place and then drives the loop.
            databaseHelper.loadVillageLocations(locationRefs, jsonObject.getString("villageIdNotInWeb"));
            for (int i = 0; i < locationRefs.size(); i++) {
                // A LocationRef with a non-null village id takes the village branch. Every other
                // entry is handled by its ward id, so a village entry with a null village id would
                // be recounted as a ward.
                if (locationRefs.get(i).getVillageId() != null) {
                    // For each location, the in-progress figure is written from the live count
                    // and the completed figure is reset to "0": the completed households are
                    // added to the synched figure below.
                    int inprogressCount = databaseHelper.countVillageHouseholds("inprogress", locationRefs.get(i).getVillageId()); 
                    databaseHelper.updateVillageInProgressCount(databaseHelper.getUserId(),
                         String.valueOf(inprogressCount), timestamp, locationRefs.get(i).getVillageId());
                    databaseHelper.updateVillageCompletedCount(databaseHelper.getUserId(),String.valueOf("0"), timestamp, locationRefs.get(i).getVillageId());

                    // Read between the completed reset and markVillageSynched. The FullSyncTask
                    // notSuccess copy reads it before the reset, so keep the order in mind when
                    // changing any of these copies.
                    int count = databaseHelper.countVillageHouseholds("completed", locationRefs.get(i).getVillageId());
                    databaseHelper.markVillageSynched("synched", " ", locationRefs.get(i).getVillageId(), locationRefs.get(i).getBlockId());

                    // The stored figure comes back as text. "0" means nothing has been recorded,
                    // and then the fresh count is written as it is.
                    String completedInBD = databaseHelper.getVillageSyncedFlag("ls_household_tracker", "is_synched", databaseHelper.getUserId(), locationRefs.get(i).getVillageId());
                    if (completedInBD.equalsIgnoreCase("0")) {
                        databaseHelper.updateVillageCompleted(databaseHelper.getUserId(), String.valueOf(count), timestamp, locationRefs.get(i).getVillageId());
                    }
                    else {
                        // Worked case: a stored "3" and a fresh count of 2 write "5". A stored
                        // value that is not a plain integer throws NumberFormatException here, and
                        // the whole method ends in the catch with no dialog.
                        int x = Integer.parseInt(completedInBD);
                        databaseHelper.updateVillageCompleted(databaseHelper.getUserId(), String.valueOf(x + count), timestamp, locationRefs.get(i).getVillageId());
                    }
                }
                else {
                    // Ward branch: the same five steps keyed by getWardId, using the ward variants
                    // of each database call and the same timestamp.
                    int inprogressCount = databaseHelper.countWardHouseholds("inprogress", locationRefs.get(i).getWardId()); 
                    databaseHelper.updateWardInProgressCount(databaseHelper.getUserId(), String.valueOf(inprogressCount), timestamp, locationRefs.get(i).getWardId());
                    databaseHelper.updateWardCompletedCount(databaseHelper.getUserId(),String.valueOf("0"), timestamp, locationRefs.get(i).getWardId());
                    int count = databaseHelper.countWardHouseholds("completed", locationRefs.get(i).getWardId());
                    databaseHelper.markWardSynced("synched", " ", locationRefs.get(i).getWardId(), locationRefs.get(i).getBlockId());
                    
                    String completedInBD = databaseHelper.getWardSyncedFlag("ls_household_tracker", "is_synched", databaseHelper.getUserId(), locationRefs.get(i).getWardId());
                    if (completedInBD.equalsIgnoreCase("0")) {
                        databaseHelper.updateWardCompleted(databaseHelper.getUserId(), String.valueOf(count), timestamp, locationRefs.get(i).getWardId());
                    }
                    else {
                        // Same addition for wards: a stored "1" with a fresh count of 4 writes
                        // "5".
                        int x = Integer.parseInt(completedInBD);
                        databaseHelper.updateWardCompleted(databaseHelper.getUserId(), String.valueOf(x + count), timestamp, locationRefs.get(i).getWardId());
                    }
                }
            }

            // A throwaway AppHelper is created only to clear the preferences. The controller's own
            // appHelper stays in place for dialogs.
            AppHelper appHelper = new AppHelper(context);
            appHelper.clearPreferences();
            // saveLocations receives the list that was just walked. The upload tasks' own recounts
            // call commitChanges at the matching point instead.
            databaseHelper.saveLocations(locationRefs);

            // The first dialog shows the server's msg and cannot be cancelled, so the user must
            // press Ok to reach the navigation choice. A missing msg throws here, and then no
            // dialog appears at all.
            AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("Information")
                .setMessage(jsonObject.getString("msg"))
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    // Ok opens a second, non-cancellable dialog that offers the household form or
                    // the dashboard. Both buttons cast context to LiveCenciusActivity.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        alertDialog.setTitle(context.getString(R.string.app_name));
                        alertDialog.setCancelable(false);
                        alertDialog.setMessage("Do you want to redirect to New HouseHold or DashBoard");
                        alertDialog.setPositiveButton("New HouseHold", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int whichButton) {
                                ((LiveCenciusActivity)context).e().b();
                                // This click runs after the method has returned, outside its try
                                // block. If context is not a LiveCenciusActivity, the cast just
                                // above throws uncaught here.
                                HouseholdFormFragment householdForm = new HouseholdFormFragment();
                                t ft = ((LiveCenciusActivity)context).e().a();
                                // The new HouseholdFormFragment is passed with
                                // R.id.fragment_container and no tag. ft.b() is called last, after
                                // the fragment is attached to ft.
                                ft.a(R.id.fragment_container, householdForm, null);
                                ft.b();
                            }
        
                        });
                        alertDialog.setNegativeButton("DashBoard", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int whichButton) {
                                ((LiveCenciusActivity)context).e().b();
                                // Same sequence as the other button, but a DashboardFragment is
                                // placed in R.id.fragment_container.
                                final DashboardFragment dashBord = new DashboardFragment();
                                t ft = ((LiveCenciusActivity)context).e().a();
                                ft.a(R.id.fragment_container, dashBord, null);
                                ft.b();
                            }
                        });
                        alertDialog.show();
                    }
                })
            .setIcon(R.drawable.information).show();
        }
        catch (Exception e) {
            // Only logged. The calling handleResult then continues and dismisses its own progress
            // dialog.
            Log.d("TAG", " " + e);
        }
    }

    /**
     * Authenticates with user id, password, device id and app version. On a plain success it
     * downloads every reference and census table into the local database and opens
     * LiveCenciusActivity. The server reply selects the path: a first-access user goes to
     * ForgotPasswordActivity, known refusal messages are shown as sent, and a roleId other than
     * "1" is reported as Invalid User. Paths that leave the screen cast context to LoginActivity.
     */
    public void login(final String userId, final String password, final String imeiInput, String version) {
        final Dialog dialog = new Dialog(context);
        dialog.setTitle("Please Wait...");
        dialog.setCanceledOnTouchOutside(false);
        // A plain Dialog serves as the wait indicator. Both listeners dismiss it on every path
        // they take.
        dialog.show();
        cryptoHelper = new CryptoHelper();
        try {
            l requestQueue = j.a(context);
            JSONArray jsonArray = new JSONArray();
            JSONObject userObject = new JSONObject();
            userObject.put("userId", userId);
            userObject.put("password", password);
            userObject.put("deviceId", imeiInput);
            userObject.put("version", version);
            jsonArray.put(userObject);
            // The request wraps a one-element array:
            // {"userDetails":[{"userId":..,"password":..,"deviceId":..,"version":..}]}.
            JSONObject rootObject = new JSONObject();
            rootObject.put("userDetails", jsonArray);
            // Encrypted as a single string, which the anonymous request's o() turns into UTF-8
            // bytes when asked for the body.
            final String requestBody = (cryptoHelper.encrypt(rootObject.toString().trim())); 
            Log.d("mRequestBody", "" + requestBody);
            // The address is serverUrl plus the census data path. It is stored in the shared
            // serviceUrl field just before the request is built.
            serviceUrl = serverUrl + "/rest/live/lsCensusDataForMobile";
            i jsonObjReq = new i(1, serviceUrl, new m.b<String>() {
                // Decrypts the reply and reads result, which is parsed a second time from its
                // string form. getString returns the text of a nested object as well as a plain
                // string, so this parse works either way.
                @Override
                public void a(String response) {
                    Log.i("VOLLEYres", "" + response);
                    Log.d("serverTest", "serverTest");
                    Log.d("serverTest", "response=" + response);
                    try {
                        cryptoHelper.decrypt(response.toString().trim());
                        JSONObject jsonObject = new JSONObject(cryptoHelper.decrypt(response.toString().trim()));
                        JSONObject responseObj = null;
                        if (jsonObject.has("result")) {
                            responseObj = new JSONObject(jsonObject.getString("result").trim());
                        }
                        // A reply without roleId, or with roleId "1", continues. Any other role
                        // lands in the final else as Invalid User. For example, roleId "2" never
                        // reaches the data download.
                        if (!responseObj.has("roleId") || responseObj.getString("roleId").equalsIgnoreCase("1")) {
                            // First-access case: userData present and lastaccess "true" sends the
                            // user to set a password. The first userData entry's user_id is passed
                            // as the USERID extra, and the login screen is finished.
                            if (responseObj.has("userData") && responseObj.getString("lastaccess").equalsIgnoreCase("true")) {
                                JSONObject userObject = responseObj.getJSONArray("userData").getJSONObject(0);
                                if (responseObj != null && responseObj.has("lastaccess") && responseObj.getString("lastaccess").equalsIgnoreCase("true")) {
                                    String AuthKey = userObject.getString("user_id");
                                    Intent intent = new Intent(CensusSyncController.this.context, ForgotPasswordActivity.class);
                                    intent.putExtra("USERID", AuthKey);
                                    context.startActivity(intent);
                                    ((LoginActivity)context).finish();
                                }
                            }
                            else if (jsonObject.getJSONObject("result").getString("msg").equalsIgnoreCase("You have already logged in with another device")) {
                                appHelper.showMessageDialog(jsonObject.getJSONObject("result").getString("msg"));
                            }
                            else {
                                // Both refusal texts are compared ignoring case. Any other msg is
                                // treated as permission to download and save the data.
                                if (jsonObject.getJSONObject("result").getString("msg").equalsIgnoreCase("Invalid User") || jsonObject.getJSONObject("result").getString("msg").equalsIgnoreCase("Please use the latest version app")) {
                                    appHelper.showMessageDialog(jsonObject.getJSONObject("result").getString("msg"));
                                }
                                else {
                                    // The helper and the preferences are rebuilt before saving.
                                    // The saves below go through a freshly opened database, and
                                    // the flag goes to the preferences returned by appHelper.
                                    databaseHelper = new DatabaseHelper(context);
                                    databaseHelper.getWritableDatabase(AppHelper.emptyvalue);
                                    preferences = appHelper.getPreferences();
                                    preferencesEditor = preferences.edit();
                                    // Holds the same content as responseObj, parsed again. Each
                                    // getJSONArray below throws when its key is missing, which
                                    // aborts the remaining saves but keeps those already done, and
                                    // the login flag is then never written.
                                    JSONObject resultObject = new JSONObject(jsonObject.getString("result").trim());
                                    Log.d("resultData", "result=" + resultObject);
            
                                    JSONArray speciesArray = resultObject.getJSONArray("speciesData");
                                    // getJSONArray either returns an array or throws, so in
                                    // practice each save in this list runs whenever its key is
                                    // present, including for an empty array.
                                    if (speciesArray != null || "".equals(speciesArray)) {
                                        databaseHelper.saveSpeciesData(speciesArray);
                                    }
            
                                    JSONArray agricultureArray = resultObject.getJSONArray("agriculturalHolding");
                                    Log.d("agriculturalHolding", "agriculturalHolding=" + agricultureArray);
                                    if (agricultureArray != null || "".equals(agricultureArray)) {
                                        databaseHelper.saveAgriculturalHolding(agricultureArray);
                                    }
                
                                    // The reference tables are saved in the fixed order their keys
                                    // are read: species, agricultural holding, block, village,
                                    // educational status, user, wards and so on. Moving a save
                                    // also moves the point at which a missing key stops the
                                    // sequence.
                                    JSONArray blockArray = resultObject.getJSONArray("blockData");
                                    Log.d("blockData", "blockData=" + blockArray);
                                    if (blockArray != null || "".equals(blockArray)) {
                                        databaseHelper.saveBlockData(blockArray);
                                    }
                
                                    JSONArray villageArray = resultObject.getJSONArray("villageData");
                                    Log.d("villageData", "villageData=" + villageArray);
                                    if (villageArray != null || "".equals(villageArray)) {
                                        databaseHelper.saveVillageData(villageArray);
                                    }
                
                                    JSONArray educationalArray = resultObject.getJSONArray("educationalstatusData");
                                    Log.d("educationalstatusData", "educationalstatusData=" + educationalArray);
                                    if (educationalArray != null || "".equals(educationalArray)) {
                                        databaseHelper.saveEducationalStatus(educationalArray);
                                    }
                
                                    JSONArray userArray = resultObject.getJSONArray("userData");
                                    Log.d("userData", "userData=" + userArray);
                                    if (userArray != null || "".equals(userArray)) {
                                        // saveUserData stores the userData array.
                                        // getLoggedInUserCount at the end decides whether the app
                                        // proceeds, so a user array with no entries leaves the
                                        // user on the login screen.
                                        databaseHelper.saveUserData(userArray);
                                    }
                
                                    JSONArray wardsArray = resultObject.getJSONArray("wardsData");
                                    Log.d("wardsData", "wardsData=" + wardsArray);
                                    if (wardsArray != null || "".equals(wardsArray)) {
                                        databaseHelper.saveWardsData(wardsArray);
                                    }
                
                                    JSONArray breedTypeArray = resultObject.getJSONArray("breedTypeData");
                                    Log.d("breedTypeData", "breedTypeData=" + breedTypeArray);
                                    if (breedTypeArray != null || "".equals(breedTypeArray)) {
                                        databaseHelper.saveBreedTypes(breedTypeArray);
                                    }
                
                                    JSONArray townArray = resultObject.getJSONArray("townData");
                                    Log.d("townData", "townData=" + townArray);
                                    if (townArray != null || "".equals(townArray)) {
                                        databaseHelper.saveTownData(townArray);
                                    }
                
                                    JSONArray stateArray = resultObject.getJSONArray("stateData");
                                    Log.d("stateData", "stateData=" + stateArray);
                                    if (stateArray != null || "".equals(stateArray)) {
                                        databaseHelper.saveStateData(stateArray);
                                    }
                
                                    JSONArray breedArray = resultObject.getJSONArray("breedData");
                                    Log.d("breedData", "breedData=" + breedArray);
                                    if (breedArray != null || "".equals(breedArray)) {
                                        databaseHelper.saveBreeds(breedArray);
                                    }
                
                                    JSONArray annualIncomeArray = resultObject.getJSONArray("annualIncomeData");
                                    Log.d("annualIncomeData", "annualIncomeData=" + annualIncomeArray);
                                    if (annualIncomeArray != null || "".equals(annualIncomeArray)) {
                                        databaseHelper.saveAnnualIncome(annualIncomeArray);
                                    }
                
                                    JSONArray occupationArray = resultObject.getJSONArray("occupationData");
                                    Log.d("occupationData", "occupationData=" + occupationArray);
                                    if (occupationArray != null || "".equals(occupationArray)) {
                                        databaseHelper.saveOccupations(occupationArray);
                                    }
                
                                    JSONArray stockTypesArray = resultObject.getJSONArray("stockType");
                                    if (stockTypesArray != null || "".equals(stockTypesArray)) {
                                        databaseHelper.saveStockTypes(stockTypesArray);
                                    }
                
                                    // The mapping key starts with a capital S, unlike the other
                                    // keys, and must match the server's spelling exactly.
                                    JSONArray stockTypeSpeciesMapping = resultObject.getJSONArray("StockTypeSpeciesMapping");
                                    if (stockTypeSpeciesMapping != null || "".equals(stockTypeSpeciesMapping)) {
                                        databaseHelper.saveStockTypeSpeciesMapping(stockTypeSpeciesMapping);
                                    }
                
                                    JSONArray casteArray = resultObject.getJSONArray("casteData");
                                    Log.d("casteData", "casteData=" + casteArray);
                                    if (casteArray != null || "".equals(casteArray)) {
                                        databaseHelper.saveCastes(casteArray);
                                    }
                
                                    JSONArray districtArray = resultObject.getJSONArray("districtData");
                                    Log.d("districtData", "districtData=" + districtArray);
                                    if (districtArray != null || "".equals(districtArray)) {
                                        databaseHelper.saveDistricts(districtArray);
                                    }
                
                                    JSONArray waterBodyTypesArray = resultObject.getJSONArray("waterBodyType");
                                    Log.d("districtData", "districtData=" + districtArray);
                                    if (waterBodyTypesArray != null || "".equals(waterBodyTypesArray)) {
                                        databaseHelper.saveWaterBodyTypes(waterBodyTypesArray);
                                    }
                
                                    JSONArray waterBodyNatureArray = resultObject.getJSONArray("waterBodyNature");
                                    Log.d("districtData", "districtData=" + districtArray);
                                    if (waterBodyNatureArray != null || "".equals(waterBodyNatureArray)) {
                                        databaseHelper.saveWaterBodyNatures(waterBodyNatureArray);
                                    }
                
                                    JSONArray waterBodyLocationArray = resultObject.getJSONArray("waterBodyLocation");
                                    Log.d("districtData", "districtData=" + districtArray);
                                    if (waterBodyLocationArray != null || "".equals(waterBodyLocationArray)) {
                                        databaseHelper.saveWaterBodyLocations(waterBodyLocationArray);
                                    }
                
                                    JSONArray waterBodyOwnershipArray = resultObject.getJSONArray("waterBodyOwnership");
                                    Log.d("districtData", "districtData=" + districtArray);
                                    if (waterBodyOwnershipArray != null || "".equals(waterBodyOwnershipArray)) {
                                        databaseHelper.saveWaterBodyOwnerships(waterBodyOwnershipArray);
                                    }
                
                                    JSONArray fishingActivityArray = resultObject.getJSONArray("natureOfFishingActivity");
                                    Log.d("natureOfFishingActivity", "natureOfFishingActivity=" + fishingActivityArray);
                                    if (fishingActivityArray != null || "".equals(fishingActivityArray)) {
                                        databaseHelper.saveFishingActivities(fishingActivityArray);
                                    }
                
                                    JSONArray poultryFarmTypesArray = resultObject.getJSONArray("refPoultryFarmType");
                                    Log.d("refPoultryFarmType", "refPoultryFarmType=" + poultryFarmTypesArray);
                                    if (poultryFarmTypesArray != null || "".equals(poultryFarmTypesArray)) {
                                        databaseHelper.savePoultryFarmTypes(poultryFarmTypesArray);
                                    }
            
                                    // lsCensusSerialization feeds two saves, saveSerialization and
                                    // then saveSerialRecords, both stamped with the controller's
                                    // timestamp.
                                    JSONArray serialArray = resultObject.getJSONArray("lsCensusSerialization");
                                    if (serialArray != null || "".equals(serialArray)) {
                                        databaseHelper.saveSerialization(serialArray, timestamp);
                                    }
            
                                    JSONArray recordsArray = resultObject.getJSONArray("lsCensusSerialization");
                                    if (recordsArray != null || "".equals(recordsArray)) {
                                        databaseHelper.saveSerialRecords(recordsArray, timestamp);
                                    }

                                    // Block three records come from lsCensusBlockThree and are
                                    // saved last, also stamped with the timestamp.
                                    JSONArray blockArray1 = resultObject.getJSONArray("lsCensusBlockThree");
                                    if (blockArray1 != null || "".equals(blockArray1)) {
                                        databaseHelper.saveBlockThreeRecords(blockArray1, timestamp);
                                    }
            
                                    // The login flag is written only after every save above has
                                    // succeeded. commit writes synchronously and returns only once
                                    // the value is stored.
                                    preferencesEditor.putString("login", "yes");
                                    preferencesEditor.commit();
                
                                    // The activity switch depends on getLoggedInUserCount. When it
                                    // returns 0, execution falls through to the dismiss below and
                                    // the login screen stays open.
                                    int localCount = databaseHelper.getLoggedInUserCount();
                                    if (localCount > 0) {
                                        Intent intent = new Intent(context, LiveCenciusActivity.class);
                                        context.startActivity(intent);
                                        ((LoginActivity)context).finish();
                                    }
                                }
                            }
                        }
                        else {
                            // Reached for any roleId other than "1", whatever else the reply
                            // contains.
                            appHelper.showMessageDialog("Invalid User");
                        }
                        dialog.dismiss();
                    } catch (Exception e) {
                        Log.d("VOLLEY", "response data" + e);
                        // Decryption, JSON, cast and database failures all end here with the same
                        // connection message, after some saves may already have completed.
                        appHelper.showMessageDialog("Unable to connect to server");
                        dialog.dismiss();
                    }
                }
            }, new m.a() {
                // A failed request shows a fixed dialog text, not the toast with the error text
                // that changePassword uses.
                @Override
                public void a(com.a.a.r error) {
                    Log.d("VOLLEY", String.valueOf(error));
                    appHelper.showMessageDialog("Unable to connect to server");
                    dialog.dismiss();
                }

            }) {
                @Override
                public String n() {
                    return "application/json; charset=utf-8";
                }

                @Override
                public byte[] o() {
                    try {
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    }
                    catch (UnsupportedEncodingException uee) {
                        Log.d("VOLLEY", "UnsupportedEncodingException===" + uee);
                        com.a.a.s.d("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }
            };
            jsonObjReq.a(new com.a.a.d(600000, 0, 1.0f));
            requestQueue.a(jsonObjReq);
        }
        catch (Exception e) {
            Log.d("VOLLEY", "Outer===" + e);
        }
    }

    /**
     * Starts a FullSyncTask, which uploads all household tables together with the stored block
     * three records and then applies the broader household-update handling in its handleResult.
     */
    public void syncFull(String otpValue) {
        new FullSyncTask().execute(new String[0]);
    }

    /**
     * Uploads all locally captured household data except block three, which goes out as an empty
     * array, then updates local counts from the reply. syncData creates it. Its dialog appears in
     * onPreExecute and is dismissed at the end of handleResult on both the normal and the failing
     * path.
     */
    class DataSyncTask extends AsyncTask {
        private ProgressDialog progressDialog;
        
        /**
         * Replaces the outer cryptoHelper. uploadData and handleResult both use this instance
         * unless another flow assigns a new one in between.
         */
        public DataSyncTask() {
            try {
                cryptoHelper = new CryptoHelper();
                progressDialog = new ProgressDialog(context);
                progressDialog.setTitle("Please wait");
                progressDialog.setMessage("Data is synchronizing");
                progressDialog.setCanceledOnTouchOutside(false);
            }
            catch(Exception e) {
                Log.d("EXEPTION", " " + e);
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The cast holds because execute receives a String[] and AsyncTask passes that same
            // array here. Starting the task with another array type would throw ClassCastException
            // on the background thread.
            return uploadData((String[]) params);
        }
        
        @Override
        protected void onPostExecute(Object result) {
            // uploadData returns null on any failure. That null still reaches handleResult and
            // fails inside its try, which gives the connection message.
            handleResult((String) result);
        }
        
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }
        
        /**
         * Branches on the decrypted reply's msg. A notSuccess reply with error noError, and a
         * success reply, first look for villageIdNotInWeb or wardIdNotInWeb and otherwise recount
         * every location; notSuccess also lowers completed figures for ids already synced online.
         * error and Server is not running show a maintenance message, and any other msg repeats
         * the notInWeb checks before a fallback recount.
         */
        protected void handleResult(String result) {
            super.onPostExecute(result);
            try {
                Log.d("RES_VOLLEY", " " + cryptoHelper.decrypt(result));
                Log.d("serverTest", "response=" + cryptoHelper.decrypt(result));
                JSONObject jsonObject = new JSONObject(cryptoHelper.decrypt(result.toString()));
                Log.d("serverTestAll", "Allrespose=" + jsonObject.toString());
                // The decrypted reply is saved to a private file, replacing the previous copy,
                // before any branch runs. A reply that fails to decrypt or parse therefore leaves
                // the older file in place.
                writeToFile(jsonObject.toString(), context, "after_syns_respopnse.txt");
                // This local helper shadows the field. The recounts below use it, while the
                // notInWeb handlers they call use the field opened in the constructor.
                DatabaseHelper databaseHelper = new DatabaseHelper(context);
                
                // Both conditions must hold. A notSuccess reply whose error is anything other than
                // noError skips this branch and reaches the final else chain at the bottom.
                if (jsonObject.getString("msg").equalsIgnoreCase("notSuccess") && jsonObject.getString("error").equalsIgnoreCase("noError")) {
                    // A value of "0" means there are no such ids. The village key is checked
                    // first, so when both are set only the village handler runs.
                    if (jsonObject.has("villageIdNotInWeb") && !jsonObject.getString("villageIdNotInWeb").equalsIgnoreCase("0")) {
                        handleVillagesNotInWeb(jsonObject);
                    }
                    else if (jsonObject.has("wardIdNotInWeb") && !jsonObject.getString("wardIdNotInWeb").equalsIgnoreCase("0")) {
                        handleWardsNotInWeb(jsonObject);
                    }
                    else {
                        String villageName = null;
                        String wardName = null;
                        // The server sends "0" when there is no name. In that case villageName
                        // stays null, and the ward name is used in the message.
                        if (!jsonObject.getString("villageName").equalsIgnoreCase("0")) {
                            villageName = jsonObject.getString("villageName");
                        }
                        if (!jsonObject.getString("wardName").equalsIgnoreCase("0")) {
                            wardName = jsonObject.getString("wardName");
                        }
                        
                        final String[] villageIds;
                        // Worked case: "21,34" splits into two ids, "21" becomes a one-element
                        // array, and "0" leaves the array null so the decrement loop is skipped.
                        // getString throws if villageId is absent, which ends in the catch.
                        if (!jsonObject.getString("villageId").equalsIgnoreCase("0")) {
                            if (!jsonObject.getString("villageId").contains(",")) {
                                villageIds = new String[1];
                                villageIds[0] = jsonObject.getString("villageId"); 
                            }
                            else {
                                villageIds = jsonObject.getString("villageId").split(",");
                            }
                        }
                        else {
                            villageIds = null;
                        }
                
                        final String[] wardIds;
                        // Ward ids follow the same rule. getString also throws if wardId is
                        // absent, even when only villages were reported.
                        if (!jsonObject.getString("wardId").equalsIgnoreCase("0")) {
                            if (!jsonObject.getString("wardId").contains(",")) {
                                wardIds = new String[1];
                                wardIds[0] = jsonObject.getString("wardId"); 
                            }
                            else {
                                wardIds = jsonObject.getString("wardId").split(",");
                            }
                        }
                        else {
                            wardIds = null;
                        }
                        Log.d("WARD", " " + jsonObject.getString("wardId"));
                        
                        final ArrayList<LocationRef> locationRefs = new ArrayList<>();
                        // loadAllLocations fills the list with every stored village and ward.
                        // Every location is recounted, not just those the reply names.
                        databaseHelper.loadAllLocations(locationRefs);
                        // For each location the steps match handleVillagesNotInWeb: write the live
                        // in-progress count, reset completed to "0", count completed, mark
                        // synched, then write the stored figure plus the count.
                        for (int i = 0; i < locationRefs.size(); i++) {
                            if (locationRefs.get(i).getVillageId() != null) {
                                int inprogressCount = databaseHelper.countVillageHouseholds("inprogress", locationRefs.get(i).getVillageId()); 
                                databaseHelper.updateVillageInProgressCount(databaseHelper.getUserId(),
                                     String.valueOf(inprogressCount), timestamp, locationRefs.get(i).getVillageId());
                                databaseHelper.updateVillageCompletedCount(databaseHelper.getUserId(),String.valueOf("0"), timestamp, locationRefs.get(i).getVillageId());

                                int count = databaseHelper.countVillageHouseholds("completed", locationRefs.get(i).getVillageId());
                                databaseHelper.markVillageSynched("synched", " ", locationRefs.get(i).getVillageId(), locationRefs.get(i).getBlockId());
        
                                String completedInBD = databaseHelper.getVillageSyncedFlag("ls_household_tracker", "is_synched", databaseHelper.getUserId(), locationRefs.get(i).getVillageId());
                                if (completedInBD.equalsIgnoreCase("0")) {
                                    databaseHelper.updateVillageCompleted(databaseHelper.getUserId(), String.valueOf(count), timestamp, locationRefs.get(i).getVillageId());
                                }
                                else {
                                    int x = Integer.parseInt(completedInBD);
                                    // Example: a stored "2" and a fresh count of 5 write "7". A
                                    // non-numeric stored value throws and ends in the catch before
                                    // commitChanges runs.
                                    databaseHelper.updateVillageCompleted(databaseHelper.getUserId(), String.valueOf(x + count), timestamp, locationRefs.get(i).getVillageId());
                                }
                            }
                            else {
                                int inprogressCount = databaseHelper.countWardHouseholds("inprogress", locationRefs.get(i).getWardId()); 
                                databaseHelper.updateWardInProgressCount(databaseHelper.getUserId(), String.valueOf(inprogressCount), timestamp, locationRefs.get(i).getWardId());
                                databaseHelper.updateWardCompletedCount(databaseHelper.getUserId(),String.valueOf("0"), timestamp, locationRefs.get(i).getWardId());
                                int count = databaseHelper.countWardHouseholds("completed", locationRefs.get(i).getWardId());
                                databaseHelper.markWardSynced("synched", " ", locationRefs.get(i).getWardId(), locationRefs.get(i).getBlockId());
        
                                String completedInBD = databaseHelper.getWardSyncedFlag("ls_household_tracker", "is_synched", databaseHelper.getUserId(), locationRefs.get(i).getWardId());
                                if (completedInBD.equalsIgnoreCase("0")) {
                                    databaseHelper.updateWardCompleted(databaseHelper.getUserId(), String.valueOf(count), timestamp, locationRefs.get(i).getWardId());
                                }
                                else {
                                    int x = Integer.parseInt(completedInBD);
                                    databaseHelper.updateWardCompleted(databaseHelper.getUserId(), String.valueOf(x + count), timestamp, locationRefs.get(i).getWardId());
                                }
                            }
                        }
                        
                        // Villages already synced online: decrement their completed count
                        if (villageIds != null) {
                            for (int i = 0; i < villageIds.length; i++) {
                                String countString = "";
                                String villageIdString = villageIds[i];
                                // The figure comes back as text. "6" becomes "5", one step per
                                // listed id, so an id listed twice is lowered twice. A figure of
                                // "0" is left as it is rather than written as -1.
                                countString = databaseHelper.getVillageCount(villageIdString);
                                if (!countString.equalsIgnoreCase("0")) {
                                    int count = Integer.parseInt(countString) - 1;
                                    databaseHelper.updateVillageCompleted(databaseHelper.getUserId(), String.valueOf(count), timestamp, villageIdString);
                                }
                            }
                        }
                        
                        if (wardIds != null) {
                            for (int i = 0; i < wardIds.length; i++) {
                                String countString = "";
                                String wardIdString = wardIds[i];
                                countString = databaseHelper.getWardCount(wardIdString);
                                if (!countString.equalsIgnoreCase("0")) {
                                    // Wards are lowered the same way through getWardCount and
                                    // updateWardCompleted, one step per listed id.
                                    int count = Integer.parseInt(countString) - 1;
                                    databaseHelper.updateWardCompleted(databaseHelper.getUserId(), String.valueOf(count), timestamp, wardIdString);
                                }
                            }
                        }

                        AppHelper appHelper = new AppHelper(context);
                        appHelper.clearPreferences();
                        // commitChanges runs after all recounts and decrements. An exception
                        // earlier in this branch skips it, and the alert below is never shown.
                        databaseHelper.commitChanges();
            
                        // If both names were "0", alertMessage is null, and string concatenation
                        // prints the word null in the message.
                        String alertMessage = (villageName != null) ? villageName : wardName;
                        AlertDialog alertDialog = new AlertDialog.Builder(context)
                            .setTitle("Information")
                            .setMessage("These " + alertMessage + " already synced by online you can't synced by tablet")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Unlike the other choice dialogs in this task, this one does
                                    // not call setCancelable(false). Back can close it without
                                    // navigating anywhere.
                                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                    alertDialog.setTitle(context.getString(R.string.app_name));
                                    alertDialog.setMessage("Do you want to redirect to New HouseHold or DashBoard");
                                    alertDialog.setPositiveButton("New HouseHold", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, int whichButton) {
                                            ((LiveCenciusActivity)context).e().b();
                                            // The click runs after handleResult has returned,
                                            // outside its try block. If context is not a
                                            // LiveCenciusActivity, the cast just above throws
                                            // uncaught here.
                                            HouseholdFormFragment householdForm = new HouseholdFormFragment();
                                            t ft = ((LiveCenciusActivity)context).e().a();
                                            ft.a(R.id.fragment_container, householdForm, null);
                                            ft.b();
                                        }
        
                                    });
                                    alertDialog.setNegativeButton("DashBoard", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, int whichButton) {
                                            ((LiveCenciusActivity)context).e().b();
                                            final DashboardFragment dashBord = new DashboardFragment();
                                            t ft = ((LiveCenciusActivity)context).e().a();
                                            ft.a(R.id.fragment_container, dashBord, null);
                                            ft.b();
                                        }
                                    });
                                    alertDialog.show();
                                }
                            })
                            .setIcon(R.drawable.information).show();
                    }
                }
                else if (jsonObject.getString("msg").equalsIgnoreCase("success")) {
                
                    // The success branch repeats the notInWeb checks. Only when neither key is set
                    // does it recount every location itself.
                    if (jsonObject.has("villageIdNotInWeb") && !jsonObject.getString("villageIdNotInWeb").equalsIgnoreCase("0")) {
                        handleVillagesNotInWeb(jsonObject);
                    }
                    else if (jsonObject.has("wardIdNotInWeb") && !jsonObject.getString("wardIdNotInWeb").equalsIgnoreCase("0")) {
                        handleWardsNotInWeb(jsonObject);
                    }
                    else {
                        // Same per-location recount as the notSuccess branch, with no decrement
                        // step and no names.
                        final ArrayList<LocationRef> locationRefs = new ArrayList<>();
                        databaseHelper.loadAllLocations(locationRefs);
                        for (int i = 0; i < locationRefs.size(); i++) {
                            if (locationRefs.get(i).getVillageId() != null) {
                                int inprogressCount = databaseHelper.countVillageHouseholds("inprogress", locationRefs.get(i).getVillageId()); 
                                databaseHelper.updateVillageInProgressCount(databaseHelper.getUserId(),
                                     String.valueOf(inprogressCount), timestamp, locationRefs.get(i).getVillageId());
                                databaseHelper.updateVillageCompletedCount(databaseHelper.getUserId(),String.valueOf("0"), timestamp, locationRefs.get(i).getVillageId());

                                int count = databaseHelper.countVillageHouseholds("completed", locationRefs.get(i).getVillageId());
                                databaseHelper.markVillageSynched("synched", " ", locationRefs.get(i).getVillageId(), locationRefs.get(i).getBlockId());
        
                                String completedInBD = databaseHelper.getVillageSyncedFlag("ls_household_tracker", "is_synched", databaseHelper.getUserId(), locationRefs.get(i).getVillageId());
                                if (completedInBD.equalsIgnoreCase("0")) {
                                    databaseHelper.updateVillageCompleted(databaseHelper.getUserId(), String.valueOf(count), timestamp, locationRefs.get(i).getVillageId());
                                }
                                else {
                                    int x = Integer.parseInt(completedInBD);
                                    databaseHelper.updateVillageCompleted(databaseHelper.getUserId(), String.valueOf(x + count), timestamp, locationRefs.get(i).getVillageId());
                                }
                            }
                            else {
                                int inprogressCount = databaseHelper.countWardHouseholds("inprogress", locationRefs.get(i).getWardId()); 
                                databaseHelper.updateWardInProgressCount(databaseHelper.getUserId(), String.valueOf(inprogressCount), timestamp, locationRefs.get(i).getWardId());
                                databaseHelper.updateWardCompletedCount(databaseHelper.getUserId(),String.valueOf("0"), timestamp, locationRefs.get(i).getWardId());
                                int count = databaseHelper.countWardHouseholds("completed", locationRefs.get(i).getWardId());
                                databaseHelper.markWardSynced("synched", " ", locationRefs.get(i).getWardId(), locationRefs.get(i).getBlockId());
        
                                String completedInBD = databaseHelper.getWardSyncedFlag("ls_household_tracker", "is_synched", databaseHelper.getUserId(), locationRefs.get(i).getWardId());
                                if (completedInBD.equalsIgnoreCase("0")) {
                                    databaseHelper.updateWardCompleted(databaseHelper.getUserId(), String.valueOf(count), timestamp, locationRefs.get(i).getWardId());
                                }
                                else {
                                    int x = Integer.parseInt(completedInBD);
                                    databaseHelper.updateWardCompleted(databaseHelper.getUserId(), String.valueOf(x + count), timestamp, locationRefs.get(i).getWardId());
                                }
                            }
                        }
               
                        AppHelper appHelper = new AppHelper(context);
                        appHelper.clearPreferences();
                        // Commit follows the recount and the preference clearing. The dialog then
                        // shows msg as the server sent it, in the case the server used.
                        databaseHelper.commitChanges();
            
                        AlertDialog alertDialog = new AlertDialog.Builder(context)
                            .setTitle("Information")
                            .setMessage(jsonObject.getString("msg"))
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                    alertDialog.setTitle(context.getString(R.string.app_name));
                                    // This choice dialog cannot be cancelled, so the user must
                                    // pick one of the two destinations.
                                    alertDialog.setCancelable(false);
                                    alertDialog.setMessage("Do you want to redirect to New HouseHold or DashBoard");
                                    alertDialog.setPositiveButton("New HouseHold", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, int whichButton) {
                                            ((LiveCenciusActivity)context).e().b();
                                            HouseholdFormFragment householdForm = new HouseholdFormFragment();
                                            t ft = ((LiveCenciusActivity)context).e().a();
                                            ft.a(R.id.fragment_container, householdForm, null);
                                            ft.b();
                                        }
        
                                    });
                                    alertDialog.setNegativeButton("DashBoard", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, int whichButton) {
                                            ((LiveCenciusActivity)context).e().b();
                                            final DashboardFragment dashBord = new DashboardFragment();
                                            t ft = ((LiveCenciusActivity)context).e().a();
                                            ft.a(R.id.fragment_container, dashBord, null);
                                            ft.b();
                                        }
                                    });
                                    alertDialog.show();
                                }
                            })
                            .setIcon(R.drawable.information).show();
                    }
                }
                else if (jsonObject.getString("msg").equalsIgnoreCase("error")) {
                    // error and Server is not running map to the same maintenance text, and
                    // neither touches the database.
                    appHelper.showMessageDialog("Server is under maintenance try after sometime");
                }
                else if (jsonObject.getString("msg").equalsIgnoreCase("Server is not running")) {
                    appHelper.showMessageDialog("Server is under maintenance try after sometime");
                }
                else if (jsonObject.has("villageIdNotInWeb") && !jsonObject.getString("villageIdNotInWeb").equalsIgnoreCase("0")) {
                    handleVillagesNotInWeb(jsonObject);
                }
                else if (jsonObject.has("wardIdNotInWeb") && !jsonObject.getString("wardIdNotInWeb").equalsIgnoreCase("0")) {
                    handleWardsNotInWeb(jsonObject);
                }
                else {
                    // Fallback recount for unrecognised messages. It mirrors the success branch,
                    // so the server's msg text itself is shown in the dialog.
                    final ArrayList<LocationRef> locationRefs = new ArrayList<>();
                    databaseHelper.loadAllLocations(locationRefs);
                    for (int i = 0; i < locationRefs.size(); i++) {
                        if (locationRefs.get(i).getVillageId() != null) {
                            int inprogressCount = databaseHelper.countVillageHouseholds("inprogress", locationRefs.get(i).getVillageId()); 
                            databaseHelper.updateVillageInProgressCount(databaseHelper.getUserId(),
                                 String.valueOf(inprogressCount), timestamp, locationRefs.get(i).getVillageId());
                            databaseHelper.updateVillageCompletedCount(databaseHelper.getUserId(),String.valueOf("0"), timestamp, locationRefs.get(i).getVillageId());

                            int count = databaseHelper.countVillageHouseholds("completed", locationRefs.get(i).getVillageId());
                            databaseHelper.markVillageSynched("synched", " ", locationRefs.get(i).getVillageId(), locationRefs.get(i).getBlockId());
        
                            String completedInBD = databaseHelper.getVillageSyncedFlag("ls_household_tracker", "is_synched", databaseHelper.getUserId(), locationRefs.get(i).getVillageId());
                            if (completedInBD.equalsIgnoreCase("0")) {
                                databaseHelper.updateVillageCompleted(databaseHelper.getUserId(), String.valueOf(count), timestamp, locationRefs.get(i).getVillageId());
                            }
                            else {
                                int x = Integer.parseInt(completedInBD);
                                databaseHelper.updateVillageCompleted(databaseHelper.getUserId(), String.valueOf(x + count), timestamp, locationRefs.get(i).getVillageId());
                            }
                        }
                        else {
                            int inprogressCount = databaseHelper.countWardHouseholds("inprogress", locationRefs.get(i).getWardId()); 
                            databaseHelper.updateWardInProgressCount(databaseHelper.getUserId(), String.valueOf(inprogressCount), timestamp, locationRefs.get(i).getWardId());
                            databaseHelper.updateWardCompletedCount(databaseHelper.getUserId(),String.valueOf("0"), timestamp, locationRefs.get(i).getWardId());
                            int count = databaseHelper.countWardHouseholds("completed", locationRefs.get(i).getWardId());
                            databaseHelper.markWardSynced("synched", " ", locationRefs.get(i).getWardId(), locationRefs.get(i).getBlockId());
            
                            String completedInBD = databaseHelper.getWardSyncedFlag("ls_household_tracker", "is_synched", databaseHelper.getUserId(), locationRefs.get(i).getWardId());
                            if (completedInBD.equalsIgnoreCase("0")) {
                                databaseHelper.updateWardCompleted(databaseHelper.getUserId(), String.valueOf(count), timestamp, locationRefs.get(i).getWardId());
                            }
                            else {
                                int x = Integer.parseInt(completedInBD);
                                databaseHelper.updateWardCompleted(databaseHelper.getUserId(), String.valueOf(x + count), timestamp, locationRefs.get(i).getWardId());
                            }
                        }
                    }
            
                    AppHelper appHelper = new AppHelper(context);
                    appHelper.clearPreferences();
                    databaseHelper.commitChanges();
                    AlertDialog alertDialog = new AlertDialog.Builder(context)
                            .setTitle("Information")
                            .setMessage(jsonObject.getString("msg"))
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                    alertDialog.setTitle(context.getString(R.string.app_name));
                                    alertDialog.setCancelable(false);
                                    alertDialog.setMessage("Do you want to redirect to New HouseHold or DashBoard");
                                    alertDialog.setPositiveButton("New HouseHold", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, int whichButton) {
                                            ((LiveCenciusActivity)context).e().b();
                                            HouseholdFormFragment householdForm = new HouseholdFormFragment();
                                            t ft = ((LiveCenciusActivity)context).e().a();
                                            ft.a(R.id.fragment_container, householdForm, null);
                                            ft.b();
                                        }
        
                                    });
                                    alertDialog.setNegativeButton("DashBoard", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, int whichButton) {
                                            ((LiveCenciusActivity)context).e().b();
                                            final DashboardFragment dashBord = new DashboardFragment();
                                            t ft = ((LiveCenciusActivity)context).e().a();
                                            ft.a(R.id.fragment_container, dashBord, null);
                                            ft.b();
                                        }
                                    });
                                    alertDialog.show();
                                }
                            })
                            .setIcon(R.drawable.information).show();
                }
                // Dismissal comes after the dialogs are shown. The notInWeb handlers catch their
                // own exceptions, so this line is still reached after they return.
                progressDialog.dismiss();
            } catch (Exception e) {
                Log.d("VOLLEY", "response data" + e);
                // Also reached when result is null, because result.toString() cannot succeed on
                // null. A failed upload therefore reads as a connection problem.
                appHelper.showMessageDialog("Unable to connect to server");
                progressDialog.dismiss();
            }
        }

        /**
         * Runs on the background thread. It reads each table as a JSON array, puts the arrays
         * under fixed keys, writes the plain payload to all_syncdata.txt, encrypts it and posts it
         * to /rest/live/sync. Any exception, from a table read to the post, is swallowed and null
         * is returned.
         */
        @SuppressWarnings("deprecation")
        protected String uploadData(String... params) {
            String result = null;
            JSONObject jsonObjects = new JSONObject();
            String path = serverUrl + "/rest/live/sync";

            try {
                // A separate helper is created on the background thread rather than using the
                // controller's field.
                DatabaseHelper databaseHelper = new DatabaseHelper(context);
                JSONArray householdArray = databaseHelper.getHouseholdDetails();
                JSONArray livestockArray = databaseHelper.getLivestockDetails();
                JSONArray poultryArray = databaseHelper.getPoultryDetails();
                JSONArray fisherArray = databaseHelper.getFisheryDetails();
                JSONArray equipArray = databaseHelper.getEquipmentDetails();
                JSONArray personalArray = databaseHelper.getPersonalDetails();
                // This task sends block three as an empty array. FullSyncTask and the two
                // block-three tasks send the stored records from getBlockThreeDetails.
                JSONArray blockThreeArray = new JSONArray();
                JSONArray serialsArray = databaseHelper.getSerialDetails();
                JSONArray lsSerialArray = databaseHelper.getLsSerial();
                JSONArray householdTrackerArray = databaseHelper.getHouseholdTracker();
                jsonObjects.put("householdDetails", householdArray);
                jsonObjects.put("livestockDetails", livestockArray);
                jsonObjects.put("poultryDetails", poultryArray);
                jsonObjects.put("fisheryDetails", fisherArray);
                jsonObjects.put("livestockequipmentDetails", equipArray);
                jsonObjects.put("personalDetails", personalArray);
                jsonObjects.put("blockthreeDetails", blockThreeArray);
                jsonObjects.put("serialDetails", serialsArray);
                jsonObjects.put("lsSerial", lsSerialArray);
                jsonObjects.put("householdTracker", householdTrackerArray);
                
                Log.d("TESTSYNC", "" + jsonObjects.toString());
                // The unencrypted payload is written before encryption, replacing the previous
                // all_syncdata.txt.
                writeToFile(jsonObjects.toString(), context, "all_syncdata.txt");
                String encryptedMessageInput = cryptoHelper.encrypt(jsonObjects.toString());
                // Whatever HttpJsonClient.post returns becomes the task result handed to
                // handleResult for decryption. result stays null if anything above threw.
                result = HttpJsonClient.post(path, encryptedMessageInput);
            } catch (Exception e) {
            }
            return result;
        }

    }
    
    /**
     * Starts BlockThreeSyncTask for the given village or ward. Its constructor shows the progress
     * dialog right away.
     */
    public void syncVillageWard(String otpValue, String villageId, String wardId) {
        // Unlike syncBlockThree, the reply here is handled by BlockThreeSyncTask, whose Ok button
        // opens TotalHouseholdFragment instead of BlockThreeFragment.
        new BlockThreeSyncTask(villageId, wardId).execute(new String[0]);
    }

    /**
     * Ward counterpart of handleVillagesNotInWeb. It reads wardIdNotInWeb, loads the matching
     * locations, and applies the same completed reset and completed-count arithmetic.
     */
    public void handleWardsNotInWeb(JSONObject jsonObject) {
        try {
            // A missing wardIdNotInWeb throws here and is only logged, with no dialog. The call
            // sites shown check has() first.
            String wardIdString = jsonObject.getString("wardIdNotInWeb");
            String[] wardIds = null;
            if (wardIdString.contains(",")) {
                wardIds = wardIdString.split(",");
            }
            else {
                wardIds = new String[1];
                wardIds[0] = wardIdString;
            }
            ArrayList<LocationRef> locationRefs = new ArrayList<>();
            // The full comma-separated string goes to loadWardLocations. Entries in the filled
            // list that carry a village id still take the village branch below.
            databaseHelper.loadWardLocations(locationRefs, jsonObject.getString("wardIdNotInWeb"));
            for (int i = 0; i < locationRefs.size(); i++) {
                if (locationRefs.get(i).getVillageId() != null) {
                    int inprogressCount = databaseHelper.countVillageHouseholds("inprogress", locationRefs.get(i).getVillageId()); 
                    databaseHelper.updateVillageInProgressCount(databaseHelper.getUserId(),
                         String.valueOf(inprogressCount), timestamp, locationRefs.get(i).getVillageId());
                    databaseHelper.updateVillageCompletedCount(databaseHelper.getUserId(),String.valueOf("0"), timestamp, locationRefs.get(i).getVillageId());

                    int count = databaseHelper.countVillageHouseholds("completed", locationRefs.get(i).getVillageId());
                    databaseHelper.markVillageSynched("synched", " ", locationRefs.get(i).getVillageId(), locationRefs.get(i).getBlockId());

                    String completedInBD = databaseHelper.getVillageSyncedFlag("ls_household_tracker", "is_synched", databaseHelper.getUserId(), locationRefs.get(i).getVillageId());
                    if (completedInBD.equalsIgnoreCase("0")) {
                        databaseHelper.updateVillageCompleted(databaseHelper.getUserId(), String.valueOf(count), timestamp, locationRefs.get(i).getVillageId());
                    }
                    else {
                        int x = Integer.parseInt(completedInBD);
                        databaseHelper.updateVillageCompleted(databaseHelper.getUserId(), String.valueOf(x + count), timestamp, locationRefs.get(i).getVillageId());
                    }
                }
                else {
                    int inprogressCount = databaseHelper.countWardHouseholds("inprogress", locationRefs.get(i).getWardId()); 
                    databaseHelper.updateWardInProgressCount(databaseHelper.getUserId(),
                         String.valueOf(inprogressCount), timestamp, locationRefs.get(i).getWardId());
                    databaseHelper.updateWardCompletedCount(databaseHelper.getUserId(),String.valueOf("0"), timestamp, locationRefs.get(i).getWardId());
                
                    int count = databaseHelper.countWardHouseholds("completed", locationRefs.get(i).getWardId());
                    databaseHelper.markWardSynced("synched", " ", locationRefs.get(i).getWardId(), locationRefs.get(i).getBlockId());
                
                    String completedInBD = databaseHelper.getWardSyncedFlag("ls_household_tracker", "is_synched", databaseHelper.getUserId(), locationRefs.get(i).getWardId());
                    if (completedInBD.equalsIgnoreCase("0")) {
                        databaseHelper.updateWardCompleted(databaseHelper.getUserId(), String.valueOf(count), timestamp, locationRefs.get(i).getWardId());
                    }
                    else {
                        // Example: a stored "2" plus a fresh count of 1 writes "3". A stored "0"
                        // writes the fresh count alone.
                        int x = Integer.parseInt(completedInBD);
                        databaseHelper.updateWardCompleted(databaseHelper.getUserId(), String.valueOf(x + count), timestamp, locationRefs.get(i).getWardId());
                    }
                }
            }

            AppHelper appHelper = new AppHelper(context);
            appHelper.clearPreferences();
            // As in the village handler, the walked list is saved with saveLocations rather than
            // through commitChanges.
            databaseHelper.saveLocations(locationRefs);

            AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("Information")
                .setMessage(jsonObject.getString("msg"))
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    // The second dialog here is not cancellable either, so the user must pick a
                    // destination. That choice casts context to LiveCenciusActivity outside this
                    // method's try.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        alertDialog.setTitle(context.getString(R.string.app_name));
                        alertDialog.setCancelable(false);
                        alertDialog.setMessage("Do you want to redirect to New HouseHold or DashBoard");
                        alertDialog.setPositiveButton("New HouseHold", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int whichButton) {
                                ((LiveCenciusActivity)context).e().b();
                                HouseholdFormFragment householdForm = new HouseholdFormFragment();
                                t ft = ((LiveCenciusActivity)context).e().a();
                                ft.a(R.id.fragment_container, householdForm, null);
                                ft.b();
                            }
                        });
                        alertDialog.setNegativeButton("DashBoard", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int whichButton) {
                                ((LiveCenciusActivity)context).e().b();
                                final DashboardFragment dashBord = new DashboardFragment();
                                t ft = ((LiveCenciusActivity)context).e().a();
                                ft.a(R.id.fragment_container, dashBord, null);
                                ft.b();
                            }
                        });
                        alertDialog.show();
                    }
                })
                .setIcon(R.drawable.information).show();
        }
        catch (Exception e) {
            Log.d("TAG", " " + e);
        }
    }

    /**
     * Uploads every household table plus the stored block three records, then updates counts and
     * household sync markers from the reply. Its notSuccess branch also handles block-three ids
     * that are missing on the web and clears pending household updates. Its success branch sets
     * sync status per location and marks households from loadHouseholdUpdates as synced. It does
     * not write the reply to a file.
     */
    class FullSyncTask extends AsyncTask {
        private ProgressDialog progressDialog;

        /**
         * As in DataSyncTask, the dialog is created here but shown only in onPreExecute.
         */
        public FullSyncTask() {
            try {
                cryptoHelper = new CryptoHelper();
                progressDialog = new ProgressDialog(context);
                progressDialog.setTitle("Please wait");
                progressDialog.setMessage("Data is synchronizing");
                progressDialog.setCanceledOnTouchOutside(false);
            } catch(Exception e) {
                Log.d("EXEPTION", " " + e);
            }
        }
        @Override
        protected Object doInBackground(Object[] params) {
            // Same cast rule as DataSyncTask: execute passes a String[], and that array arrives
            // here unchanged.
            return uploadData((String[]) params);
        }
        
        @Override
        protected void onPostExecute(Object result) {
            handleResult((String) result);
        }
        
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }
        
        /**
         * Decrypts the reply and branches on msg in the same order as DataSyncTask: notSuccess
         * with noError, success, error, Server is not running, then the notInWeb checks and a
         * fallback recount.
         */
        protected void handleResult(String result) {
            super.onPostExecute(result);
            try {
                cryptoHelper.decrypt(result);
                JSONObject jsonObject = new JSONObject(cryptoHelper.decrypt(result.toString()));

                // db is a local helper created on the main thread. The notInWeb handlers called
                // below still use the outer databaseHelper field.
                DatabaseHelper db = new DatabaseHelper(context);
                if (jsonObject.getString("msg").equalsIgnoreCase("notSuccess") && jsonObject.getString("error").equalsIgnoreCase("noError")) {
                    if (jsonObject.has("villageIdNotInWeb") && !jsonObject.getString("villageIdNotInWeb").equalsIgnoreCase("0")) {
                        handleVillagesNotInWeb(jsonObject);
                    }
                    else if (jsonObject.has("wardIdNotInWeb") && !jsonObject.getString("wardIdNotInWeb").equalsIgnoreCase("0")) {
                        handleWardsNotInWeb(jsonObject);
                    }
                    else {
                        String villageName = null;
                        String wardName = null;
                        if (!jsonObject.getString("villageName").equalsIgnoreCase("0")) {
                            villageName = jsonObject.getString("villageName");
                        }
                        if (!jsonObject.getString("wardName").equalsIgnoreCase("0")) {
                            wardName = jsonObject.getString("wardName");
                        }

                        final String[] villageIds;
                        if (!jsonObject.getString("villageId").equalsIgnoreCase("0")) {
                            if (!jsonObject.getString("villageId").contains(",")) {
                                villageIds = new String[1];
                                villageIds[0] = jsonObject.getString("villageId"); 
                            }
                            else {
                                villageIds = jsonObject.getString("villageId").split(",");
                            }
                        }
                        else {
                            villageIds = null;
                        }

                        final String[] wardIds;
                        if (!jsonObject.getString("wardId").equalsIgnoreCase("0")) {
                            if (!jsonObject.getString("wardId").contains(",")) {
                                wardIds = new String[1];
                                wardIds[0] = jsonObject.getString("wardId"); 
                            }
                            else {
                                wardIds = jsonObject.getString("wardId").split(",");
                            }
                        }
                        else {
                            wardIds = null;
                        }
               
                        final ArrayList<LocationRef> locationList = new ArrayList<>();
                        // Every stored location is recounted, whichever ids the reply names.
                        db.loadAllLocations(locationList);
                        for (int i = 0; i < locationList.size(); i++) {
                            if (locationList.get(i).getVillageId() != null) {
                                int villageInProgessCount = db.countVillageHouseholds("inprogress", locationList.get(i).getVillageId());
                                db.updateVillageInProgressCount(db.getUserId(), String.valueOf(villageInProgessCount),
                                timestamp, locationList.get(i).getVillageId());
                                // Here the completed count is taken before markVillageSynched, so
                                // it still reflects the pre-sync statuses.
                                int villageCompletedCount = db.countVillageHouseholds("completed", locationList.get(i).getVillageId());
                                // In this copy the reset follows the count. In the ward branch
                                // just below, the reset comes first, as in DataSyncTask.
                                db.updateVillageCompletedCount(db.getUserId(), String.valueOf("0"), timestamp, locationList.get(i).getVillageId());
                                db.markVillageSynched("synched", " ", locationList.get(i).getVillageId(), locationList.get(i).getBlockId());

                                String completedInBD = db.getVillageSyncedFlag("ls_household_tracker", "is_synched", db.getUserId(), locationList.get(i).getVillageId());
                                if (completedInBD.equalsIgnoreCase("0")) {
                                    db.updateVillageCompleted(db.getUserId(), String.valueOf(villageCompletedCount),
                                    timestamp, locationList.get(i).getVillageId());
                                }
                                else {
                                    // Example: a stored "4" and villageCompletedCount 3 write "7".
                                    int x = Integer.parseInt(completedInBD);
                                    db.updateVillageCompleted(db.getUserId(), String.valueOf(x+villageCompletedCount),
                                    timestamp, locationList.get(i).getVillageId());
                                }
                            }
                            else {
                                int wardInProgessCount = db.countWardHouseholds("inprogress", locationList.get(i).getWardId()); 
                                db.updateWardInProgressCount(db.getUserId(), String.valueOf(wardInProgessCount), 
                                timestamp, locationList.get(i).getWardId());
                                db.updateWardCompletedCount(db.getUserId(),String.valueOf("0"), timestamp, locationList.get(i).getWardId());
                                // Ward order here: reset, count, mark, then add, matching the
                                // DataSyncTask version.
                                int wardCompletedCount = db.countWardHouseholds("completed", locationList.get(i).getWardId());
                                db.markWardSynced("synched", " ", locationList.get(i).getWardId(), locationList.get(i).getBlockId());
                                
                                String completedInBD = db.getWardSyncedFlag("ls_household_tracker", "is_synched", db.getUserId(), locationList.get(i).getWardId());
                                if (completedInBD.equalsIgnoreCase("0")) {
                                    db.updateWardCompleted(db.getUserId(), String.valueOf(wardCompletedCount), 
                                    timestamp, locationList.get(i).getWardId());
                                }
                                else {
                                    int x = Integer.parseInt(completedInBD);
                                    db.updateWardCompleted(db.getUserId(), String.valueOf(x+wardCompletedCount), 
                                    timestamp, locationList.get(i).getWardId());
                                }

                            }
                        }

                        // Block three ids missing on the web are marked and reset using the whole
                        // comma string. The village key wins when both are set, and the
                        // household-update step below is skipped in either case.
                        if (jsonObject.has("notAvailInWebBlockThreeVillagId") && !jsonObject.getString("notAvailInWebBlockThreeVillagId").equalsIgnoreCase("0")) {
                            db.markBlockThreeVillagesNotInWeb(jsonObject.getString("notAvailInWebBlockThreeVillagId"));
                            db.resetBlockThreeVillagesNotInWeb(jsonObject.getString("notAvailInWebBlockThreeVillagId"));
                        }
                        else if (jsonObject.has("notAvailInWebBlockThreeWardId") && !jsonObject.getString("notAvailInWebBlockThreeWardId").equalsIgnoreCase("0")) {
                            db.markBlockThreeWardsNotInWeb(jsonObject.getString("notAvailInWebBlockThreeWardId"));
                            db.resetBlockThreeWardsNotInWeb(jsonObject.getString("notAvailInWebBlockThreeWardId"));
                        }
                        else {
                            // When no block three ids are reported, pending household updates are
                            // loaded first and then cleared. The loop works from the in-memory
                            // list read before the clear.
                            ArrayList<HouseholdUpdateModel> hList = new ArrayList<>();
                            db.loadHouseholdUpdates(hList);
                            if (db.countPendingUpdates() > 0) {
                                db.clearPendingUpdates();
                            }
                            for (int i = 0; i < hList.size(); i++) {
                                // Each update is applied by village id when one is present,
                                // otherwise by ward id, with the other argument passed as null.
                                if (hList.get(i).getVillageId() != null) {
                                    db.setHouseholdSynced(hList.get(i).getVillageId(), null);
                                    db.clearSyncStatus("", hList.get(i).getVillageId(), null);
                                }
                                else {
                                    db.setHouseholdSynced((String)null, hList.get(i).getWardId());
                                    db.clearSyncStatus("", null, hList.get(i).getWardId());
                                }
                            }
                        }
                        
                        // Villages already synced online: decrement their completed count
                        if (villageIds != null) {
                            for (int i = 0; i < villageIds.length; i++) {
                                String countStringVillage = "";
                                String villageIdString = villageIds[i];
                                // Same decrement rule as DataSyncTask: "5" becomes "4", and "0" is
                                // left as it is.
                                countStringVillage = db.getVillageCount(villageIdString);
                                if (!countStringVillage.equalsIgnoreCase("0")) {
                                    int count = Integer.parseInt(countStringVillage) - 1;
                                    db.updateVillageCompleted(db.getUserId(), String.valueOf(count), timestamp, villageIdString);
                                }
                            }
                        }
             
                        if (wardIds != null) {
                            for (int i = 0; i < wardIds.length; i++) {
                                String countStringWard = "";
                                String wardIdString = wardIds[i];
                                countStringWard = db.getWardCount(wardIdString);
                                if (!countStringWard.equalsIgnoreCase("0")) {
                                    int count = Integer.parseInt(countStringWard) - 1;
                                    db.updateWardCompleted(db.getUserId(),String.valueOf(count), timestamp, wardIdString);
                                }
                            }
                        }
            
                        AppHelper appHelper = new AppHelper(context);
                        appHelper.clearPreferences();
                        // Commit runs only after the block three handling, the household updates
                        // and both decrement loops have finished without an exception.
                        db.commitChanges();
            
                        // As in DataSyncTask, the message names the village when there is one,
                        // otherwise the ward.
                        String alertMessage = (villageName != null) ? villageName : wardName;
                        AlertDialog alertDialog = new AlertDialog.Builder(context)
                            .setTitle("Information")
                            .setMessage("These " + alertMessage + " already synced by online you can't synced by tablet")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // This choice dialog does not call setCancelable(false), so
                                    // Back can close it without navigating.
                                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                    alertDialog.setTitle(context.getString(R.string.app_name));
                                    alertDialog.setMessage("Do you want to redirect to New HouseHold or DashBoard");
                                    alertDialog.setPositiveButton("New HouseHold", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, int whichButton) {
                                            ((LiveCenciusActivity)context).e().b();
                                            HouseholdFormFragment householdForm = new HouseholdFormFragment();
                                            t ft = ((LiveCenciusActivity)context).e().a();
                                            ft.a(R.id.fragment_container, householdForm, null);
                                            ft.b();
                                        }
                            
                                    });
                                    alertDialog.setNegativeButton("DashBoard", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, int whichButton) {
                                            ((LiveCenciusActivity)context).e().b();
                                            final DashboardFragment dashBord = new DashboardFragment();
                                            t ft = ((LiveCenciusActivity)context).e().a();
                                            ft.a(R.id.fragment_container, dashBord, null);
                                            ft.b();
                                        }
                                    });
                                    alertDialog.show();
                                }
                            })
                            .setIcon(R.drawable.information).show();
                    }
                }
                else if (jsonObject.getString("msg").equalsIgnoreCase("success")) {
            
                    // The success branch checks the notInWeb keys first. The household and status
                    // work below runs only when neither key is set.
                    if (jsonObject.has("villageIdNotInWeb") && !jsonObject.getString("villageIdNotInWeb").equalsIgnoreCase("0")) {
                        handleVillagesNotInWeb(jsonObject);
                    }
                    else if (jsonObject.has("wardIdNotInWeb") && !jsonObject.getString("wardIdNotInWeb").equalsIgnoreCase("0")) {
                        handleWardsNotInWeb(jsonObject);
                    }
                    else {
                        final ArrayList<LocationRef> locationList = new ArrayList<>();
                        db.loadAllLocations(locationList);
                        // Household updates are read before the location loop, so the later
                        // marking works from the list as it stood before any status change in this
                        // branch.
                        ArrayList<HouseholdUpdateModel> hList = new ArrayList<>();
                        db.loadHouseholdUpdates(hList);
                        for (int i = 0; i < locationList.size(); i++) {
                            if (locationList.get(i).getVillageId() != null) {
                                int villageInProgessCount = db.countVillageHouseholds("inprogress", locationList.get(i).getVillageId());
                                db.updateVillageInProgressCount(db.getUserId(), String.valueOf(villageInProgessCount),
                                timestamp, locationList.get(i).getVillageId());
                                int villageCompletedCount = db.countVillageHouseholds("completed", locationList.get(i).getVillageId());
                                // For villages in this branch the order is: count, setSyncStatus
                                // synced, clearSyncStatus, markVillageSynched, reset completed to
                                // "0", then read the stored figure.
                                db.setSyncStatus("synced", locationList.get(i).getVillageId(), null);
                                db.clearSyncStatus("", locationList.get(i).getVillageId(), null);
                                db.markVillageSynched("synched", " ", locationList.get(i).getVillageId(),
                                locationList.get(i).getBlockId());
                                db.updateVillageCompletedCount(db.getUserId(),String.valueOf("0"), timestamp, locationList.get(i).getVillageId());
                                String completedInBD = db.getVillageSyncedFlag("ls_household_tracker", "is_synched",
                                db.getUserId(), locationList.get(i).getVillageId());
                                if (completedInBD.equalsIgnoreCase("0")) {
                                    db.updateVillageCompleted(db.getUserId(),
                                    String.valueOf(villageCompletedCount), timestamp, locationList.get(i).getVillageId());
                                }
                                else {
                                    int x = Integer.parseInt(completedInBD);
                                    db.updateVillageCompleted(db.getUserId(), String.valueOf(x+villageCompletedCount),
                                    timestamp, locationList.get(i).getVillageId());
                                }
                            }
                            else {
                                int wardInProgessCount = db.countWardHouseholds("inprogress", locationList.get(i).getWardId()); 
                                db.updateWardInProgressCount(db.getUserId(), String.valueOf(wardInProgessCount),timestamp,
                                locationList.get(i).getWardId());
                                db.updateWardCompletedCount(db.getUserId(),String.valueOf("0"), timestamp, locationList.get(i).getWardId());
                                int wardCompletedCount = db.countWardHouseholds("completed", locationList.get(i).getWardId());
                                db.markWardSynced("synched", " ", locationList.get(i).getWardId(), locationList.get(i).getBlockId());
                                // For wards, the stored figure is read before setSyncStatus and
                                // clearSyncStatus run, whereas villages read it after those calls.
                                String completedInBD = db.getWardSyncedFlag("ls_household_tracker", "is_synched",
                                db.getUserId(), locationList.get(i).getWardId());
                                db.setSyncStatus("synced", null, locationList.get(i).getWardId());
                                db.clearSyncStatus("", null, locationList.get(i).getWardId());
                                if (completedInBD.equalsIgnoreCase("0")) {
                                    db.updateWardCompleted(db.getUserId(),
                                           String.valueOf(wardCompletedCount), timestamp, locationList.get(i).getWardId());
                                }
                                else {
                                    int x = Integer.parseInt(completedInBD);
                                    db.updateWardCompleted(db.getUserId(),
                                    String.valueOf(x+wardCompletedCount), timestamp, locationList.get(i).getWardId());
                                }
                            }
                        }
                        
                        // Every loaded household update is marked synced by its village or ward,
                        // and its status is cleared.
                        for (int i = 0; i < hList.size(); i++) {
                            if (hList.get(i).getVillageId() != null) {
                                db.setHouseholdSynced(hList.get(i).getVillageId(), null);
                                db.clearSyncStatus("", hList.get(i).getVillageId(), null);
                            }
                            else {
                                db.setHouseholdSynced((String)null, hList.get(i).getWardId());
                                db.clearSyncStatus("", null, hList.get(i).getWardId());
                            }
                        }
                
                        // The pending updates are cleared only after the marking loop, and only
                        // when countPendingUpdates reports at least one.
                        if (db.countPendingUpdates() > 0) {
                            db.clearPendingUpdates();
                        }
               
                        AppHelper appHelper = new AppHelper(context);
                        appHelper.clearPreferences();
                        // Commit follows the preference clearing, so an exception in any step
                        // above skips both the commit and the dialog.
                        db.commitChanges();
                        AlertDialog alertDialog = new AlertDialog.Builder(context)
                            .setTitle("Information")
                            .setMessage(jsonObject.getString("msg"))
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                    alertDialog.setTitle(context.getString(R.string.app_name));
                                    alertDialog.setMessage("Do you want to redirect to New HouseHold or DashBoard");
                                    alertDialog.setPositiveButton("New HouseHold", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, int whichButton) {
                                            // The loop re-reads fragmentManager.d() on every pass
                                            // and calls b() while i is below it. How many times it
                                            // runs therefore depends on how d() changes after each
                                            // b().
                                            o fragmentManager = ((LiveCenciusActivity)context).e();
                                            for(int i = 0; i < fragmentManager.d(); i++) {
                                                fragmentManager.b();
                                            }
                                            HouseholdFormFragment householdForm = new HouseholdFormFragment();
                                            t ft = ((LiveCenciusActivity)context).e().a();
                                            ft.a(R.id.fragment_container, householdForm, null);
                                            ft.b();
                                        }
                            
                                    });
                                    alertDialog.setNegativeButton("DashBoard", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, int whichButton) {
                                            // The DashBoard button runs the same loop before
                                            // placing a DashboardFragment in
                                            // R.id.fragment_container.
                                            o fragmentManager = ((LiveCenciusActivity)context).e();
                                            for(int i = 0; i < fragmentManager.d(); i++) {
                                                fragmentManager.b();
                                            }
                                            final DashboardFragment dashBord = new DashboardFragment();
                                            t ft = ((LiveCenciusActivity)context).e().a();
                                            ft.a(R.id.fragment_container, dashBord, null);
                                            ft.b();
                                        }
                                    });
                                    alertDialog.show();
                                }
                            })
                            .setIcon(R.drawable.information).show();
                    }
                }
                else if (jsonObject.getString("msg").equalsIgnoreCase("error")) {
                    appHelper.showMessageDialog("Server is under maintenance try after sometime");
                }
                else if (jsonObject.getString("msg").equalsIgnoreCase("Server is not running")) {
                    appHelper.showMessageDialog("Server is under maintenance try after sometime");
                }
                else if (jsonObject.has("villageIdNotInWeb") && !jsonObject.getString("villageIdNotInWeb").equalsIgnoreCase("0")) {
                    handleVillagesNotInWeb(jsonObject);
                }
                else if (jsonObject.has("wardIdNotInWeb") && !jsonObject.getString("wardIdNotInWeb").equalsIgnoreCase("0")) {
                    handleWardsNotInWeb(jsonObject);
                }
                else {
                    ArrayList<HouseholdUpdateModel> list = new ArrayList<>();
                    db.loadHouseholdUpdates(list);
                    // The fallback refreshes counts only. Household sync markers and pending
                    // updates are left as they are.
                    final ArrayList<LocationRef> locationRefs = new ArrayList<>();
                    db.loadAllLocations(locationRefs);
                    for (int i = 0; i < locationRefs.size(); i++) {
                        if (locationRefs.get(i).getVillageId() != null) {
                            int inprogressCount = db.countVillageHouseholds("inprogress", locationRefs.get(i).getVillageId()); 
                            db.updateVillageInProgressCount(db.getUserId(), String.valueOf(inprogressCount),
                            timestamp, locationRefs.get(i).getVillageId());
                            db.updateVillageCompletedCount(db.getUserId(),String.valueOf("0"), timestamp, locationRefs.get(i).getVillageId());
                            int count = db.countVillageHouseholds("completed", locationRefs.get(i).getVillageId());
                            db.markVillageSynched("synched", " ", locationRefs.get(i).getVillageId(), locationRefs.get(i).getBlockId());
                            String completedInBD = db.getVillageSyncedFlag("ls_household_tracker", "is_synched", db.getUserId(), locationRefs.get(i).getVillageId());
                            if (completedInBD.equalsIgnoreCase("0")) {
                                db.updateVillageCompleted(db.getUserId(),
                                String.valueOf(count), timestamp, locationRefs.get(i).getVillageId());
                            }
                            else {
                                int x = Integer.parseInt(completedInBD);
                                db.updateVillageCompleted(db.getUserId(), String.valueOf(x+count), timestamp, locationRefs.get(i).getVillageId());
                            }
                        }
                        else {
                            int inprogressCount = db.countWardHouseholds("inprogress", locationRefs.get(i).getWardId()); 
                            db.updateWardInProgressCount(db.getUserId(), String.valueOf(inprogressCount), timestamp, locationRefs.get(i).getWardId());
                            // Ward order matches DataSyncTask: the live in-progress count, then
                            // the reset, count, mark and addition.
                            db.updateWardCompletedCount(db.getUserId(),String.valueOf("0"), timestamp, locationRefs.get(i).getWardId());
                            int count = db.countWardHouseholds("completed", locationRefs.get(i).getWardId());
                            db.markWardSynced("synched", " ", locationRefs.get(i).getWardId(), locationRefs.get(i).getBlockId());
                            String completedInBD = db.getWardSyncedFlag("ls_household_tracker", "is_synched", db.getUserId(), locationRefs.get(i).getWardId());
                            if (completedInBD.equalsIgnoreCase("0")) {
                                db.updateWardCompleted(db.getUserId(),String.valueOf(count), timestamp, locationRefs.get(i).getWardId());
                            }
                            else {
                                int x = Integer.parseInt(completedInBD);
                                db.updateWardCompleted(db.getUserId(),String.valueOf(x+count), timestamp, locationRefs.get(i).getWardId());
                            }
                        }
                    }
                    AppHelper appHelper = new AppHelper(context);
                    appHelper.clearPreferences();
                    // Commit and the message dialog follow the recount, and the dialog shows the
                    // server's msg as sent.
                    db.commitChanges();
                    AlertDialog alertDialog = new AlertDialog.Builder(context)
                        .setTitle("Information")
                        .setMessage(jsonObject.getString("msg"))
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                alertDialog.setTitle(context.getString(R.string.app_name));
                                // This choice dialog cannot be cancelled, unlike the ones in this
                                // task's notSuccess and success branches.
                                alertDialog.setCancelable(false);
                                alertDialog.setMessage("Do you want to redirect to New HouseHold or DashBoard");
                                alertDialog.setPositiveButton("New HouseHold", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, int whichButton) {
                                        ((LiveCenciusActivity)context).e().b();
                                        HouseholdFormFragment householdForm = new HouseholdFormFragment();
                                        t ft = ((LiveCenciusActivity)context).e().a();
                                        ft.a(R.id.fragment_container, householdForm, null);
                                        ft.b();
                                    }
        
                                });
                                alertDialog.setNegativeButton("DashBoard", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, int whichButton) {
                                        ((LiveCenciusActivity)context).e().b();
                                        final DashboardFragment dashBord = new DashboardFragment();
                                        t ft = ((LiveCenciusActivity)context).e().a();
                                        ft.a(R.id.fragment_container, dashBord, null);
                                        ft.b();
                                    }
                                });
                                alertDialog.show();
                            }
                        })
                        .setIcon(R.drawable.information).show();
                }
                // Reached after any branch completes, including the handler calls, which catch
                // their own exceptions.
                progressDialog.dismiss();
            }
            catch (Exception e) {
                Log.d("VOLLEY", "response data" + e);
                // A null or undecryptable result also lands here, so upload failures read as
                // connection problems.
                appHelper.showMessageDialog("Unable to connect to server");
                progressDialog.dismiss();
            }
        }

        /**
         * Same payload keys as DataSyncTask, except that blockthreeDetails comes from
         * getBlockThreeDetails. No copy is written to a file, and a failure is logged before null
         * is returned.
         */
        @SuppressWarnings("deprecation")
        protected String uploadData(String... params) {
            String result = null;
            JSONObject jsonObjects = new JSONObject();
            String path = serverUrl + "/rest/live/sync";

            try {
                DatabaseHelper databaseHelper = new DatabaseHelper(context);
                JSONArray householdArray = databaseHelper.getHouseholdDetails();
                JSONArray livestockArray = databaseHelper.getLivestockDetails();
                JSONArray poultryArray = databaseHelper.getPoultryDetails();
                JSONArray fisherArray = databaseHelper.getFisheryDetails();
                JSONArray equipArray = databaseHelper.getEquipmentDetails();
                JSONArray personalArray = databaseHelper.getPersonalDetails();
                JSONArray blockThreeArray = databaseHelper.getBlockThreeDetails();
                JSONArray serialsArray = databaseHelper.getSerialDetails();
                JSONArray lsSerialArray = databaseHelper.getLsSerial();
                JSONArray householdTrackerArray = databaseHelper.getHouseholdTracker();
                jsonObjects.put("householdDetails", householdArray);
                jsonObjects.put("livestockDetails", livestockArray);
                jsonObjects.put("poultryDetails", poultryArray);
                jsonObjects.put("fisheryDetails", fisherArray);
                jsonObjects.put("livestockequipmentDetails", equipArray);
                jsonObjects.put("personalDetails", personalArray);
                jsonObjects.put("blockthreeDetails", blockThreeArray);
                jsonObjects.put("serialDetails", serialsArray);
                jsonObjects.put("lsSerial", lsSerialArray);
                jsonObjects.put("householdTracker", householdTrackerArray);
                String encryptedMessageInput = cryptoHelper.encrypt(jsonObjects.toString());

                // The encrypted full payload goes to the same /rest/live/sync path the other tasks
                // use. The server tells the payloads apart only by their contents.
                result = HttpJsonClient.post(path, encryptedMessageInput);
            } catch(Exception e) {
                Log.d("TAG", " " + e);
            }
            return result;
        }
    }

    /**
     * Uploads only the stored block three records, sending every other section as an empty array.
     * On a success reply it marks the given village or ward as synced unless the server lists it
     * as missing. Its Ok button opens BlockThreeFragment. syncBlockThree starts it.
     */
    class VillageWardSyncTask extends AsyncTask {
        private ProgressDialog progressDialog;
        String villageId;
        String wardId;

        /**
         * The dialog is shown here and again in onPreExecute. villageId and wardId are kept for
         * handleResult, and either may be null.
         */
        public VillageWardSyncTask(String villageId, String wardId) {
            this.villageId = villageId;
            this.wardId = wardId;
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Please wait");
            progressDialog.setMessage("Data is synchronizing");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            cryptoHelper = new CryptoHelper();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return uploadData((String[]) params);
        }
        
        @Override
        protected void onPostExecute(Object result) {
            handleResult((String) result);
        }
        
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }
        
        /**
         * Both success and the partial-success sentence run the same steps: clear the three status
         * values, check whether this task's location is listed as missing, and mark it synced if
         * not. error and Server is not running give the maintenance message, and any other msg is
         * shown as sent.
         */
        protected void handleResult(String result) {
            super.onPostExecute(result);
            try {
                Log.d("RES_VOLLEY", " " + cryptoHelper.decrypt(result));

                Log.d("serverTest", "response=" + cryptoHelper.decrypt(result));
                JSONObject jsonObject = new JSONObject(cryptoHelper.decrypt(result.toString()));

                Log.d("serverTestAll", "Allrespose=" + jsonObject.toString());
                // This task also saves the decrypted reply to the file DataSyncTask uses,
                // replacing whichever copy was there.
                writeToFile(jsonObject.toString(), context, "after_syns_respopnse.txt");
                DatabaseHelper db = new DatabaseHelper(context);
                if (jsonObject.getString("msg").equalsIgnoreCase("success")) {
                    // clearStatus runs for inprogress, completed and synched before the location
                    // check, whatever that check then decides.
                    db.clearStatus("inprogress");
                    db.clearStatus("completed");
                    db.clearStatus("synched");

                    // Worked case: notAvailInWebBlockThreeVillagId "5,8" with villageId "8" skips
                    // marking, and with "9" marks it. A single "8" is compared ignoring case. A
                    // null villageId is never in the list, so it is marked.
                    if (jsonObject.has("notAvailInWebBlockThreeVillagId") && !jsonObject.getString("notAvailInWebBlockThreeVillagId").equalsIgnoreCase("0")) {
                        String villageIdS = jsonObject.getString("notAvailInWebBlockThreeVillagId");
                        ArrayList<String> arrayList = new ArrayList<String>();
                        if (villageIdS.contains(",")) {
                            // Entries keep any spaces, so "5, 8" yields " 8", which does not match
                            // "8".
                            String[] villagesS = villageIdS.split(",");
                            for (int i = 0; i < villagesS.length; i++) {
                                arrayList.add(villagesS[i]);
                            }
                            if (!arrayList.contains(villageId)) {
                                db.setSyncStatus("synced", villageId, wardId);
                                db.clearSyncStatus("", villageId, wardId);
                            }
                        }
                        else if (!villageIdS.equalsIgnoreCase(villageId)) {
                            db.setSyncStatus("synced", villageId, wardId);
                            db.clearSyncStatus("", villageId, wardId);
                        }
                    }
                    else if (jsonObject.has("notAvailInWebBlockThreeWardId") && !jsonObject.getString("notAvailInWebBlockThreeWardId").equalsIgnoreCase("0")) {
                        String wardIdS = jsonObject.getString("notAvailInWebBlockThreeWardId");
                        ArrayList<String> arrayList = new ArrayList<String>();
                        if (wardIdS.contains(",")) {
                            String[] wardS = wardIdS.split(",");
                            for (int i = 0; i < wardS.length; i++) {
                                arrayList.add(wardS[i]);
                            }
                            if (!arrayList.contains(wardId)) {
                                db.setSyncStatus("synced", villageId, wardId);
                                db.clearSyncStatus("", villageId, wardId);
                            }
                        }
                        else if (!wardIdS.equalsIgnoreCase(wardId)) {
                            db.setSyncStatus("synced", villageId, wardId);
                            db.clearSyncStatus("", villageId, wardId);
                        }
                    }
                    else {
                        // When no missing ids are reported, the location is marked synced and its
                        // status cleared unconditionally.
                        db.setSyncStatus("synced", villageId, wardId);
                        db.clearSyncStatus("", villageId, wardId);
                    }

                    // The alert cannot be dismissed without pressing Ok. Ok places a new
                    // BlockThreeFragment in R.id.fragment_container.
                    AlertDialog alertDialog = new AlertDialog.Builder(context)
                        .setTitle("Information")
                        .setMessage(jsonObject.getString("msg"))
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                BlockThreeFragment blockThreeFragment = new BlockThreeFragment();
                                t ft = ((LiveCenciusActivity)context).e().a();
                                ft.a(R.id.fragment_container, blockThreeFragment, null);
                                ft.b();
                            }
                        })
                        .setIcon(R.drawable.information).show();
                }
                else if (jsonObject.getString("msg").equalsIgnoreCase("success,but some village Or Ward are not sync due to not available in database")) {
                    db.clearStatus("inprogress");
                    db.clearStatus("completed");
                    db.clearStatus("synched");

                    if (jsonObject.has("notAvailInWebBlockThreeVillagId") && !jsonObject.getString("notAvailInWebBlockThreeVillagId").equalsIgnoreCase("0")) {
                        String villageIdS = jsonObject.getString("notAvailInWebBlockThreeVillagId");
                        ArrayList<String> arrayList = new ArrayList<String>();
                        if (villageIdS.contains(",")) {
                            String[] villagesS = villageIdS.split(",");
                            for (int i = 0; i < villagesS.length; i++) {
                                arrayList.add(villagesS[i]);
                            }
                            if (!arrayList.contains(villageId)) {
                                db.setSyncStatus("synced", villageId, wardId);
                                db.clearSyncStatus("", villageId, wardId);
                            }
                        }
                        else if (!villageIdS.equalsIgnoreCase(villageId)) {
                            db.setSyncStatus("synced", villageId, wardId);
                            db.clearSyncStatus("", villageId, wardId);
                        }
                    }
                    else if (jsonObject.has("notAvailInWebBlockThreeWardId") && !jsonObject.getString("notAvailInWebBlockThreeWardId").equalsIgnoreCase("0")) {
                        String wardIdS = jsonObject.getString("notAvailInWebBlockThreeWardId");
                        ArrayList<String> arrayList = new ArrayList<String>();
                        if (wardIdS.contains(",")) {
                            String[] wardS = wardIdS.split(",");
                            for (int i = 0; i < wardS.length; i++) {
                                arrayList.add(wardS[i]);
                            }
                            if (!arrayList.contains(wardId)) {
                                db.setSyncStatus("synced", villageId, wardId);
                                db.clearSyncStatus("", villageId, wardId);
                            }
                        }
                        else if (!wardIdS.equalsIgnoreCase(wardId)) {
                            db.setSyncStatus("synced", villageId, wardId);
                            db.clearSyncStatus("", villageId, wardId);
                        }
                    }
                    else {
                        db.setSyncStatus("synced", villageId, wardId);
                        db.clearSyncStatus("", villageId, wardId);
                    }

                    AlertDialog alertDialog = new AlertDialog.Builder(context)
                        .setTitle("Information")
                        .setMessage(jsonObject.getString("msg"))
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                BlockThreeFragment blockThreeFragment = new BlockThreeFragment();
                                t ft = ((LiveCenciusActivity)context).e().a();
                                ft.a(R.id.fragment_container, blockThreeFragment, null);
                                ft.b();
                            }
                        })
                        .setIcon(R.drawable.information).show();
                }
                else if (jsonObject.getString("msg").equalsIgnoreCase("Server is not running")) {
                    appHelper.showMessageDialog("Server is under maintenance try after sometime");
                }
                else if (jsonObject.getString("msg").equalsIgnoreCase("error")) {
                    appHelper.showMessageDialog("Server is under maintenance try after sometime");
                }
                else {
                    // Unrecognised messages are shown as sent, and the database is not changed.
                    appHelper.showMessageDialog(jsonObject.getString("msg"));
                }
                // Dismissal runs after whichever branch completed. Exceptions skip it, and the
                // catch dismisses instead.
                progressDialog.dismiss();
            }
            catch (Exception e) {
                Log.d("VOLLEY", "response data" + e);
                appHelper.showMessageDialog("Unable to connect to server");
                progressDialog.dismiss();
            }
        }

        /**
         * Sends every key that DataSyncTask sends, so the server sees the same shape, but all
         * sections except blockthreeDetails are empty arrays.
         */
        @SuppressWarnings("deprecation")
        protected String uploadData(String... params) {
            String result = null;
            JSONObject jsonObjects = new JSONObject();
            String path = serverUrl + "/rest/live/sync";
            try {
                DatabaseHelper databaseHelper = new DatabaseHelper(context);
                JSONArray householdArray = new JSONArray();
                JSONArray livestockArray = new JSONArray();
                JSONArray poultryArray = new JSONArray();
                JSONArray fisherArray = new JSONArray();
                JSONArray equipArray = new JSONArray();
                JSONArray personalArray = new JSONArray();
                JSONArray blockThreeArray = databaseHelper.getBlockThreeDetails();
                JSONArray serialsArray = new JSONArray();
                JSONArray householdTrackerArray = new JSONArray();
                JSONArray lsSerialArray = new JSONArray();
                jsonObjects.put("householdDetails", householdArray);
                jsonObjects.put("livestockDetails", livestockArray);
                jsonObjects.put("poultryDetails", poultryArray);
                jsonObjects.put("fisheryDetails", fisherArray);
                jsonObjects.put("livestockequipmentDetails", equipArray);
                jsonObjects.put("personalDetails", personalArray);
                jsonObjects.put("blockthreeDetails", blockThreeArray);
                jsonObjects.put("serialDetails", serialsArray);
                jsonObjects.put("householdTracker", householdTrackerArray);
                jsonObjects.put("lsSerial", lsSerialArray);
                String encryptedMessageInput = cryptoHelper.encrypt(jsonObjects.toString());
                // Exceptions are logged and null is returned, which handleResult turns into the
                // connection message.
                result = HttpJsonClient.post(path, encryptedMessageInput);
            }
            catch(Exception e) {
                Log.d("EXCEPTION", " " + e);
            }
            return result;
        }
    }
    
    /**
     * Uploads and handles the reply the same way as VillageWardSyncTask, with three differences:
     * its Ok button opens TotalHouseholdFragment, it keeps no copy of the reply, and in the
     * comma-list village case it also calls setHouseholdSynced. syncVillageWard starts it.
     */
    class BlockThreeSyncTask extends AsyncTask {
        private ProgressDialog progressDialog;
        String villageId;
        String wardId;

        public BlockThreeSyncTask(String villageId, String wardId) {
            this.villageId = villageId;
            this.wardId = wardId;
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Please wait");
            progressDialog.setMessage("Data is synchronizing");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            cryptoHelper = new CryptoHelper();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return uploadData((String[]) params);
        }
        
        @Override
        protected void onPostExecute(Object result) {
            handleResult((String) result);
        }
        
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }
        
        protected void handleResult(String result) {
            super.onPostExecute(result);
            try {
                cryptoHelper.decrypt(result);
                JSONObject jsonObject = new JSONObject(cryptoHelper.decrypt(result.toString()));

                DatabaseHelper db = new DatabaseHelper(context);
                // A success reply clears the three status values and then checks the missing-id
                // keys, in the same order as VillageWardSyncTask.
                if (jsonObject.getString("msg").equalsIgnoreCase("success")) {
                    db.clearStatus("inprogress");
                    db.clearStatus("completed");
                    db.clearStatus("synched");

                    if (jsonObject.has("notAvailInWebBlockThreeVillagId") && !jsonObject.getString("notAvailInWebBlockThreeVillagId").equalsIgnoreCase("0")) {
                        String villageIdS = jsonObject.getString("notAvailInWebBlockThreeVillagId");
                        ArrayList<String> arrayList = new ArrayList<String>();
                        if (villageIdS.contains(",")) {
                            String[] villagesS = villageIdS.split(",");
                            for (int i = 0; i < villagesS.length; i++) {
                                arrayList.add(villagesS[i]);
                            }
                            // Only this path, a comma-separated village list that does not contain
                            // villageId, also marks households synced. The single-id and ward
                            // paths do not.
                            if (!arrayList.contains(villageId)) {
                                db.setSyncStatus("synced", villageId, wardId);
                                db.clearSyncStatus("", villageId, wardId);
                                db.clearSyncStatus("",villageId,wardId);
                                db.setHouseholdSynced(villageId, wardId);
                            }
                        }
                        else if (!villageIdS.equalsIgnoreCase(villageId)) {
                            db.setSyncStatus("synced", villageId, wardId);
                            db.clearSyncStatus("", villageId, wardId);
                        }
                    }
                    else if (jsonObject.has("notAvailInWebBlockThreeWardId") && !jsonObject.getString("notAvailInWebBlockThreeWardId").equalsIgnoreCase("0")) {
                        String wardIdS = jsonObject.getString("notAvailInWebBlockThreeWardId");
                        ArrayList<String> arrayList = new ArrayList<String>();
                        if (wardIdS.contains(",")) {
                            String[] wardS = wardIdS.split(",");
                            for (int i = 0; i < wardS.length; i++) {
                                arrayList.add(wardS[i]);
                            }
                            if (!arrayList.contains(wardId)) {
                                db.setSyncStatus("synced", villageId, wardId);
                                db.clearSyncStatus("", villageId, wardId);
                            }
                        }
                        else if (!wardIdS.equalsIgnoreCase(wardId)) {
                            db.setSyncStatus("synced", villageId, wardId);
                            db.clearSyncStatus("", villageId, wardId);
                        }
                    }
                    else {
                        db.setSyncStatus("synced", villageId, wardId);
                        db.clearSyncStatus("", villageId, wardId);
                    }
                    
                    // Ok places a new TotalHouseholdFragment in R.id.fragment_container. The alert
                    // cannot be dismissed any other way.
                    AlertDialog alertDialog = new AlertDialog.Builder(context)
                        .setTitle("Information")
                        .setMessage(jsonObject.getString("msg"))
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TotalHouseholdFragment houseFragment = new TotalHouseholdFragment();
                                t ft = ((LiveCenciusActivity)context).e().a();
                                ft.a(R.id.fragment_container, houseFragment, null);
                                ft.b();
                            }
                        })
                        .setIcon(R.drawable.information).show();
                }
                else if (jsonObject.getString("msg").equalsIgnoreCase("success,but some village Or Ward are not sync due to not available in database")) {
                    db.clearStatus("inprogress");
                    db.clearStatus("completed");
                    db.clearStatus("synched");

                    if (jsonObject.has("notAvailInWebBlockThreeVillagId") && !jsonObject.getString("notAvailInWebBlockThreeVillagId").equalsIgnoreCase("0")) {
                        String villageIdS = jsonObject.getString("notAvailInWebBlockThreeVillagId");
                        ArrayList<String> arrayList = new ArrayList<String>();
                        if (villageIdS.contains(",")) {
                            String[] villagesS = villageIdS.split(",");
                            for (int i = 0; i < villagesS.length; i++) {
                                arrayList.add(villagesS[i]);
                            }
                            if (!arrayList.contains(villageId)) {
                                db.setSyncStatus("synced", villageId, wardId);
                                db.clearSyncStatus("", villageId, wardId);
                            }
                        }
                        else if (!villageIdS.equalsIgnoreCase(villageId)) {
                            db.setSyncStatus("synced", villageId, wardId);
                            db.clearSyncStatus("", villageId, wardId);
                        }
                    }
                    else if (jsonObject.has("notAvailInWebBlockThreeWardId") && !jsonObject.getString("notAvailInWebBlockThreeWardId").equalsIgnoreCase("0")) {
                        String wardIdS = jsonObject.getString("notAvailInWebBlockThreeWardId");
                        ArrayList<String> arrayList = new ArrayList<String>();
                        if (wardIdS.contains(",")) {
                            String[] wardS = wardIdS.split(",");
                            for (int i = 0; i < wardS.length; i++) {
                                arrayList.add(wardS[i]);
                            }
                            if (!arrayList.contains(wardId)) {
                                db.setSyncStatus("synced", villageId, wardId);
                                db.clearSyncStatus("", villageId, wardId);
                            }
                        }
                        else if (!wardIdS.equalsIgnoreCase(wardId)) {
                            db.setSyncStatus("synced", villageId, wardId);
                            db.clearSyncStatus("", villageId, wardId);
                        }
                    }
                    else {
                        db.setSyncStatus("synced", villageId, wardId);
                        db.clearSyncStatus("", villageId, wardId);
                    }

                    AlertDialog alertDialog = new AlertDialog.Builder(context)
                        .setTitle("Information")
                        .setMessage(jsonObject.getString("msg"))
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TotalHouseholdFragment houseFragment = new TotalHouseholdFragment();
                                t ft = ((LiveCenciusActivity)context).e().a();
                                ft.a(R.id.fragment_container, houseFragment, null);
                                ft.b();
                            }
                        })
                        .setIcon(R.drawable.information).show();
                }
                else if (jsonObject.getString("msg").equalsIgnoreCase("Server is not running")) {
                    appHelper.showMessageDialog("Server is under maintenance try after sometime");
                }
                else if (jsonObject.getString("msg").equalsIgnoreCase("error")) {
                    appHelper.showMessageDialog("Server is under maintenance try after sometime");
                }
                else {
                    // Any other msg is shown as sent, with no database changes.
                    appHelper.showMessageDialog(jsonObject.getString("msg"));
                }
                progressDialog.dismiss();
            } catch (Exception e) {
                Log.d("VOLLEY", "response data" + e);
                appHelper.showMessageDialog("Unable to connect to server");
                progressDialog.dismiss();
            }
        }

        /**
         * Identical payload to VillageWardSyncTask.uploadData: the stored block three records plus
         * empty arrays for every other key.
         */
        @SuppressWarnings("deprecation")
        protected String uploadData(String... params) {
            String result = null;
            JSONObject jsonObjects = new JSONObject();
            String path = serverUrl + "/rest/live/sync";
            try {
                DatabaseHelper databaseHelper = new DatabaseHelper(context);
                JSONArray householdArray = new JSONArray();
                JSONArray livestockArray = new JSONArray();
                JSONArray poultryArray = new JSONArray();
                JSONArray fisherArray = new JSONArray();
                JSONArray equipArray = new JSONArray();
                JSONArray personalArray = new JSONArray();
                JSONArray blockThreeArray = databaseHelper.getBlockThreeDetails();
                JSONArray serialsArray = new JSONArray();
                JSONArray householdTrackerArray = new JSONArray();
                JSONArray lsSerialArray = new JSONArray();
                jsonObjects.put("householdDetails", householdArray);
                jsonObjects.put("livestockDetails", livestockArray);
                jsonObjects.put("poultryDetails", poultryArray);
                jsonObjects.put("fisheryDetails", fisherArray);
                jsonObjects.put("livestockequipmentDetails", equipArray);
                jsonObjects.put("personalDetails", personalArray);
                jsonObjects.put("blockthreeDetails", blockThreeArray);
                jsonObjects.put("serialDetails", serialsArray);
                jsonObjects.put("householdTracker", householdTrackerArray);
                jsonObjects.put("lsSerial", lsSerialArray);
                String encryptedMessageInput = cryptoHelper.encrypt(jsonObjects.toString());
                // The result is handed to handleResult, and it stays null if reading, encrypting
                // or posting threw.
                result = HttpJsonClient.post(path, encryptedMessageInput);
            } catch(Exception e) {
                Log.d("EXCEPTION", " " + e);
            }
            return result;
        }
    }
}
