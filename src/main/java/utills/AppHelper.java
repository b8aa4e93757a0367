/*
 * Shared helpers for the census screens. Location details are written to and read back from the
 * default shared preferences under the same thirteen string keys, and clearPreferences wipes that
 * same store. Instance methods use the Context given to the constructor to show dialogs and
 * toasts, check connectivity and open a separately named preferences file. The form helpers switch
 * which of a species' two panels is visible based on a spinner choice. They also cap how many
 * characters the count fields accept, according to the household type read from the database.
 * Static strings hold the preferences file name and the web service endpoints, which are built
 * from one base address.
 */
package utills;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import obtenix.app.com.livecencius.R;
import obtenix.app.com.livecencius.DatabaseHelper;

public class AppHelper {

    /**
     * Set only by the one-argument constructor. getPreferences, both dialog methods, showToast,
     * isNetworkAvailable and clearPreferences all dereference it.
     */
    private Context context;
    private Resources resources;
    /**
     * Used as the file name by getPreferences, so changing it points that method at a different,
     * empty preferences file. It is not the store that getLocationData reads.
     */
    public static String packageName = "emarg.app.com.livestock";
    public static String appName = "LiveStockCensus";

    /**
     * Leaves context null. On an instance built this way only the static methods, clearTexts,
     * showLivestockFields and the two input-limit methods work; the methods that use the context
     * throw NullPointerException.
     */
    public AppHelper() {

    }

    /**
     * The context must be able to host a window, such as an Activity, for the dialog methods to
     * show anything.
     */
    public AppHelper(Context context) {
        this.context = context;
        this.resources = context.getResources();
    }

    /**
     * Reads every location key from the default shared preferences into a new map. Keys that were
     * never saved map to null rather than being left out, so the map always holds all thirteen
     * keys. Callers must null-check the values; for example, before the first saveLocationData
     * call, get("state_id") is null.
     */
    public static HashMap<String, String> getLocationData(Activity activity) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);

        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("household_id", preferences.getString("household_id", null));
        dataMap.put("state_name", preferences.getString("state_name", null));
        dataMap.put("district_name", preferences.getString("district_name", null));
        dataMap.put("block_name", preferences.getString("block_name", null));
        dataMap.put("village_name", preferences.getString("village_name", null));
        dataMap.put("town_name", preferences.getString("town_name", null));
        dataMap.put("ward_name", preferences.getString("ward_name", null));
        dataMap.put("state_id", preferences.getString("state_id", null));
        dataMap.put("district_id", preferences.getString("district_id", null));
        dataMap.put("block_id", preferences.getString("block_id", null));
        dataMap.put("town_id", preferences.getString("town_id", null));
        dataMap.put("ward_id", preferences.getString("ward_id", null));
        dataMap.put("village_id", preferences.getString("village_id", null));

        return dataMap;
    }

    /**
     * Writes all thirteen location values under the same keys that getLocationData reads. The id
     * parameters run villageId, townId, wardId, so callers must pass the village id before the
     * town and ward ids. A null argument goes through putString(key, null), which removes that
     * key, and getLocationData then reports null for it.
     */
    public static void saveLocationData(Activity activity, String householdId, String stateName, String districtName, String blockName, String villageName, String townName, String wardName,
                                        String stateId, String districtId, String blockId, String villageId, String townId, String wardId) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("household_id", householdId);
        editor.putString("state_name", stateName);
        editor.putString("district_name", districtName);
        editor.putString("block_name", blockName);
        editor.putString("village_name", villageName);
        editor.putString("town_name", townName);
        editor.putString("ward_name", wardName);
        editor.putString("state_id", stateId);
        editor.putString("district_id", districtId);
        editor.putString("block_id", blockId);
        editor.putString("town_id", townId);
        editor.putString("ward_id", wardId);
        editor.putString("village_id", villageId);

        // apply updates the in-memory store at once and writes to disk in the background. A
        // following getLocationData therefore sees the new values immediately, without blocking
        // the caller.
        editor.apply();
    }


    /**
     * Opens the private preferences file named by packageName. This is a different store from the
     * default preferences used by the location methods and clearPreferences, so values written
     * here survive clearPreferences.
     */
    public SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    /**
     * Shows one of the two panels for the species chosen in livestockSpinner and hides the other.
     * conditionFlag 0 or 1 shows the first panel and 2 shows the second; flags 1 and 2 also copy
     * the selected cattleSpinner text into animalName. Example: "goat" with flag 2 hides
     * goatScreenOne and shows goatScreenTwo. Panels of other species are never touched, and an
     * unmatched species or a flag outside 0 to 2 changes nothing.
     */
    public void showLivestockFields(int conditionFlag,
                                    Spinner livestockSpinner,
                                    LinearLayout cattleScreenOne,
                                    LinearLayout cattleScreenTwo,
                                    TextView animalName,
                                    Spinner cattleSpinner,
                                    LinearLayout buffaloScreenOne,
                                    LinearLayout buffaloScreenTwo,
                                    LinearLayout goatScreenOne,
                                    LinearLayout goatScreenTwo,
                                    LinearLayout sheepScreenOne,
                                    LinearLayout sheepScreenTwo,
                                    LinearLayout horseScreenOne,
                                    LinearLayout horseScreenTwo,
                                    LinearLayout donkeyScreenOne,
                                    LinearLayout donkeyScreenTwo,
                                    LinearLayout camelScreenOne,
                                    LinearLayout camelScreenTwo,
                                    LinearLayout pigScreenOne,
                                    LinearLayout pigScreenTwo,
                                    LinearLayout ponyScreenOne,
                                    LinearLayout ponyScreenTwo,
                                    LinearLayout mithunScreenOne,
                                    LinearLayout mithunScreenTwo) {


        // getSelectedItem must be non-null here, because with no selection it returns null and
        // toString throws. Matching ignores case, and the same lookup repeats for each species
        // test.
        if (livestockSpinner.getSelectedItem().toString().equalsIgnoreCase("Cattle")) {
            if (conditionFlag == 0) {
                cattleScreenOne.setVisibility(View.VISIBLE);
                cattleScreenTwo.setVisibility(View.GONE);
            } else if (conditionFlag == 1) {
                cattleScreenOne.setVisibility(View.VISIBLE);
                cattleScreenTwo.setVisibility(View.GONE);
                // In every species branch, flags 1 and 2 take the label from cattleSpinner, so
                // that spinner also needs a selection whenever these flags are passed.
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            } else if (conditionFlag == 2) {
                cattleScreenOne.setVisibility(View.GONE);
                cattleScreenTwo.setVisibility(View.VISIBLE);
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            }
        } else if (livestockSpinner.getSelectedItem().toString().equalsIgnoreCase("Buffalo")) {
            if (conditionFlag == 0) {
                buffaloScreenOne.setVisibility(View.VISIBLE);
                buffaloScreenTwo.setVisibility(View.GONE);
            } else if (conditionFlag == 1) {
                buffaloScreenOne.setVisibility(View.VISIBLE);
                buffaloScreenTwo.setVisibility(View.GONE);
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            } else if (conditionFlag == 2) {
                buffaloScreenOne.setVisibility(View.GONE);
                buffaloScreenTwo.setVisibility(View.VISIBLE);
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            }
        } else if (livestockSpinner.getSelectedItem().toString().equalsIgnoreCase("Goat")) {
            if (conditionFlag == 0) {
                goatScreenOne.setVisibility(View.VISIBLE);
                goatScreenTwo.setVisibility(View.GONE);
            } else if (conditionFlag == 1) {
                goatScreenOne.setVisibility(View.VISIBLE);
                goatScreenTwo.setVisibility(View.GONE);
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            } else if (conditionFlag == 2) {
                goatScreenOne.setVisibility(View.GONE);
                goatScreenTwo.setVisibility(View.VISIBLE);
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            }
        } else if (livestockSpinner.getSelectedItem().toString().equalsIgnoreCase("Sheep")) {
            if (conditionFlag == 0) {
                sheepScreenOne.setVisibility(View.VISIBLE);
                sheepScreenTwo.setVisibility(View.GONE);
            } else if (conditionFlag == 1) {
                sheepScreenOne.setVisibility(View.VISIBLE);
                sheepScreenTwo.setVisibility(View.GONE);
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            } else if (conditionFlag == 2) {
                sheepScreenOne.setVisibility(View.GONE);
                sheepScreenTwo.setVisibility(View.VISIBLE);
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            }
        } else if (livestockSpinner.getSelectedItem().toString().equalsIgnoreCase("Horse")) {
            if (conditionFlag == 0) {
                horseScreenOne.setVisibility(View.VISIBLE);
                horseScreenTwo.setVisibility(View.GONE);
            } else if (conditionFlag == 1) {
                horseScreenOne.setVisibility(View.VISIBLE);
                horseScreenTwo.setVisibility(View.GONE);
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            } else if (conditionFlag == 2) {
                horseScreenOne.setVisibility(View.GONE);
                horseScreenTwo.setVisibility(View.VISIBLE);
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            }
        } else if (livestockSpinner.getSelectedItem().toString().equalsIgnoreCase("Donkey")) {
            if (conditionFlag == 0) {
                donkeyScreenOne.setVisibility(View.VISIBLE);
                donkeyScreenTwo.setVisibility(View.GONE);
            } else if (conditionFlag == 1) {
                donkeyScreenOne.setVisibility(View.VISIBLE);
                donkeyScreenTwo.setVisibility(View.GONE);
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            } else if (conditionFlag == 2) {
                donkeyScreenOne.setVisibility(View.GONE);
                donkeyScreenTwo.setVisibility(View.VISIBLE);
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            }
        } else if (livestockSpinner.getSelectedItem().toString().equalsIgnoreCase("Camel")) {
            if (conditionFlag == 0) {
                camelScreenOne.setVisibility(View.VISIBLE);
                camelScreenTwo.setVisibility(View.GONE);
            } else if (conditionFlag == 1) {
                camelScreenOne.setVisibility(View.VISIBLE);
                camelScreenTwo.setVisibility(View.GONE);
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            } else if (conditionFlag == 2) {
                camelScreenOne.setVisibility(View.GONE);
                camelScreenTwo.setVisibility(View.VISIBLE);
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            }
        } else if (livestockSpinner.getSelectedItem().toString().equalsIgnoreCase("Pig")) {
            if (conditionFlag == 0) {
                pigScreenOne.setVisibility(View.VISIBLE);
                pigScreenTwo.setVisibility(View.GONE);
            } else if (conditionFlag == 1) {
                pigScreenOne.setVisibility(View.VISIBLE);
                pigScreenTwo.setVisibility(View.GONE);
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            } else if (conditionFlag == 2) {
                pigScreenOne.setVisibility(View.GONE);
                pigScreenTwo.setVisibility(View.VISIBLE);
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            }
        } else if (livestockSpinner.getSelectedItem().toString().equalsIgnoreCase("Pony")) {
            if (conditionFlag == 0) {
                ponyScreenOne.setVisibility(View.VISIBLE);
                ponyScreenTwo.setVisibility(View.GONE);
            } else if (conditionFlag == 1) {
                ponyScreenOne.setVisibility(View.VISIBLE);
                ponyScreenTwo.setVisibility(View.GONE);
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            } else if (conditionFlag == 2) {
                ponyScreenOne.setVisibility(View.GONE);
                ponyScreenTwo.setVisibility(View.VISIBLE);
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            }
        } else if (livestockSpinner.getSelectedItem().toString().equalsIgnoreCase("Mithun")) {
            if (conditionFlag == 0) {
                mithunScreenOne.setVisibility(View.VISIBLE);
                mithunScreenTwo.setVisibility(View.GONE);
            } else if (conditionFlag == 1) {
                mithunScreenOne.setVisibility(View.VISIBLE);
                mithunScreenTwo.setVisibility(View.GONE);
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            } else if (conditionFlag == 2) {
                mithunScreenOne.setVisibility(View.GONE);
                mithunScreenTwo.setVisibility(View.VISIBLE);
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            }
        } else if (livestockSpinner.getSelectedItem().toString().equalsIgnoreCase("yak")) {
            if (conditionFlag == 0) {
                mithunScreenOne.setVisibility(View.VISIBLE);
                mithunScreenTwo.setVisibility(View.GONE);
            } else if (conditionFlag == 1) {
                mithunScreenOne.setVisibility(View.VISIBLE);
                mithunScreenTwo.setVisibility(View.GONE);
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            } else if (conditionFlag == 2) {
                mithunScreenOne.setVisibility(View.GONE);
                mithunScreenTwo.setVisibility(View.VISIBLE);
                animalName.setText(cattleSpinner.getSelectedItem().toString());
            }
        }
    }

    /**
     * setText(null) leaves both fields showing empty text.
     */
    public void clearTexts(EditText etID, EditText etNo) {
        etID.setText(null);
        etNo.setText(null);
    }

    /**
     * Builds a modal information dialog titled with the app name string resource. Because of
     * setCancelable(false), the back key and taps outside do not close it; only Ok does. The empty
     * listener is enough for that, since AlertDialog buttons dismiss the dialog by default.
     * Nothing else runs after Ok.
     */
    public void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(R.string.app_name);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .setIcon(R.drawable.information);


        // show() creates and displays the dialog and returns immediately, so the caller's code
        // continues before the user presses Ok.
        builder.show();
    }

    /**
     * Same non-cancelable Ok dialog as showMessageDialog, but with a caller-supplied title string
     * instead of the app name resource.
     */
    public void showTitledDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .setIcon(R.drawable.information);


        builder.show();
    }

    public static String emptyvalue = "";
    /**
     * The endpoint strings below are concatenated during static initialization. baseUrl must stay
     * declared above them, because Java rejects reading a static field by simple name before its
     * declaration.
     */
    public static String baseUrl = "https://203.0.113.10/emarg_service/index.php/api/emargws/";
    /**
     * Each endpoint captures baseUrl's value once, when the class initializes. Assigning a new
     * baseUrl later does not change loginUrl or the other endpoints.
     */
    public static String loginUrl = baseUrl + "login";
    public static String inspectionUrl = baseUrl + "prePostMaintenancWorkInspection";
    public static String grievanceUrl = baseUrl + "savePublicGrievance";
    public static String roadNameUrl = baseUrl + "getRoadNameByPackage";

    /**
     * Caps the number of characters each census count field accepts, choosing the caps by the
     * household type looked up for userType. When getHouseholdType returns "1" (compared ignoring
     * case), the tighter caps apply; any other value takes the wider branch. A null return would
     * throw. Every field and every array element must be non-null, while empty arrays are simply
     * skipped.
     */
    public void applyInputLimits(DatabaseHelper db, String userType,
                                 EditText etCattleMale, EditText etCattleFemale, EditText etBuffaloMale,
                                 EditText etBuffaloFemale, EditText etCattleMaleBreedable, EditText etCattleFemaleBreedable,
                                 EditText etBuffaloMaleBreedable, EditText etBuffaloFemaleBreedable,
                                 EditText etCattleCowsInMilk, EditText etCattleDryCows,
                                 EditText etBuffaloCowsInMilk, EditText etBuffaloDryBuffaloes,
                                 EditText[] etCattleMaleBreeds, EditText[] etCattleFemaleBreeds,
                                 EditText[] etBuffaloMaleBreeds, EditText[] etBuffaloFemaleBreeds,
                                 EditText[] etCattleMaleBreedings, EditText[] etCattleFemaleBreedings,
                                 EditText[] etBuffaloMaleBreedings, EditText[] etBuffaloFemaleBreedings,
                                 EditText[] etGoatMale, EditText[] etGoatFemale,
                                 EditText[] etSheepMale, EditText[] etSheepFemale,
                                 EditText[] etGoatMaleBreedable, EditText[] etGoatFemaleBreedable,
                                 EditText[] etSheepMaleBreedable, EditText[] etSheepFemaleBreedable,
                                 EditText[] etGoatMaleBreeds, EditText[] etGoatFemaleBreeds,
                                 EditText[] etSheepMaleBreeds, EditText[] etSheepFemaleBreeds,
                                 EditText[] etGoatMaleBreedings, EditText[] etGoatFemaleBreedings,
                                 EditText[] etSheepMaleBreedings, EditText[] etSheepFemaleBreedings) {

        // Type "1": the twelve single cattle and buffalo fields and the two cattle breed arrays
        // take 2 characters, so at most 99. Every other array takes 3 characters, so at most 999.
        if (db.getHouseholdType(userType).equalsIgnoreCase("1")) {
            // setFilters replaces the field's whole filter array, so a maxLength or other filter
            // set earlier, for example in the layout, is dropped. Calling this method again simply
            // overwrites the previous caps.
            etCattleMale.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            etCattleFemale.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            etBuffaloMale.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            etBuffaloFemale.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            etCattleMaleBreedable.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            etCattleFemaleBreedable.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            etBuffaloMaleBreedable.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            etBuffaloFemaleBreedable.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            etCattleCowsInMilk.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            etCattleDryCows.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            etBuffaloCowsInMilk.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            etBuffaloDryBuffaloes.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});

            for (int i = 0; i < etCattleMaleBreeds.length; i++) {
                etCattleMaleBreeds[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            }
            for (int i = 0; i < etCattleFemaleBreeds.length; i++) {
                etCattleFemaleBreeds[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            }
            for (int i = 0; i < etBuffaloMaleBreeds.length; i++) {
                // From here on, the arrays in this branch allow one more digit than the cattle
                // breed arrays above.
                etBuffaloMaleBreeds[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etBuffaloFemaleBreeds.length; i++) {
                etBuffaloFemaleBreeds[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etCattleMaleBreedings.length; i++) {
                etCattleMaleBreedings[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etCattleFemaleBreedings.length; i++) {
                etCattleFemaleBreedings[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etBuffaloMaleBreedings.length; i++) {
                etBuffaloMaleBreedings[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etBuffaloFemaleBreedings.length; i++) {
                etBuffaloFemaleBreedings[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etGoatMale.length; i++) {
                etGoatMale[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etGoatFemale.length; i++) {
                etGoatFemale[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etSheepMale.length; i++) {
                etSheepMale[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etSheepFemale.length; i++) {
                etSheepFemale[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etGoatMaleBreedable.length; i++) {
                etGoatMaleBreedable[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etGoatFemaleBreedable.length; i++) {
                etGoatFemaleBreedable[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etSheepMaleBreedable.length; i++) {
                etSheepMaleBreedable[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etSheepFemaleBreedable.length; i++) {
                etSheepFemaleBreedable[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etGoatMaleBreeds.length; i++) {
                etGoatMaleBreeds[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etGoatFemaleBreeds.length; i++) {
                etGoatFemaleBreeds[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etSheepMaleBreeds.length; i++) {
                etSheepMaleBreeds[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etSheepFemaleBreeds.length; i++) {
                etSheepFemaleBreeds[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etGoatMaleBreedings.length; i++) {
                etGoatMaleBreedings[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etGoatFemaleBreedings.length; i++) {
                etGoatFemaleBreedings[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etSheepMaleBreedings.length; i++) {
                etSheepMaleBreedings[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etSheepFemaleBreedings.length; i++) {
                etSheepFemaleBreedings[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }


        } else {

            // Any other type: every cap is one character wider. The single fields and cattle breed
            // arrays take 3 characters (999), and all later arrays take 4 (9999).
            etCattleMale.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            etCattleFemale.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            etBuffaloMale.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            etBuffaloFemale.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            etCattleMaleBreedable.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            etCattleFemaleBreedable.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            etBuffaloMaleBreedable.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            etBuffaloFemaleBreedable.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            etCattleCowsInMilk.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            etCattleDryCows.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            etBuffaloCowsInMilk.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            etBuffaloDryBuffaloes.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});

            for (int i = 0; i < etCattleMaleBreeds.length; i++) {
                etCattleMaleBreeds[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etCattleFemaleBreeds.length; i++) {
                etCattleFemaleBreeds[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etBuffaloMaleBreeds.length; i++) {
                etBuffaloMaleBreeds[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
            for (int i = 0; i < etBuffaloFemaleBreeds.length; i++) {
                etBuffaloFemaleBreeds[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
            for (int i = 0; i < etCattleMaleBreedings.length; i++) {
                etCattleMaleBreedings[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
            for (int i = 0; i < etCattleFemaleBreedings.length; i++) {
                etCattleFemaleBreedings[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
            for (int i = 0; i < etBuffaloMaleBreedings.length; i++) {
                etBuffaloMaleBreedings[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
            for (int i = 0; i < etBuffaloFemaleBreedings.length; i++) {
                etBuffaloFemaleBreedings[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
            for (int i = 0; i < etGoatMale.length; i++) {
                etGoatMale[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
            for (int i = 0; i < etGoatFemale.length; i++) {
                etGoatFemale[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
            for (int i = 0; i < etSheepMale.length; i++) {
                etSheepMale[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
            for (int i = 0; i < etSheepFemale.length; i++) {
                etSheepFemale[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
            for (int i = 0; i < etGoatMaleBreedable.length; i++) {
                etGoatMaleBreedable[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
            for (int i = 0; i < etGoatFemaleBreedable.length; i++) {
                etGoatFemaleBreedable[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
            for (int i = 0; i < etSheepMaleBreedable.length; i++) {
                etSheepMaleBreedable[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
            for (int i = 0; i < etSheepFemaleBreedable.length; i++) {
                etSheepFemaleBreedable[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
            for (int i = 0; i < etGoatMaleBreeds.length; i++) {
                etGoatMaleBreeds[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
            for (int i = 0; i < etGoatFemaleBreeds.length; i++) {
                etGoatFemaleBreeds[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
            for (int i = 0; i < etSheepMaleBreeds.length; i++) {
                etSheepMaleBreeds[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
            for (int i = 0; i < etSheepFemaleBreeds.length; i++) {
                etSheepFemaleBreeds[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
            for (int i = 0; i < etGoatMaleBreedings.length; i++) {
                etGoatMaleBreedings[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
            for (int i = 0; i < etGoatFemaleBreedings.length; i++) {
                etGoatFemaleBreedings[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
            for (int i = 0; i < etSheepMaleBreedings.length; i++) {
                etSheepMaleBreedings[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
            for (int i = 0; i < etSheepFemaleBreedings.length; i++) {
                etSheepFemaleBreedings[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
        }
    }

    /**
     * Applies the same household-type switch to the four working-buffalo arrays: 3 characters (at
     * most 999) for type "1", otherwise 6 (at most 999999). These arrays are not covered by
     * applyInputLimits. As there, a null type result or a null element throws, and empty arrays
     * are skipped.
     */
    public void applyArrayInputLimits(DatabaseHelper db,
                                      String userType,
                                      EditText[] etMaleAdultWorkingSoundBuffaloes,
                                      EditText[] etFemaleAdultWorkingSoundBuffaloes,
                                      EditText[] etMaleAdultWorkingDiseasedBuffaloes,
                                      EditText[] etFemaleAdultWorkingDiseasedBuffaloes
    ) {

        if (db.getHouseholdType(userType).equalsIgnoreCase("1")) {

            for (int i = 0; i < etMaleAdultWorkingSoundBuffaloes.length; i++) {
                etMaleAdultWorkingSoundBuffaloes[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etFemaleAdultWorkingSoundBuffaloes.length; i++) {
                etFemaleAdultWorkingSoundBuffaloes[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etMaleAdultWorkingDiseasedBuffaloes.length; i++) {
                etMaleAdultWorkingDiseasedBuffaloes[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            for (int i = 0; i < etFemaleAdultWorkingDiseasedBuffaloes.length; i++) {
                etFemaleAdultWorkingDiseasedBuffaloes[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
        } else {
            for (int i = 0; i < etMaleAdultWorkingSoundBuffaloes.length; i++) {
                etMaleAdultWorkingSoundBuffaloes[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            }
            for (int i = 0; i < etFemaleAdultWorkingSoundBuffaloes.length; i++) {
                etFemaleAdultWorkingSoundBuffaloes[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            }
            for (int i = 0; i < etMaleAdultWorkingDiseasedBuffaloes.length; i++) {
                etMaleAdultWorkingDiseasedBuffaloes[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            }
            for (int i = 0; i < etFemaleAdultWorkingDiseasedBuffaloes.length; i++) {
                etFemaleAdultWorkingDiseasedBuffaloes[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            }
        }
    }

    /**
     * Uses the stored context and LENGTH_LONG. The toast is queued and this method returns at
     * once.
     */
    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns true when the active network is connected or still connecting, so a link that is
     * coming up already counts as available. With no active network, getActiveNetworkInfo returns
     * null and the result is false. Reading this state requires the ACCESS_NETWORK_STATE
     * permission.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo == null ? false : activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Removes every entry in the default shared preferences, including all location keys, so
     * getLocationData afterwards returns a map of nulls. The separate file opened by
     * getPreferences is not touched.
     */
    public void clearPreferences() {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }
}
