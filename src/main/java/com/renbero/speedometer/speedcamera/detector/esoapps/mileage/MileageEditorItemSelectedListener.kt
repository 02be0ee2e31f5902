/*
 * Handles a classification pick in the entry editor: it asks MileageUiPolicy for a default
 * snapshot from the old and new type, stores the new type, and fills the currency, rate and unit
 * fields only when a snapshot returns.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import java.math.BigDecimal

internal class MileageEditorItemSelectedListener(
    private val types: List<String>,
    private val draft: MileageDraft,
    private val activity: MileageActivity,
    private val currencyField: EditText,
    private val rateField: EditText,
    private val unitField: Spinner,
    private val basisLabel: TextView,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val nextType = types[position]
        val snapshot = MileageUiPolicy.businessDefault(
            previous = draft.classification,
            next = nextType,
            currentRate = draft.rate,
            previousRate = activity.activeDefault(),
        )
        // Set after the policy call, which needs the previous classification.
        draft.classification = nextType
        snapshot?.let {
            currencyField.setText(it.currency)
            rateField.setText(activity.localized(BigDecimal(it.amount), 6))
            // Index 1 is miles and 0 kilometres, as in MileageUnitSpinnerListener.
            unitField.setSelection(if (it.unit == "MILE") 1 else 0)
            draft.unit = it.unit
            MileageActivity.showEditorCustom(draft, basisLabel)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) = Unit
}
