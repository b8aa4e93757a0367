/*
 * Main screen after login. It fills a header from the user and area data in DatabaseHelper, builds
 * the navigation menu and wires the sync button and drawer item selection. The sync handler uses
 * the household list and database counts to decide whether to call CensusSyncController.syncData,
 * show a message, or mark an incomplete household as in progress. Drawer selection picks a
 * fragment based on allotted data and saved counts, or runs the logout flow, which wipes the
 * database and both preference stores. statusText is static so other classes can call
 * setStatusText once onCreate has assigned it.
 */
package obtenix.app.com.livecencius;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.a.j;
import android.support.v4.a.o;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.e;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import utills.AppHelper;
import utills.MyTextView;
import utills.MyTextViewBold;

/**
 * Main screen with the navigation drawer and data sync
 */
public class LiveCenciusActivity extends e
        implements NavigationView.a {

    private DatabaseHelper dataManager;
    private ArrayList<HouseholdUpdateModel> pendingItems;
    private ArrayList<String> pendingStatuses;
    private MyTextView welcomeText;
    private MyTextViewBold versionText;
    private ImageView syncButton;
    /**
     * Static, so it holds the view from the most recently created instance. setStatusText has
     * nothing to write to until onCreate has run.
     */
    public static MyTextView statusText;
    private ArrayList<HouseholdDetails> households;
    private String syncTimestamp;
    private ArrayList<String> householdStatuses;
    private AppHelper appHelper;

    /**
     * Set text for status
     *
     * @param status status of household
     */
    public static void setStatusText(String status) {
        // The fallback title is set only when the first setText throws, and it is set on the same
        // view.
        try {
            statusText.setText(status);
        } catch (Exception e) {
            statusText.setText("Livestock Census");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_cencius);
        // Formatted once at creation as day-month-year with milliseconds. Every count written by
        // later sync clicks carries this creation time, not the time of the click.
        syncTimestamp = null;
        try {
            syncTimestamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS").format(new Date());
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
        appHelper = new AppHelper(this);
        syncButton = (ImageView) findViewById(R.id.sync_button);
        dataManager = new DatabaseHelper(LiveCenciusActivity.this);
        householdStatuses = new ArrayList<>();
        pendingStatuses = new ArrayList<>();
        households = new ArrayList<>();
        // Pending updates are loaded by the logout check, their only reader.
        pendingItems = new ArrayList<>();

        statusText = (MyTextView) findViewById(R.id.title_status);

        welcomeText = (MyTextView) findViewById(R.id.welcome_user_txview);
        try {
            // When a sub-area name exists it is shown before the area name, separated by a comma;
            // otherwise only the area is shown. Any exception is logged and leaves the layout's
            // default text.
            if (!(dataManager.getSubAreaName(dataManager.getAreaId()) == null)) {
                welcomeText.setText(dataManager.getUserName() + " (" + dataManager.getUserDesignation() + ")\n" + dataManager.getSubAreaName(dataManager.getAreaId()) + "," + dataManager.getAreaName(dataManager.getAreaId()));
            } else {
                welcomeText.setText(dataManager.getUserName() + " (" + dataManager.getUserDesignation() + ")\n" + dataManager.getAreaName(dataManager.getAreaId()));
            }
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        android.support.v7.app.b toggle = new android.support.v7.app.b(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.a();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        Menu m = navigationView.getMenu();
        /**
         * Set username
         */
        m.findItem(R.id.nav_user).setTitle(dataManager.getUserName());

        // These two titles are set in code and override whatever the menu resource holds.
        m.findItem(R.id.nav_sceduleiii).setTitle("Schedule-III & IV");
        m.findItem(R.id.nav_blockiii).setTitle("Block III of Schedule I");

        MenuItem version = (MenuItem) m.findItem(R.id.version);
        versionText = (MyTextViewBold) findViewById(R.id.verTxView);
        try {
            // versionName can be null. The menu item is given "VER: " plus the value regardless,
            // while the bold text view is set only for a non-null value.
            String v = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            version.setTitle("VER: " + v);
            if(v!=null)
                versionText.setText( "VER: " + v);
        } catch (Exception e) {
            e.printStackTrace();
        }

        navigationView.setNavigationItemSelectedListener(this);
        syncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * Load all households and their statuses
                 */
                households.clear();
                householdStatuses.clear();
                // The two lists are cleared before loadHouseholds fills households.
                // householdStatuses is then rebuilt with one status per household, in the same
                // order.
                dataManager.loadHouseholds(households);
                for (int i = 0; i < households.size(); i++) {
                    householdStatuses.add(households.get(i).getStatus());
                }
                // Branches are tried in order. First, Block III rows and pending sync data exist
                // but there are no households, so it syncs. Next, there are no households, so it
                // reports that. Next, pending data exists and no household is "completed", so it
                // syncs. Next, no household is completed, so it asks for one. Otherwise, at least
                // one is completed. For example, three households all "inprogress" with empty
                // pending data reach the "At least one household should be completed" message.
                if ((dataManager.getBlockThreeCount() > 0) && (dataManager.getPendingSyncData().length() > 0) && households.size() == 0) {
                    /**
                     * Check internet connection
                     */
                    if (appHelper.isNetworkAvailable()) {
                        /**
                         * Call to sync method
                         */
                        new CensusSyncController(LiveCenciusActivity.this).syncData("");
                    } else {
                        appHelper.showMessageDialog("Please check your internet connection");
                    }
                } else if (households.size() == 0) {
                    /**
                     * Show alert for no records to sync
                     */
                    appHelper.showMessageDialog("No Households to sync");
                }
                /**
                 * Valiate for records before sync
                 */
                else if (dataManager.getPendingSyncData().length() > 0 && !householdStatuses.contains("completed")) {
                    /**
                     * Check internet connection
                     */
                    if (appHelper.isNetworkAvailable()) {
                        /**
                         * Call to sync method
                         */
                        new CensusSyncController(LiveCenciusActivity.this).syncData("");
                    } else {
                        appHelper.showMessageDialog("Please check your internet connection");
                    }
                } else if (!householdStatuses.contains("completed")) {
                    appHelper.showMessageDialog("At least one household should be completed");
                } else {
                    /**
                     * Check internet connection
                     */
                    if (appHelper.isNetworkAvailable()) {
                        /**
                         * Checl for personal details is filled for each household or not
                         */
                        if (dataManager.getIncompleteHouseholdId() > 0) {
                            /**
                             * Update sync status and sync time
                             */
                            dataManager.updateHouseholdStatus("inprogress", "", String.valueOf(dataManager.getIncompleteHouseholdId()));
                            // Each related table gets the same "inprogress" status for this
                            // household. The id is fetched from the database again on every call.
                            dataManager.updatePoultryStatus("inprogress", String.valueOf(dataManager.getIncompleteHouseholdId()));
                            dataManager.updateFisheryStatus("inprogress", String.valueOf(dataManager.getIncompleteHouseholdId()));
                            dataManager.updateEquipmentStatus("inprogress", String.valueOf(dataManager.getIncompleteHouseholdId()));
                            dataManager.updatePersonalDetailsStatus("inprogress", String.valueOf(dataManager.getIncompleteHouseholdId()));
                            dataManager.updateMemberStatus("inprogress", String.valueOf(dataManager.getIncompleteHouseholdId()));
                            dataManager.updateLivestockStatus("inprogress", String.valueOf(dataManager.getIncompleteHouseholdId()));
                            // A non-null block id selects the village counters. Otherwise the ward
                            // counters are used, keyed by the section id. The counts are taken
                            // after the status updates above and are written with syncTimestamp
                            // from onCreate.
                            String incompleteIds = dataManager.getBlockId(dataManager.getIncompleteHouseholdId());
                            String id = dataManager.getSectionId(dataManager.getIncompleteHouseholdId());
                            if (incompleteIds != null) {
                                int inprogress = dataManager.countVillageHouseholds("inprogress", incompleteIds);
                                int complete = dataManager.countVillageHouseholds("completed", incompleteIds);
                                dataManager.updateVillageInProgressCount(dataManager.getUserId(), String.valueOf(inprogress), syncTimestamp, incompleteIds);
                                dataManager.updateVillageCompletedCount(dataManager.getUserId(), String.valueOf(complete), syncTimestamp, incompleteIds);
                            } else {
                                int inprogress = dataManager.countWardHouseholds("inprogress", id);
                                int complete = dataManager.countWardHouseholds("completed", id);
                                dataManager.updateWardInProgressCount(dataManager.getUserId(), String.valueOf(inprogress), syncTimestamp, id);
                                dataManager.updateWardCompletedCount(dataManager.getUserId(), String.valueOf(complete), syncTimestamp, id);
                            }
                            // No sync happens in this branch. The user must fill the personal
                            // details and press sync again.
                            appHelper.showMessageDialog("Personal Details is not filled for this household owner " + dataManager.getHouseholdOwnerName(dataManager.getIncompleteHouseholdId()));
                        } else {
                            /**
                             * Calls to sync
                             */
                            new CensusSyncController(LiveCenciusActivity.this).syncData("");
                        }
                    } else {
                        appHelper.showMessageDialog("Please check your internet connection");
                    }
                }
            }
        });

        // The dashboard is shown on every creation of the activity, including recreation.
        showFragment(new DashboardFragment());
    }

    /**
     * Handles selection of a navigation drawer item
     *
     * @param item selected item
     * @return always true
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean a(MenuItem item) {
        // fragment stays null for the user item, for logout and when no data is allotted, so the
        // later showFragment call does nothing for those cases.
        j fragment = null;

        int id = item.getItemId();

        if (id == R.id.nav_user) {
        } else if (id == R.id.nav_dashboard) {
            fragment = new DashboardFragment();
        } else if (id == R.id.nav_scedulei) {
            if (dataManager.getAllottedDataCount() == 0) {
                appHelper.showTitledDialog(getString(R.string.app_name), "Data is not alloted to this user");
            } else {
                if (dataManager.getScheduleOneCount() == 0)
                    fragment = new HouseholdFormFragment();
                else
                    fragment =new HouseholdEditFragment();
            }
        } else if (id == R.id.nav_sceduleiii) {
            fragment = new HouseholdListFragment();
        } else if (id == R.id.nav_blockiii) {
            item.setChecked(false);
            if (dataManager.getAllottedDataCount() == 0) {
                appHelper.showTitledDialog(getString(R.string.app_name), "Data is not alloted to this user");
            } else {
                // A count of zero opens BlockThreeFragment2, and any existing Block III data opens
                // BlockThreeFragment.
                if (dataManager.getBlockThreeCount() == 0) {
                    fragment = new BlockThreeFragment2();
                } else {
                    fragment = new BlockThreeFragment();
                }
            }
        } else if (id == R.id.completed_hh) {
            fragment = new CompletedHouseholdFragment();
        } else if (id == R.id.nav_scedule0) {
            fragment = new TotalHouseholdFragment();
        } else if(id == R.id.nav_logout){
            householdStatuses.clear();
            pendingStatuses.clear();
            dataManager.loadHouseholds(households);
            dataManager.loadHouseholdUpdates(pendingItems);
            for (int i = 0; i < households.size(); i++) {
                householdStatuses.add(households.get(i).getStatus());
            }
            for (int i = 0; i < pendingItems.size(); i++) {
                pendingStatuses.add(pendingItems.get(i).getStatus());
            }
            String message = "";
            // The warning text is used when any household or pending update has status
            // "inprogress" or "completed". For example, no households and one pending update
            // marked "completed" gives the warning. Only empty lists or other statuses get the
            // plain question.
            if (households.size() == 0 && pendingItems.size() == 0) {
                message = "Are You sure you want to logout ?";
            } else if (householdStatuses.contains("inprogress") || householdStatuses.contains("completed")) {
                message = "You have not synchronised the complete data or records are incomplete Still want to logout, data will be deleted.";
            } else if (pendingStatuses.contains("inprogress") || pendingStatuses.contains("completed")) {
                message = "You have not synchronised the complete data or records are incomplete Still want to logout, data will be deleted.";
            } else {
                message = "Are You sure you want to logout ?";
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.app_name));
            builder.setMessage(message);
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // "Yes" wipes the database and both the default preferences and AppHelper's
                    // preferences. Clearing AppHelper's store removes the "login" value that
                    // SplashScreenActivity reads, so the next launch goes to LoginActivity.
                    dataManager.clearAllData();
                    SharedPreferences sharedPrefs = PreferenceManager
                            .getDefaultSharedPreferences(LiveCenciusActivity.this);
                    sharedPrefs.edit().clear().apply();
                    AppHelper appHelper = new AppHelper(LiveCenciusActivity.this);
                    SharedPreferences sharedPrefs1 = appHelper.getPreferences();
                    sharedPrefs1.edit().clear().apply();
                    finish();
                    Intent intent = new Intent(LiveCenciusActivity.this,
                            LoginActivity.class);
                    startActivity(intent);
                }
            });
            // "No" only dismisses the dialog; nothing is cleared.
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        }


        // Runs for every item, including logout, where fragment is null and nothing is shown.
        showFragment(fragment);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.f(Gravity.START);
        // Always returns true, whichever item was chosen and whether or not a fragment was built.
        return true;
    }

    /**
     * used to show fragment
     *
     * @param fragment of type fragment
     */
    public void showFragment(j fragment) {
        // A null fragment is ignored, so the menu handler can pass its result directly without its
        // own check.
        if (fragment != null) {
            android.support.v4.a.t fragmentTransaction = e().a();
            fragmentTransaction.a(R.id.fragment_container, fragment, null);
            fragmentTransaction.b();
        }
    }

    @Override
    public void onBackPressed() {
        j currentFragment =
                e().a(R.id.fragment_container);
        currentFragment.getClass().getName();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // When drawer.g(Gravity.START) is true, the method calls drawer.f(Gravity.START) and
        // returns before any other handling.
        if (drawer.g(Gravity.START)) {
            drawer.f(Gravity.START);
            return;
        }
        // Back presses are ignored entirely while LivestockEntryFragment is in the container.
        if (currentFragment.getClass().getName().equals("obtenix.app.com.livecencius.LivestockEntryFragment")) {
            return;
        }
        o fm = e();
        for (int entry = 0; entry < fm.d(); entry++) {
            fm.b();
        }
        // Reached only when neither early return applied, after the loop over the count from
        // fm.d().
        super.onBackPressed();
    }
}
