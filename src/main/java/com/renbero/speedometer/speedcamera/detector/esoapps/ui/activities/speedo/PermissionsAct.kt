/*
 * Permission screen that, once permissions are accepted, forwards to the location or analog
 * speedometer activity named by the permissionKey intent extra and finishes itself. onCreate binds
 * the layout, applies the background colour and reads the extra. donePermissions, called through
 * OnPermissionsAccepted, waits for the resumed state and then calls directionToGo. Back presses
 * just finish the activity.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.renbero.speedometer.speedcamera.detector.BaseActivity
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.databinding.PermissionsActivityBinding
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.BgColorKt.setLayoutBgColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.permissions.OnPermissionsAccepted
import kotlinx.coroutines.launch

class PermissionsAct : BaseActivity(), OnPermissionsAccepted {

    private var binding: PermissionsActivityBinding? = null

    private var sharedPrefs: SharedPreferences? = null
    private var comingFromSettingTo: String? = null
    private var theme: String? = null
    /**
     * Set on the first donePermissions call and never reset, so later callbacks, including ones
     * that arrive while waiting for resume, cannot start a second navigation.
     */
    private var navigationRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.permissions_activity)
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this)

        configureScreen()
        sharedPrefs?.getString("theme_pref", "0")
        theme = "6"
        setThemingUi()
        checkExtras()

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs configureScreen again whenever the window regains focus, not just once in onCreate.
        if (hasFocus) binding?.mainAllLayout?.let { configureScreen(it) }
    }

    override fun setThemingUi() {
        super.setThemingUi()
        setLayoutBgColor(binding?.mainAllLayout, theme)
    }

    private fun checkExtras() {
        // A missing extras bundle or key leaves comingFromSettingTo null, which later makes
        // directionToGo do nothing.
        intent.extras.let {
            it?.let { bundle ->
                comingFromSettingTo =
                    bundle.getString("permissionKey", null)
            }
        }
    }

    private fun configureScreen() {
        binding?.mainAllLayout?.let { configureScreen(it) }
    }

    override fun donePermissions() {
        if (navigationRequested || isFinishing || isDestroyed) return
        navigationRequested = true
        // Navigate only once the activity has reached the resumed state
        lifecycleScope.launch {
            // withResumed suspends until the lifecycle is at least RESUMED and runs the block
            // there, so startActivity and finish are not called from a stopped activity.
            lifecycle.withResumed {
                directionToGo()
            }
        }
    }

    fun directionToGo() {
        if (isFinishing || isDestroyed) return
        // Any value other than goLoc or goSpeedo, null included, gives no target: the activity
        // stays open, and since navigationRequested remains true, further acceptances are ignored.
        val target = when (comingFromSettingTo) {
            "goLoc" -> LocationAct::class.java
            "goSpeedo" -> SpeedAnalogActivity::class.java
            else -> null
        }
        target?.let {
            val intent = Intent(this, it)
            // Every forward launch carries this flag set to true.
            intent.putExtra("from_setting_to_speedo_loc", true)
            startActivity(intent)
            finish()
        }
    }
}
