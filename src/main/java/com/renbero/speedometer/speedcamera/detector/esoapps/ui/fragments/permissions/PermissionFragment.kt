/*
 * Guides the user through granting location permission and then turning device location on, and
 * reports success to the host activity through OnPermissionsAccepted. The Yes button starts the
 * flow: without permission it requests coarse and fine location, otherwise it goes straight to
 * checkLocationOn. On its failure paths checkLocationOn either launches the system resolution
 * dialog or shows an alert that leads to the location settings screen. Each of these returns
 * through an activity-result launcher that calls checkLocationOn again with false. Denying
 * permission, tapping No or declining the alert finishes the activity.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.permissions

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.common.api.ResolvableApiException

import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.databinding.PermissionFragmentBinding
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.BaseFragment
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.permissions_utils.checkDeviceLocationSettings
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.permissions_utils.checkLocationPermissions
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.permissions_utils.showGPSDisabledAlertToUser

class PermissionFragment : BaseFragment() {
    private var binding: PermissionFragmentBinding? = null;
    private var onPermissionsAccepted: OnPermissionsAccepted? = null
    /**
     * The launchers are property initializers because activity-result launchers must be registered
     * before the fragment is created. The flow continues only if the map is non-empty and every
     * entry is true; for example {COARSE=true, FINE=false}, or an empty map from a cancelled
     * request, closes the activity.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            when {
                permissions.isNotEmpty() && !permissions.containsValue(false) -> {
                    checkLocationOn(true)
                }
                else -> {
                    activity?.finish()
                }
            }
        }

    /**
     * Receives the result of the system resolution dialog: RESULT_OK counts as done, and any other
     * code, such as a cancel, runs the check again with false.
     */
    private val resolutionForResult = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { activityResult ->
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> onPermissionsAccepted?.donePermissions()
            else ->
                checkLocationOn(false)
        }
    }
    /**
     * The settings screen returns no useful result, so the result is ignored and the location
     * state is simply checked again.
     */
    private var settingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> checkLocationOn(false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PermissionFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.lifecycleOwner = viewLifecycleOwner

        // Attach the listeners
        onPermissionsAccepted = context as OnPermissionsAccepted
        // Sets the initial message from the current permission state before the user taps
        // anything.
        uiCustomize()
        onClicks()
    }

    private fun askForPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestMultiplePermissions.launch(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
            )
        } else {
            requestMultiplePermissions.launch(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        }
    }


    /**
     * call is passed unchanged to the settings helper; a tap on Yes or a fresh grant uses true,
     * and checks after a dialog or the settings screen use false. The message switches to the GPS
     * text first, because permission is already held on every path that reaches here.
     */
    private fun checkLocationOn(call: Boolean) {
        gpsPermissionNeededUi()
        checkDeviceLocationSettings(
            call,
            context,
            { onPermissionsAccepted?.donePermissions() },
            { onPermissionsAccepted?.donePermissions() },
            { exception ->
                // Ask the user to turn location on through the system resolution dialog
                try {
                    // The resolution PendingIntent is wrapped in an IntentSenderRequest, so its
                    // outcome comes back through resolutionForResult.
                    val pendingIntent: PendingIntent = (exception as ResolvableApiException).resolution
                    resolutionForResult.launch(
                        IntentSenderRequest.Builder(pendingIntent.intentSender)
                            .build()
                    )
                } catch (e: IntentSender.SendIntentException) {
                    Log.d("IntentSender", "Error SendIntentException: " + e.message)
                    // If the resolution intent cannot be sent, this falls back to the manual
                    // settings alert.
                    showSettingDialog()
                }
            },
            { showSettingDialog() }
        )
    }

    private fun gpsPermissionNeededUi() {
        binding?.tvMsg?.text = getString(R.string.location_required_error)
        binding?.yesLineMsg?.text = getString(R.string.location_required_yes_hint)
    }

    private fun locationPermissionNeedUi() {
        binding?.tvMsg?.text = getString(R.string.msg_first)
        binding?.yesLineMsg?.text = getString(R.string.yes_first)
    }

    private fun onClicks() {
        binding?.yes?.setOnClickListener {
            // Permission is checked again on each tap, so a permission already granted skips the
            // request and goes straight to the location check.
            if (!checkLocationPermissions(context)) {
                askForPermissions()
            } else {
                checkLocationOn(true)
            }
        }
        binding?.no?.setOnClickListener {
            activity?.finish()
        }
    }

    private fun showSettingDialog() {
        // With no context, nothing is shown and the user stays on this screen.
        context?.let {
            showGPSDisabledAlertToUser(
                it,
                {
                    try {

                        // Starting the settings screen can throw if no activity handles this
                        // intent; the error is only printed, and no further check follows.
                        val intent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        settingLauncher.launch(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                { activity?.finish() }
            )
        }
    }


    private fun uiCustomize() {
        // Shows the first-run text while permission is missing, and the GPS text once it is
        // granted.
        if (!checkLocationPermissions(context)) {
            locationPermissionNeedUi()
        } else {
            gpsPermissionNeededUi()
        }

    }
}
