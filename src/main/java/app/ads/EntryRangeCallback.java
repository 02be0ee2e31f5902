/*
 * Handles one entry by marking the shared pop flag and adding the entry to the controller. Each
 * call also receives the slice of finalEntries that runs from the shared index up to and including
 * this entry.
 */
package app.ads;

import android.os.Bundle;

import collections.EmptyListValue;

import core.UnitValue;

import function.Callback;

import java.util.ArrayList;
import java.util.List;

import navigation.Destination;
import navigation.NavEntry;

import runtime.BooleanHolder;
import runtime.IntHolder;

public final class EntryRangeCallback implements Callback {
    public final BooleanHolder $receivedPop;
    public final ArrayList $finalEntries;
    public final IntHolder $index;
    public final BackStackController this$0;
    public final Bundle $finalArgs;

    public EntryRangeCallback(BooleanHolder receivedPop, ArrayList finalEntries, IntHolder index,
            BackStackController controller, Bundle finalArgs) {
        this.$receivedPop = receivedPop;
        this.$finalEntries = finalEntries;
        this.$index = index;
        this.this$0 = controller;
        this.$finalArgs = finalArgs;
    }

    @Override
    public final Object invoke(Object argument) {
        NavEntry entry = (NavEntry) argument;
        this.$receivedPop.value = true;
        ArrayList entries = this.$finalEntries;
        // The slice starts at the shared index and ends just after this entry, and the index then
        // moves past it. With index 0 and the entry at position 2, the slice is items 0 to 2 and
        // the index becomes 3. An entry not found in the list gets an empty list and leaves the
        // index unchanged.
        int indexOf = entries.indexOf(entry);
        List list;
        if (indexOf != -1) {
            IntHolder index = this.$index;
            int start = index.value;
            int end = indexOf + 1;
            list = entries.subList(start, end);
            index.value = end;
        } else {
            list = EmptyListValue.INSTANCE;
        }
        Destination destination = entry.destination;
        this$0.addEntry(destination, $finalArgs, entry, list);
        return UnitValue.INSTANCE;
    }
}
