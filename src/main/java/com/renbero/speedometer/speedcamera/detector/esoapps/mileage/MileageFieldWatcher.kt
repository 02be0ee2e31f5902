/*
 * Adapts TextWatcher to a single callback that receives the full text after each change.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import android.text.Editable
import android.text.TextWatcher

internal class MileageFieldWatcher(val changed: (String) -> Unit) : TextWatcher {
    /**
     * A null text reaches the callback as the string "null".
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { changed(text.toString()) }
    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun afterTextChanged(text: Editable) = Unit
}
