package app.ads;

import androidx.lifecycle.X_2;
import androidx.lifecycle.g0_2;

/**
 * Registered with an initializer keyed by this class in IndexedProvider kind 1.
 */
public final class StateHandleViewModel extends g0_2 {
    // The handle is accepted but not stored.
    public StateHandleViewModel(X_2 handle) {
    }
}
