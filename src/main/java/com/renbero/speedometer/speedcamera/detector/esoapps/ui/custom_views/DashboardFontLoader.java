/*
 * Loads font resources off the main thread and hands each result to callbacks on the main thread.
 * cache keeps loaded typefaces and pending keeps the callbacks queued for a resource whose load is
 * in flight; both are guarded by the lock on INSTANCE, which request takes as synchronized(this)
 * and loadAndPost takes explicitly. request answers from cache, joins a pending load or starts one
 * on the two-thread executor, and loadAndPost then caches the result, drains the waiting list and
 * posts it.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views;

import app.ads2.DelegatingThreadFactory;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.res.ResourcesCompat;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class DashboardFontLoader {
  public static final DashboardFontLoader INSTANCE = new DashboardFontLoader();
  private static final ExecutorService executor = Executors.newFixedThreadPool(2, new DelegatingThreadFactory(1));
  private static final Handler main = new Handler(Looper.getMainLooper());
  private static final Map<Integer, Typeface> cache = new LinkedHashMap<>();
  // Callbacks waiting for a font that is currently being loaded, keyed by resource id.
  private static final Map<Integer, List<Function1>> pending;

  private DashboardFontLoader() {
  }

  public final void request(Context context, int resId, Function1<Typeface, Unit> callback) {

    Context applicationContext = context.getApplicationContext();
    // The background task keeps the application context when there is one, rather than the passed
    // context.
    Context appContext = applicationContext != null ? applicationContext : context;
    synchronized (this) {
      Typeface cached = cache.get(resId);
      if (cached != null) {
        // Even a cached font is delivered by a post, so callbacks always run later on the main
        // thread and never inside request.
        main.post(() -> callWith(callback, cached));
        return;
      }

      List waiting = pending.get(resId);
      if (waiting != null) {
        waiting.add(callback);
        return;
      }

      // Only the first request for a resource id creates the pending entry and schedules a load;
      // the executor call sits outside the lock so it is never made while holding it.
      pending.put(resId, CollectionsKt.mutableListOf(new Function1[]{callback}));
    }

    executor.execute(() -> loadAndPost(appContext, resId));
  }

  static {
    pending = new LinkedHashMap<>();
  }

  private static final Thread createDaemonThread(Runnable runnable) {
    Thread thread = new Thread(runnable, "dashboard-font-loader");
    thread.setDaemon(true);
    return thread;
  }

  private static final void callWith(Function1 callback, Typeface typeface) {
    callback.invoke(typeface);
  }

  // Runs on the loader thread; the result is delivered to all waiting callbacks on the main thread.
  private static final void loadAndPost(Context context, int resId) {
    // Loading is synchronous, so calling this on the main thread fails at once.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException("Check failed.");
    }
    Typeface typeface = null;
    try {
      // A restricted context or a thrown exception leaves typeface null; nulls are not cached, so
      // a later request for the same id tries again.
      if (!context.isRestricted()) {
        typeface = ResourcesCompat.getFont(context, resId);
      }
    } catch (Exception e) {
      // A font that fails to load is reported as null.
    }
    List waiting;
    synchronized (INSTANCE) {
      if (typeface != null) {
        cache.put(resId, typeface);
      }
      waiting = pending.remove(resId);
      if (waiting == null) {
        waiting = CollectionsKt.emptyList();
      }
    }
    List delivered = waiting;
    Typeface font = typeface;
    main.post(() -> callAll(delivered, font));
  }

  private static final void callAll(List callbacks, Typeface typeface) {
    Iterator iterator = callbacks.iterator();
    while (iterator.hasNext()) {
      ((Function1) iterator.next()).invoke(typeface);
    }
  }

  public static Thread newThread(Runnable runnable) {
    return createDaemonThread(runnable);
  }

  public static final void invokeCallback(Function1 callback, Typeface typeface) {
    callWith(callback, typeface);
  }

  public static final void notifyCallbacks(List callbacks, Typeface typeface) {
    callAll(callbacks, typeface);
  }

  public static final void loadTypeface(Context context, int resId) {
    loadAndPost(context, resId);
  }
}
