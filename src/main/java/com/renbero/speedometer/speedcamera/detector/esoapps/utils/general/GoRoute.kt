/*
 * Opens driving directions in a maps app, or shows a toast when no app can open them. showRoute
 * first runs stopTrip. It then builds a directions URL whose origin is MyApp.mCurrentLocation, or
 * "My+Location" when that is null or building the URL throws. Next it asks the package manager
 * which activities can view the URL. If Google Maps is among them, the intent is sent straight to
 * it; otherwise the user picks an app from a chooser.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.utils.general

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.Toast
import com.renbero.speedometer.speedcamera.MyApp

private fun showGoogleMapsError(context: Context) {
    Toast.makeText(
        context, "You need to install Google Maps to Find Route",
        Toast.LENGTH_SHORT
    ).show()
}

fun showRoute(context: Context, stopTrip: () -> Unit = {}) {

    // The stopTrip callback runs before any check, so the trip stops even when no app is found and
    // only the toast appears.
    stopTrip()

    val gmmIntentUri: Uri = if (MyApp.mCurrentLocation != null) {
        try {
            Uri.parse("https://www.google.com/maps/dir/?api=1&origin=${MyApp.mCurrentLocation.latitude},${MyApp.mCurrentLocation.longitude}&travelmode=driving")
        } catch (e: Exception) {
            e.printStackTrace()
            Uri.parse("https://www.google.com/maps/dir/?api=1&origin=My+Location&travelmode=driving")
        }
    } else {
        Uri.parse("https://www.google.com/maps/dir/?api=1&origin=My+Location&travelmode=driving")
    }

    var isIntentSafe = false

    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
    val packageManager: PackageManager = context.packageManager
    val activities: List<ResolveInfo> =
        packageManager.queryIntentActivities(mapIntent, 0)
    // With an empty list, no launch is tried and the toast is shown instead.
    if (activities.size > 0) {
        isIntentSafe = true
    }

    var mapMatch = false
    val isGoogleMapsInstalled: Boolean =
        try {
            for (i in activities.indices) {
                val packageName: String? = activities[i].activityInfo.packageName
                // A match lets the intent be pinned to the Google Maps package, which skips the
                // chooser.
                if (packageName != null && packageName.contentEquals("com.google.android.apps.maps")) {
                    mapMatch = true
                }
            }
            mapMatch
        } catch (e: Exception) {
            e.printStackTrace()
            mapMatch
        }

    if (isIntentSafe) {
        try {
            if (isGoogleMapsInstalled) {
                mapIntent.setPackage("com.google.android.apps.maps")
                context.startActivity(mapIntent)
            } else {
                // Google Maps is not installed, so let the user choose an app
                context.startActivity(Intent.createChooser(mapIntent, "Choose App"))
            }
        } catch (e: ActivityNotFoundException) {
            // Every failure to launch, whatever its type, ends in the same toast.
            e.printStackTrace()
            showGoogleMapsError(context)
        } catch (e: Exception) {
            e.printStackTrace()
            showGoogleMapsError(context)
        }
    } else {
        showGoogleMapsError(context)
    }
}
