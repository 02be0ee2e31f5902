/*
 * Chooses which paywall item id stays selected. Each item is a Pair of an id and a selected flag.
 * rememberedId returns the current id unchanged while the catalog is loading; otherwise it defers
 * to selectedId.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.repository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class PaywallSelection {
    public static final PaywallSelection INSTANCE = new PaywallSelection();

    private PaywallSelection() {
    }

    public final String rememberedId(List<Pair> items, String currentId, PurchaseCatalogState.Status status) {
        if (status == PurchaseCatalogState.Status.LOADING) {
            // While loading, the items are not inspected, so even a null currentId is returned.
            return currentId;
        }
        return selectedId(items, currentId);
    }

    /**
     * Keeps the current id when exactly one item has it; otherwise returns the id of the
     * first selected item, or else the id of the first item.
     */
    public final String selectedId(List<Pair> items, String currentId) {
        if (items.isEmpty()) {
            return null;
        }
        if (!(currentId == null || items.isEmpty())) {
            int i = 0;
            for (Pair item : items) {
                // Counts the items that carry currentId; the negative check catches int overflow
                // of the count.
                if (Objects.equals(item.getFirst(), currentId) && (i = i + 1) < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
            // Example: currentId "a" with items [(a,false), (a,true)] counts 2 and falls through
            // to the selected-flag search.
            if (i == 1) {
                return currentId;
            }
        }
        Iterable<Pair> iterable = items;
        List selected = new ArrayList();
        for (Pair next : iterable) {
            // Each item's second must be a non-null Boolean, or this throws.
            if (((Boolean) next.getSecond()).booleanValue()) {
                selected.add(next);
            }
        }
        Pair firstSelected = (Pair) CollectionsKt.firstOrNull(selected);
        if (firstSelected != null) {
            String selectedKey = (String) firstSelected.getFirst();
            // A selected item with a null id falls through to the first-item fallback.
            if (selectedKey != null) {
                return selectedKey;
            }
        }
        Iterable<Pair> iterable2 = items;
        List itemIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        for (Pair item : iterable2) {
            itemIds.add((String) item.getFirst());
        }
        // Example: items [(x,false), (y,false)] with currentId "z" give count 0 and no selected
        // item, so "x" is returned; it can be null if the first id is null.
        return (String) CollectionsKt.firstOrNull(itemIds);
    }
}
