package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.ResultActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The map speedometer opened from Settings: a trip from GPS fixes, and the route button. */
@RunWith(RobolectricTestRunner::class)
class LocationActTest {

    @Test
    fun tripFromFixesEndsInResultWithTheirDistance() {
        val act = openLocationAct().get()
        act.tap(R.id.startBtnRelativeLayout)
        val km = act.drive(48.8566 to 2.3522, 48.8570 to 2.3530, 48.8580 to 2.3545, 48.8590 to 2.3560)
        act.tap(R.id.stopBtnRelativeLayout)
        val result = act.awaitStarted()!!
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        assertEquals(km, result.getDoubleExtra("tripDistance", -1.0), 1e-9)
    }

    @Test
    fun routeWithNoMapsAppSaysSo() {
        openLocationAct().get().tap(R.id.routeLn)
        assertEquals("You need to install Google Maps to Find Route", ShadowToast.getTextOfLatestToast())
    }
}
