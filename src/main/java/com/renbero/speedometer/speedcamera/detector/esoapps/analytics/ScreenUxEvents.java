/*
 * Emits screen_view events and drops a resume of the screen last reported; reaching HISTORY
 * through a resume also sends history_opened.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenUxEvents {

    private final Function1 emit;
    private UxScreen last;

    public ScreenUxEvents(Function1<? super UxEvent, Unit> emit) {
        this.emit = emit;
    }

    public final void contextAfterGrant(UxScreen screen) {
        // Always emits, even for the current screen, and records the screen so that its next
        // resume is skipped.
        last = screen;
        emit.invoke(UxEventPolicy.INSTANCE.screen(screen));
    }

    public final void resumed(UxScreen screen) {
        if (last == screen) return;
        last = screen;
        emit.invoke(UxEventPolicy.INSTANCE.screen(screen));
        if (screen == UxScreen.HISTORY) {
            emit.invoke(new UxEvent("history_opened", null, null, 6, null));
        }
    }
}
