/*
 * Binding-adapter functions that write trip-history values into TextViews: distance in the chosen
 * unit, duration as hh:mm:ss, an address or coordinate fallback, a destination tagged by
 * confirmation state, and start timestamps labelled with a time zone. Each function only sets
 * tv.text, using the view's context for string resources and date formats. Zone and date choices
 * are delegated to TripDatePresentation and TripDateLabels.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history

import android.content.SharedPreferences
import android.text.format.DateFormat
import android.util.Log
import android.widget.TextView
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripDateLabels
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripDatePresentation
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.binding_utils.HistoryTimestampFormatter
import com.renbero.speedometer.speedcamera.util.Utils
import java.text.DecimalFormat
import java.text.NumberFormat
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone

fun setTextDistance(tv: TextView, distance: Double, sharedPrefs: SharedPreferences) {
    Log.d("distance", distance.toString())
    // "0" means kilometres and "1" means miles; any other stored value leaves the TextView's
    // current text untouched because neither branch runs.
    val unit = sharedPrefs.getString("speed_unit_pref", "0")
    val selectedLanguage = sharedPrefs.getString("LANG_FROM_BASE", "en")
    val formatter: DecimalFormat = NumberFormat.getNumberInstance(Locale("en_US")) as DecimalFormat
    // Pattern "0.#" keeps at most one decimal and drops a trailing zero, so 12.34 shows as "12.3"
    // and 10.0 as "10".
    formatter.applyPattern("0.#")

    /* *************************** SET DISTANCE TEXT *************************** */
    if (unit == "0") {
        tv.text =
            Utils.arabicToDecimal(formatter.format(distance)) + " " + tv.context.getString(R.string.distanceUnitKm)
    } else if (unit == "1") {
        // Kilometres are scaled by 0.621, so 10 km becomes 6.21 and shows as "6.2".
        tv.text =
            Utils.arabicToDecimal(formatter.format(distance * 0.621)) + " " + tv.context.getString(R.string.distanceUnitMi)
    }
}

fun setTextAddressOrCoordinate(tv: TextView, address: String?, lat: Double, lng: Double) {
    // A null, empty or whitespace-only address falls back to US-locale coordinates with five
    // decimals, e.g. "Latitude:52.52000, Longitude:13.40500".
    if (address.isNullOrBlank()) {
        val coordinate = String.format(Locale.US, "Latitude:%.5f, Longitude:%.5f", lat, lng)
        tv.text = coordinate
    } else {
        tv.text = address
    }
}

fun setDestinationAddress(
    tv: TextView,
    address: String?,
    lat: Double,
    lng: Double,
    destinationConfirmed: Boolean?
) {
    val coordinate = if (address.isNullOrBlank()) {
        String.format(Locale.US, "Latitude:%.5f, Longitude:%.5f", lat, lng)
    } else {
        address
    }
    // True shows the bare text; false wraps it in the unconfirmed resource string, and null in the
    // legacy one.
    tv.text = when (destinationConfirmed) {
        true -> coordinate
        false -> tv.context.getString(R.string.trip_destination_unconfirmed, coordinate)
        null -> tv.context.getString(R.string.trip_destination_legacy, coordinate)
    }
}

fun setTextDuration(tv: TextView, duration: Int) {
    // duration is in seconds: 3725 gives 1 h, 2 min, 5 s, shown as "01:02:05".
    val hours = duration / 3600
    val minutes = duration % 3600 / 60
    val seconds = duration % 60
    val timeString = String.format("%02d:%02d:%02d", hours, minutes, seconds)
    tv.text = Utils.arabicToDecimal(timeString)
}

fun setTripTimestampInRecordedZone(
    tv: TextView,
    timestampMs: Long,
    mileageTravelDate: String?
) {
    val systemZone = ZoneId.systemDefault()
    val display = TripDatePresentation.INSTANCE.clockDisplayZone(mileageTravelDate, systemZone)
    val zone = display.zone
    val dateFormat = DateFormat.getMediumDateFormat(tv.context)
    val timeFormat = DateFormat.getTimeFormat(tv.context)
    // Both formatters use the same zone named in the suffix, so the printed date and time match
    // the bracketed label.
    dateFormat.timeZone = TimeZone.getTimeZone(zone)
    timeFormat.timeZone = TimeZone.getTimeZone(zone)
    // When the display falls back to the device zone, the label says so through a resource string
    // around the zone id.
    val suffix = if (display.isDeviceFallback) {
        tv.context.getString(R.string.trip_clock_device_zone, zone.id)
    } else {
        zone.id
    }
    tv.text = "${HistoryTimestampFormatter.INSTANCE.format(timestampMs, dateFormat, timeFormat)} [$suffix]"
}

fun setHistoryRecordedStart(
    tv: TextView,
    history: History?
) {
    if (history == null) {
        tv.text = ""
        return
    }
    val date = TripDatePresentation.INSTANCE.recordedDate(
        history.startTime,
        history.startTravelDate
    )
    val basis = TripDateLabels.basis(tv.context, history.startTravelDate)
    val mileageTravelDate = history.mileageTravelDate
    // Without a chosen mileage date, show the recorded start date and its basis; with one, show
    // that date, the selected-basis label, then the recorded start.
    tv.text = if (mileageTravelDate == null) {
        "$date\n$basis"
    } else {
        "${mileageTravelDate}\n${tv.context.getString(R.string.trip_date_selected_basis)}\n${tv.context.getString(R.string.trip_date_recorded_start, date.toString())}"
    }
}
