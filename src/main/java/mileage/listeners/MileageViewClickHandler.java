/*
 * View click listener whose two constructors fix kind and fill the same six Object fields with
 * different types. Kind 0 casts them back to four strings, a MileageEntry and a Long and calls
 * openEntryRow. Kind 1 casts them to an AlertDialog, two TextViews, a MileageDefaultsDraft and two
 * EditTexts and calls onDefaultsSaveClick. In both cases the activity and the clicked view are
 * passed as well.
 */
package mileage.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageActivity;
import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageDefaultsDraft;
import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageEntry;

import androidx.appcompat.app.AlertDialog;

public final class MileageViewClickHandler implements View.OnClickListener {
    public final MileageActivity activity;
    /**
     * For kind 0, name, unit, note and tag hold Strings, entry holds a MileageEntry and rate holds
     * a Long. For kind 1, name is an AlertDialog, unit and note are TextViews, tag is the
     * MileageDefaultsDraft, and entry and rate are EditTexts.
     */
    public final Object entry;
    public final int kind;
    public final Object name;
    public final Object note;
    public final Object rate;
    public final Object tag;
    public final Object unit;

    @Override
    public final void onClick(View view) {
        // Each branch's casts mirror what its constructor stored, so changing an assignment in one
        // constructor means changing the matching cast here.
        switch (kind) {
            case 0:
                {
                    String item = (String) name;
                    String separator = (String) unit;
                    MileageEntry entry = (MileageEntry) this.entry;
                    Long value = (Long) rate;
                    String item1 = (String) note;
                    String item2 = (String) tag;
                    // Argument order differs from field order: name and unit come before the
                    // activity, and the clicked view comes last.
                    MileageActivity.openEntryRow(item, separator, activity, entry, value, item1, item2, view);
                    return;
                }
            default:
                {
                    AlertDialog action = (AlertDialog) name;
                    TextView view2 = (TextView) unit;
                    TextView view3 = (TextView) note;
                    MileageDefaultsDraft draft = (MileageDefaultsDraft) tag;
                    EditText currency = (EditText) entry;
                    EditText unit = (EditText) rate;
                    // The first EditText constructor argument reaches onDefaultsSaveClick sixth
                    // and the second seventh; the AlertDialog, last in the constructor, goes
                    // second.
                    MileageActivity.onDefaultsSaveClick(activity, action, view2, view3, draft, currency, unit, view);
                    return;
                }
        }
    }

    public MileageViewClickHandler(String string, String string2, MileageActivity mileageActivity, MileageEntry mileageEntry, Long l, String string3, String string4) {
        this.kind = 0;
        this.name = string;
        this.unit = string2;
        this.activity = mileageActivity;
        this.entry = mileageEntry;
        this.rate = l;
        this.note = string3;
        this.tag = string4;
    }

    /**
     * The parameter types and order match MileageDialogShowListener's constructor, so the same
     * values can be passed to both in the same order.
     */
    public MileageViewClickHandler(EditText editText, EditText editText2, TextView textView, TextView textView2, MileageActivity mileageActivity, MileageDefaultsDraft mileageDefaultsDraft, AlertDialog actionHolder) {
        this.kind = 1;
        this.activity = mileageActivity;
        this.name = actionHolder;
        this.unit = textView;
        this.note = textView2;
        this.tag = mileageDefaultsDraft;
        this.entry = editText;
        this.rate = editText2;
    }
}
