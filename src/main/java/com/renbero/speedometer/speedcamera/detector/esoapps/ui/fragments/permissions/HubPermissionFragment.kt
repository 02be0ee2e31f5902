/*
 * Acts as a routing screen that decides, once its view exists, whether location setup is already
 * complete. It applies the background colour, then checks location permission and the device
 * location settings through the shared permission helpers. The first two settings callbacks report
 * completion to the host activity through OnPermissionsAccepted. A missing permission, or either
 * of the other two callbacks, navigates to the permission screen instead. The host activity must
 * implement OnPermissionsAccepted, because the context is cast to it.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.permissions

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.renbero.speedometer.speedcamera.detector.databinding.HubPermissionFragmentBinding
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.BgColorKt.setLayoutBgColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.BaseFragment
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.permissions_utils.checkDeviceLocationSettings
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.permissions_utils.checkLocationPermissions
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.ThemeUtilsKt.getCurrentTheme

class HubPermissionFragment : BaseFragment() {
    private var binding: HubPermissionFragmentBinding? = null;
    private var onPermissionsAccepted: OnPermissionsAccepted? = null
    private var theme: String? = null
    private var sharedPrefs: SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is set here and cleared in onDestroyView, so it is non-null only while the
        // view exists; every use goes through a safe call.
        binding = HubPermissionFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets binding expressions in the layout follow the view lifecycle rather than the
        // fragment's longer one.
        binding?.lifecycleOwner = viewLifecycleOwner
        // Attach the listeners
        onPermissionsAccepted = context as OnPermissionsAccepted

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        setThemingUi()

        // Without permission the settings check is skipped, and the user goes straight to the
        // permission screen.
        if (checkLocationPermissions(context)) {
            // The helper receives the true flag and four callbacks; the first two finish setup,
            // and the last two send the user to the permission screen.
            checkDeviceLocationSettings(
                true, context,
                {
                    Log.d("moveToPermissionFrag", "locationSuccessGps")
                    onPermissionsAccepted?.donePermissions()
                },
                {
                    Log.d("moveToPermissionFrag", "locationSettingsSuccess")
                    onPermissionsAccepted?.donePermissions()
                },
                {
                    Log.d("moveToPermissionFrag", "2")
                    moveToPermissionFrag()
                },
                {
                    Log.d("moveToPermissionFrag", "3")
                    moveToPermissionFrag()
                }
            )
        } else {
            Log.d("moveToPermissionFrag", "1")
            moveToPermissionFrag()
        }
    }

    private fun moveToPermissionFrag() {
        navigateDirection(HubPermissionFragmentDirections.movePermission())
    }

    /**
     * findNavController throws if this fragment is not hosted in a navigation graph, and
     * navigation happens right away from onViewCreated.
     */
    private fun navigateDirection(direction: NavDirections) {
        findNavController().navigate(direction)
    }

    private fun setThemingUi() {
        theme = getCurrentTheme(sharedPrefs)
        theme = "6"
        setLayoutBgColor(binding?.mainAllLayout, theme)
    }
}
