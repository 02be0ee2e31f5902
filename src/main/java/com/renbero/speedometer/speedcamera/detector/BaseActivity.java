package com.renbero.speedometer.speedcamera.detector;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.preference.PreferenceManager;

import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.MyInterstitialManager;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.BgColorKt;
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.ThemeUtilsKt;

import kotlin.Unit;

/**
 * Base of the app's screens: full screen layout, the window in the theme colour and the
 * interstitial shown when a screen is left with back.
 */
public abstract class BaseActivity extends AppCompatActivity {

    // Hides the system bars (a swipe shows them for a while) and pads view clear of the cutout.
    public void configureScreen(View view) {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    // Subclasses call this first, then colour their own views.
    public void setThemingUi() {
        backgroundThemeColor(ThemeUtilsKt.getCurrentTheme(PreferenceManager.getDefaultSharedPreferences(this)));
    }

    // The window takes the theme colour, with bar icons dark on the light themes.
    public void backgroundThemeColor(String theme) {
        View decor = getWindow().getDecorView();
        BgColorKt.setLayoutBgColor(decor, theme);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), decor);
        controller.setAppearanceLightStatusBars(BgColorKt.isLightTheme(theme));
        controller.setAppearanceLightNavigationBars(BgColorKt.isLightTheme(theme));
    }

    // tag names the screen starting the next one, in the extra "prev_page".
    public void startActivity(Intent intent, String tag) {
        intent.putExtra("prev_page", tag);
        startActivity(intent);
    }

    // Leaves the screen once the interstitial closes, or at once when none is shown.
    public void showInterstitialOnBackPress() {
        MyInterstitialManager.INSTANCE.show(this, () -> {
            finish();
            return Unit.INSTANCE;
        });
    }
}
