/*
 * Turns unit spinner positions into unit names for a callback: position 1 yields MILE and every
 * other position, including 0, KILOMETER.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import android.view.View
import android.widget.AdapterView

internal class MileageUnitSpinnerListener(
    private val selected: (String) -> Unit,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        selected(if (position == 1) "MILE" else "KILOMETER")
    }

    override fun onNothingSelected(parent: AdapterView<*>) = Unit
}
