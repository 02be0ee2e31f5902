/*
 * Shows a compass screen. Accelerometer and magnetometer readings are smoothed into two shared
 * three-element arrays, combined into a rotation matrix, and turned into a heading in degrees.
 * That heading rotates the compass image and updates a text label. Sensor listeners are registered
 * in onResume and removed in onPause, so onSensorChanged is driven only between those calls.
 * Non-premium users get a banner ad; back presses and the back image both go through
 * showInterstitialOnBackPress, and the theme preference recolours the layout and label.
 */
package com.renbero.speedometer.speedcamera.detector

import android.content.Context
import android.content.SharedPreferences
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.addCallback
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.AdView
import com.renbero.speedometer.speedcamera.LocaleManager
import com.renbero.speedometer.speedcamera.detector.databinding.ActivityCompassBinding
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.MyBannerAdManager
import com.renbero.speedometer.speedcamera.detector.esoapps.prference.IAPPreference
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.BgColorKt.setLayoutBgColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setTitlesTvTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setCircularBackground
import org.koin.android.ext.android.inject

// Low-pass filter factor for the accelerometer and magnetometer readings.
private const val alphaOfMyPhone = 0.97f

class CompassActivity : BaseActivity(), SensorEventListener {

    private lateinit var binding: ActivityCompassBinding

    private val iapPref: IAPPreference by inject()
    private lateinit var sharedPrefs: SharedPreferences
    private var sensorManagerOfMyPhone: SensorManager? = null
    /**
     * Latest heading in degrees, normalised to the range 0 to under 360 before use.
     */
    private var azimuthOfMyPhone: Float = 0f
    /**
     * Heading the image was last rotated to; it is the start angle of the next animation, so each
     * rotation continues from where the previous one ended.
     */
    private var currentazimuthOfMyPhone: Float = 0f
    /**
     * Low-pass filtered accelerometer vector starting at zeros; until enough events build it up,
     * getRotationMatrix may return false and no heading is shown.
     */
    private val gravityOfMyPhone = FloatArray(3)
    /**
     * Low-pass filtered magnetometer vector, updated the same way as gravityOfMyPhone.
     */
    private val geomatricOfMyPhone = FloatArray(3)

    override fun attachBaseContext(base: Context) {
        // The context returned by LocaleManager replaces the base before attachment, so resources
        // are looked up through it.
        val context = LocaleManager(base).setLocale(base)
        super.attachBaseContext(context)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityCompassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureScreen(binding.mainLayout)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Must be assigned here, before onResume and onPause, which dereference it with !!.
        sensorManagerOfMyPhone = getSystemService(SENSOR_SERVICE) as SensorManager
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        // For premium users the ad container keeps the visibility set in the layout.
        if (!iapPref.isPremium()){
            setBannerAd()
        }
        setClickListener()
        setThemingUi()
    }

    override fun onPause() {
        super.onPause()
        // Removes both registrations made in onResume, so no sensor callbacks arrive while paused.
        sensorManagerOfMyPhone!!.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Rate 1 is SENSOR_DELAY_GAME; both sensors report to this same listener.
        sensorManagerOfMyPhone!!.registerListener(this, sensorManagerOfMyPhone!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), 1)
        sensorManagerOfMyPhone!!.registerListener(this, sensorManagerOfMyPhone!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), 1)
    }

    override fun onSensorChanged(event: SensorEvent) {
        event.let {

            // Guards the shared filter arrays and azimuth fields while an event is processed.
            synchronized(this) {
                if (it.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                    // Each axis keeps 97% of its old value and adds 3% of the new reading, e.g.
                    // old 0 and reading 9.8 give 0.294.
                    gravityOfMyPhone[0] =
                        alphaOfMyPhone * gravityOfMyPhone[0] + (1 - alphaOfMyPhone) * it.values[0]
                    gravityOfMyPhone[1] =
                        alphaOfMyPhone * gravityOfMyPhone[1] + (1 - alphaOfMyPhone) * it.values[1]
                    gravityOfMyPhone[2] =
                        alphaOfMyPhone * gravityOfMyPhone[2] + (1 - alphaOfMyPhone) * it.values[2]
                }

                if (it.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                    geomatricOfMyPhone[0] =
                        alphaOfMyPhone * geomatricOfMyPhone[0] + (1 - alphaOfMyPhone) * it.values[0]
                    geomatricOfMyPhone[1] =
                        alphaOfMyPhone * geomatricOfMyPhone[1] + (1 - alphaOfMyPhone) * it.values[1]
                    geomatricOfMyPhone[2] =
                        alphaOfMyPhone * geomatricOfMyPhone[2] + (1 - alphaOfMyPhone) * it.values[2]
                }
                // Recomputed after an event from either sensor, using the latest filtered values
                // of both.
                val rotationMatrix = FloatArray(9)
                val rotationOfMyPhone = SensorManager.getRotationMatrix(
                    rotationMatrix,
                    FloatArray(9),
                    gravityOfMyPhone,
                    geomatricOfMyPhone
                )

                // Nothing is updated when getRotationMatrix returns false.
                if (rotationOfMyPhone){
                    val orientationOfMyPhone = FloatArray(3)
                    SensorManager.getOrientation(rotationMatrix,orientationOfMyPhone)
                    // getOrientation gives azimuth in radians from -π to π, converted here to
                    // degrees.
                    azimuthOfMyPhone = Math.toDegrees(orientationOfMyPhone[0].toDouble()).toFloat()
                    // Maps negative headings into 0 to 360, e.g. -90 becomes 270 and 45 stays 45.
                    azimuthOfMyPhone = (azimuthOfMyPhone + 360) % 360
                    // Angles are negated so the image turns opposite to the heading, pivoting
                    // around its own centre.
                    val anim = RotateAnimation(
                        -currentazimuthOfMyPhone,
                        -azimuthOfMyPhone,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )

                    currentazimuthOfMyPhone = azimuthOfMyPhone

                    anim.duration = 500
                    anim.repeatCount = 0
                    // Keeps the final angle after the animation ends, so the image stays rotated
                    // until the next event.
                    anim.fillAfter = true

                    // toInt truncates, so 271.8 shows as "271°".
                    var degress = currentazimuthOfMyPhone.toInt().toString() + "°"
                    binding.degreesign.text = degress

                    binding.compassIV.startAnimation(anim)

                }
            }
        }

    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    private fun setClickListener() {
        // Replaces default back handling, so the system back press also goes through the same
        // helper as the back image.
        onBackPressedDispatcher.addCallback {
            showInterstitialOnBackPress()
        }

        binding.backImgBtn.setOnClickListener {
            showInterstitialOnBackPress()
        }
    }

    /**
     * Sets-up banner ad. Use null to set GONE to container.
     */
    private fun setBannerAd() {
        // The callback receives an AdView, or null when none is available, which hides the
        // container.
        MyBannerAdManager.INSTANCE.loadAd(this) {
            if (it != null) {
                showAd(it)
            } else {
                binding.adView.visibility = View.GONE
            }
        }
    }

    private fun showAd(ad: AdView?) {
        ad ?: return
        binding.adView.visibility = View.VISIBLE
        // A View can only have one parent, so the ad is detached from any earlier container before
        // addView.
        if (ad.parent != null)
            (ad.parent as ViewGroup).removeView(ad)
        binding.adView.addView(ad)
    }


    override fun setThemingUi() {
        super.setThemingUi()
        // Falls back to "0" when no theme is stored; the same value is passed to all three
        // colouring helpers.
        val mTheme = sharedPrefs.getString("theme_pref", "0")

        setLayoutBgColor(
            binding.mainLayout,
            mTheme
        )
        setTitlesTvTxtColor(
            binding.degreesign,
            mTheme
        )
        setCircularBackground(
            binding.degreesign,
            mTheme
        )
    }




}
