/*
 * Handles one popped entry by setting both shared flags to true and passing the entry, the
 * saveState choice and the saved-states queue to the controller's popEntry.
 */
package app.ads;

import collections.EntryQueue;

import core.UnitValue;

import function.Callback;

import navigation.NavEntry;

import runtime.BooleanHolder;

public final class EntryCallback implements Callback {
    public final BooleanHolder $entry;
    public final BooleanHolder $receivedPop;
    public final BackStackController this$0;
    public final boolean $saveState;
    public final EntryQueue this$1;

    public EntryCallback(BooleanHolder entry, BooleanHolder receivedPop, BackStackController controller,
            boolean saveState, EntryQueue savedStates) {
        this.$entry = entry;
        this.$receivedPop = receivedPop;
        this.this$0 = controller;
        this.$saveState = saveState;
        this.this$1 = savedStates;
    }

    @Override
    public final Object invoke(Object argument) {
        NavEntry entry = (NavEntry) argument;
        // The flags are shared holders, so whoever created this callback sees the changes after it
        // runs.
        $entry.value = true;
        $receivedPop.value = true;
        this$0.popEntry(entry, $saveState, this$1);
        return UnitValue.INSTANCE;
    }
}
