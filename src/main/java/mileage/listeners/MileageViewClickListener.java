/*
 * Click listener that forwards the activity and the clicked view to one of four static
 * MileageActivity handlers chosen by kind.
 */
package mileage.listeners;

import android.view.View;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageActivity;

public final class MileageViewClickListener implements View.OnClickListener {
    public final MileageActivity activity;
    public final int kind;

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 2 map directly; 3 and every other value go to onDateChipClick.
        switch (kind) {
            case 0:
                MileageActivity.onFirstButtonClick(activity, view);
                return;
            case 1:
                MileageActivity.onDatePickerClicked(activity, view);
                return;
            case 2:
                MileageActivity.onDefaultsButtonClick(activity, view);
                return;
            default:
                MileageActivity.onDateChipClick(activity, view);
                return;
        }
    }

    /**
     * Argument order is activity first, then kind.
     */
    public MileageViewClickListener(MileageActivity mileageActivity, int n) {
        this.kind = n;
        this.activity = mileageActivity;
    }
}
