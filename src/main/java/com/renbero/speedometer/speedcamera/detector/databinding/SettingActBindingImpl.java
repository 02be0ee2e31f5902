/*
 * Binds the settings screen layout in its default form to its views and sub-layouts. The
 * constructor has mapBindings fill a 10-slot array from the root view, hands the slots to
 * SettingActBinding, and registers the six included sub-bindings as children. A SharedPreferences
 * object given to setSharedPrefs is stored and marked dirty, and on the next executeBindings pass
 * it is pushed into five of the children; the toolbar child gets none. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each walk all six children, so the
 * child list must be kept in step across these four methods. Pending work is tracked in
 * mDirtyFlags, which is read and changed only under this object's lock.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.view.View;

import com.renbero.speedometer.speedcamera.detector.R;

public class SettingActBindingImpl extends SettingActBinding {

    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 10 covers slots 0 to 9: the root at 0, the two plain LinearLayouts at 1 and 2, five
        // includes at 3 to 7, the all-icons include at 8 and the privacy button at 9.
        sIncludes = new IncludedLayouts(10);
        // Includes that sit inside the view at slot 1. The three arrays are parallel, so the i-th
        // name, slot and layout resource must line up; for example, "lang_part_setting" goes to
        // slot 5 with R.layout.lang_part_setting.
        sIncludes.setIncludes(1, 
            new String[] {"back_tool_bar_layout", "premium_part_setting", "lang_part_setting", "theme_part_setting", "speed_part_setting"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {R.layout.back_tool_bar_layout, R.layout.premium_part_setting, R.layout.lang_part_setting, R.layout.theme_part_setting, R.layout.speed_part_setting});
        // The container at slot 2 holds only the all-icons include, which is placed in slot 8.
        sIncludes.setIncludes(2, 
            new String[] {"all_icons_part_setting"},
            new int[] {8},
            new int[] {R.layout.all_icons_part_setting});
        sViewsWithIds = new android.util.SparseIntArray();
        // The privacy button has no binding expression but is found by its id and lands in slot 9,
        // which the constructor casts to Button.
        sViewsWithIds.put(R.id.privacy_options_button, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks the root view and returns the filled slot array that the private
     * constructor unpacks.
     */
    public SettingActBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SettingActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count passed to the base class. Each cast below must match the
        // view type that mapBindings put in that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 6
            , (com.renbero.speedometer.speedcamera.detector.databinding.AllIconsPartSettingBinding) bindings[8]
            , (com.renbero.speedometer.speedcamera.detector.databinding.BackToolBarLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.renbero.speedometer.speedcamera.detector.databinding.LangPartSettingBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renbero.speedometer.speedcamera.detector.databinding.PremiumPartSettingBinding) bindings[4]
            , (android.widget.Button) bindings[9]
            , (com.renbero.speedometer.speedcamera.detector.databinding.SpeedPartSettingBinding) bindings[7]
            , (com.renbero.speedometer.speedcamera.detector.databinding.ThemePartSettingBinding) bindings[6]
            );
        // Each include is registered as a child of this binding so that its state is tied to this
        // one.
        setContainedBinding(this.allIconsPartSetting);
        setContainedBinding(this.backToolBarLayout);
        // Views taken straight from the slot array have their tags reset to null once they are
        // captured.
        this.containerHoldPremium.setTag(null);
        setContainedBinding(this.langPartSetting);
        this.mainAllLayout.setTag(null);
        // Slot 1 has no field in the base class, so it is kept here as a private reference.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.premiumPartSetting);
        setContainedBinding(this.speedPartSetting);
        setContainedBinding(this.themePartSetting);
        // Stores this binding on the root view so that it can be fetched from the view later.
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass pushes mSharedPrefs to the children even
        // while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. Assigning it instead of OR-ing drops any other
                // bits, which loses nothing, because 0x80 alone passes the 0xc0 test in
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        // The children are invalidated as well, so each of them rebinds fully on the next pass.
        backToolBarLayout.invalidateAll();
        premiumPartSetting.invalidateAll();
        langPartSetting.invalidateAll();
        themePartSetting.invalidateAll();
        speedPartSetting.invalidateAll();
        allIconsPartSetting.invalidateAll();
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, under the lock. After that each child is
            // asked in turn, and the first one with pending work ends the check with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backToolBarLayout.hasPendingBindings()) {
            return true;
        }
        if (premiumPartSetting.hasPendingBindings()) {
            return true;
        }
        if (langPartSetting.hasPendingBindings()) {
            return true;
        }
        if (themePartSetting.hasPendingBindings()) {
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
        // Every child gets the same owner, so all includes observe with one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        backToolBarLayout.setLifecycleOwner(lifecycleOwner);
        premiumPartSetting.setLifecycleOwner(lifecycleOwner);
        langPartSetting.setLifecycleOwner(lifecycleOwner);
        themePartSetting.setLifecycleOwner(lifecycleOwner);
        speedPartSetting.setLifecycleOwner(lifecycleOwner);
        allIconsPartSetting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSharedPrefs(@androidx.annotation.Nullable android.content.SharedPreferences SharedPrefs) {
        // The field is written before the flag is set. executeBindings reads it only after taking
        // the flags, so when calls follow one another the last value wins.
        this.mSharedPrefs = SharedPrefs;
        synchronized(this) {
            // OR keeps any bit that is already set; for example, right after invalidateAll the
            // flags become 0x80 | 0x40 = 0xc0.
            mDirtyFlags |= 0x40L;
        }
        // Listeners are told of the property change before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them under the lock. A change that arrives after this
            // point sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.SharedPreferences sharedPrefs = mSharedPrefs;
        // shared prefs changed (0x40) or everything invalidated (0x80)
        if ((dirtyFlags & 0xc0L) != 0) {
            // Only five children receive the prefs. With dirty = 0x40, 0x40 & 0xc0 is nonzero, so
            // all five setters run; with dirty = 0 they are all skipped.
            this.allIconsPartSetting.setSharedPrefs(sharedPrefs);
            this.langPartSetting.setSharedPrefs(sharedPrefs);
            this.premiumPartSetting.setSharedPrefs(sharedPrefs);
            this.speedPartSetting.setSharedPrefs(sharedPrefs);
            this.themePartSetting.setSharedPrefs(sharedPrefs);
        }
        // The children run their pending bindings only after the prefs have been passed down, so
        // they bind with the new value in this same pass.
        executeBindingsOn(backToolBarLayout);
        executeBindingsOn(premiumPartSetting);
        executeBindingsOn(langPartSetting);
        executeBindingsOn(themePartSetting);
        executeBindingsOn(speedPartSetting);
        executeBindingsOn(allIconsPartSetting);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
