/*
 * Helpers for location access. They check whether GPS or the device location settings are on,
 * check the location permissions, and show a dialog asking the user to turn GPS on.
 * checkDeviceLocationSettings reports an enabled GPS provider at once. Otherwise it asks Play
 * services whether a high-accuracy request can be met, and it routes the result to its success,
 * resolution or error callback. The dialog passes each button's callback to CallbackClickListener,
 * and onGpsDialogYes and onGpsDialogNo take a callback together with the dialog and the button
 * index.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.utils.permissions_utils

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.LocationManager
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.renbero.speedometer.speedcamera.detector.R
import mileage.listeners.CallbackClickListener

fun checkDeviceLocationSettings(
    resolve: Boolean,
    context: Context?,
    locationSuccessGps: () -> Unit,
    locationSettingsSuccess: () -> Unit,
    launchResolutionForResult: (e: Exception?) -> Unit,
    launchResolutionError: () -> Unit
) {
    // A null context makes the call do nothing, and none of the callbacks run.
    if (context != null) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // When the GPS provider is on, the settings check is skipped and
            // locationSettingsSuccess is not called.
            locationSuccessGps()
        } else {

            // This request only tells the settings check what must be supported; it is never used
            // here to start location updates.
            val mLocationRequest = LocationRequest.Builder(
                LocationRequest.PRIORITY_HIGH_ACCURACY,
                1000
            )
                .apply {
                    setWaitForAccurateLocation(false)
                    setMinUpdateIntervalMillis(2000)
                    setMaxUpdateDelayMillis(1000)
                }.build()

            val builder = LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest)

            builder.setAlwaysShow(false)

            val client: SettingsClient = LocationServices.getSettingsClient(context)
            val task: Task<LocationSettingsResponse> =
                client.checkLocationSettings(builder.build())
            // A ResolvableApiException goes to launchResolutionForResult only when resolve is
            // true, so the caller can start the system resolution from it. Any other failure, or
            // any failure while resolve is false, calls launchResolutionError.
            task.addOnFailureListener { e ->
                if (e is ResolvableApiException && resolve) {
                    launchResolutionForResult(e)
                } else {
                    launchResolutionError()
                }
            }
            // This listener fires on failure as well but only logs it. Only a successful task
            // calls locationSettingsSuccess.
            task.addOnCompleteListener {
                Log.d("isSuccessful", it.isSuccessful.toString())
                if (it.isSuccessful) {
                    locationSettingsSuccess()
                }
            }
        }
    }
}


fun checkLocationPermissions(context: Context?): Boolean {
    if (context == null) {
        return false
    }
    val fineLocationPermission = ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION)
    // Both fine and coarse location must be granted; coarse alone returns false.
    return (fineLocationPermission == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
}

fun showGPSDisabledAlertToUser(
    context: Context,
    yesClicked: () -> Unit,
    noClicked: () -> Unit
) {
    val alertDialogBuilder = AlertDialog.Builder(context)
    alertDialogBuilder.setMessage(context.getString(R.string.gpsDisabledAlertMsg))
    // With cancelable off, pressing back or touching outside the dialog does not close it, so the
    // user must choose a button.
    alertDialogBuilder.setCancelable(false)
    alertDialogBuilder.setPositiveButton(context.resources.getString(R.string.btnOK), CallbackClickListener(1, yesClicked))
    alertDialogBuilder.setNegativeButton(context.resources.getString(R.string.btnCancel), CallbackClickListener(2, noClicked))
    val alertDialog = alertDialogBuilder.create()
    alertDialog.show()
}

fun onGpsDialogYes(yesClicked: () -> Unit, dialog: DialogInterface, which: Int) = yesClicked()

fun onGpsDialogNo(noClicked: () -> Unit, dialog: DialogInterface, which: Int) {
    // The No path cancels the dialog before it calls noClicked, while the Yes path only calls
    // yesClicked.
    dialog.cancel()
    noClicked()
}
