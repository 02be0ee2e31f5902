/*
 * Declares a single callback with no arguments and no result, which an implementer receives.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.permissions

interface OnPermissionsAccepted {
    fun donePermissions()
}
