/*
 * Binds the landscape speed dashboard. The constructor maps a 17-slot array from the inflated
 * root, passes the included sub-bindings and id-tagged views to SpeedAnalogActivityBinding, and
 * keeps three container views itself. setSharedPrefs records a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the flags, forwards the preferences to six included
 * bindings and then runs every child's pending bindings. invalidateAll and hasPendingBindings fan
 * out over all nine children, and changes to mDirtyFlags after field initialization happen inside
 * synchronized blocks.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DashboardScrollView;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.LandscapeDashboardFooter;

public class SpeedAnalogActivityBindingLandImpl extends SpeedAnalogActivityBinding {

    /**
     * Tells mapBindings which slot's view hosts which included layouts, and which slots receive
     * those included bindings.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids without binding tags to fixed slots 14 to 16, so mapBindings can place those
     * views in the array by id.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x400 means full invalidation and 0x200 means new preferences. The initial -1
     * sets every bit, but the constructor's invalidateAll replaces it with 0x400 before any bind
     * runs.
     */
    private long mDirtyFlags = -1;
    /**
     * Container views at slots 2 to 4 that host included layouts; in this class they are used only
     * to clear their tags.
     */
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;
    private final LandscapeDashboardFooter mboundView4;

    static {
        // Sized 17 to match the slot count given to mapBindings, so every slot index below must
        // stay under 17.
        sIncludes = new IncludedLayouts(17);
        // Slot 1, a FrameLayout, hosts the two full-screen dashboards at slots 12 and 13. The
        // name, slot and layout-id arrays are parallel and must keep the same order.
        sIncludes.setIncludes(
                1,
                new String[]{
                        "analog_layout_full_screen",
                        "digital_layout_full_screen"
                },
                new int[]{12, 13},
                new int[]{
                        R.layout.analog_layout_full_screen,
                        R.layout.digital_layout_full_screen
                }
        );

        // Slot 2 hosts the signal-change strip and both compact dashboards, whose bindings land at
        // slots 5, 6 and 7.
        sIncludes.setIncludes(
                2,
                new String[]{
                        "signal_change_ui_layout",
                        "digital_layout",
                        "analog_layout"
                },
                new int[]{5, 6, 7},
                new int[]{
                        R.layout.signal_change_ui_layout,
                        R.layout.digital_layout,
                        R.layout.analog_layout
                }
        );

        // Slot 3 holds only the data-button layout, whose binding goes to slot 8.
        sIncludes.setIncludes(
                3,
                new String[]{
                        "data_btn_layout"
                },
                new int[]{8},
                new int[]{
                        R.layout.data_btn_layout
                }
        );

        // Slot 4, the footer view, hosts the icons, speed-controller and primary-action layouts at
        // slots 9 to 11.
        sIncludes.setIncludes(
                4,
                new String[]{
                        "linear_icons_layout",
                        "speed_controller_part",
                        "primary_action_layout"
                },
                new int[]{9, 10, 11},
                new int[]{
                        R.layout.linear_icons_layout,
                        R.layout.speed_controller_part,
                        R.layout.primary_action_layout
                }
        );

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compactTrackingHost, 14);
        sViewsWithIds.put(R.id.compactTrackingScroll, 15);
        sViewsWithIds.put(R.id.lineView, 16);
    }

    public SpeedAnalogActivityBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns a 17-entry array in which each slot holds a view
        // or, for an include, that include's binding. The private constructor then casts each
        // entry by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SpeedAnalogActivityBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the slot tables above. Moving an include or id entry without
        // changing the matching index here gives a ClassCastException, or the wrong view when the
        // types happen to match.
        super(
                bindingComponent,
                root,
                9,
                (AnalogLayoutBinding) bindings[7],
                (AnalogLayoutFullScreenBinding) bindings[12],
                (LinearLayout) bindings[14],
                (DashboardScrollView) bindings[15],
                (DataBtnLayoutBinding) bindings[8],
                (DigitalLayoutBinding) bindings[6],
                (DigitalLayoutFullScreenBinding) bindings[13],
                (View) bindings[16],
                (LinearIconsLayoutBinding) bindings[9],
                (FrameLayout) bindings[1],
                (ConstraintLayout) bindings[0],
                (PrimaryActionLayoutBinding) bindings[11],
                (SignalChangeUiLayoutBinding) bindings[5],
                (SpeedControllerPartBinding) bindings[10]
        );
        // Links each included binding to this one as its container, so rebind requests from the
        // child are routed to this binding.
        setContainedBinding(this.analogLayout);
        setContainedBinding(this.analogLayoutFullScreen);
        setContainedBinding(this.dataBtnLayout);
        setContainedBinding(this.digitalLayout);
        setContainedBinding(this.digitalLayoutFullScreen);
        setContainedBinding(this.linearIconsLayout);
        // Clears the tags on these bound views after mapBindings has read them.
        this.mainAllLayout.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LandscapeDashboardFooter) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.primaryActionLayout);
        setContainedBinding(this.signalChangeUiLayout);
        setContainedBinding(this.speedControllerPart);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, because it calls invalidateAll on every child field set above. It leaves the
        // flags at 0x400, so the first executeBindings pushes the preferences.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is one of the two bits that executeBindings tests with mask 0x600, so a full
            // invalidation always re-sends the preferences, even while they are still null.
            this.mDirtyFlags = 1024;
        }
        // Children are invalidated after the lock is released, so no lock on this instance is held
        // while calling into them.
        this.signalChangeUiLayout.invalidateAll();
        this.digitalLayout.invalidateAll();
        this.analogLayout.invalidateAll();
        this.dataBtnLayout.invalidateAll();
        this.linearIconsLayout.invalidateAll();
        this.speedControllerPart.invalidateAll();
        this.primaryActionLayout.invalidateAll();
        this.analogLayoutFullScreen.invalidateAll();
        this.digitalLayoutFullScreen.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first; any nonzero value, including the initial -1, counts as
        // pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Each child is then asked in turn, and the first pending one ends the search, so the
        // result is true when any part of the tree has work.
        if (this.signalChangeUiLayout.hasPendingBindings()) {
            return true;
        }
        if (this.digitalLayout.hasPendingBindings()) {
            return true;
        }
        if (this.analogLayout.hasPendingBindings()) {
            return true;
        }
        if (this.dataBtnLayout.hasPendingBindings()) {
            return true;
        }
        if (this.linearIconsLayout.hasPendingBindings()) {
            return true;
        }
        if (this.speedControllerPart.hasPendingBindings()) {
            return true;
        }
        if (this.primaryActionLayout.hasPendingBindings()) {
            return true;
        }
        if (this.analogLayoutFullScreen.hasPendingBindings()) {
            return true;
        }
        if (this.digitalLayoutFullScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSharedPrefs(SharedPreferences sharedPrefs) {
        // The field is written before the dirty bit is set under the lock, so an executeBindings
        // that sees 0x200 also sees this value.
        this.mSharedPrefs = sharedPrefs;
        synchronized (this) {
            // The OR keeps any pending 0x400; for example, 0x400 becomes 0x600, and either bit
            // alone passes the test in executeBindings.
            this.mDirtyFlags |= 0x200;
        }
        // Notifies listeners registered for property id 3, then schedules a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and resets the flags under one lock, so a setSharedPrefs arriving during this
            // pass sets a fresh bit that the next pass handles instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads the field once, so all six children receive the same reference.
        SharedPreferences sharedPrefs = this.mSharedPrefs;
        // Example: after construction the flags are 0x400, and 0x400 & 0x600 = 0x400, so the
        // preferences are pushed. A pass with no new changes sees 0 and skips the block.
        if ((dirtyFlags & 0x600L) != 0) {
            // Only these six included bindings receive the preferences; analogLayout,
            // primaryActionLayout and analogLayoutFullScreen are not given them here.
            this.dataBtnLayout.setSharedPrefs(sharedPrefs);
            this.digitalLayout.setSharedPrefs(sharedPrefs);
            this.digitalLayoutFullScreen.setSharedPrefs(sharedPrefs);
            this.linearIconsLayout.setSharedPrefs(sharedPrefs);
            this.signalChangeUiLayout.setSharedPrefs(sharedPrefs);
            this.speedControllerPart.setSharedPrefs(sharedPrefs);
        }
        // Runs each child's pending bindings now, in this fixed order, so the preferences just set
        // take effect in the same pass.
        executeBindingsOn(this.signalChangeUiLayout);
        executeBindingsOn(this.digitalLayout);
        executeBindingsOn(this.analogLayout);
        executeBindingsOn(this.dataBtnLayout);
        executeBindingsOn(this.linearIconsLayout);
        executeBindingsOn(this.speedControllerPart);
        executeBindingsOn(this.primaryActionLayout);
        executeBindingsOn(this.analogLayoutFullScreen);
        executeBindingsOn(this.digitalLayoutFullScreen);
    }
}
