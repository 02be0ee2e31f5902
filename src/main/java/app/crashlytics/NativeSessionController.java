/*
 * Front for a native Crashlytics session component that may be absent. Each query reads sessionRef
 * and forwards to the controller held there, or answers with a default while it is null. Opening a
 * session is not performed here but queued on the LifecycleState provider as an OpenSessionTask.
 */
package app.crashlytics;

import sessiontasks.OpenSessionTask;
import sessiontasks.SessionListener;

import deferred.LifecycleState;

import android.util.Log;

import sessiondata.OpenSessionCallback;

import textutil.StringConcat;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeSessionController {

    /**
     * A shared placeholder that getSession returns while no delegate is set.
     */
    public static final SessionHandle NO_SESSION = new SessionHandle();

    public final AtomicReference<NativeSessionController> sessionRef = new AtomicReference<>(null);

    public final LifecycleState provider;

    public NativeSessionController(LifecycleState lifecycleState) {
        this.provider = lifecycleState;
        lifecycleState.subscribe(new SessionListener(7, this));
    }

    public final SessionHandle getSession(String str) {
        NativeSessionController controller = this.sessionRef.get();
        // Like isAvailable and hasSessionFor, this forwards only when the reference is set, so an
        // empty reference yields NO_SESSION or false.
        return controller == null ? NO_SESSION : controller.getSession(str);
    }

    public final boolean isAvailable() {
        NativeSessionController controller = this.sessionRef.get();
        return controller != null && controller.isAvailable();
    }

    public final boolean hasSessionFor(String str) {
        NativeSessionController controller = this.sessionRef.get();
        return controller != null && controller.hasSessionFor(str);
    }

    public final void openSessionDeferred(String str, long startTime, OpenSessionCallback openSessionCallback) {
        String message = StringConcat.concat("Deferring native open session: ", str);
        // Priority 2 is Log.VERBOSE, so the message is built every time but written only when
        // verbose logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        this.provider.subscribe(new OpenSessionTask(str, startTime, openSessionCallback));
    }
}
