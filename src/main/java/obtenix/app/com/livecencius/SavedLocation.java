/*
 * Registers itself as a location listener as soon as it is constructed, on the GPS provider or,
 * when GPS is off, on the network provider. It keeps the latest fix's latitude and longitude.
 * After the constructor's single acquireLocation call, only onLocationChanged updates
 * lastLocation, latitude and longitude, which read 0.0 until the first fix arrives. canGetLocation
 * reports whether a provider was found without registration hitting a SecurityException.
 */
package obtenix.app.com.livecencius;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import utills.AppHelper;

public class SavedLocation extends Service implements LocationListener {

	private final Context context;

	boolean gpsEnabled = false;
	boolean networkEnabled = false;
	boolean locationAvailable = false;

	Location lastLocation;
	double latitude;
	double longitude;

	/**
	 * Static, so it holds the provider chosen by the most recently constructed instance and is
	 * shared by all instances.
	 */
	public static String lastProvider = "";

	protected LocationManager locationManager;

	private AppHelper helper;

	public SavedLocation(Context context) {
		this.context = context;
		helper = new AppHelper(context);
		acquireLocation();

	}

	private Location acquireLocation() {
		try {
			locationManager = (LocationManager) context
					.getSystemService(LOCATION_SERVICE);
			gpsEnabled = locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
			networkEnabled = locationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			// With both providers off, the user sees a toast and locationAvailable stays false.
			if (!gpsEnabled && !networkEnabled) {
				Toast.makeText(context, "No Service Provider Available",
						Toast.LENGTH_SHORT).show();
			} else {
				this.locationAvailable = true;
				if (gpsEnabled) {
					lastProvider = "GPS";

					// When called from the constructor, lastLocation is still null here. The reads
					// after registering therefore find nothing, and the coordinates stay 0.0.
					if (lastLocation == null) {
						try {
							// Asks for updates at most every 100 ms and after at least 1 m of
							// movement, delivered to this object's onLocationChanged.
							locationManager.requestLocationUpdates(
									LocationManager.GPS_PROVIDER, 100, 1, this);
							Log.d("GPS Enabled", "GPS Enabled");
							if (locationManager != null) {
								if (lastLocation != null) {
									latitude = lastLocation.getLatitude();
									longitude = lastLocation.getLongitude();
								}
							}
						} catch (SecurityException e1) {
							this.locationAvailable = false;
							Log.e("GPS Enabled", "Location permission not granted", e1);
						}
					}
				} else if (networkEnabled) {
					lastProvider = "Network";
					try {
						locationManager.requestLocationUpdates(
								LocationManager.NETWORK_PROVIDER, 100, 1, this);
						Log.d("Network", "Network");
						if (lastLocation != null) {
							latitude = lastLocation.getLatitude();
							longitude = lastLocation.getLongitude();
						}
					} catch (SecurityException e1) {
						this.locationAvailable = false;
						Log.e("Network", "Location permission not granted", e1);
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return lastLocation;

	}

	public double getLatitude() {

		return latitude;
	}

	public double getLongitude() {

		return longitude;
	}

	public boolean canGetLocation() {

		return this.locationAvailable;
	}


	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}

	@Override
	public void onLocationChanged(Location location) {
		lastLocation = location;
		latitude = location.getLatitude();
		longitude = location.getLongitude();
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

}
