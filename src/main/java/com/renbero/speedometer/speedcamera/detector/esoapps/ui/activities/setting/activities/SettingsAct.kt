/*
 * Settings screen for the speedometer app, built on one data-bound layout. onCreate reads the
 * language, speed unit, alarm flag, max speed and theme from the default SharedPreferences into
 * fields. It then styles every section from the theme id, fills the theme grid and wires the click
 * handlers. Taps write back to preferences and redraw only the affected section. Locked themes go
 * through a remote-config check, a reward dialog and a fragment result before changeTheme runs.
 * Premium visibility follows a preference listener that runs between onStart and onStop, and the
 * privacy-options button follows the consent manager's state and its change flow.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.installations.FirebaseInstallations
import com.renbero.speedometer.speedcamera.LocaleManager
import com.renbero.speedometer.speedcamera.detector.BaseActivity
import com.renbero.speedometer.speedcamera.detector.CompassActivity
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.databinding.SettingActBinding
import com.renbero.speedometer.speedcamera.detector.databinding.SpeedInputDialogBinding
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.MyRewardedAdManager
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.GoogleMobileAdsConsentManager
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.PrivacyAdState
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.AppTheme
import com.renbero.speedometer.speedcamera.detector.esoapps.prference.IAPPreference
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripRecovery
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.ResultsListActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.adapters.SmallerThemeAdapter
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.LocationAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.PermissionsAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.SpeedAnalogActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription.PremiumActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.general.ToolBarBindingKt.setToolBarImg
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt.setAlarmDescTvTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt.setAlarmImgBg
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt.setAllIconsDrawableBg
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt.setCompassIconColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt.setDownIconColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt.setHistoryIconColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt.setLangIconColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt.setMapIconColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt.setPartBgColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt.setPremiumDescTvTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt.setPrivacyPolicyIconColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt.setRouteIconColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt.setSelectedSpeedBg
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt.setSelectedSpeedTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt.setSpeedUnitIconColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt.setSpeedValueIconColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt.setSpeedometerIconColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt.setThemeIconColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt.setUnSelectedSpeedBg
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting.AppSettingBinderKt.setUnSelectedSpeedTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setDataValueTvTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.BgColorKt.setLayoutBgColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setStartBtnBg
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setStartTxtTvTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setTitlesTvTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.dialog.LoadingDialogFragment
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.dialog.MyRewardedAdDialog
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.dialog.LoadingDialogFragmentKt.safeDismiss
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.MyRemoteConfigManger
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.general.NumberCheckerKt.isDecimalNumber
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.general.showRoute
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.getCurrentLangSymbol
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.ThemeUtilsKt.getCurrentTheme
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.getIsAlarmOn
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.MaxSpeedUtilKt.getMaxSpeed
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.SpeedUnitUtilsKt.getSpeedUnit
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.UserIdUtilsKt.getUserId
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.ThemeUtilsKt.setCurrentTheme
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.setIsAlarmOn
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.MaxSpeedUtilKt.setMaxSpeed
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.SpeedUnitUtilsKt.setSpeedUnit
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.UserIdUtilsKt.setUserId
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.setting_utils.ThemeUtilKt.getAppThemesList
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.setting_utils.LangUtilKt.getLangTitleBySymbol
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * sharedPrefs is assigned in onCreate before setThemingUi, setRecyclerView and the preference
 * helpers run. Those steps read it and the theme field derived from it, so reordering them in
 * onCreate would style views or build the adapter from a null theme.
 */
class SettingsAct : BaseActivity() {

    // Data Binding
    private var binding: SettingActBinding? = null

    // Data Classes
    private var smallerThemeAdapter: SmallerThemeAdapter? = null

    // Data List
    private var appThemeList: List<AppTheme> = ArrayList()

    // Data Vars
    private var selectedLanguageSymbol: String = "en"

    // Data String
    private var speedUnit: String = "0"
    /**
     * Display label for the current unit, filled by setUpSpeedUnitUi and appended to the max speed
     * text by setUpSpeedValueUi. It stays null until a unit of "0" or "1" has been applied.
     */
    private var speedUnitValue: String? = null
    private var lang: String = "en"

    // Data Boolean
    private var adsDone: Boolean = false
    /**
     * Mirrors the stored alarm preference. toggleAlarm flips it, and the accessibility delegate
     * reads it each time node info is built.
     */
    private var isAlarmOn: Boolean = true

    /**
     * Set in onPause and cleared in onResume; showRewarded checks it so a rewarded ad is not shown
     * while the screen is paused.
     */
    private var isPause : Boolean = false

    /**
     * Default used only until onCreate loads the stored max speed.
     */
    private var maxSpeed: Float = 130F

    private var sharedPrefs: SharedPreferences? = null
    /**
     * Current theme id as a string, reloaded from preferences by every setThemingUi call;
     * setupThemesList compares each theme's id against it.
     */
    private var theme: String? = null

    /**
     * Theme id remembered by the locked-theme click path, later applied by onActivityResult on a
     * successful result with request code 1.
     */
    private var itemId: Int? = null

    // Dialogs and Others
    private var speedBuilder: AlertDialog.Builder? = null
    /**
     * Rebuilt on every call to showInputSpeedDialog, so it holds only the most recently opened
     * dialog.
     */
    private var speedDialog: AlertDialog? = null

    /**
     * Cancel handle returned by the consent manager. It is invoked and cleared in onDestroy, and
     * gatherConsent in onPrivacyOptionsClicked replaces it.
     */
    private var cancelPrivacyRefresh: (() -> Unit)? = null

    private val iapPref: IAPPreference by inject()
    /**
     * Injected preference store watched for premium changes; it is separate from the default
     * preferences held in sharedPrefs.
     */
    private val entitlementPreferences: SharedPreferences by inject()

    /**
     * A null key is delivered when the whole preference file is cleared, so that case is also
     * treated as a possible premium change.
     */
    private val entitlementListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == null || key == "PREMIUM_STATUS") refreshPremiumUi()
        }

    override fun attachBaseContext(newBase: Context) {
        // The language is captured before super so the locale is already known when resources are
        // first read. The base context is then replaced with one wrapped in that locale.
        val languageManager = LocaleManager(newBase)
        lang = languageManager.getLanguage()
        super.attachBaseContext(languageManager.setLocale(newBase))
    }

    override fun setThemingUi() {
        super.setThemingUi()
        // Reloads the theme from preferences on each call, which lets changeTheme restyle the
        // screen just by calling this after saving a new id.
        theme = getCurrentTheme(sharedPrefs)
        backgroundThemeColor(theme ?: "0")
        // ToolBAr
        setLayoutBgColor(binding?.mainAllLayout, theme)
        setToolBarImg(binding?.backToolBarLayout?.backImgBtn, theme)
        setTitlesTvTxtColor(binding?.backToolBarLayout?.titleTv, theme)
        // Language Part
        setPartBgColor(binding?.langPartSetting?.partAllLayout, theme)
        setTitlesTvTxtColor(binding?.langPartSetting?.titleTv, theme)
        setDataValueTvTxtColor(binding?.langPartSetting?.defaultTv, theme)
        setLangIconColor(binding?.langPartSetting?.langIcon, theme)
        setDownIconColor(binding?.langPartSetting?.nextImg, theme)
        // Themes Part
        setPartBgColor(binding?.themePartSetting?.partAllLayout, theme)
        setTitlesTvTxtColor(binding?.themePartSetting?.titleTv, theme)
        setThemeIconColor(binding?.themePartSetting?.themeIcon, theme)
        // Speed Part
        setPartBgColor(binding?.speedPartSetting?.partAllLayout, theme)
        setTitlesTvTxtColor(binding?.speedPartSetting?.speedUnitTv, theme)
        setSpeedUnitIconColor(binding?.speedPartSetting?.speedUnitIcon, theme)
        // Also sets speedUnitValue, so the unit label is ready before setUpSpeedUi builds the max
        // speed text.
        setUpSpeedUnitUi()
        setTitlesTvTxtColor(binding?.speedPartSetting?.speedValueTv, theme)
        setSpeedValueIconColor(binding?.speedPartSetting?.speedValueIcon, theme)
        // Runs before the alarm description colour is set; it colours the alarm image from both
        // isAlarmOn and the theme.
        setUpAlarmUi()
        setDataValueTvTxtColor(binding?.speedPartSetting?.currentSpeedValueTv, theme)
        setDownIconColor(binding?.speedPartSetting?.nextImg, theme)
        setAlarmDescTvTxtColor(binding?.speedPartSetting?.alarmTv, theme)
        // Premium Part
        setPartBgColor(binding?.premiumPartSetting?.partAllLayout, theme)
        setTitlesTvTxtColor(binding?.premiumPartSetting?.titleTv, theme)
        setStartTxtTvTxtColor(binding?.premiumPartSetting?.upgradeTv, theme)
        setStartBtnBg(binding?.premiumPartSetting?.upgradeTv, theme)
        setPremiumDescTvTxtColor(binding?.premiumPartSetting?.premiumDescTv, theme)
        // All Setting Part
        setAllIconsDrawableBg(binding?.allIconsPartSetting?.speedoLn, theme)
        setSpeedometerIconColor(binding?.allIconsPartSetting?.speedImg, theme)
        setTitlesTvTxtColor(binding?.allIconsPartSetting?.speedTv, theme)

        setAllIconsDrawableBg(binding?.allIconsPartSetting?.mapLn, theme)
        setMapIconColor(binding?.allIconsPartSetting?.mapImg, theme)
        setTitlesTvTxtColor(binding?.allIconsPartSetting?.mapTv, theme)

        setAllIconsDrawableBg(binding?.allIconsPartSetting?.routeLn, theme)
        setRouteIconColor(binding?.allIconsPartSetting?.routeImg, theme)
        setTitlesTvTxtColor(binding?.allIconsPartSetting?.routeTv, theme)

        setAllIconsDrawableBg(binding?.allIconsPartSetting?.compassLn, theme)
        setCompassIconColor(binding?.allIconsPartSetting?.compassImg, theme)
        setTitlesTvTxtColor(binding?.allIconsPartSetting?.compassTextView, theme)

        setAllIconsDrawableBg(binding?.allIconsPartSetting?.odometerLn, theme)
        setHistoryIconColor(binding?.allIconsPartSetting?.odometerImg, theme)
        setTitlesTvTxtColor(binding?.allIconsPartSetting?.odometerTv, theme)

        setAllIconsDrawableBg(binding?.allIconsPartSetting?.privacyPolicyLn, theme)
        setPrivacyPolicyIconColor(binding?.allIconsPartSetting?.privacyPolicyImg, theme)
        setTitlesTvTxtColor(binding?.allIconsPartSetting?.privacyPolicyTv, theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate with this activity as owner, so the reward dialog's choice still
        // reaches the activity after recreation. Results are only delivered while the activity is
        // at least started.
        supportFragmentManager.setFragmentResultListener("theme_reward_choice", this) { _, result ->
            onThemeRewardResult(result)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.setting_act)

        // Sets premium visibility at once from the current flag; refreshPremiumUi keeps it in sync
        // afterwards.
        if (!iapPref.isPremium) binding!!.premiumPartSetting.partAllLayout.visibility = View.VISIBLE
        else binding!!.premiumPartSetting.partAllLayout.visibility = View.GONE


        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this)

        binding?.setSharedPrefs(sharedPrefs)

        binding?.lifecycleOwner = this

        configureScreen()

        // The four reads below fill the fields that setThemingUi and setUpSpeedUi render, so they
        // must come first.
        selectedLanguageSymbol = sharedPrefs.getCurrentLangSymbol()

        speedUnit = getSpeedUnit(sharedPrefs)

        isAlarmOn = sharedPrefs.getIsAlarmOn()

        maxSpeed = getMaxSpeed(sharedPrefs)

        setThemingUi()

        // Starts a remote config refresh early, so values are more likely to be ready when a
        // locked theme is tapped.
        MyRemoteConfigManger.getUpdatedValues()

        customizeUi()

        setUpCurrentLang()

        // The adapter is created here with the theme loaded by setThemingUi; setupThemesList then
        // fills it.
        setRecyclerView()

        setupThemesList()

        setUpSpeedUi()

        onClicks()

        binding?.privacyOptionsButton?.setOnClickListener { onPrivacyOptionsClicked(it) }

        refreshPrivacyOptions()

        // Collection runs only while the activity is started. It is cancelled on stop and
        // restarted on the next start, and each consent change redraws the privacy button.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                GoogleMobileAdsConsentManager.getInstance(applicationContext).privacyChanges.collect {
                    refreshPrivacyOptions()
                }
            }

        }

        // The returned lambda cancels the pending consent update and is invoked in onDestroy.
        cancelPrivacyRefresh = GoogleMobileAdsConsentManager.getInstance(applicationContext)
            .ensureConsentUpdated(this)


        // The installation id is fetched only when no user id is stored. A failure leaves it
        // unset, so the fetch is tried again on the next creation.
        if (getUserId(sharedPrefs) == null) {
            val task = FirebaseInstallations.getInstance().id

            // The success listener runs on the main thread before the id is written to
            // preferences.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { result ->
                saveUserId(result)
            }

            task.addOnFailureListener {
                ignoreError(it)
            }
        }


    }

    override fun onStart() {
        super.onStart()
        // The listener only runs while started. The refresh that follows picks up any premium
        // change made while the activity was stopped.
        entitlementPreferences.registerOnSharedPreferenceChangeListener(entitlementListener)
        refreshPremiumUi()
    }

    override fun onStop() {
        entitlementPreferences.unregisterOnSharedPreferenceChangeListener(entitlementListener)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        isPause = false
        // Re-checks consent state on return from another screen or form, because a change may have
        // happened while the collector was stopped.
        refreshPrivacyOptions()
        Log.d("asfasdfasdfaf", "onResume: ${iapPref.isPremium}")
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    private fun configureScreen() {
        binding?.mainAllLayout?.let { configureScreen(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // adsDone is the only custom state carried across recreation; onRestoreInstanceState reads
        // it back.
        outState.putBoolean("adsDone", adsDone)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        adsDone = savedInstanceState.getBoolean("adsDone")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-applies the screen configuration each time the window regains focus, not only once in
        // onCreate.
        if (hasFocus) configureScreen()
    }

    /**
     * Stores the locked theme id for onActivityResult to apply; null means no pending theme.
     */
    fun setItemId(itemId: Int?) {
        this.itemId = itemId
    }

    override fun onDestroy() {
        cancelPrivacyRefresh?.invoke()
        cancelPrivacyRefresh = null
        super.onDestroy()
    }

    // Custom Functions
    private fun customizeUi() {
        // The back button is hidden here, so the back listener wired in onClicks only matters if
        // it is made visible again.
        binding?.backToolBarLayout?.titleTv?.text =
            resources.getText(R.string.settings)
        binding?.backToolBarLayout?.backImgBtn?.visibility = View.GONE

    }

    private fun moveToIAPScreen() {
        startActivity(Intent(this, PremiumActivity::class.java))
    }

    private fun onClicks() {

        // Screen readers announce the alarm image as a checkable CheckBox. Its checked state is
        // read from isAlarmOn whenever node info is rebuilt, so it follows toggleAlarm.
        binding?.speedPartSetting?.alarmImg?.accessibilityDelegate =
            object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfo
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.className = "android.widget.CheckBox"

                    info.isCheckable = true
                    info.isChecked = isAlarmOn
                }
            }

        binding?.backToolBarLayout?.backImgBtn?.setOnClickListener(this::onBackClicked)

        binding?.langPartSetting?.root?.setOnClickListener(this::openLanguage)

        // Speed Unit Buttons
        binding?.speedPartSetting?.kmUnitTv?.setOnClickListener(this::selectKmUnit)
        binding?.speedPartSetting?.mphUnitTv?.setOnClickListener(this::selectMphUnit)

        binding?.speedPartSetting?.currentSpeedValueTv?.setOnClickListener(this::onSpeedInputTapped)
        binding?.speedPartSetting?.nextImg?.setOnClickListener(this::onSpeedDialogClicked)
        binding?.speedPartSetting?.alarmImg?.setOnClickListener(this::toggleAlarm)


        binding?.premiumPartSetting?.upgradeTv?.setOnClickListener(this::onPremiumClicked)

        binding?.allIconsPartSetting?.speedoLn?.setOnClickListener(this::openSpeedoPermission)
        binding?.allIconsPartSetting?.mapLn?.setOnClickListener(this::openLocationPermission)
        binding?.allIconsPartSetting?.routeLn?.setOnClickListener(this::openRoute)
        binding?.allIconsPartSetting?.compassLn?.setOnClickListener(this::openCompass)
        binding?.allIconsPartSetting?.odometerLn?.setOnClickListener(this::openResults)
        binding?.allIconsPartSetting?.privacyPolicyLn?.setOnClickListener(this::openPrivacyPolicy)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun openLanguage(view: View) {
        startActivity(Intent(this, LanguageAct::class.java), "SettingsActivity")
    }

    /**
     * Unit code "0" means km/h and "1" means mph. The field and the preference are updated
     * together, then the whole speed section is redrawn.
     */
    private fun selectKmUnit(view: View) {
        speedUnit = "0"
        setSpeedUnit(sharedPrefs, "0")
        setUpSpeedUi()
    }

    private fun selectMphUnit(view: View) {
        speedUnit = "1"
        setSpeedUnit(sharedPrefs, "1")
        setUpSpeedUi()
    }

    private fun onSpeedInputTapped(view: View) {
        showInputSpeedDialog()
    }

    private fun onSpeedDialogClicked(view: View) {
        showInputSpeedDialog()
    }

    /**
     * Flips the flag, persists it and redraws only the alarm image; the max speed and unit are
     * untouched.
     */
    private fun toggleAlarm(view: View) {
        isAlarmOn = !isAlarmOn
        sharedPrefs.setIsAlarmOn(isAlarmOn)
        setUpAlarmUi()
    }

    private fun onPremiumClicked(view: View) {
        moveToIAPScreen()
    }

    private fun openSpeedoPermission(view: View) {
        // The string key tells showPermissionScreen the destination: "goLoc" leads to the location
        // screen, and any other key leads to the analog speedometer.
        showPermissionScreen("goSpeedo")
    }

    private fun openLocationPermission(view: View) {
        showPermissionScreen("goLoc")
    }

    private fun openRoute(view: View) {
        showRoute(this)
    }

    private fun openCompass(view: View) {
        startActivity(Intent(this, CompassActivity::class.java), "SettingsActivity")
    }

    private fun openResults(view: View) {
        // The show_list extra is set to true on the results screen intent.
        val intent = Intent(this, ResultsListActivity::class.java).apply {
            putExtra("show_list", true)
        }
        startActivity(intent, "SettingsActivity")
    }

    private fun openPrivacyPolicy(view: View) {
        val webpage: Uri = Uri.parse("https://apppublisher.example/privacy-policy/")

        val intent = Intent(Intent.ACTION_VIEW, webpage)
        // Wrapped in a chooser, so the user picks which app opens the privacy policy page.
        val shareIntent = Intent.createChooser(intent, "privacy policy")
        startActivity(shareIntent)
    }

    private fun onThemeRewardResult(result: Bundle) {
        // A result without theme_id is ignored. Otherwise "watch" starts the rewarded ad for that
        // theme, "premium" opens the purchase screen, and any other action does nothing.
        if (!result.containsKey("theme_id")) return
        when (result.getString("action")) {
            "watch" -> showRewarded(result.getInt("theme_id"))
            "premium" -> moveToIAPScreen()
        }
    }

    private fun onPrivacyOptionsClicked(view: View) {
        val consentManager =
            GoogleMobileAdsConsentManager.getInstance(applicationContext)
        // Returns early when a consent form is already showing, or when neither the privacy
        // options form nor initial consent is required.
        if (PrivacyAdState.INSTANCE.showing ||
            (!consentManager.isPrivacyOptionsRequired() && !consentManager.isInitialConsentRequired)
        ) {
            return
        }

        // The button is disabled to block repeat taps while a form is open; handleConsentOutcome
        // re-enables it through refreshPrivacyOptions.
        binding?.privacyOptionsButton?.isEnabled = false
        // When privacy options are required, that form is shown. Otherwise initial consent is
        // gathered, and its cancel handle replaces cancelPrivacyRefresh so onDestroy can cancel
        // it.
        if (consentManager.isPrivacyOptionsRequired()) {
            consentManager.showPrivacyOptionsForm(this) {
                handleConsentOutcome(it)
            }
        } else {
            cancelPrivacyRefresh = consentManager.gatherConsent(this) {
                handleConsentOutcome(it)
            }
        }
    }

    // MARK: Private methods
    private fun handleConsentOutcome(outcome: GoogleMobileAdsConsentManager.ConsentOutcome) {
        // The button state is refreshed first, whatever the outcome.
        refreshPrivacyOptions()
        // A deferred trip takes priority over an error or timeout, and an outcome with none of
        // these shows no toast.
        when {
            outcome.tripDeferred -> {
                Toast.makeText(
                    this, R.string.privacy_options_trip_deferred, Toast.LENGTH_LONG
                ).show()
            }

            outcome.error != null || outcome.timedOut -> {
                Toast.makeText(
                    this, R.string.privacy_options_error, Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    internal fun refreshPrivacyOptions() {
        val consentManager =
            GoogleMobileAdsConsentManager.getInstance(applicationContext)
        // The button is shown when either form can be offered. It is enabled only if it is shown
        // and no consent form is currently displayed.
        val available =
            consentManager.isPrivacyOptionsRequired() ||
                consentManager.isInitialConsentRequired
        binding?.privacyOptionsButton?.visibility =
            if (available) View.VISIBLE else View.GONE
        binding?.privacyOptionsButton?.isEnabled = available && !PrivacyAdState.INSTANCE.showing
    }

    private fun saveUserId(s: String) {
        setUserId(sharedPrefs, s)
    }

    // Failures while reading the installation id are ignored.
    private fun ignoreError(it: Exception) {

    }

    private fun refreshPremiumUi() {
        // Keeps the premium section and the adapter's premium flag in step. Premium hides the
        // upgrade section and passes true to the adapter.
        val hasPremium = iapPref.isPremium
        binding?.premiumPartSetting?.partAllLayout?.visibility =
            if (hasPremium) View.GONE else View.VISIBLE
        smallerThemeAdapter?.updatePremium(hasPremium)
    }

    private fun setRecyclerView() {
        smallerThemeAdapter = SmallerThemeAdapter(
            theme,
            object : SmallerThemeAdapter.OnItemClickListener {
                override fun onClick(item: AppTheme) {
                    // Premium users and themes outside ids 5 to 9 apply at once. For example, id 3
                    // applies directly, while id 7 without premium takes the locked path.
                    if (iapPref.isPremium || item.id !in 5..9) {
                        changeTheme(item.id)
                        return
                    }

                    // Remembered so a later onActivityResult with request code 1 can apply this
                    // theme.
                    setItemId(item.id)
                    val remoteConfig = MyRemoteConfigManger

                    // The locked ids map to remote config keys, with 9 reaching the green key
                    // through else. For example, id 6 gives "colour_cyan".
                    val key = when (item.id) {
                        5 -> "colour_purple"
                        6 -> "colour_cyan"
                        7 -> "colour_pink"
                        8 -> "colour_yellow"
                        else -> "colour_green"
                    }

                    // Before remote config has initialised, a fetch is started and a toast is
                    // shown. The tap is then dropped, so the user must tap the theme again.
                    if (!remoteConfig.snapshot().initialized) {
                        remoteConfig.getUpdatedValues()
                        Toast.makeText(
                            this@SettingsAct,
                            R.string.ad_options_pending,
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }

                    // The remote flag decides the locked path: true opens the reward choice
                    // dialog, false goes straight to the purchase screen.
                    val shouldShowAd =
                        remoteConfig.showRewardedAd

                    if (shouldShowAd) {
                        showRewardedDialog(key, item.id)
                    } else {
                        moveToIAPScreen()
                    }
                }
            },
            iapPref.isPremium
        )


        binding?.themePartSetting?.themeRv?.apply {
            // Starts at one column; updateSpanCount replaces the count once the list has a
            // measured width.
            val manager = GridLayoutManager(context, 1)

            layoutManager = manager
            setHasFixedSize(false)
            adapter = smallerThemeAdapter

            // Update span count when layout changes with a debouncer
            val updateRunnable = Runnable { updateSpanCount(this, manager) }
            // Reacts only when the width changes. Removing the pending runnable before posting it
            // again merges several layout passes into one span update.
            addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
                if (right - left != oldRight - oldLeft) {
                    removeCallbacks(updateRunnable)
                    post(updateRunnable)
                }
            }

            // Initial call after layout
            post(updateRunnable)
        }
    }

    private fun updateSpanCount(recyclerView: RecyclerView, layoutManager: GridLayoutManager) {
        // Before the first layout the width is 0, and the method returns without touching the span
        // count.
        if (recyclerView.width <= 0) return
        // Only the inner width counts, because padding is not available to items.
        val width = recyclerView.width - recyclerView.paddingLeft - recyclerView.paddingRight
        // The column count comes from that width plus the target and spacing dimensions through
        // ThemeGridSizing.
        val spanCount = ThemeGridSizing.spanCount(
            width,
            resources.getDimensionPixelSize(R.dimen.a11y_theme_target),
            resources.getDimensionPixelSize(R.dimen.a11y_theme_item_spacing)
        )

        // The count and layout change only when the value differs. This stops the layout change
        // listener from looping on an unchanged result.
        if (layoutManager.spanCount != spanCount) {
            layoutManager.spanCount = spanCount
            recyclerView.requestLayout()
        }
    }

    private fun setUpAlarmUi() {
        setAlarmImgBg(binding?.speedPartSetting?.alarmImg, isAlarmOn, theme)
    }

    private fun setUpCurrentLang() {
        // Turns the stored language symbol into the display title shown in the language row.
        val tile = getLangTitleBySymbol(this, selectedLanguageSymbol)
        binding?.langPartSetting?.defaultTv?.text = tile
    }

    private fun setUpSpeedUi() {
        // The unit is set up first because it fills speedUnitValue, which the max speed text reads
        // next.
        setUpSpeedUnitUi()
        setUpSpeedValueUi()
        setUpAlarmUi()
    }


    private fun setUpSpeedUnitUi() {
        // Any code other than "0" marks mph as selected. Colours and the label change only for
        // exactly "0" or "1"; any other code keeps the previous label.
        binding?.speedPartSetting?.kmUnitTv?.isSelected = speedUnit == "0"
        binding?.speedPartSetting?.mphUnitTv?.isSelected = speedUnit != "0"

        if (speedUnit == "0") {
            speedUnitValue = getString(R.string.speedUnitKmPH)
            setSelectedSpeedBg(binding?.speedPartSetting?.kmUnitTv, theme)
            setSelectedSpeedTxtColor(binding?.speedPartSetting?.kmUnitTv, theme)

            setUnSelectedSpeedBg(binding?.speedPartSetting?.mphUnitTv, theme)
            setUnSelectedSpeedTxtColor(binding?.speedPartSetting?.mphUnitTv, theme)
        } else if (speedUnit == "1") {
            speedUnitValue = getString(R.string.speedUnitMPH)
            setSelectedSpeedBg(binding?.speedPartSetting?.mphUnitTv, theme)
            setSelectedSpeedTxtColor(binding?.speedPartSetting?.mphUnitTv, theme)

            setUnSelectedSpeedBg(binding?.speedPartSetting?.kmUnitTv, theme)
            setUnSelectedSpeedTxtColor(binding?.speedPartSetting?.kmUnitTv, theme)
        }
    }

    private fun setUpSpeedValueUi() {
        // Builds the label from the float and the unit label. For example, 130F with unit "0"
        // shows "130.0" followed by the km/h string.
        binding?.speedPartSetting?.currentSpeedValueTv?.text = "$maxSpeed $speedUnitValue"
    }


    private fun setupThemesList() {
        appThemeList = getAppThemesList(this)
        // This loop only sets the flag on the theme whose id string equals the theme field, for
        // example id 4 matching "4". It never clears a flag.
        for (appTheme in appThemeList) {
            if (appTheme.id.toString() == theme) appTheme.selected = true
        }

        smallerThemeAdapter?.submitList(appThemeList)
    }


    // Dialog Functions
    private fun showInputSpeedDialog() {
        // A new binding and dialog are built on every call, so edits from an earlier dialog never
        // carry over.
        val speedInputBinding = SpeedInputDialogBinding.inflate(LayoutInflater.from(this))

        speedBuilder = AlertDialog.Builder(this, R.style.SmallDialogTheme).apply {
            setCancelable(true)
            setView(speedInputBinding.root)
        }

        speedDialog = speedBuilder?.create()
        if (speedDialog?.window != null) {
            // The title feature is requested here because it must be set before the dialog is
            // shown.
            speedDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        setStartBtnBg(speedInputBinding.confirmSpeedTv, theme)
        setStartTxtTvTxtColor(speedInputBinding.confirmSpeedTv, theme)

        // Prefilled from the float, so 130F shows "130.0".
        speedInputBinding.speedInputEdt.setText(maxSpeed.toString())

        // Keyboard Handling
        speedDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Skipped while the activity is finishing, to avoid showing a dialog on a closing window.
        if (!isFinishing) speedDialog?.show()


        speedInputBinding.confirmSpeedTv.setOnClickListener(fun(it: View) {
            val speedValue = speedInputBinding.speedInputEdt.text.toString().trim()

            // Input that is not a decimal number is ignored and leaves the dialog open. Valid
            // input closes the dialog, but only if it is still showing.
            if (isDecimalNumber(speedValue)) {
                speedDialog?.also { dialog ->
                    if (dialog.isShowing) {
                        dialog.cancel()

                        // Zero, including "0.0", is rejected with a toast and nothing is saved.
                        // Other values, such as " 95.5 " trimmed to "95.5", are stored as a
                        // string, kept as a float and shown again.
                        if (speedValue.toFloat() == 0f) {
                            Toast.makeText(this, R.string.max_speed_toast_msg, Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            setMaxSpeed(sharedPrefs, speedValue)
                            maxSpeed = speedValue.toFloat()
                            setUpSpeedValueUi()
                        }
                    }
                }
            }
        })
    }

    // Moving To Other Screens
    private fun showPermissionScreen(permissionKey: String) {

        // When a recovered trip can be finished, permission checks are skipped and the target
        // screen opens directly with the from-settings flag.
        if(TripRecovery.canFinishRecoveredCompletion){
            val whereToGo = if(permissionKey == "goLoc"){
                LocationAct::class.java
            }
            else{
                SpeedAnalogActivity::class.java
            }

            val intent = Intent(this, whereToGo).putExtra("from_setting_to_speedo_loc", true)

            startActivity(intent , "SettingsActivity")

            return
        }



        // The normal path goes through the permission screen, passing the key that picks the
        // destination and asking it to show ads.
        val intent = Intent(this, PermissionsAct::class.java)
        intent.putExtra("permissionKey", permissionKey)
        intent.putExtra("SHOW_ADS", true)
        startActivity(intent, "SettingsActivity")
    }


    private fun showRewarded(itemId: Int) {
        val adManager = MyRewardedAdManager.INSTANCE
        val dialog = LoadingDialogFragment()
        // Set by the first callback of adManager.show. The second callback applies the theme only
        // if that first callback has already run.
        var adsDg = false

        // A loading dialog covers the ad load and is dismissed as soon as the load callback
        // arrives, whether the load succeeded or not.
        dialog.show(supportFragmentManager, "show")

        adManager.loadRewardedInterstitialAd(this) { loaded ->
            safeDismiss(dialog)
            // The result is dropped if the activity is finishing, destroyed or paused by then; no
            // toast is shown in that case.
            if (isFinishing || isDestroyed || isPause) return@loadRewardedInterstitialAd

            if (loaded) {
                adManager.show(this,
                    {
                    adsDg = true
                }, {
                    if (isFinishing || isDestroyed) return@show
                    if (adsDg) {
                        // isPause is cleared before the theme change because showing the ad may
                        // have paused the activity.
                        isPause = false
                        changeTheme(itemId)
                    } else {
                        Toast.makeText(this, "fail to earn", Toast.LENGTH_SHORT).show()
                    }
                }, {
                    if (isFinishing || isDestroyed) return@show
                    Toast.makeText(this, "Try Again", Toast.LENGTH_SHORT).show()
                })
            } else {
                Toast.makeText(this, "Try Again", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showRewardedDialog(adUnitId: String, itemId: Int) {
        // Shows the reward choice dialog under the same key the fragment result listener in
        // onCreate waits on; its answer comes back through onThemeRewardResult.
        MyRewardedAdDialog
            .newInstance(itemId)
            .show(supportFragmentManager, "theme_reward_choice")

    }

    fun changeTheme(itemId: Int) {
        // The order matters: the id is saved first, then setThemingUi reloads it into theme and
        // restyles the screen, and only then does setupThemesList mark the new selection.
        setCurrentTheme(sharedPrefs, itemId.toString())
        setThemingUi()
        setupThemesList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK applies a theme, and only when setItemId stored a
        // non-null id.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            itemId?.also {
                changeTheme(it)
            }
        }
    }

}
