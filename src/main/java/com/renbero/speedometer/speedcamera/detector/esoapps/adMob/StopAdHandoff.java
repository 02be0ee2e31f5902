package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

/** Hands out a token that can be claimed exactly once. */
public final class StopAdHandoff {

    private String pending;
    private final Function0 newToken;

    public StopAdHandoff(Function0 newToken) {
        Intrinsics.checkNotNullParameter(newToken, "newToken");
        this.newToken = newToken;
    }

    /**
     * Each issue replaces the pending token, so any earlier token can no longer be claimed.
     */
    public String issue() {
        pending = (String) newToken.invoke();
        return pending;
    }

    /** Returns true only for the first claim presenting the current token. */
    public boolean claim(@Nullable String token) {
        // A null token never matches, and pending is null after a successful claim.
        if (token != null && token.equals(pending)) {
            pending = null;
            return true;
        }
        return false;
    }
}
