package com.renbero.speedometer.speedcamera.detector

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * A device with Google Play services, for the map tests (@Config(shadows = [PlayServicesPresent, CoordinateGeocoder])):
 * the app's availability checks pass, so it asks for the map and the place names. Other tests keep
 * Robolectric's device without them, where Play services' own calls (the location settings check) fail at once.
 */
@Implements(GoogleApiAvailability::class)
class PlayServicesPresent {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context) = ConnectionResult.SUCCESS

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, version: Int) = ConnectionResult.SUCCESS
}

/** The device's geocoder: each position is named by its coordinates, "48.1 11.5, Earth". */
@Implements(Geocoder::class)
class CoordinateGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.US).apply { setAddressLine(0, "$latitude $longitude, Earth") })
}
