/*
 * Wraps location checks and prompts around the one Activity passed to the constructor.
 * isLocationEnabled asks LocationManager whether the GPS or the network provider is on.
 * showLocationSettingsAlert offers a dialog that can open the system location settings. The
 * permission methods either compare a check result with PERMISSION_GRANTED or issue a request for
 * fine or coarse location.
 */
package obtenix.app.com.livecencius;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.a.a;
import android.support.v4.b.b;

public class LocationHelper {

    Activity activity;
    public LocationHelper(Activity activity){
        this.activity =activity;
    }
    /** True when the GPS or the network location provider is switched on. */
    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager yields false rather than an exception, and either provider
        // alone is enough for true.
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Offers the device's location settings. */
    public void showLocationSettingsAlert() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage("Location is switched off. Do you want to open the location settings?")
                .setIcon(R.drawable.information)
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the Settings button starts an activity; Cancel has no listener, so
                        // it just closes the dialog.
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Any result other than PERMISSION_GRANTED returns false.
     */
    public boolean hasFineLocationPermission(){
        int permissionCheck =
                b.a(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        if(permissionCheck == PackageManager.PERMISSION_GRANTED){
            return true;
        }
        else{
            return  false;
        }
    }
    public boolean hasCoarseLocationPermission(){
        int permissionCheck =
                b.a(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        if(permissionCheck == PackageManager.PERMISSION_GRANTED){
            return true;
        }
        else{
            return  false;
        }
    }

    public void requestFineLocationPermission(){
        // Both branches make the same call with request code 4, so the condition does not change
        // what is requested; the coarse request below uses code 5 in the same way.
        if (a.a(activity,
                Manifest.permission.ACCESS_FINE_LOCATION))
        {

            a.a(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    4);
        }
        else {

            a.a(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    4);

        }
    }
    public void requestCoarseLocationPermission(){
        if (a.a(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION))
        {

            a.a(activity,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    5);
        }
        else {

            a.a(activity,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    5);

        }
    }
}
