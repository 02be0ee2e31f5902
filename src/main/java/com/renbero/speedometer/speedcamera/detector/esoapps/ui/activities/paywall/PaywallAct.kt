/*
 * Hosts the paywall screens and logs analytics events about them. onCreate reads the source and
 * reason extras from the intent, puts the first paywall fragment in the container, and then logs
 * events that use the view model's paywallId. Later fragments that arrive through
 * paywallTwoFragment replace the current one and get the same arguments. showAdsToUser decides
 * where the screen exits to.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.paywall

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import com.renbero.speedometer.speedcamera.detector.BaseActivity
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities.SettingsAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.PermissionsAct
import com.renbero.speedometer.speedcamera.util.commonUtil.SharedPref

class PaywallAct : BaseActivity(), ShowAds {

    private lateinit var sharedPrefs: SharedPreferences
    private val paywallViewModel: PaywallActViewModel by viewModels()
    /**
     * Null when the launching intent has no FROM_SOURCE extra.
     */
    private var fromSource: String? = null
    private var conversationSource: String? = null
    private var showingPaywallReason: String? = null

    private fun fragmentNavigation() {
        // This call sets paywallId to "paywall_1", so it must run before anything reads paywallId.
        val fragment = paywallViewModel.fragmentInitialization(this)

        // Create a bundle to hold the data you want to pass
        val bundle = Bundle()
        // toString on a null value gives the text "null", so the key is always present.
        bundle.putString("FROM_SOURCE", fromSource.toString())
        bundle.putString("conversion_source", conversationSource)

        // Set the bundle as the arguments for the fragment
        fragment.arguments = bundle
        // The initial paywall fragment being for the first page
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container_view, fragment)
        transaction.commit()
    }


    private fun startSpeedoMeterScreen() {
        val bundle = Intent(this, PermissionsAct::class.java)
        // Any other value, including null, leads to "goLoc".
        if (conversationSource == "tracker_btn") {
            bundle.putExtra("permissionKey", "goSpeedo")
        } else {
            bundle.putExtra("permissionKey", "goLoc")
        }
        bundle.putExtra("SHOW_ADS", true)
        this.startActivity(bundle, "PaywallActivity")
        // Finishing keeps the paywall from staying on the back stack under the permissions screen.
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_paywall)
        backgroundThemeColor("10")
        val mainView = findViewById<View>(R.id.main_paywall_id)
        configureScreen(mainView)
        trackScreen("PaywallActivity", "PaywallAct")

        sharedPrefs = Z2.a_2.v(this)
        fromSource = intent?.getStringExtra("FROM_SOURCE")
        conversationSource = intent?.getStringExtra("conversion_source")
        showingPaywallReason = intent?.getStringExtra("showing_paywall_reason")

        // This must come before the logging blocks below: paywallId is lateinit and is only set
        // inside fragmentNavigation, so reading it first would throw
        // UninitializedPropertyAccessException.
        fragmentNavigation()
        // Logged only when the intent carried a conversion_source.
        conversationSource?.let {
            val currentPaywallId = paywallViewModel.paywallId
            analyticsApi.logEvent(
                "attemped_purchase", mapOf(
                    "conversion_source" to it,
                    "paywall_page" to currentPaywallId
                )
            )
        }
        // Logged only when a reason was passed; counter comes from SharedPref.getVisitCount.
        showingPaywallReason?.let {
            val currentPaywallId = paywallViewModel.paywallId
            val visitCount = SharedPref.getVisitCount(this)
            analyticsApi.logEvent(
                "paywall_shown", mapOf(
                    "reason" to it,
                    "counter" to visitCount,
                    "paywall_page" to currentPaywallId
                )
            )
        }

        // The view model sets paywallId to "paywall_2" before it hands over a fragment here, so
        // that value is the logged page. Unlike the block above, conversion_source may be null in
        // this map.
        paywallViewModel.paywallTwoFragment.e(this) { fragment ->
            val currentPaywallId = paywallViewModel.paywallId
            analyticsApi.logEvent(
                "attemped_purchase", mapOf(
                    "conversion_source" to conversationSource,
                    "paywall_page" to currentPaywallId
                )
            )

            // Create a bundle to hold the data you want to pass
            val bundle = Bundle()
            bundle.putString("FROM_SOURCE", fromSource.toString())
            bundle.putString("conversion_source", conversationSource)

            // Set the bundle as the arguments for the fragment
            fragment.arguments = bundle
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container_view, fragment)
            transaction.commit()
        }
    }

    override fun showAdsToUser() {
        // Defaults to false when the extra is absent.
        val isNotification: Boolean = intent.getBooleanExtra("COMING_FROM_SETTING", false)
        // When the flag is false and fromSource is not PAYWALL_COUNT_SRC_3, the activity only
        // finishes and sets no result.
        if (isNotification) startSpeedoMeterScreen()
        else if (fromSource == "PAYWALL_COUNT_SRC_3") {
            // RESULT_OK tells the caller that the paywall was passed from this source.
            setResult(Activity.RESULT_OK, Intent(this, SettingsAct::class.java))
        }
        finish()
    }
}
