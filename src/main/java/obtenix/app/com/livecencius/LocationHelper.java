package obtenix.app.com.livecencius;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.a.a;
import android.support.v4.b.b;

public class LocationHelper {

    Activity activity;
    public LocationHelper(Activity activity){
        this.activity =activity;
    }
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
