/*
 * Implements several callback and factory interfaces in one adapter, picking its behaviour in each
 * method from the integer kind fixed at construction. One kind value therefore selects the branch
 * in create, apply, onApplyInsets and onComplete, so an instance only makes sense for the kinds
 * its caller expects. The five shared static instances use kinds 0 to 4, and for those kinds every
 * switch falls through to its default branch.
 */
package app.fling;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;

import builders.ContextBuilder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageActivity;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities.SettingsAct;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.start.SplashAct;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription.PremiumActivity;
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.MyRemoteConfigManger;
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.MyRemoteConfigManger$listenAndFetch$1;

import components.Container;
import components.Factory;
import components.Key;
import encoding.ReportEncoder;
import insets.InsetsListener;
import insets.InsetsState;
import mapping.PriorityMapping;
import model.Report;
import platform.LibraryVersion;
import platform.UserAgentPublisher;
import platform.VersionRegistry;
import remote.FetchedConfig;
import runtime.TransportContext;
import store.DatabaseFunction;
import transport.Callback;
import transport.Converter;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Set;

public final class ComponentAdapter implements InsetsListener, Converter, OnFailureListener, Callback, Factory, DatabaseFunction, OnCompleteListener, SuccessContinuation {

    /**
     * Read by every switch in this class; it is final, so an instance's behaviour never changes
     * after construction.
     */
    public final int kind;

    public static final ComponentAdapter primary = new ComponentAdapter(0);
    public static final ComponentAdapter secondary = new ComponentAdapter(1);
    public static final ComponentAdapter tertiary = new ComponentAdapter(2);
    public static final ComponentAdapter quaternary = new ComponentAdapter(3);
    public static final ComponentAdapter quinary = new ComponentAdapter(4);

    public ComponentAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(Container container) {
        switch (this.kind) {
            case 18: return TransportRegistrar.c(container);
            case 19: return TransportRegistrar.b(container);
            case 20: return TransportRegistrar.a(container);
            case 27: return FirebaseInstallationsRegistrar.a(container);
            // Any kind other than 18, 19, 20 or 27 builds a publisher from all registered
            // LibraryVersion components plus the process-wide VersionRegistry.
            default:
                Set set = container.getAll(Key.of(LibraryVersion.class));
                VersionRegistry registry = VersionRegistry.instance;
                // Creates the shared registry lazily: the unlocked read skips locking once it
                // exists, and the second read inside the lock stops two racing threads from each
                // installing their own instance.
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            VersionRegistry created = new VersionRegistry(0);
                            VersionRegistry.instance = created;
                            registry = created;
                        }
                    }
                }
                return new UserAgentPublisher(set, registry);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Kind 13 serialises the report to a string and returns its UTF-8 bytes.
            case 13: return ReportEncoder.instance.encode((Report) obj).getBytes(Charset.forName("UTF-8"));
            default:
                // Expects a SQLiteDatabase and lists each transport context that has at least one
                // row in events; contexts without events are left out, and DISTINCT keeps a
                // context with many events from appearing more than once.
                Cursor cursorRawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                ArrayList arrayList;
                try {
                    arrayList = new ArrayList();
                    while (cursorRawQuery.moveToNext()) {
                        ContextBuilder contextBuilder = TransportContext.builder();
                        contextBuilder.setBackendName(cursorRawQuery.getString(1));
                        contextBuilder.priority = PriorityMapping.valueOf(cursorRawQuery.getInt(2));
                        String string = cursorRawQuery.getString(3);
                        // Extras are stored as Base64 text decoded with default flags; a SQL NULL
                        // stays null instead of becoming an empty array.
                        contextBuilder.extras = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(contextBuilder.build());
                    }
                } finally {
                    // Closing in finally releases the cursor even when a row fails to build; with
                    // no matching rows the result is an empty list.
                    cursorRawQuery.close();
                }
                return arrayList;
        }
    }

    @Override
    public void b(Exception e) {}

    @Override
    public final void d(Exception exc) {
        // Exceptions reported through this failure callback are handed to SettingsAct.ignoreError.
        SettingsAct.ignoreError(exc);
    }

    @Override
    public final InsetsState onApplyInsets(View view, InsetsState insetsState) {
        switch (this.kind) {
            // Kinds 6 and 15 have their own inset handlers, and any other kind uses the premium
            // screen's.
            case 6: return MileageActivity.applyWindowInsets(view, insetsState);
            case 15: return SplashAct.applyEdgeInsets(view, insetsState);
            default: return PremiumActivity.applyWindowInsets(view, insetsState);
        }
    }

    @Override
    public final Task then(Object obj) {
        // The cast throws ClassCastException if the preceding task produced anything other than a
        // FetchedConfig.
        FetchedConfig config = (FetchedConfig) obj;
        return Tasks.e(null);
    }

    @Override
    public final void onComplete(Task task) {
        // Kinds 22 to 25 route the finished task to the matching remote-config handler; every
        // other kind treats it as an update-activation completion.
        switch (this.kind) {
            case 22: MyRemoteConfigManger.onFetchComplete(task); return;
            case 23: MyRemoteConfigManger.onActivateComplete(task); return;
            case 24: MyRemoteConfigManger.onFetchAndActivateComplete(task); return;
            case 25: MyRemoteConfigManger.onDefaultsComplete(task); return;
            default: MyRemoteConfigManger$listenAndFetch$1.onUpdateActivated(task);
        }
    }
}
