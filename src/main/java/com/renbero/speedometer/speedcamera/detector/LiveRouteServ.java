/*
 * Runs a foreground location service that sends a live speed readout to the app through local
 * broadcasts. onStartCommand checks the location permission and that location is enabled, promotes
 * the service to the foreground with a notification, then starts GPS or network updates and
 * reports READY or FAILED tagged with the caller's route_request_id. Each fix goes from
 * onLocationChanged to MyApp.handleLocation and then to updateSpeed, which broadcasts
 * ACTION_SPEED_INFO text. Tracking state is shared through static fields on MyApp (appStatus,
 * startTime, lStart, lEnd) and the static distance field here. Shutdown can come from an
 * ACTION_EXIT broadcast, the delayed preference check or a failed start, and onDestroy undoes the
 * registrations.
 */
package com.renbero.speedometer.speedcamera.detector;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renbero.speedometer.speedcamera.MyApp;
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.RouteServiceAdProtection;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class LiveRouteServ extends Service implements LocationListener {
    /**
     * Seeded from MyApp.totalDistance when updates start and reset to 0 in stopUpdates; being
     * static, it outlives a single service instance.
     */
    static double distance;
    Handler handler;
    private LocationManager locationManager;
    /**
     * Identity token passed to RouteServiceAdProtection.started in onStartCommand and to stopped
     * in onDestroy, so both calls refer to the same service instance.
     */
    private final Object adProtectionToken = new Object();
    boolean start = false;
    boolean drawOverlay = false;
    String NOTIFICATION_CHANNEL_ID = "Digital_Speedometer_ID";
    String NOTIFICATION_CHANNEL_NAME = "Digital Speedometer";
    String NOTIFICATION_CHANNEL_DESC = "Digital Speedometer for live route navigation";
    /**
     * Read on each start from the "speed_unit_pref" preference; updateSpeed calls equals on it, so
     * it must be set before the first non-null fix is handled.
     */
    String speedUnit;
    /**
     * Delay before the runnable's check; it is posted once per start and the runnable does not
     * re-post itself.
     */
    long refreshRate = 10000; //10 Sec
    int type = 2038;
    Boolean isFlip = false;
    Boolean isAlarmOn = true;
    /**
     * Taken from the starting intent and echoed in READY and FAILED broadcasts so a receiver can
     * match them to its request; null if the extra is absent.
     */
    private String requestId;

    /**
     * True while the latest handled fix had MyApp.accuracy of 40 or less, false otherwise and
     * after onDestroy.
     */
    Boolean countingTime = false;


    public LiveRouteServ() {

    }

    GnssStatus.Callback mGnssStatusCallback;


    // Stops the service once neither the widget is showing nor the main activity is alive.
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            SharedPreferences mPrefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
            // Missing keys resolve to "no widget" and "activity destroyed", so with no saved state
            // the service stops.
            boolean isOverlayOn = mPrefs.getBoolean("ShowingWidget", false);
            boolean destroyed = mPrefs.getBoolean("ActivityMainDestroyed", true);
            if (!isOverlayOn && destroyed) {
                stopSelf();
            }
        }
    };


    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean stopService = intent.getBooleanExtra("KEY_STOP_SERVICE", false);
            // Only an ACTION_EXIT intent carrying KEY_STOP_SERVICE set to true stops the service;
            // other ACTION_EXIT broadcasts are ignored.
            if (stopService) {
                try {
                    stopSelf();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    };

    /**
     * Calls startForeground with notification id 1, declaring the location type on Q and later. If
     * the platform refuses with SecurityException or IllegalStateException, it broadcasts FAILED
     * with requestId, stops the service and returns false so onStartCommand returns at once.
     */
    private boolean promote(Notification notification) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(1, notification);
            }
            return true;
        } catch (SecurityException | IllegalStateException ignored) {
            LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(new Intent("com.renbero.speedometer.route.FAILED")
                            .putExtra("route_request_id", requestId));
            stopSelf();
            return false;
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    private void startUpdates() {
        // MyApp.appStatus is a once-only guard, so a repeated start while tracking is active
        // leaves the existing registration alone. It is set before the permission check and
        // cleared again only by stopUpdates when a LocationManager was obtained.
        if (MyApp.appStatus == false) {

            distance = MyApp.totalDistance;
            MyApp.appStatus = true;
            MyApp.startTime = System.currentTimeMillis();

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                mGnssStatusCallback = new GnssStatus.Callback() {
                    @Override
                    public void onSatelliteStatusChanged(GnssStatus status) {
                        super.onSatelliteStatusChanged(status);

                        if (ContextCompat.checkSelfPermission(LiveRouteServ.this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                                PackageManager.PERMISSION_GRANTED) {
                        }
                    }

                    @Override
                    public void onStarted() {
                        super.onStarted();
                    }
                };
                // stopUpdates unregisters this callback next to removeUpdates, so the two
                // registrations stay paired.
                locationManager.registerGnssStatusCallback(mGnssStatusCallback);

                boolean isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                if (isGPS) {
                    // Minimum interval of 1000 ms and minimum distance of 0 m, so fixes keep
                    // arriving while stationary. When GPS is disabled, the network provider is used.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
                    updateSpeed(null);
                } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this);
                } else {
                    // Caught in onStartCommand, which turns it into a FAILED broadcast and
                    // stopSelf.
                    throw new IllegalStateException("No location provider enabled");
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void stopUpdates() {

        MyApp.lStart = null;
        MyApp.lEnd = null;
        distance = 0;

        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.unregisterGnssStatusCallback(mGnssStatusCallback);
            MyApp.appStatus = false;
        }

    }

    /**
     * Builds the ACTION_SPEED_INFO text from MyApp.speed and MyApp.accuracy; the location argument
     * only gates it, and null returns without broadcasting. Accuracy above 40 leaves "- -".
     * Otherwise unit "0" formats MyApp.speed unchanged and unit "1" scales it by 0.621, e.g. speed
     * 100 gives 62.1 and the text "62.1". Any other unit value also leaves "- -".
     */
    private void updateSpeed(Location location) {
        String distanceS = "- -";
        if (location == null)
            return;

        DecimalFormat precision = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en_US"));
        // Pattern "0.#" keeps at most one decimal and drops a zero fraction, so 50.0 prints as
        // "50" and 12.345 as "12.3".
        precision.applyPattern("0.#");

        if (MyApp.accuracy > 40) {
            countingTime = false;

        } else {
            countingTime = true;

            if (speedUnit.equals("0")) {
                distanceS = precision.format(MyApp.speed);
            } else if (speedUnit.equals("1")) {
                distanceS = precision.format(MyApp.speed * .621);
            }
        }
        Intent intent = new Intent("ACTION_SPEED_INFO");
        intent.putExtra("KEY_SPEED_TEXT", distanceS);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onLocationChanged(Location location) {

        // The raw fix goes to MyApp.handleLocation first; updateSpeed then receives
        // MyApp.mCurrentLocation rather than the argument.
        MyApp.handleLocation(location);
        updateSpeed(MyApp.mCurrentLocation);

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }


    @SuppressLint("UnspecifiedImmutableFlag")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Only an intent with KEY_START_SERVICE set to true starts tracking; a null intent or a
        // missing flag falls to the final else and stops the service.
        if (intent != null && intent.getBooleanExtra("KEY_START_SERVICE", false)) {
            requestId = intent.getStringExtra("route_request_id");

            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            boolean canServiceStart =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED
                            && locationManager != null;
            // On P and later the device-wide location switch decides; older versions use the
            // provider check below.
            if (canServiceStart && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                canServiceStart = LocationManagerCompat.isLocationEnabled(locationManager);
            } else if (canServiceStart) {
                // Before P, either the network or the GPS provider has to be enabled.
                canServiceStart = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                        || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
            if (!canServiceStart) {
                LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(new Intent("com.renbero.speedometer.route.FAILED")
                                .putExtra("route_request_id", requestId));
                stopSelf();
                return START_NOT_STICKY;
            }
            // Reached only after the permission and location checks pass; onDestroy calls stopped
            // with the same token.
            RouteServiceAdProtection.started(adProtectionToken);

            Context context = getApplicationContext();
            Intent notificationIntent = new Intent(context, PIPActivity.class);
            notificationIntent.putExtra("ScreenName", "Notification");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = 2038;
            } else {

                type = 2002;
            }
            notificationIntent.setAction(Intent.ACTION_MAIN);
            notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);


            String notificationText = getBaseContext().getString(R.string.liverouteMsg);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
                notificationChannel.setDescription(NOTIFICATION_CHANNEL_DESC);

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 0, so a
                // notification tap carries the latest extras; FLAG_IMMUTABLE keeps other apps from
                // filling in the intent.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Notification notification = new Notification.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID)
                        .setContentTitle(getString(R.string.app_name))
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentText(notificationText)
                        .setContentIntent(pendingIntent)
                        .build();

                // On refusal, promote has already broadcast FAILED and called stopSelf.
                if (!promote(notification)) {
                    return START_NOT_STICKY;
                }
            } else {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // Before O the platform has no channels, so the channel id given here has no
                // effect there.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);
                builder.setContentTitle(getString(R.string.app_name));
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setContentText(notificationText);
                builder.setContentIntent(pendingIntent);
                if (!promote(builder.build())) {
                    return START_NOT_STICKY;
                }
            }

            start = intent.getBooleanExtra("KEY_START_SERVICE", false);
            drawOverlay = intent.getBooleanExtra("KEY_DRAW_OVERLAY", false);

            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            // A missing preference yields "0", and the check below maps an empty string to "0" as
            // well.
            speedUnit = sharedPref.getString("speed_unit_pref", "0");

            if (speedUnit == null || speedUnit.contentEquals("")) {
                speedUnit = "0";
            }

            if (start) {
                if (handler == null) {
                    handler = new Handler();
                }
                try {
                    // Removing first leaves one pending check on repeated starts, due a full
                    // refreshRate after the latest start.
                    handler.removeCallbacks(runnable);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    handler.postDelayed(runnable, refreshRate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // READY is sent whenever startUpdates returns without throwing, including when
                    // tracking was already active and it did nothing.
                    startUpdates();
                    LocalBroadcastManager.getInstance(this)
                            .sendBroadcast(new Intent("com.renbero.speedometer.route.READY")
                                    .putExtra("route_request_id", requestId));
                } catch (SecurityException | IllegalStateException ignored) {
                    LocalBroadcastManager.getInstance(this)
                            .sendBroadcast(new Intent("com.renbero.speedometer.route.FAILED")
                                    .putExtra("route_request_id", requestId));
                    stopSelf();
                }
            } else {
                stopSelf();
                return START_NOT_STICKY;
            }
        } else {
            stopSelf();
        }
        // START_NOT_STICKY on every path, so the system does not recreate the service after
        // killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered for the service's lifetime and matched by unregisterReceiver in onDestroy.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mMessageReceiver, new IntentFilter("ACTION_EXIT"));
        if (handler == null) {
            handler = new Handler();
        }
    }

    @Override
    public void onDestroy() {
        RouteServiceAdProtection.stopped(adProtectionToken);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        try {
            // handler is created in onCreate, so it exists here; removing the callback keeps the
            // delayed check from running on a destroyed service.
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            // Exceptions from stopUpdates are caught so that super.onDestroy still runs.
            stopUpdates();
            countingTime = false;

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

}
