/*
 * Runs a compact speed display that starts a background route service, waits for the service to
 * report ready, then shrinks into picture-in-picture and opens a driving-directions view. onCreate
 * registers a local broadcast receiver and calls goOnRoute, which records a pending request that
 * onResume turns into launchLiveService. Each launch is tagged with a random request id, held per
 * instance and in a static field, and arms a six-second timeout. Only READY or FAILED broadcasts
 * carrying the current id are acted on; any other broadcast is speed text that updates the display
 * and starts or stops a looping over-speed alarm. Leaving picture-in-picture, stopping outside it
 * or being destroyed stops the service and finishes the activity.
 */
package com.renbero.speedometer.speedcamera.detector;

import android.Manifest;
import android.app.ActivityManager;
import android.app.PictureInPictureParams;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.renbero.speedometer.speedcamera.LocaleManager;
import com.renbero.speedometer.speedcamera.MyApp;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public class PIPActivity extends BaseActivity {

    /**
     * Id of the launch whose service is currently running, shared by all instances.
     * stopLiveService stops the service only when the caller's own id matches this one, so an
     * older instance being torn down cannot stop a service a newer instance started.
     */
    private static String activeServiceRequestId;

    LinearLayout frameLayoutSpeed;
    LinearLayout layoutSpeed2;
    TextView speedTV2;
    TextView unitTV2;
    TextView loadingTV2;
    SharedPreferences sharedPreferences;
    View viewToHide1;
    View viewToHide2;
    /**
     * Loaded from over_speed_pref in onCreate; when false, speed broadcasts never start the alarm.
     */
    Boolean isAlarmOn = true;
    /**
     * Set when a route launch was asked for but could not run yet; onResume consumes it through
     * requestRouteIfPending.
     */
    private boolean routeRequested;
    /**
     * True from launchLiveService until READY, FAILED, the timeout or stopLiveService; it also
     * blocks a second launch while one is pending.
     */
    private boolean waitingForService;
    /**
     * Random id of this instance's current launch, echoed back by the service in route_request_id;
     * null when nothing is pending or running.
     */
    private String serviceRequestId;
    private final Handler routeHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted 6000 ms after each launch; if READY has not arrived by then, the service is stopped
     * and the activity closes.
     */
    private final Runnable serviceStartTimeout = () -> {
        if (waitingForService) {
            stopLiveService();
            finish();
        }
    };
    /**
     * "0" selects the km/h label and "1" the mph label when picture-in-picture starts; any other
     * value leaves the unit text unchanged.
     */
    String speedUnit = "0";

    /**
     * Shows Route in Google Maps if possible.
     */
    private void showRoute() {
        // Fallback URI with no origin, used when no current location is known or reading it
        // throws.
        String uriString = "https://www.google.com/maps/dir/?api=1&travelmode=driving";

        if (MyApp.mCurrentLocation != null) {
            try {
                double currentLatitude = MyApp.mCurrentLocation.getLatitude();
                double currentLongitude = MyApp.mCurrentLocation.getLongitude();

                // For example, latitude 1.5 and longitude -2.25 give
                // ...&origin=1.5,-2.25&travelmode=driving.
                uriString =
                        "https://www.google.com/maps/dir/?api=1"
                                + "&origin=" + currentLatitude + ","
                                + currentLongitude
                                + "&travelmode=driving";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Uri gmmIntentUri = Uri.parse(uriString);
        final Intent intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

        boolean isIntentSafe = false;
        boolean googleMapsInstalled = false;
        PackageManager packageManager = getPackageManager();
        // An empty list means no installed app can view the URI, so only the error toast is shown.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        isIntentSafe = activities.size() > 0;
        try {
            for (int i = 0; i < activities.size(); i++) {
                // If the Maps app is among the handlers, the intent is pinned to it so no chooser
                // appears; otherwise the user picks from the chooser.
                if (activities.get(i).activityInfo.packageName.contentEquals("com.google.android.apps.maps")) {
                    googleMapsInstalled = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isIntentSafe) {
            try {
                if (googleMapsInstalled) {
                    intent.setPackage("com.google.android.apps.maps");
                    startActivity(intent);
                } else {
                    Intent chooser = Intent.createChooser(intent, "Choose App");
                    startActivity(chooser);
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                showGoogleMapsError();
            } catch (Exception e) {
                e.printStackTrace();
                showGoogleMapsError();
            }
        } else {
            showGoogleMapsError();
        }
    }


    @Override
    public void attachBaseContext(Context base) {
        Log.e("PIPActivity", "attachBaseContext: ");
        // Wraps the base context in the locale manager's context so resources resolve in the app's
        // chosen language.
        super.attachBaseContext(new LocaleManager(base).setLocale(base));
    }

    /**
     * Reached only from the READY handler on Android O and later. The aspect ratio is the speed
     * frame's current size, e.g. 300 by 200 pixels gives 3:2. Any exception here, including one
     * for a ratio the platform rejects, is logged and ends the activity.
     */
    public void enterPipMode() {
        if (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            FirebaseCrashlytics.getInstance().log("PIPActivity: enterPipMode: device supports PIP");
            try {
                Rational aspectRatio = new Rational(frameLayoutSpeed.getWidth(), frameLayoutSpeed.getHeight());
                boolean pipResult = enterPictureInPictureMode(new PictureInPictureParams.Builder().setAspectRatio(aspectRatio).build());
                // On success the directions view opens over the small window; if the platform
                // refuses, the service is stopped so it does not keep running without a display.
                if (pipResult) {
                    showRoute();
                } else {
                    stopLiveService();
                    finish();
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log("PIPActivity: e.getLocalizedMessage() == " + e.getLocalizedMessage());
                FirebaseCrashlytics.getInstance().log("PIPActivity: e.getMessage() == " + e.getMessage());
                e.printStackTrace();
                finishActivityAndExcludeFromRecentTasks();
            }
        } else {
            FirebaseCrashlytics.getInstance().log("PIPActivity: enterPipMode: device cannot support PIP");
            finishActivityAndExcludeFromRecentTasks();
        }
    }

    /**
     * Picture-in-picture needs Android O, so older versions just close. The flag is set before the
     * lifecycle check so that, when the activity is not yet resumed (as during onCreate), onResume
     * performs the launch.
     */
    public void goOnRoute(View v) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            finish();
            return;
        }
        routeRequested = true;
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            routeRequested = false;
            launchLiveService(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pip);
        configureScreen(findViewById(R.id.mainLayout));
        frameLayoutSpeed = findViewById(R.id.frameLayoutSpeed);
        layoutSpeed2 = findViewById(R.id.layoutSpeed2);
        speedTV2 = findViewById(R.id.speedTV2);
        unitTV2 = findViewById(R.id.unitTV2);
        loadingTV2 = findViewById(R.id.loadingTV2);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        isAlarmOn = sharedPreferences.getBoolean("over_speed_pref", true);
        speedUnit = sharedPreferences.getString("speed_unit_pref", "0");
        viewToHide1 = findViewById(R.id.viewToHide1);
        viewToHide2 = findViewById(R.id.viewToHide2);
        // One receiver handles three actions: speed updates, route READY and route FAILED.
        IntentFilter intentFilter = new IntentFilter("ACTION_SPEED_INFO");
        intentFilter.addAction("com.renbero.speedometer.route.READY");
        intentFilter.addAction("com.renbero.speedometer.route.FAILED");
        // Registered before goOnRoute so a reply to the launch cannot arrive before anything is
        // listening.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, intentFilter);

        goOnRoute(null);
    }

    @Override
    public void onDestroy() {
        // Drops a pending timeout or deferred launch so neither runs against a destroyed activity.
        routeHandler.removeCallbacksAndMessages(null);
        stopWarningMediaPlayer();
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        MyApp.appStatus = false;
        // Stops the service only if this instance still owns the active request id.
        stopLiveService();
        try {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.AppTask> tasks = am.getAppTasks();
                if (tasks != null) {
                    int tasksSize = tasks.size();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // The alarm never outlives the foreground; the next over-limit speed broadcast creates a
        // fresh player.
        stopWarningMediaPlayer();
        super.onPause();
    }

    /**
     * stopCalled is set in onStop and cleared in onResume. When picture-in-picture ends after
     * onStop, the activity simply finishes; otherwise it restores the loading layout and tears
     * down.
     */
    boolean pipActive = false;
    boolean stopCalled = false;

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        pipActive = isInPictureInPictureMode;
        // Entering the small window swaps the loading views for the speed layout and shows "- -"
        // until the first speed broadcast arrives.
        if (pipActive) {
            // reset old data
            loadingTV2.setVisibility(View.INVISIBLE);
            viewToHide2.setVisibility(View.GONE);
            layoutSpeed2.setVisibility(View.VISIBLE);
            viewToHide1.setVisibility(View.GONE);
            if (speedTV2 != null && unitTV2 != null && speedUnit != null) {
                speedTV2.setText("- -");
                if ("0".equals(speedUnit)) {
                    unitTV2.setText(getString(R.string.speedUnitKmPHSpace));
                } else if ("1".equals(speedUnit)) {
                    unitTV2.setText(R.string.speedUnitMPH);
                }
            }
        } else {
            if (stopCalled) finishActivityAndExcludeFromRecentTasks();
            else {
                viewToHide1.setVisibility(View.VISIBLE);
                viewToHide2.setVisibility(View.VISIBLE);
                loadingTV2.setVisibility(View.VISIBLE);
                layoutSpeed2.setVisibility(View.INVISIBLE);
                MyApp.appStatus = false;
                stopLiveService();
                if (!stopCalled) {
                    try {
                        finish();
                        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                        if (am != null) {
                            List<ActivityManager.AppTask> tasks = am.getAppTasks();
                            if (tasks != null) {
                                if (tasks.size() > 0) {
                                    // First pass finishes every task whose base intent lacks the
                                    // launcher category and hides it from recents; the second pass
                                    // brings the first launcher task forward so the user lands on
                                    // the main screen.
                                    for (ActivityManager.AppTask task : tasks) {
                                        Set<String> categories = task.getTaskInfo().baseIntent.getCategories();
                                        if (categories != null && categories.contains(Intent.CATEGORY_LAUNCHER))
                                            continue;
                                        task.setExcludeFromRecents(true);
                                        task.finishAndRemoveTask();
                                    }

                                    for (ActivityManager.AppTask task : tasks) {
                                        Set<String> categories = task.getTaskInfo().baseIntent.getCategories();
                                        if (categories != null && categories.contains(Intent.CATEGORY_LAUNCHER)) {
                                            task.moveToFront();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted rather than called directly, so the launch runs on a later main-loop pass after
        // this callback returns; launchLiveService closes the activity unless the lifecycle is at
        // least RESUMED.
        stopCalled = false;
        if (routeRequested) {
            routeHandler.post(this::requestRouteIfPending);
        }
    }

    private void requestRouteIfPending() {
        // Rechecked because the activity may have started finishing between the post and this run.
        if (routeRequested && !isFinishing() && !isDestroyed()) {
            routeRequested = false;
            launchLiveService(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopWarningMediaPlayer();
        // Outside picture-in-picture a stopped activity is finished and its non-launcher tasks are
        // removed; inside it, the window stays up.
        stopCalled = true;
        if (!isInPictureInPictureMode())
            finishActivityAndExcludeFromRecentTasks();
    }

    private void launchLiveService(boolean waitForGpsFix) {
        // Returns without doing anything if a launch is already awaiting READY or the activity is
        // going away.
        if (waitingForService || isFinishing() || isDestroyed()) return;

        // Requires a resumed activity and fine-location permission; otherwise the activity closes
        // instead of starting the service.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            finish();
            return;
        }

        getSharedPreferences(getPackageName(), MODE_PRIVATE)
                .edit().putBoolean("ShowingWidget", true).apply();

        Intent serviceIntent = new Intent(this, LiveRouteServ.class);
        serviceIntent.putExtra("KEY_START_SERVICE", true);
        serviceIntent.putExtra("KEY_DRAW_OVERLAY", waitForGpsFix);
        // A fresh id per launch makes READY or FAILED from any earlier launch fail the id check in
        // the receiver.
        serviceRequestId = UUID.randomUUID().toString();
        activeServiceRequestId = serviceRequestId;
        serviceIntent.putExtra("route_request_id", serviceRequestId);
        waitingForService = true;
        routeHandler.postDelayed(serviceStartTimeout, 6000);

        try {
            // Starting a service can throw SecurityException or IllegalStateException, for
            // instance when background starts are not allowed; both undo the launch state and
            // close the activity.
            startService(serviceIntent);
        } catch (SecurityException | IllegalStateException e) {
            stopLiveService();
            finish();
        }
    }

    public void stopLiveService() {
        // Local state and the timeout are always cleared. The service is stopped and ShowingWidget
        // reset only for the owning id, so a second call with a null id touches nothing else.
        waitingForService = false;
        String requestId = serviceRequestId;
        serviceRequestId = null;
        routeHandler.removeCallbacks(serviceStartTimeout);
        if (requestId != null && requestId.equals(activeServiceRequestId)) {
            activeServiceRequestId = null;
            getSharedPreferences(getPackageName(), MODE_PRIVATE)
                    .edit().putBoolean("ShowingWidget", false).apply();
            stopService(new Intent(this, LiveRouteServ.class));
        }
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            if ((("com.renbero.speedometer.route.READY".equals(intent.getAction())
                    || "com.renbero.speedometer.route.FAILED".equals(intent.getAction()))
                    && (!waitingForService || !Objects.equals(
                    serviceRequestId, intent.getStringExtra("route_request_id"))))) {
                return;
            }
            if ("com.renbero.speedometer.route.READY".equals(intent.getAction())) {
                if (!waitingForService) {
                    return;
                }
                waitingForService = false;
                routeHandler.removeCallbacks(serviceStartTimeout);
                // READY arriving after the activity left the foreground cancels the service
                // instead of entering PiP. If the activity is only paused, onResume launches again.
                if (isFinishing() || isDestroyed() || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    stopLiveService();
                    // Re-arms the request only when the activity can still resume, so onResume
                    // starts a new launch.
                    routeRequested = !isFinishing() && !isDestroyed();
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    enterPipMode();
                }
                return;
            }
            if ("com.renbero.speedometer.route.FAILED".equals(intent.getAction())) {
                stopLiveService();
                finish();
                return;
            }

            // Example: text "135" with max_speed_pref "130" and the alarm enabled gives 130 <=
            // 135, so a looping alarm starts; a later "120" stops it. Non-numeric text such as "-
            // -" makes parseDouble throw, which is caught and leaves the alarm as it was.
            String speed = intent.getStringExtra("KEY_SPEED_TEXT");
            if (speedTV2 != null) {
                try {
                    speedTV2.setText(speed);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                //Play Warning Alert
                double calculatedSpeed;
                calculatedSpeed = Double.parseDouble(speed);
                String pref_speed = sharedPreferences.getString("max_speed_pref", "130");
                int prefSpeedValue = Integer.valueOf(pref_speed);
                if (prefSpeedValue <= calculatedSpeed && isAlarmOn) {
                    // A player is created only when none exists, so repeated over-limit broadcasts
                    // do not stack alarms.
                    if (overSpeedWarningMediaPlayer == null) {
                        overSpeedWarningMediaPlayer = MediaPlayer.create(PIPActivity.this, R.raw.war);
                        overSpeedWarningMediaPlayer.setLooping(true);
                        overSpeedWarningMediaPlayer.start();
                    }
                } else {
                    stopWarningMediaPlayer();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    MediaPlayer overSpeedWarningMediaPlayer;

    /**
     * Releases the player and clears the field so the next over-limit broadcast creates a new one;
     * does nothing when no player exists.
     */
    public void stopWarningMediaPlayer() {
        if (overSpeedWarningMediaPlayer != null) {
            if (overSpeedWarningMediaPlayer.isPlaying()) {
                overSpeedWarningMediaPlayer.stop();
            }
            overSpeedWarningMediaPlayer.reset();
            overSpeedWarningMediaPlayer.release();
            overSpeedWarningMediaPlayer = null;
        }
    }

    /**
     * Unlike the picture-in-picture exit path, this does not bring the launcher task to the front
     * afterwards.
     */
    private void finishActivityAndExcludeFromRecentTasks() {
        finish();
        try {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.AppTask> tasks = am.getAppTasks();
                if (tasks != null && tasks.size() > 0) {
                    for (ActivityManager.AppTask task : tasks) {
                        Set<String> categories = task.getTaskInfo().baseIntent.getCategories();
                        if (categories == null || !categories.contains(Intent.CATEGORY_LAUNCHER)) {
                            task.setExcludeFromRecents(true);
                            task.finishAndRemoveTask();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showGoogleMapsError() {
        Toast.makeText(this, "You need to install Google Maps to Find Route", Toast.LENGTH_SHORT).show();
    }

}
