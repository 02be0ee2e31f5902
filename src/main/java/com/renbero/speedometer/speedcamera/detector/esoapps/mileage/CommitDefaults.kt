/*
 * Saves a prepared SharedPreferences edit with commit and returns whether the write succeeded.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import android.content.SharedPreferences

internal class CommitDefaults(private val edit: SharedPreferences.Editor) {
    suspend fun run(): Boolean = edit.commit()
}
