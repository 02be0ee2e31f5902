/*
 * Chooses the screen message from the commit result, then releases the defaults save state with
 * that same result.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import android.content.SharedPreferences
import com.renbero.speedometer.speedcamera.detector.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Writes the edited defaults off the main thread, then always ends the save state and notifies observers.
internal suspend fun MileageScreenState.saveMileageDefaults(editor: SharedPreferences.Editor) {
    // Stays false if commit throws, so finishSave then reports failure.
    var saved = false
    try {
        saved = withContext(Dispatchers.IO) { editor.commit() }
        message = if (saved) {
            R.string.mileage_default_saved
        } else {
            R.string.mileage_default_save_failed
        }
    } catch (cause: CancellationException) {
        // Rethrown so cancellation still ends the coroutine; finally runs regardless.
        throw cause
    } catch (cause: Exception) {
        message = R.string.mileage_default_save_failed
    } finally {
        defaultsState.finishSave(saved)
        // A fresh timestamp gives watchers of changed a new value.
        changed.value = System.nanoTime()
    }
}
