/*
 * Binds the default speed dashboard layout to one SharedPreferences variable and fans that
 * variable out to its included layouts. The constructor fills a 17-slot array through mapBindings,
 * sets the typed base fields, registers nine child bindings and starts with a full-invalidate
 * flag. setSharedPrefs marks bit 9 and asks for a rebind. executeBindings copies and clears the
 * flags, gives the preferences to six children when bit 9 or 10 is set, and then runs all nine
 * children. In this layout compactTrackingHost is found by tag at slot 2.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SpeedAnalogActivityBindingImpl extends SpeedAnalogActivityBinding {

    /**
     * For each parent slot, lists the included layout names, the slots their bindings occupy, and
     * their layout resources.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses the same 17 slots that the constructor passes to mapBindings.
        sIncludes = new IncludedLayouts(17);
        // The full-screen pair sits under slot 1 at slots 13 and 14. linear_icons_layout sits
        // alone under slot 2 at slot 10, and the remaining groups fill slots 6 to 12 under parents
        // 3 to 5.
        sIncludes.setIncludes(1, 
            new String[] {"analog_layout_full_screen", "digital_layout_full_screen"},
            new int[] {13, 14},
            new int[] {com.renbero.speedometer.speedcamera.detector.R.layout.analog_layout_full_screen,
                com.renbero.speedometer.speedcamera.detector.R.layout.digital_layout_full_screen});
        // Slot 2 is also the compactTrackingHost LinearLayout, so the icons include sits inside
        // it.
        sIncludes.setIncludes(2, 
            new String[] {"linear_icons_layout"},
            new int[] {10},
            new int[] {com.renbero.speedometer.speedcamera.detector.R.layout.linear_icons_layout});
        sIncludes.setIncludes(3, 
            new String[] {"signal_change_ui_layout", "digital_layout", "analog_layout"},
            new int[] {6, 7, 8},
            new int[] {com.renbero.speedometer.speedcamera.detector.R.layout.signal_change_ui_layout,
                com.renbero.speedometer.speedcamera.detector.R.layout.digital_layout,
                com.renbero.speedometer.speedcamera.detector.R.layout.analog_layout});
        sIncludes.setIncludes(4, 
            new String[] {"data_btn_layout"},
            new int[] {9},
            new int[] {com.renbero.speedometer.speedcamera.detector.R.layout.data_btn_layout});
        sIncludes.setIncludes(5, 
            new String[] {"speed_controller_part", "primary_action_layout"},
            new int[] {11, 12},
            new int[] {com.renbero.speedometer.speedcamera.detector.R.layout.speed_controller_part,
                com.renbero.speedometer.speedcamera.detector.R.layout.primary_action_layout});
        // Only compactTrackingScroll and lineView are resolved by id, at slots 15 and 16.
        // compactTrackingHost is reached through its slot-2 tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renbero.speedometer.speedcamera.detector.R.id.compactTrackingScroll, 15);
        sViewsWithIds.put(com.renbero.speedometer.speedcamera.detector.R.id.lineView, 16);
    }
    /**
     * Slots 3, 4 and 5 parent include groups but have no base-class field, so they are held here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DashboardActionRow mboundView5;

    public SpeedAnalogActivityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the bindings array before delegating, since every field in the super call is cast
        // from it.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SpeedAnalogActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order. For example, compactTrackingHost is
        // bindings[2] here and the root ConstraintLayout is bindings[0].
        super(bindingComponent, root, 9
            , (com.renbero.speedometer.speedcamera.detector.databinding.AnalogLayoutBinding) bindings[8]
            , (com.renbero.speedometer.speedcamera.detector.databinding.AnalogLayoutFullScreenBinding) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DashboardScrollView) bindings[15]
            , (com.renbero.speedometer.speedcamera.detector.databinding.DataBtnLayoutBinding) bindings[9]
            , (com.renbero.speedometer.speedcamera.detector.databinding.DigitalLayoutBinding) bindings[7]
            , (com.renbero.speedometer.speedcamera.detector.databinding.DigitalLayoutFullScreenBinding) bindings[14]
            , (android.view.View) bindings[16]
            , (com.renbero.speedometer.speedcamera.detector.databinding.LinearIconsLayoutBinding) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renbero.speedometer.speedcamera.detector.databinding.PrimaryActionLayoutBinding) bindings[12]
            , (com.renbero.speedometer.speedcamera.detector.databinding.SignalChangeUiLayoutBinding) bindings[6]
            , (com.renbero.speedometer.speedcamera.detector.databinding.SpeedControllerPartBinding) bindings[11]
            );
        // Registers each included binding as a child of this one so that state set here can reach
        // it.
        setContainedBinding(this.analogLayout);
        setContainedBinding(this.analogLayoutFullScreen);
        // Clears the tag that mapBindings used to find this view. This view needs it because it
        // was found by tag rather than by id.
        this.compactTrackingHost.setTag(null);
        setContainedBinding(this.dataBtnLayout);
        setContainedBinding(this.digitalLayout);
        setContainedBinding(this.digitalLayoutFullScreen);
        setContainedBinding(this.linearIconsLayout);
        // The same tag clearing applies to the remaining tagged views: slots 1, 0, 3, 4 and 5.
        this.mainAllLayout.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DashboardActionRow) bindings[5];
        this.mboundView5.setTag(null);
        setContainedBinding(this.primaryActionLayout);
        setContainedBinding(this.signalChangeUiLayout);
        setContainedBinding(this.speedControllerPart);
        // Links this binding to the root view so it can be looked up from it.
        setRootTag(root);
        // Replaces the -1 that the field initializer put in mDirtyFlags with the full-invalidate
        // bit, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites earlier bits, because 0x400 by itself already makes executeBindings
                // push the preferences.
                mDirtyFlags = 0x400L;
        }
        signalChangeUiLayout.invalidateAll();
        digitalLayout.invalidateAll();
        analogLayout.invalidateAll();
        dataBtnLayout.invalidateAll();
        linearIconsLayout.invalidateAll();
        speedControllerPart.invalidateAll();
        primaryActionLayout.invalidateAll();
        analogLayoutFullScreen.invalidateAll();
        digitalLayoutFullScreen.invalidateAll();
        // Comes after all children are invalidated, so a single pass picks up their work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags under the lock first, then each child. It returns true at
        // the first one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (signalChangeUiLayout.hasPendingBindings()) {
            return true;
        }
        if (digitalLayout.hasPendingBindings()) {
            return true;
        }
        if (analogLayout.hasPendingBindings()) {
            return true;
        }
        if (dataBtnLayout.hasPendingBindings()) {
            return true;
        }
        if (linearIconsLayout.hasPendingBindings()) {
            return true;
        }
        if (speedControllerPart.hasPendingBindings()) {
            return true;
        }
        if (primaryActionLayout.hasPendingBindings()) {
            return true;
        }
        if (analogLayoutFullScreen.hasPendingBindings()) {
            return true;
        }
        if (digitalLayoutFullScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSharedPrefs(@Nullable android.content.SharedPreferences SharedPrefs) {
        // A null value is stored as is and handed unchanged to the children.
        this.mSharedPrefs = SharedPrefs;
        synchronized(this) {
            // ORs in 0x200 so a pending 0x400 survives. For example, 0x400 becomes 0x600.
            mDirtyFlags |= 0x200L;
        }
        // Notifies property-change listeners before requesting the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags atomically, so an update during this pass is queued for the
        // next pass and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.SharedPreferences sharedPrefs = mSharedPrefs;

        // True for 0x200, 0x400 or both. After setSharedPrefs alone the result is 0x200 & 0x600 =
        // 0x200, so the preferences go to six children. analogLayout, primaryActionLayout and
        // analogLayoutFullScreen are never given them.
        if ((dirtyFlags & 0x600L) != 0) {
            this.dataBtnLayout.setSharedPrefs(sharedPrefs);
            this.digitalLayout.setSharedPrefs(sharedPrefs);
            this.digitalLayoutFullScreen.setSharedPrefs(sharedPrefs);
            this.linearIconsLayout.setSharedPrefs(sharedPrefs);
            this.signalChangeUiLayout.setSharedPrefs(sharedPrefs);
            this.speedControllerPart.setSharedPrefs(sharedPrefs);
        }
        // Every child flushes its own pending bindings in this order, even when this binding had
        // nothing to do.
        executeBindingsOn(signalChangeUiLayout);
        executeBindingsOn(digitalLayout);
        executeBindingsOn(analogLayout);
        executeBindingsOn(dataBtnLayout);
        executeBindingsOn(linearIconsLayout);
        executeBindingsOn(speedControllerPart);
        executeBindingsOn(primaryActionLayout);
        executeBindingsOn(analogLayoutFullScreen);
        executeBindingsOn(digitalLayoutFullScreen);
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
    /* flag mapping
        flag 9 (0x200L): sharedPrefs
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
