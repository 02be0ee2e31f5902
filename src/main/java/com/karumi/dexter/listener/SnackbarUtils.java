/*
 * Shows a transient message bar for a view: it finds a host ancestor, inflates a themed content
 * layout, sets message text, optional action and callback, then works out an
 * accessibility-adjusted timeout. Under the shared BarQueue lock it either retimes the bar if it
 * is already current, or queues it as the next record and shows it once no current bar blocks it.
 */
package com.karumi.dexter.listener;

import bottombar.ActionClickHandler;
import bottombar.BarCallback;
import bottombar.BarRecord;
import bottombar.QueueCallback;
import bottombar.TransientBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarUtils {
    public static void show(View view, String message, int duration, String actionText, View.OnClickListener actionClickListener, BarCallback callback) {
        int[] styleAttrs = TransientBar.STYLE_ATTRS;
        ViewGroup parent = null;
        // Walks up from the view itself: a CoordinatorLayout wins at once, a FrameLayout with the
        // content id ends the search, and any other FrameLayout is kept as a fallback that higher
        // ones overwrite, so for FrameLayout A inside FrameLayout B at the root, B is chosen.
        while (view instanceof View) {
            if (view instanceof CoordinatorLayout) {
                parent = (ViewGroup) view;
                break;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parent = (ViewGroup) view;
                    break;
                } else {
                    parent = (ViewGroup) view;
                }
            }
            if (view != null) {
                ViewParent parent2 = view.getParent();
                view = parent2 instanceof View ? (View) parent2 : null;
            }
        }
        if (parent != null) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray themeAttributes = context.obtainStyledAttributes(TransientBar.STYLE_ATTRS);
            // A missing attribute yields -1; only when the theme resolves both attributes is the
            // first layout used, otherwise the second.
            int resourceId = themeAttributes.getResourceId(0, -1);
            int resourceId1 = themeAttributes.getResourceId(1, -1);
            themeAttributes.recycle();
            int layoutId = resourceId != -1 && resourceId1 != -1 ? 2131558530 : 2131558447;
            // Inflated without attaching, since TransientBar receives the parent and content
            // layout itself.
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(layoutId, parent, false);
            TransientBar snackbar = new TransientBar(context, parent, contentLayout, contentLayout);
            TextView messageView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView();
            messageView.setText(message);
            snackbar.duration = duration;
            // The action is set up only when both text and listener are given; empty text hides
            // the button, clears its listener and leaves hasAction false.
            if (actionText != null && actionClickListener != null) {
                Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
                if (!TextUtils.isEmpty(actionText)) {
                    snackbar.hasAction = true;
                    actionView.setVisibility(View.VISIBLE);
                    actionView.setText(actionText);
                    actionView.setOnClickListener(new ActionClickHandler(0, snackbar, actionClickListener));
                } else {
                    actionView.setVisibility(8);
                    actionView.setOnClickListener(null);
                    snackbar.hasAction = false;
                }
            }
            if (callback != null) {
                snackbar.addCallback(callback);
            }
            queue.BarQueue managerInstance = queue.BarQueue.getInstance();
            int requestedDuration = snackbar.duration;
            // A requested -2 is passed through unchanged and skips any accessibility adjustment.
            int finalDuration = -2;

            if (requestedDuration != -2) {
                AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
                if (Build.VERSION.SDK_INT >= 29) {
                    // Flags are icons and text (3), plus controls (4) when there is an action, so
                    // a bar with an action asks with 7 and may get a longer timeout.
                    finalDuration = accessibilityManager.getRecommendedTimeoutMillis(requestedDuration, (snackbar.hasAction ? 4 : 0) | 3);
                } else if (!snackbar.hasAction || !accessibilityManager.isTouchExplorationEnabled()) {
                    finalDuration = requestedDuration;
                }
            }
            QueueCallback queueCallback = snackbar.managerCallback;
            synchronized (managerInstance.lock) {
                // For the current bar, only its duration changes: pending handler messages tokened
                // by its record are removed and a fresh timeout is scheduled.
                if (managerInstance.isCurrent(queueCallback)) {
                    BarRecord currentRecord = (BarRecord) managerInstance.currentRecord;
                    currentRecord.duration = finalDuration;
                    ((Handler) managerInstance.handler).removeCallbacksAndMessages(currentRecord);
                    managerInstance.scheduleTimeout((BarRecord) managerInstance.currentRecord);
                } else {
                    BarRecord nextRecord = (BarRecord) managerInstance.nextRecord;
                    // A bar already queued as next keeps its record and just takes the new
                    // duration; otherwise it replaces whatever record was next.
                    if (nextRecord != null && nextRecord.callback.get() == queueCallback) {
                        ((BarRecord) managerInstance.nextRecord).duration = finalDuration;
                    } else {
                        managerInstance.nextRecord = new BarRecord(finalDuration, queueCallback);
                    }
                    BarRecord currentRecord = (BarRecord) managerInstance.currentRecord;
                    // If cancelling the current bar succeeds, this returns and the queued record
                    // waits; only with no current bar, or a failed cancel, is the next record
                    // shown now.
                    if (currentRecord != null && managerInstance.cancelRecord(currentRecord, 4)) {
                        return;
                    }
                    managerInstance.currentRecord = null;
                    managerInstance.showNextRecord();
                }
            }
            return;
        }
        // Reached when neither the view nor any ancestor is a CoordinatorLayout or FrameLayout.
        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
    }
}
