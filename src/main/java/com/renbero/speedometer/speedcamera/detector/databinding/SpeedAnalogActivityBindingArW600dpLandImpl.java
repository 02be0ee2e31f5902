/*
 * Connects the landscape dashboard view tree, found through a 17-slot bindings array, to one
 * SharedPreferences variable shared with its included layouts. Construction maps the views,
 * assigns the typed fields through the base constructor, registers nine child bindings and forces
 * a full first bind. Changing the preferences sets a dirty bit and schedules a rebind. The rebind
 * clears the flags, hands the preferences to six children, and then flushes all nine children.
 * invalidateAll and hasPendingBindings cover both this binding's flags and every child.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SpeedAnalogActivityBindingArW600dpLandImpl extends SpeedAnalogActivityBinding {

    /**
     * Maps each parent slot to the include names, the array slots for their bindings, and the
     * layout resources inflated there.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 17 matches the slot count given to mapBindings in the constructor.
        sIncludes = new IncludedLayouts(17);
        // The full-screen analog and digital layouts sit inside slot 1 at slots 12 and 13. The
        // other groups fill slots 5 to 11 under parents 2 to 4.
        sIncludes.setIncludes(1, 
            new String[] {"analog_layout_full_screen", "digital_layout_full_screen"},
            new int[] {12, 13},
            new int[] {com.renbero.speedometer.speedcamera.detector.R.layout.analog_layout_full_screen,
                com.renbero.speedometer.speedcamera.detector.R.layout.digital_layout_full_screen});
        sIncludes.setIncludes(2, 
            new String[] {"signal_change_ui_layout", "digital_layout", "analog_layout"},
            new int[] {5, 6, 7},
            new int[] {com.renbero.speedometer.speedcamera.detector.R.layout.signal_change_ui_layout,
                com.renbero.speedometer.speedcamera.detector.R.layout.digital_layout,
                com.renbero.speedometer.speedcamera.detector.R.layout.analog_layout});
        sIncludes.setIncludes(3, 
            new String[] {"data_btn_layout"},
            new int[] {8},
            new int[] {com.renbero.speedometer.speedcamera.detector.R.layout.data_btn_layout});
        sIncludes.setIncludes(4, 
            new String[] {"linear_icons_layout", "speed_controller_part", "primary_action_layout"},
            new int[] {9, 10, 11},
            new int[] {com.renbero.speedometer.speedcamera.detector.R.layout.linear_icons_layout,
                com.renbero.speedometer.speedcamera.detector.R.layout.speed_controller_part,
                com.renbero.speedometer.speedcamera.detector.R.layout.primary_action_layout});
        // Resolves these views by resource id. compactTrackingHost, compactTrackingScroll and
        // lineView land in slots 14, 15 and 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renbero.speedometer.speedcamera.detector.R.id.compactTrackingHost, 14);
        sViewsWithIds.put(com.renbero.speedometer.speedcamera.detector.R.id.compactTrackingScroll, 15);
        sViewsWithIds.put(com.renbero.speedometer.speedcamera.detector.R.id.lineView, 16);
    }
    /**
     * Parents of the include groups at slots 2, 3 and 4. The base class has no fields for them, so
     * they are kept here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.LandscapeDashboardFooter mboundView4;

    public SpeedAnalogActivityBindingArW600dpLandImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must be built before delegating, because every typed field in the super call
        // is cast from it.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SpeedAnalogActivityBindingArW600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The positional order must match the base constructor. For example, compactTrackingHost
        // comes from bindings[14] and the FrameLayout from bindings[1].
        super(bindingComponent, root, 9
            , (com.renbero.speedometer.speedcamera.detector.databinding.AnalogLayoutBinding) bindings[7]
            , (com.renbero.speedometer.speedcamera.detector.databinding.AnalogLayoutFullScreenBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DashboardScrollView) bindings[15]
            , (com.renbero.speedometer.speedcamera.detector.databinding.DataBtnLayoutBinding) bindings[8]
            , (com.renbero.speedometer.speedcamera.detector.databinding.DigitalLayoutBinding) bindings[6]
            , (com.renbero.speedometer.speedcamera.detector.databinding.DigitalLayoutFullScreenBinding) bindings[13]
            , (android.view.View) bindings[16]
            , (com.renbero.speedometer.speedcamera.detector.databinding.LinearIconsLayoutBinding) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renbero.speedometer.speedcamera.detector.databinding.PrimaryActionLayoutBinding) bindings[11]
            , (com.renbero.speedometer.speedcamera.detector.databinding.SignalChangeUiLayoutBinding) bindings[5]
            , (com.renbero.speedometer.speedcamera.detector.databinding.SpeedControllerPartBinding) bindings[10]
            );
        // Makes each included binding a child of this one, so state set on this binding can reach
        // it.
        setContainedBinding(this.analogLayout);
        setContainedBinding(this.analogLayoutFullScreen);
        setContainedBinding(this.dataBtnLayout);
        setContainedBinding(this.digitalLayout);
        setContainedBinding(this.digitalLayoutFullScreen);
        setContainedBinding(this.linearIconsLayout);
        // Clears the tag that mapBindings relied on to locate this view.
        this.mainAllLayout.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.LandscapeDashboardFooter) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.primaryActionLayout);
        setContainedBinding(this.signalChangeUiLayout);
        setContainedBinding(this.speedControllerPart);
        // Associates this binding with the root view so it can be retrieved from that view.
        setRootTag(root);
        // The field initializer has already put -1 in mDirtyFlags. This call narrows it to 0x400,
        // so the first executeBindings pushes the preferences and runs all children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits. 0x400 is enough on its own, since the preference test
                // in executeBindings also matches it.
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
        // Requests the rebind only after every child is invalidated, so one pass handles them all.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true on this binding's own dirty bits first, then asks each child in turn.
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
        // Reached only when this binding and all nine children report no pending work.
        return false;
    }

    @Override
    public void setSharedPrefs(@Nullable android.content.SharedPreferences SharedPrefs) {
        // Stored without copying. A null value is handed to the children as is on the next pass.
        this.mSharedPrefs = SharedPrefs;
        synchronized(this) {
            // Keeps other bits set. For example, 0x400 combined with 0x200 gives 0x600, and both
            // the preference push and the full bind still happen.
            mDirtyFlags |= 0x200L;
        }
        // Notifies property listeners, then requests the rebind that will apply the change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero inside the lock means a setter running during this pass marks
        // work for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.SharedPreferences sharedPrefs = mSharedPrefs;

        // 0x600 is 0x200 plus 0x400. With flags of 0x400 after invalidateAll, 0x400 & 0x600 is
        // nonzero, so the six children receive the preferences. The analog, full-screen analog and
        // primary action bindings are skipped.
        if ((dirtyFlags & 0x600L) != 0) {
            this.dataBtnLayout.setSharedPrefs(sharedPrefs);
            this.digitalLayout.setSharedPrefs(sharedPrefs);
            this.digitalLayoutFullScreen.setSharedPrefs(sharedPrefs);
            this.linearIconsLayout.setSharedPrefs(sharedPrefs);
            this.signalChangeUiLayout.setSharedPrefs(sharedPrefs);
            this.speedControllerPart.setSharedPrefs(sharedPrefs);
        }
        // Flushes every child in a fixed order, whether or not the preferences changed.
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
