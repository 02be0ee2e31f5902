/*
 * Tracks one app-wide ad phase and the caches that must discard data when it starts. begin issues
 * a numbered token, bumps the shared generation and asks each live registered Cache to invalidate;
 * finish with that token ends the phase. Caches are held through weak references. accepts lets a
 * cache keep a value only if the value carries the current generation, nothing is showing and the
 * last invalidation pass had no failures.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.cmp;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PrivacyAdState {
    public static final PrivacyAdState INSTANCE = new PrivacyAdState();
    /**
     * True when any cache threw during the last invalidate; while set, accepts and notifyReady
     * both refuse.
     */
    private static boolean invalidationFailed;
    private static long sequence;

    private PrivacyAdState() {
    }

    private static boolean isClearedReference(WeakReference c) {
        Intrinsics.checkNotNullParameter(c, "it");
        return c.get() == null;
    }

    /**
     * Matches by identity, so unregister drops every entry for this instance as well as any
     * cleared ones.
     */
    private static boolean isRemovableForCache(PrivacyAdState.Cache cache, WeakReference c) {
        Intrinsics.checkNotNullParameter(c, "it");
        return c.get() == null || c.get() == cache;
    }

    public final boolean getInvalidationFailed() {
        return invalidationFailed;
    }

    private static Long owner = null;
    private static long generation;
    private static final List<WeakReference<PrivacyAdState.Cache>> caches = new ArrayList<>();

    public final boolean getShowing() {
        return owner != null;
    }

    /**
     * Returns null without side effects when ads is false or a phase is already open. Example:
     * sequence 2 becomes 3, and 3 is stored as owner and returned.
     */
    public final Long begin(boolean ads) {
        if (!ads || getShowing()) {
            return null;
        }
        long it = sequence + 1;
        sequence = it;
        owner = Long.valueOf(it);
        invalidate();
        return Long.valueOf(it);
    }

    /**
     * A stale or repeated token returns false and leaves the phase open.
     */
    public final boolean finish(long token) {
        Long l = owner;
        if (l == null || l.longValue() != token) {
            return false;
        }
        owner = null;
        return true;
    }

    public final long getGeneration() {
        return generation;
    }

    /**
     * Example: generation is 7, then begin makes it 8, so accepts(7) stays false even after
     * finish.
     */
    public final boolean accepts(long value) {
        return !getShowing() && !invalidationFailed && value == generation;
    }

    public final void invalidate() {
        generation++;
        // Iterate over a copy of the registered caches; remember whether any of them failed.
        Object list = CollectionsKt.toList(caches);
        Iterator it = ((Iterable) list).iterator();
        boolean failed = false;
        while (it.hasNext()) {
            Object element = it.next();
            WeakReference cache = (WeakReference) element;
            try {
                PrivacyAdState.Cache cacheInvalidation = (PrivacyAdState.Cache) cache.get();
                if (cacheInvalidation != null) {
                    cacheInvalidation.invalidateForPrivacyChange();
                }
            } catch (RuntimeException e2) {
                // A failing cache does not stop the loop, so the remaining caches are still
                // invalidated.
                failed = true;
            }
        }
        // Overwritten rather than accumulated, so a pass with no errors clears an earlier failure.
        invalidationFailed = failed;
    }

    public final void register(PrivacyAdState.Cache cache) {
        Intrinsics.checkNotNullParameter(cache, "cache");
        // Pruning cleared entries keeps the list bounded; registering the same cache twice adds
        // two entries, and unregister removes both.
        CollectionsKt.removeAll(caches, reference -> isClearedReference((WeakReference) reference));
        caches.add(new WeakReference(cache));
    }

    public final void unregister(PrivacyAdState.Cache cache) {
        Intrinsics.checkNotNullParameter(cache, "cache");
        CollectionsKt.removeAll(caches, reference -> isRemovableForCache(cache, (WeakReference) reference));
    }

    public final void notifyReady() {
        if (getShowing() || invalidationFailed) {
            return;
        }
        Object list = CollectionsKt.toList(caches);
        Iterator it = ((Iterable) list).iterator();
        while (it.hasNext()) {
            Object element = it.next();
            WeakReference cr = (WeakReference) element;
            // A throwing cache is skipped so the remaining caches are still notified.
            try {
                PrivacyAdState.Cache cache = (PrivacyAdState.Cache) cr.get();
                if (cache != null) {
                    cache.onPrivacyReady();
                }
            } catch (RuntimeException e) {
            }
        }
    }

    public interface Cache {

        /**
         * Empty body that implementers can delegate onPrivacyReady to when they need no readiness
         * handling.
         */
        public static abstract class DefaultImpls {
            public static void onPrivacyReady(Cache cache) {
            }
        }

        void invalidateForPrivacyChange();

        void onPrivacyReady();
    }
}
