/*
 * Turns coordinates into readable text. calcAddress asks the Geocoder for at most one match and
 * hands the list to a callback. getCompleteAddress then joins the address lines of the first match
 * into one newline-separated string.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.utils.location_utils

import android.location.Address
import android.location.Geocoder
import android.util.Log
import java.io.IOException

suspend fun Geocoder?.calcAddress(
    latitude: Double,
    longitude: Double,
    callback: suspend (addresses: MutableList<Address>?) -> Unit
): MutableList<Address>? {
    var addresses: MutableList<Address>? = null
    try {

        // A null receiver skips the lookup, so the callback still runs, but with null.
        addresses = this?.getFromLocation(latitude, longitude, 1)

        // If getFromLocation throws IOException or IllegalArgumentException, this callback is
        // skipped and null is returned.
        callback(addresses)

    } catch (e: IOException) {
        // Lookup failed; return whatever was resolved so far
    } catch (e: IllegalArgumentException) {
        // Invalid coordinates; return whatever was resolved so far
    }
    return addresses
}

fun getCompleteAddress(addresses: MutableList<Address>?): String {
    var locationDetails = ""
    try {
        Log.d("addresses", (addresses == null).toString())
        if (addresses != null) {
            if (addresses.isNotEmpty()) {
                val address = addresses[0]
                val sbLocationDetails = StringBuilder("")
                // The loop is skipped when maxAddressLineIndex is -1, which leaves the text empty.
                // Every line, the last one included, ends with a newline.
                for (i in 0..address.maxAddressLineIndex) {
                    sbLocationDetails.append(address.getAddressLine(i)).append("\n")
                }
                locationDetails = sbLocationDetails.toString()

                Log.d("LocationDetails1", "LocationDetails: $locationDetails")
            } else {
                // An empty list yields two spaces, while a null list yields the empty string.
                locationDetails = "  "

                Log.d("LocationDetails2", "LocationDetails:   ")

            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Log.d("LocationDetails", "EX:${e.message} ${e.cause} ${e.localizedMessage} ")
    }
    return locationDetails
}
