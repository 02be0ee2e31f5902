/*
 * Show listener that captures the views, draft and AlertDialog of a defaults dialog and, once the
 * dialog is shown, passes them with the shown dialog to MileageActivity.onDefaultsDialogShow.
 * There is no kind switch, so each instance makes the same call every time.
 */
package mileage.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageActivity;
import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageDefaultsDraft;

import androidx.appcompat.app.AlertDialog;

public final class MileageDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog action;
    public final MileageActivity activity;
    public final EditText currency;
    public final MileageDefaultsDraft draft;
    public final EditText unit;
    public final TextView view;
    public final TextView view2;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        EditText editText = currency;
        EditText editText2 = unit;
        MileageActivity.onDefaultsDialogShow(action, activity, view, view2, draft, editText, editText2, dialogInterface);
    }

    /**
     * Argument order here differs from the call in onShow: the first EditText is stored as
     * currency and passed sixth, the second as unit and passed seventh, and the AlertDialog, last
     * here, goes first.
     */
    public MileageDialogShowListener(EditText editText, EditText editText2, TextView textView, TextView textView2, MileageActivity mileageActivity, MileageDefaultsDraft mileageDefaultsDraft, AlertDialog actionHolder) {
        this.action = actionHolder;
        this.activity = mileageActivity;
        this.view = textView;
        this.view2 = textView2;
        this.draft = mileageDefaultsDraft;
        this.currency = editText;
        this.unit = editText2;
    }
}
