/*
 * Binds the landscape settings layout, which spreads the same six sub-layouts over three
 * containers instead of two. The constructor has mapBindings fill an 11-slot array, gives
 * SettingActBinding its nine views and includes, and keeps the two extra LinearLayouts at slots 1
 * and 2 privately. setSharedPrefs stores the prefs and sets bit 0x40, and invalidateAll sets bit
 * 0x80. executeBindings pushes the prefs into five children whenever either bit is set, then runs
 * every child's bindings. The child order here is toolbar, language, theme, premium, speed,
 * all-icons, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * follow it.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import com.renbero.speedometer.speedcamera.detector.R;

public class SettingActBindingLandImpl extends SettingActBinding {

    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 10: the root at 0, containers at 1 to 3, six includes at 4 to 9 and the
        // privacy button at 10.
        sIncludes = new IncludedLayouts(11);
        // Container 1 holds the speed include at slot 8 and the all-icons include at slot 9. The
        // names, slots and layout resources are parallel arrays and must stay aligned.
        sIncludes.setIncludes(1, 
            new String[] {"speed_part_setting", "all_icons_part_setting"},
            new int[] {8, 9},
            new int[] {R.layout.speed_part_setting, R.layout.all_icons_part_setting});
        // Container 2 holds the toolbar include at slot 4 and the language include at slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"back_tool_bar_layout", "lang_part_setting"},
            new int[] {4, 5},
            new int[] {R.layout.back_tool_bar_layout, R.layout.lang_part_setting});
        // Container 3, which the base class receives as containerHoldPremium, holds the theme
        // include at slot 6 and the premium include at slot 7.
        sIncludes.setIncludes(3, 
            new String[] {"theme_part_setting", "premium_part_setting"},
            new int[] {6, 7},
            new int[] {R.layout.theme_part_setting, R.layout.premium_part_setting});
        sViewsWithIds = new android.util.SparseIntArray();
        // The privacy button is matched by its id and lands in slot 10, which is cast to Button
        // below.
        sViewsWithIds.put(R.id.privacy_options_button, 10);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView2;

    public SettingActBindingLandImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The slot count 11 must be one more than the highest index used, which here is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SettingActBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by their indices in this variant, so containerHoldPremium comes
        // from slot 3 and the button from slot 10. Changing the layout without updating these
        // indices would fail the casts.
        super(bindingComponent, root, 6
            , (com.renbero.speedometer.speedcamera.detector.databinding.AllIconsPartSettingBinding) bindings[9]
            , (com.renbero.speedometer.speedcamera.detector.databinding.BackToolBarLayoutBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.renbero.speedometer.speedcamera.detector.databinding.LangPartSettingBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renbero.speedometer.speedcamera.detector.databinding.PremiumPartSettingBinding) bindings[7]
            , (android.widget.Button) bindings[10]
            , (com.renbero.speedometer.speedcamera.detector.databinding.SpeedPartSettingBinding) bindings[8]
            , (com.renbero.speedometer.speedcamera.detector.databinding.ThemePartSettingBinding) bindings[6]
            );
        // Each include is tied to this binding as a child.
        setContainedBinding(this.allIconsPartSetting);
        setContainedBinding(this.backToolBarLayout);
        this.containerHoldPremium.setTag(null);
        setContainedBinding(this.langPartSetting);
        this.mainAllLayout.setTag(null);
        // Slots 1 and 2 have no field in the base class and are held only here.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.premiumPartSetting);
        setContainedBinding(this.speedPartSetting);
        setContainedBinding(this.themePartSetting);
        // Stores this binding on the root view so that it can be fetched from the view later.
        setRootTag(root);
        // The first invalidation makes the first pass push the prefs, null or not, into the
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the single full-refresh bit, which by itself
                // passes the 0xc0 test in executeBindings.
                mDirtyFlags = 0x80L;
        }
        // Marks every child for a full rebind as well.
        backToolBarLayout.invalidateAll();
        langPartSetting.invalidateAll();
        themePartSetting.invalidateAll();
        premiumPartSetting.invalidateAll();
        speedPartSetting.invalidateAll();
        allIconsPartSetting.invalidateAll();
        // The actual pass runs later, through executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding or any child has work pending. The children are asked in the
            // same order as in invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backToolBarLayout.hasPendingBindings()) {
            return true;
        }
        if (langPartSetting.hasPendingBindings()) {
            return true;
        }
        if (themePartSetting.hasPendingBindings()) {
            return true;
        }
        if (premiumPartSetting.hasPendingBindings()) {
            return true;
        }
        if (speedPartSetting.hasPendingBindings()) {
            return true;
        }
        if (allIconsPartSetting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every child gets the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        backToolBarLayout.setLifecycleOwner(lifecycleOwner);
        langPartSetting.setLifecycleOwner(lifecycleOwner);
        themePartSetting.setLifecycleOwner(lifecycleOwner);
        premiumPartSetting.setLifecycleOwner(lifecycleOwner);
        speedPartSetting.setLifecycleOwner(lifecycleOwner);
        allIconsPartSetting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSharedPrefs(@androidx.annotation.Nullable android.content.SharedPreferences SharedPrefs) {
        // The value is stored before the dirty bit is set, so the pass that clears the bit reads
        // this value or a later one.
        this.mSharedPrefs = SharedPrefs;
        synchronized(this) {
            // Sets bit 0x40 without clearing 0x80; a pending full refresh therefore stays pending.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of the change before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. Setters that run afterwards set new bits
            // and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.SharedPreferences sharedPrefs = mSharedPrefs;
        // shared prefs changed (0x40) or everything invalidated (0x80)
        if ((dirtyFlags & 0xc0L) != 0) {
            // The toolbar child gets no prefs. For example, flags of 0x80 alone (0x80 & 0xc0 =
            // 0x80) still push the current prefs to the other five.
            this.allIconsPartSetting.setSharedPrefs(sharedPrefs);
            this.langPartSetting.setSharedPrefs(sharedPrefs);
            this.premiumPartSetting.setSharedPrefs(sharedPrefs);
            this.speedPartSetting.setSharedPrefs(sharedPrefs);
            this.themePartSetting.setSharedPrefs(sharedPrefs);
        }
        // The children run their bindings after the prefs are handed down, so they see the new
        // value in this pass.
        executeBindingsOn(backToolBarLayout);
        executeBindingsOn(langPartSetting);
        executeBindingsOn(themePartSetting);
        executeBindingsOn(premiumPartSetting);
        executeBindingsOn(speedPartSetting);
        executeBindingsOn(allIconsPartSetting);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
