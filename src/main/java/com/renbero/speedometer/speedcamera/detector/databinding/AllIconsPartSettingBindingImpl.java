/*
 * Builds the settings panel binding from an inflated root. mapBindings collects the root and the
 * eighteen views that have IDs into a 19-slot array, and the constructor passes them to the base
 * class in that class's parameter order. No view is driven by a variable, so executeBindings only
 * clears the dirty mask and setSharedPrefs only stores its argument. The mask still drives
 * hasPendingBindings, which reports true from construction until the first executeBindings.
 */
package com.renbero.speedometer.speedcamera.detector.databinding;

import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbero.speedometer.speedcamera.detector.R;

public class AllIconsPartSettingBindingImpl extends AllIconsPartSettingBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the rows in groups of three: row, image, then text. Speed takes 1 to 3, map
        // 4 to 6, and so on up to privacy policy at 16 to 18; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.speedoLn, 1);
        sViewsWithIds.put(R.id.speedImg, 2);
        sViewsWithIds.put(R.id.speedTv, 3);
        sViewsWithIds.put(R.id.mapLn, 4);
        sViewsWithIds.put(R.id.mapImg, 5);
        sViewsWithIds.put(R.id.mapTv, 6);
        sViewsWithIds.put(R.id.routeLn, 7);
        sViewsWithIds.put(R.id.routeImg, 8);
        sViewsWithIds.put(R.id.routeTv, 9);
        sViewsWithIds.put(R.id.compassLn, 10);
        sViewsWithIds.put(R.id.compassImg, 11);
        sViewsWithIds.put(R.id.compassTextView, 12);
        sViewsWithIds.put(R.id.odometerLn, 13);
        sViewsWithIds.put(R.id.odometerImg, 14);
        sViewsWithIds.put(R.id.odometerTv, 15);
        sViewsWithIds.put(R.id.privacyPolicyLn, 16);
        sViewsWithIds.put(R.id.privacyPolicyImg, 17);
        sViewsWithIds.put(R.id.privacyPolicyTv, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AllIconsPartSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover the root at index 0 plus indexes 1 to 18 from the map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AllIconsPartSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: compassImg comes first
        // from slot 11, and speedoLn comes last from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 2 is nonzero, so hasPendingBindings reports true until executeBindings
                // resets it.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSharedPrefs(@Nullable SharedPreferences SharedPrefs) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mSharedPrefs = SharedPrefs;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so resetting the mask is all the pass does.
            mDirtyFlags = 0;
        }
    }

}
