/*
 * Converts a set of rollout assignments into RolloutRecord entries and gives them to the
 * controller's rollout store. When the store reports a change, a snapshot of its contents goes to
 * the Crashlytics worker as an update task. The debug message is logged whether or not anything
 * changed.
 */
package app.crashlytics;

import rollouts.RolloutAssignment;
import rollouts.RolloutAssignmentEntry;
import rollouts.RolloutAssignments;

import rollouttasks.RolloutUpdateTask;

import metadata.RolloutLogger;
import metadata.RolloutRecord;
import metadata.RolloutStore;

import encoding.ReportEncoder;

import core.CrashlyticsCore;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import controller.CrashlyticsController;

import collections.CollectionsKt;

public final class RolloutStateUpdater {
    public final CrashlyticsController controller;

    public RolloutStateUpdater(CrashlyticsController crashlyticsController) {
        this.controller = crashlyticsController;
    }

    public final void applyRolloutAssignments(RolloutAssignments rolloutAssignments) {
        CrashlyticsController crashlyticsController = this.controller;
        HashSet hashSet = rolloutAssignments.assignments;
        // The list is presized from the set's size, with 10 as the fallback capacity.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(hashSet, 10));
        for (RolloutAssignmentEntry entry : (HashSet<RolloutAssignmentEntry>) hashSet) {
            RolloutAssignment rolloutAssignment = (RolloutAssignment) entry;
            String parameterValue = rolloutAssignment.parameterValue;
            ReportEncoder encoder = RolloutLogger.encoder;
            // Values are capped at 256 characters
            if (parameterValue.length() > 256) {
                // A 300-character parameter value, for example, keeps only its first 256
                // characters, and shorter values pass through unchanged.
                parameterValue = parameterValue.substring(0, 256);
            }
            arrayList.add(new RolloutRecord(rolloutAssignment.rolloutId, rolloutAssignment.parameterKey, parameterValue, rolloutAssignment.variantId, rolloutAssignment.templateVersion));
        }
        RolloutStore rolloutStore = (RolloutStore) crashlyticsController.rolloutStore;
        // Locking the store makes the update and the snapshot one step, so a concurrent update
        // cannot alter the contents between them.
        synchronized (rolloutStore) {
            if (((RolloutStore) crashlyticsController.rolloutStore).update(arrayList)) {
                List listA = ((RolloutStore) crashlyticsController.rolloutStore).snapshot();
                ((CrashlyticsCore) crashlyticsController.core).worker.submit(new RolloutUpdateTask(11, crashlyticsController, listA));
            }
        }
        // Priority 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
        }
    }
}
