/*
 * Handles one entry by setting the shared navigated flag and adding the entry to the controller.
 * The callback's own destination and finalArgs are used, with an empty list.
 */
package app.ads;

import android.os.Bundle;

import collections.EmptyListValue;

import core.UnitValue;

import function.Callback;

import navigation.Destination;
import navigation.NavEntry;

import runtime.BooleanHolder;

public final class LifecycleCallback implements Callback {
    public final BooleanHolder $navigated;
    public final BackStackController this$0;
    public final Destination $destination;
    public final Bundle $finalArgs;

    public LifecycleCallback(BooleanHolder navigated, BackStackController controller, Destination destination,
            Bundle finalArgs) {
        this.$navigated = navigated;
        this.this$0 = controller;
        this.$destination = destination;
        this.$finalArgs = finalArgs;
    }

    @Override
    public final Object invoke(Object argument) {
        NavEntry entry = (NavEntry) argument;
        this.$navigated.value = true;
        EmptyListValue emptyList = EmptyListValue.INSTANCE;
        // The destination passed is the one captured when the callback was built, not the entry's
        // own destination.
        this$0.addEntry($destination, $finalArgs, entry, emptyList);
        return UnitValue.INSTANCE;
    }
}
