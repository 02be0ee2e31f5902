/*
 * Shows a one-time rating prompt and opens the app's store page. A default-preferences flag
 * records a "Yes" or "Never" answer. Once that flag is set, each later call skips the dialog and
 * reports "Never" to the listener.
 */
package com.renbero.speedometer.speedcamera.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.renbero.speedometer.speedcamera.detector.R

object DialogUtils {

    /**
     * Preference key of the flag; "Later" leaves it unset, so the prompt comes back on the next
     * call.
     */
    private const val RATE_DONE = "rate_dialog_done"

    /**
     * Asks the user to rate the app. "Yes" opens the store page; "Yes" and "Never" stop the
     * dialog for good, and later calls report "Never" straight away.
     */
    fun showRattingDialog(context: Context?, listener: RattingDialogButtonClickListener) {
        // With a null context the call returns at once and the listener gets no callback at all.
        context ?: return
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        if (prefs.getBoolean(RATE_DONE, false)) {
            listener.onNeverShowButtonClicked()
            return
        }
        AlertDialog.Builder(context)
            .setMessage(R.string.ratting_dialog_message)
            .setPositiveButton(R.string.btnYes) { _, _ ->
                prefs.edit().putBoolean(RATE_DONE, true).apply()
                // The flag is written before the store opens, so it stays set even if opening the
                // store throws.
                openStorePage(context)
                listener.onYesButtonClicked()
            }
            .setNegativeButton(R.string.btnLater) { _, _ -> listener.onNoButtonClicked() }
            .setNeutralButton(R.string.btnNever) { _, _ ->
                prefs.edit().putBoolean(RATE_DONE, true).apply()
                listener.onNeverShowButtonClicked()
            }
            .show()
    }

    /**
     * Tries the market: scheme first. If no app handles it, startActivity throws
     * ActivityNotFoundException and the web store URL is used instead.
     */
    private fun openStorePage(context: Context) {
        val id = context.packageName
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
    }
}
