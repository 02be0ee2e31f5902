package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renbero.speedometer.speedcamera.detector.SpeedoMeterApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * Not part of the suite (its name matches no test pattern): `mvn -B -o test -Dtest=AppStartPrinter`
 * starts the app as Android does, follows the screens it hands over to and prints the one it
 * reaches with the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SpeedoMeterApp::class)
class AppStartPrinter {

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun printStart() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen: Activity? = null
        while (intent != null) {
            println(if (screen == null) "Launcher: ${intent.component?.className}" else "Hands over to: ${intent.component?.className}")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            screen = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = if (screen.isFinishing) shadowOf(screen).nextStartedActivity else null
        }
        println("Screen reached: ${screen!!.javaClass.simpleName}")
        println("Texts shown:")
        texts(screen.window.decorView).forEach { println("  $it") }
    }
}
