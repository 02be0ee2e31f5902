package com.renbero.speedometer.speedcamera.detector.esoapps.utils

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.renbero.speedometer.speedcamera.detector.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop

/**
 * A manager class for handling Firebase Remote Config.
 * This object provides lazy initialization of the Firebase Remote Config instance
 * and handles the configuration of default values, fetching updated values,
 * and managing ad display flags.
 */
object MyRemoteConfigManger {

    /**
     * The Firebase Remote Config instance, lazily initialized.
     * Uses the default app instance from Firebase.
     */
    val config: FirebaseRemoteConfig by lazy { Firebase.remoteConfig }

    /**
     * Flag to indicate whether a rewarded ad should be shown.
     * Defaults to true, but may be updated from Remote Config.
     */
    var showRewardedAd = true

    /**
     * Flag to indicate whether an interstitial ad should be shown.
     * Defaults to true, but may be updated from Remote Config.
     */
    var showInterstitial = true

    /**
     * The ad flags as last read. initialized turns true once a fetch or an update has been
     * activated; before that the flags are the defaults above.
     */
    data class AdPolicy(val initialized: Boolean, val showInterstitial: Boolean, val interstitialCooldownSeconds: Long)

    private val policy = MutableStateFlow(AdPolicy(false, showInterstitial, 0L))

    /** Emits each change of the policy made after collection starts. */
    val changes: Flow<AdPolicy> = policy.drop(1)

    fun snapshot(): AdPolicy = policy.value

    private fun publish() {
        policy.value = AdPolicy(true, showInterstitial, config["interstitial_cooldown_seconds"].asLong())
    }

    /**
     * Initializes the Remote Config instance by:
     * - Setting the minimum fetch interval and the fetch timeout.
     * - Setting the default values from an XML resource.
     */
    init {
        val configSettings = remoteConfigSettings {
            // A zero interval lets every fetch reach the backend instead of serving cached values,
            // and a fetch that takes more than 3 seconds fails.
            minimumFetchIntervalInSeconds = 0
            fetchTimeoutInSeconds = 3
        }
        // Neither settings nor defaults are awaited, so a fetch or read started right after init
        // may run before they are applied.
        config.setConfigSettingsAsync(configSettings)

        // Set default Remote Config parameter values from an XML resource.
        config.setDefaultsAsync(R.xml.remote_config_default)
    }

    /**
     * Fetches and activates the most recent configuration values from the Remote Config backend,
     * updates the ad flags on success and listens for real-time config updates.
     */
    fun getUpdatedValues() {
        // The flags change only on a successful fetch. On failure they keep their current values,
        // which are true until first set.
        config.fetchAndActivate().addOnCompleteListener {
            if (it.isSuccessful) {
                // Update showRewardedAd flag with value from Remote Config
                showRewardedAd = config["show_rewarded_ad"].asBoolean()

                // Update showInterstitial flag with value from Remote Config
                showInterstitial = config["show_interstitial"].asBoolean()
                publish()
            }
        }
        // Each call to getUpdatedValues registers another listener, so this should run once per
        // process.
        config.addOnConfigUpdateListener(object : ConfigUpdateListener {
            // The flags are re-read when activation completes, whether or not it succeeded.
            override fun onUpdate(configUpdate: ConfigUpdate) {

                // Update the configuration info in the Remote Config instance.
                config.activate().addOnCompleteListener {

                    // Update showRewardedAd flag with the latest value from Remote Config.
                    showRewardedAd = config["show_rewarded_ad"].asBoolean()

                    // Update showInterstitial flag with the latest value from Remote Config.
                    showInterstitial = config["show_interstitial"].asBoolean()
                    publish()
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                // Update errors are ignored.
            }
        })
    }
}
