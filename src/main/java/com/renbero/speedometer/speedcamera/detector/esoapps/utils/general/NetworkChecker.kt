/*
 * Reports whether the device has an active network. From Android 10 on, it inspects the
 * capabilities of the active network; on older versions it uses the deprecated network info.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.utils.general

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // If there is no active network, or it has no capabilities, the result is false.
        val network = connectivityManager.activeNetwork ?: return false
        val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false

        // A Wi-Fi, Ethernet, cellular or Bluetooth transport counts as available, and any other
        // transport gives false. The check confirms only that a transport exists, not that the
        // internet can be reached.
        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                true
            }
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                true
            }
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                true
            }
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                true
            }
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> {
                true
            }
            else -> {
                false
            }
        }
    } else {
        // On older versions, a network that is still connecting also counts as available.
        return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true
    }
}
