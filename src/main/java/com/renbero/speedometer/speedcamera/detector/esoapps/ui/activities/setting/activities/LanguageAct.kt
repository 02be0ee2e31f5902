/*
 * Lets the user pick an app language from a themed list, applies the choice as the app locale, and
 * manages a banner ad slot below the list. onCreate reads the stored "language" preference, themes
 * the screen, builds the adapter and fills it with the language list. Tapping a language other
 * than the current one saves it, applies it as the application locale and closes the screen.
 * Tapping the current language only closes the screen. The ad placement starts disabled, and only
 * updateBannerSpace turns it on, when the user is not premium and the measured free space can hold
 * a medium banner.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities

import android.app.LocaleManager
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.gms.ads.AdView
import com.renbero.speedometer.speedcamera.detector.BaseActivity
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.databinding.LanguageActBinding
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.MediumBannerSpace
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.MyBigBannerAdManager
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.AppLanguage
import com.renbero.speedometer.speedcamera.detector.esoapps.prference.IAPPreference
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.adapters.LanguageAdapter
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.general.ToolBarBindingKt.setToolBarImg
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.BgColorKt.setLayoutBgColor
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt.setTitlesTvTxtColor
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.ThemeUtilsKt.getCurrentTheme
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.setting_utils.LangUtilKt.getLanguageList
import org.koin.android.ext.android.inject
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

class LanguageAct : BaseActivity() {

    private var theme: String? = null
    private var binding: LanguageActBinding? = null
    private var sharedPrefs: SharedPreferences? = null
    private val bigBannerAd = MyBigBannerAdManager()
    private val iapPref: IAPPreference by inject()
    private var adapter: LanguageAdapter? = null
    /**
     * Starts as "en". After a change it holds the normalized code, for example "zh_TW" rather than
     * "zh".
     */
    private var selectedLanguageSymbol: String = "en"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.language_act)

        binding?.mainAllLayout?.let { configureScreen(it) }
        binding?.lifecycleOwner = this

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        binding?.sharedPrefs = sharedPrefs

        // Read before setupLangList so the list can mark the current language. A missing or null
        // preference falls back to "en".
        selectedLanguageSymbol = sharedPrefs?.getString("language", "en") ?: "en"

        // Must run before setRecyclerView, because the adapter takes theme when it is constructed
        // and would otherwise get null.
        setThemingUi()
        customizeUi()
        setRecyclerView()
        setupLangList()
        onClicks()
        // The placement is disabled and the container hidden up front. updateBannerSpace enables
        // the placement later only if the banner fits.
        bigBannerAd.setPlacementEnabled(false)
        binding?.adContainer?.visibility = View.GONE
        if (!iapPref.isPremium()) {
            setBannerAd()
        }

        // Re-checks the space on every layout change, such as rotation. The post below covers the
        // first pass, once the root has a size.
        binding?.mainAllLayout?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateBannerSpace()
        }
        binding?.mainAllLayout?.post {
            updateBannerSpace()
        }
    }

    override fun setThemingUi() {
        super.setThemingUi()
        theme = getCurrentTheme(sharedPrefs)

        setLayoutBgColor(binding?.mainAllLayout, theme)
        setToolBarImg(binding?.backToolBarLayout?.backImgBtn, theme)
        setTitlesTvTxtColor(binding?.backToolBarLayout?.titleTv, theme)
    }

    private fun customizeUi() {
        binding?.backToolBarLayout?.titleTv?.text = resources.getText(R.string.chooseLanguage)
    }

    private fun languageSelected(language: AppLanguage) {
        // The comparison uses the stored symbol. Picking "zh" while "zh_TW" is stored counts as a
        // change and re-applies "zh_TW".
        if (language.symbol != selectedLanguageSymbol) {
            setNewLocale(language.symbol)
        } else {
            Log.d("LanguageActivity", "languageSelected: Already selected")
            finish()
        }
    }

    private fun setRecyclerView() {
        adapter = LanguageAdapter(theme, object : LanguageAdapter.OnItemClickListener {
            override fun onClick(item: AppLanguage) {
                languageSelected(item)
            }
        })
        binding?.rvLangs?.adapter = adapter
    }

    private fun setupLangList() {
        val languages = getLanguageList(this, selectedLanguageSymbol)
        adapter?.submitList(languages)
    }

    private fun onClicks() {
        binding?.backToolBarLayout?.backImgBtn?.setOnClickListener { finish() }
    }

    private fun setNewLocale(inputLangSymbol: String) {
        // Plain "zh" is treated as Traditional Chinese
        val langCode = when (inputLangSymbol) {
            "zh", "zh_TW" -> "zh_TW"
            "zh_CN" -> "zh_CN"
            else -> inputLangSymbol
        }

        // The two Chinese constants carry a region. Any other code becomes a language-only Locale,
        // for example "fr" gives Locale("fr").
        val locale = when (langCode) {
            "zh_TW" -> Locale.TRADITIONAL_CHINESE
            "zh_CN" -> Locale.SIMPLIFIED_CHINESE
            else -> Locale(langCode)
        }
        Locale.setDefault(locale)

        val baseConfig = baseContext.resources.configuration
        val config = Configuration(baseConfig)
        config.setLocale(locale)
        baseContext.createConfigurationContext(config)

        // Stores the normalized code, so a "zh" choice is saved as "zh_TW".
        sharedPrefs?.edit()?.putString("language", langCode)?.apply()
        selectedLanguageSymbol = langCode
        setLanguage(langCode)
        finish()
    }

    private fun setLanguage(langCode: String) {
        // Builds a BCP 47 tag, because forLanguageTag expects hyphens: "zh_CN" becomes "zh-CN",
        // while "fr" is unchanged.
        val tag = if (langCode.contains("_")) langCode.replace("_", "-") else langCode
        // On API 33 and above the locale is set through the platform LocaleManager. Older versions
        // use AppCompat's per-app locale support.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSystemService(LocaleManager::class.java)
                ?.applicationLocales = LocaleList(Locale.forLanguageTag(tag))
        } else {
            val appLocale = LocaleListCompat.forLanguageTags(tag)
            AppCompatDelegate.setApplicationLocales(appLocale)
        }
    }

    private fun setBannerAd() {
        // The callback receives null when no ad is available, and the container then stays hidden.
        bigBannerAd.loadAd(this, lifecycle) { adView ->
            if (adView != null) {
                showAd(adView)
            } else {
                binding?.adContainer?.visibility = View.GONE
            }
        }
    }

    private fun showAd(adView: AdView) {
        binding?.adContainer?.visibility = View.VISIBLE
        binding?.adView?.visibility = View.VISIBLE
        (adView.parent as ViewGroup?)?.removeView(adView)
        binding?.adView?.addView(adView)
    }

    // Enables the banner only when the space left below the list can hold it
    private fun updateBannerSpace() {
        val currentBinding = binding ?: return
        val root = currentBinding.mainAllLayout
        // Before the first layout the root measures zero, so there is nothing to compute yet.
        if (root.width <= 0 || root.height <= 0) {
            return
        }
        val density = resources.displayMetrics.density
        val rvParams = currentBinding.rvLangs.layoutParams as ViewGroup.MarginLayoutParams
        val adParams = currentBinding.adContainer.layoutParams as ViewGroup.MarginLayoutParams
        // Subtracts the root padding, the toolbar height and the list and ad margins. Example: a
        // 2000px root with no padding, a 150px toolbar and 50px of margins leaves 1800px, which is
        // 600dp at density 3.
        val availableHeightPx =
            root.height - root.paddingTop - root.paddingBottom -
                currentBinding.backToolBarLayout.root.height -
                rvParams.topMargin - rvParams.bottomMargin -
                adParams.topMargin - adParams.bottomMargin
        val availableWidthPx =
            root.width - root.paddingLeft - root.paddingRight -
                adParams.leftMargin - adParams.rightMargin -
                currentBinding.adContainer.paddingLeft - currentBinding.adContainer.paddingRight
        // For premium users the check short-circuits, so canFit is never called and the placement
        // stays disabled.
        val canFit = !iapPref.isPremium() &&
            MediumBannerSpace.INSTANCE.canFit(
                availableWidthPx / density,
                availableHeightPx / density,
                resources.configuration.fontScale,
            )
        bigBannerAd.setPlacementEnabled(canFit)
        // This only hides the container. Making it visible is left to showAd after an ad loads.
        if (!canFit) {
            currentBinding.adContainer.visibility = View.GONE
        }
    }
}
