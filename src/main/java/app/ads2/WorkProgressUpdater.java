/*
 * Function0 with two unrelated jobs chosen by kind: kind 0 shows a loaded interstitial, and any
 * other kind stores a worker's progress. Progress is written inside a transaction on the work
 * database, where the work spec is looked up by id. A progress row is inserted in a nested
 * transaction only while the spec is running, and any error is logged and rethrown after the
 * transaction ends.
 */
package app.ads2;

import persistence.TransactionalDatabase;

import android.app.Activity;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.FullScreenShowOperation;
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.MyInterstitialManager;

import work.WorkData;
import work.WorkLogger;

import java.util.UUID;

import workmodel.EntityInserter;
import workmodel.ProgressDao;
import workmodel.ProgressEntry;
import workmodel.WorkSpecRecord;

import workutils.ProgressUpdateService;

import functions.Function0;

public final class WorkProgressUpdater implements Function0 {
    public final int kind;
    /**
     * Together with the next two fields this holds an InterstitialAd, an Activity and a
     * FullScreenShowOperation for kind 0, but a ProgressUpdateService, a UUID and WorkData for
     * other kinds.
     */
    public final Object database;
    public final Object workId;
    public final Object progress;

    public WorkProgressUpdater(Object database, Object workId, Object progress, int kind) {
        this.kind = kind;
        this.database = database;
        this.workId = workId;
        this.progress = progress;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MyInterstitialManager.showLoadedAd(
                        (InterstitialAd) this.database,
                        (Activity) this.workId,
                        (FullScreenShowOperation) this.progress);
            default:
                ProgressUpdateService updater = (ProgressUpdateService) this.database;
                UUID uuid = (UUID) this.workId;
                WorkData progressData = (WorkData) this.progress;
                // getClass throws NullPointerException when the updater is null, before any
                // logging or database access.
                updater.getClass();
                String string = uuid.toString();
                WorkLogger logger = WorkLogger.get();
                String str = ProgressUpdateService.TAG;
                logger.debug(str, "Updating progress for " + uuid + " (" + progressData + ")");
                WorkDatabase workDatabase = updater.workDatabase;
                workDatabase.beginTransaction();
                try {
                    WorkSpecRecord workSpec = workDatabase.g().getWorkSpec(string);
                    // A missing work spec aborts with IllegalStateException, which the catch below
                    // logs before ending the transaction.
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // State 2 is RUNNING
                    if (workSpec.state == 2) {
                        ProgressEntry workProgress = new ProgressEntry(string, progressData);
                        ProgressDao progressDao = workDatabase.f();
                        TransactionalDatabase progressDb = (WorkDatabase_Impl) progressDao.database;
                        // The insert has its own transaction on the progress DAO's database and is
                        // marked successful only if insert returns normally, while the finally
                        // always ends it.
                        progressDb.assertNotSuspendingTransaction();
                        progressDb.beginTransaction();
                        try {
                            ((EntityInserter) progressDao.insertAdapter).insert(workProgress);
                            progressDb.setTransactionSuccessful();
                        } finally {
                            progressDb.endTransaction();
                        }
                    } else {
                        // A spec in any other state writes nothing and only logs a warning, yet
                        // the outer transaction is still marked successful.
                        WorkLogger.get().warning(str, "Ignoring setProgressAsync(...). WorkSpec (" + string + ") is not in a RUNNING state.");
                    }
                    workDatabase.setTransactionSuccessful();
                } catch (Throwable th) {
                    try {
                        WorkLogger.get().error(str, "Error updating Worker progress", th);
                        throw th;
                    } finally {
                        workDatabase.endTransaction();
                    }
                }
                // On the normal path the transaction ends here, exactly once, because the error
                // path rethrows and never reaches this line.
                workDatabase.endTransaction();
                return null;
        }
    }
}
