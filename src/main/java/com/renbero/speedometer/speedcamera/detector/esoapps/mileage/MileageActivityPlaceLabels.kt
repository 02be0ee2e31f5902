/*
 * Loads the label sample off the main thread, then shows a scrollable dialog that calls accept
 * only if the user confirms. Cancellation is rethrown, and any other failure shows the load-failed
 * message. The busy flag is cleared in finally, once the dialog is shown rather than closed.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import com.renbero.speedometer.speedcamera.detector.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MileageActivity.showPlaceLabelPreview(identities: List<MileageIdentity>, accept: () -> Unit) {
    model.busy = true
    try {
        val sample=withContext(Dispatchers.IO){ placeLabelSample(identities) }
        // Premium is checked after the load and again on confirm, so a status change in between
        // still blocks accept.
        if (!premium.isPremium()) throw IllegalStateException("Check failed.")
        val content=LinearLayout(this).apply{orientation=LinearLayout.VERTICAL;setPadding(dp(20),dp(8),dp(20),dp(8))}
        // With 120 trips selected, this reads "first 50 of 120".
        content.addView(label("Preview: first ${minOf(50,identities.size)} of ${identities.size} selected trips. Labels may be full addresses and are limited to 500 characters. Remaining labels are not shown here; review them in saved trip details before including them. Export includes labels for the entire selection.")); content.addView(label(sample))
        AlertDialog.Builder(this).setTitle("Review optional saved place labels").setView(ScrollView(this).apply{addView(content)}).setNegativeButton(R.string.mileage_cancel,null).setPositiveButton("Include saved labels"){_,_->if(premium.isPremium()) accept()}.show()
    } catch(e:CancellationException){throw e;} catch(_:Exception){ message(R.string.mileage_load_failed) } finally { model.busy = false }
}
