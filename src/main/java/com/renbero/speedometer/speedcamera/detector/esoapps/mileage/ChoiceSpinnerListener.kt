/*
 * Turns a spinner's position-based selection callback into a string callback by looking the
 * position up in values.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import android.view.View
import android.widget.AdapterView

internal class ChoiceSpinnerListener(
    private val selected: (String) -> Unit,
    private val values: List<String>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) = selected(values[position])

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
