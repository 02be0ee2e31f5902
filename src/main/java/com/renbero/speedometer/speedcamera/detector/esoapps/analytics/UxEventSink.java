/*
 * Gate for outgoing analytics: each event is sent only if the allowed check passes at the moment
 * it is emitted.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.analytics;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class UxEventSink {

    private final Function0 allowed;
    private final Function1 send;

    public UxEventSink(Function0<Boolean> allowed, Function1<? super UxEvent, Unit> send) {
        this.allowed = allowed;
        this.send = send;
    }

    public final void emit(UxEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (((Boolean) allowed.invoke()).booleanValue()) {
            // Exceptions from sending are swallowed, so a failing send does not reach the caller
            // and the event is lost.
            try {
                send.invoke(event);
            } catch (Exception unused) {
            }
        }
    }
}
