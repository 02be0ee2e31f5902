package com.renbero.speedometer.speedcamera.detector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding.LinearIconsBinderKt;

public class LinearIconsLayoutBindingArW600dpLandImpl extends LinearIconsLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.portraitToolbarScroll, 7);
        sViewsWithIds.put(R.id.zoom_ln, 8);
        sViewsWithIds.put(R.id.reverse_ln, 9);
        sViewsWithIds.put(R.id.map_ln, 10);
        sViewsWithIds.put(R.id.route_ln, 11);
        sViewsWithIds.put(R.id.history_ln, 12);
        sViewsWithIds.put(R.id.setting_ln, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // dirty flags: 0x1L sharedPrefs, 0x2L full rebind
    private long mDirtyFlags = -1L;

    public LinearIconsLayoutBindingArW600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LinearIconsLayoutBindingArW600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setSharedPrefs(@Nullable android.content.SharedPreferences sharedPrefs) {
        this.mSharedPrefs = sharedPrefs;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.SharedPreferences sharedPrefs = mSharedPrefs;

        if ((dirtyFlags & 0x3L) != 0) {
            LinearIconsBinderKt.setZoomIcon(this.mboundView1, sharedPrefs);
            LinearIconsBinderKt.setReverseIconPortrait(this.mboundView2, sharedPrefs);
            LinearIconsBinderKt.setMapIcon(this.mboundView3, sharedPrefs);
            LinearIconsBinderKt.setRouteIcon(this.mboundView4, sharedPrefs);
            LinearIconsBinderKt.setHistoryIcon(this.mboundView5, sharedPrefs);
            LinearIconsBinderKt.setSettingIcon(this.mboundView6, sharedPrefs);
        }
    }
}
