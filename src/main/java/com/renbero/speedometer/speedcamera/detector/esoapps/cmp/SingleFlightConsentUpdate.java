/*
 * Lets several callers share one outstanding consent update while only the most recent caller
 * receives its result. join starts a numbered request only when none is pending and replaces the
 * single listener with a new subscriber id. The returned Join tells the caller whether it must
 * launch the work itself. complete delivers the response for the matching request id, and detach
 * lets a subscriber withdraw without removing a newer one.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.cmp;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SingleFlightConsentUpdate<T> {
    private Long request = null;
    private long sequence = 0;
    /**
     * Pair of subscriber id and callback; only one is kept, so an earlier joiner's callback is
     * dropped when another caller joins.
     */
    private Pair listener = null;
    private long subscriberSequence = 0;

    public final Long getRequestToken() {
        return this.request;
    }

    public final boolean getPending() {
        return this.request != null;
    }

    /**
     * Example: a first join gives request 1, subscriber 1, start true; a second join before
     * completion gives request 1, subscriber 2, start false.
     */
    public final SingleFlightConsentUpdate.Join join(Function1<? super T, Unit> onComplete) {
        Intrinsics.checkNotNullParameter(onComplete, "callback");
        boolean startRequest = this.request == null;
        if (startRequest) {
            this.request = Long.valueOf(this.sequence + 1);
            this.sequence++;
        }
        this.subscriberSequence++;
        this.listener = new Pair(Long.valueOf(this.subscriberSequence), onComplete);
        Long lRequest = this.request;
        Intrinsics.checkNotNull(lRequest);
        return new SingleFlightConsentUpdate.Join(lRequest.longValue(), this.subscriberSequence, startRequest);
    }

    public final void detach(long subscriber) {
        Pair current = this.listener;
        if (current == null) {
            return;
        }
        // Only the current subscriber id clears the listener, so detach(1) after subscriber 2 has
        // joined does nothing.
        if (((Number) current.getFirst()).longValue() == subscriber) {
            this.listener = null;
        }
    }

    public final boolean complete(long request, T responseInfo) {
        Long l = this.request;
        if (l == null || l.longValue() != request) {
            return false;
        }
        Pair current = this.listener;
        Function1 callback = current != null ? (Function1) current.getSecond() : null;
        // State is cleared before the callback runs, so the callback can join and start a fresh
        // request; completing the same id again returns false.
        this.request = null;
        this.listener = null;
        if (callback != null) {
            callback.invoke(responseInfo);
        }
        return true;
    }

    public static final class Join {
        private final long request;
        private final boolean start;
        private final long subscriber;

        public Join(long request, long subscriber, boolean start) {
            this.request = request;
            this.subscriber = subscriber;
            this.start = start;
        }

        public final long getRequest() {
            return this.request;
        }

        public final boolean getStart() {
            return this.start;
        }

        public final long getSubscriber() {
            return this.subscriber;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SingleFlightConsentUpdate.Join)) {
                return false;
            }
            SingleFlightConsentUpdate.Join join = (SingleFlightConsentUpdate.Join) other;
            if (this.request != join.request) {
                return false;
            }
            if (this.subscriber != join.subscriber) {
                return false;
            }
            return this.start == join.start;
        }

        @Override
        public int hashCode() {
            // Combines the same three fields that equals compares, using the usual factor of 31.
            int result = Long.hashCode(this.request);
            return (((result * 31) + Long.hashCode(this.subscriber)) * 31) + Boolean.hashCode(this.start);
        }

        @Override
        public String toString() {
            return "Join(request=" + this.request + ", subscriber=" + this.subscriber + ", start=" + this.start + ")";
        }
    }
}
