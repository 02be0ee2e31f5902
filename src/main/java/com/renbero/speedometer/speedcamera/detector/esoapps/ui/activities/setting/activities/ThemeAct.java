/*
 * Shows the list of app themes, marks the saved one as selected, and saves a tapped theme to the
 * default shared preferences before going back to the settings screen. onCreate has to run its
 * steps in order. setThemingUi reads the saved theme id into the theme field, setRecyclerView
 * hands that value to a new ThemeAdapter, and setupThemesList submits the list only once that
 * adapter exists. The back button, the toolbar back image and a theme tap all end in
 * goBackSettings, which starts SettingsAct and finishes this screen.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;

import com.renbero.speedometer.speedcamera.detector.BaseActivity;
import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.databinding.ThemeActBinding;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.AppTheme;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.adapters.ThemeAdapter;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.general.ToolBarBindingKt;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.BgColorKt;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.DataLayoutKt;
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.ThemeUtilsKt;
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.setting_utils.ThemeUtilKt;

import java.util.ArrayList;
import java.util.List;

public final class ThemeAct extends BaseActivity {

    private List<AppTheme> appThemeList = new ArrayList<>();
    /**
     * Saved theme id as a string, filled by setThemingUi. It is compared with String.valueOf of
     * each theme id and passed to the adapter and the colour helpers.
     */
    private String theme;
    private SharedPreferences sharedPrefs;
    private ThemeAdapter adapter;

    private ThemeActBinding binding;

    private void customizeUi() {
        if (binding != null && binding.backToolBarLayout != null) {
            if (binding.backToolBarLayout.titleTv != null) {
                binding.backToolBarLayout.titleTv.setText(getResources().getText(R.string.chooseTheme));
            }
        }
    }


    private void goBackSettings() {
        // Starts the settings screen through BaseActivity's two-argument startActivity, then
        // finishes, so this screen does not stay on the back stack.
        Intent intent = new Intent(ThemeAct.this, SettingsAct.class);
        startActivity(intent, "ThemeActivity");
        finish();
    }

    private void onClicks() {
        if (binding != null && binding.backToolBarLayout != null) {
            if (binding.backToolBarLayout.backImgBtn != null)
                binding.backToolBarLayout.backImgBtn.setOnClickListener(view -> goBackSettings());
        }
    }

    private void setRecyclerView() {
        // The adapter keeps the theme value it gets here, so setThemingUi must already have set
        // theme. A tap stores the item id as a string (id 3 is saved as "3") and then leaves the
        // screen.
        adapter = new ThemeAdapter(theme, item -> {
            ThemeUtilsKt.setCurrentTheme(sharedPrefs, String.valueOf(item.getId()));
            goBackSettings();
        });
        if (binding != null && binding.rvThemes != null)
            binding.rvThemes.setAdapter(adapter);
    }

    private void setupThemesList() {
        appThemeList = ThemeUtilKt.getAppThemesList(this);

        // modifying the previously saved theme to selected
        for (AppTheme all : appThemeList) {
            // This only ever sets selected to true. With theme "3", the item whose id is 3 is
            // marked, and if no id matches, nothing is selected.
            if (String.valueOf(all.getId()).equals(theme)) {
                all.setSelected(true);
            }
        }

        // This is skipped when setRecyclerView has not run yet, which is why onCreate calls
        // setRecyclerView first.
        if (adapter != null) adapter.submitList(appThemeList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.theme_act);
        if (binding != null && binding.mainAllLayout != null)
            configureScreen(binding.mainAllLayout);
        if (binding != null) binding.setLifecycleOwner(this);
        // This must be assigned before setThemingUi, which reads the current theme from it.
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (binding != null) binding.setSharedPrefs(sharedPrefs);

        setThemingUi();
        customizeUi();

        setRecyclerView();
        setupThemesList();
        onClicks();


        // The callback is enabled, so system back goes to settings the same way as the toolbar
        // button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBackSettings();
            }
        });

    }

    @Override
    public void setThemingUi() {
        super.setThemingUi();
        String themeColor = ThemeUtilsKt.getCurrentTheme(sharedPrefs);
        theme = themeColor;
        // Each helper gets null when the binding or the toolbar layout is missing.
        BgColorKt.setLayoutBgColor(binding != null ? binding.mainAllLayout : null, theme);
        ToolBarBindingKt.setToolBarImg(
                binding != null && binding.backToolBarLayout != null ? binding.backToolBarLayout.backImgBtn : null, theme);

        DataLayoutKt.setTitlesTvTxtColor(binding != null && binding.backToolBarLayout != null ? binding.backToolBarLayout.titleTv : null, theme);
    }
}
