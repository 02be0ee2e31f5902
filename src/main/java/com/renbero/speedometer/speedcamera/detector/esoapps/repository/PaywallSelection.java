package com.renbero.speedometer.speedcamera.detector.esoapps.repository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import t5.g_2;

import u5.j;

public final class PaywallSelection {
    public static final PaywallSelection INSTANCE = new PaywallSelection();

    private PaywallSelection() {
    }

    /**
     * While loading, the current id is kept as is, even if no item carries it.
     */
    public final String rememberedId(List<g_2> items, String currentId, PurchaseCatalogState.Status status) {
        if (status == PurchaseCatalogState.Status.LOADING) {
            return currentId;
        }
        return selectedId(items, currentId);
    }

    /**
     * Keeps the current id when exactly one item has it; otherwise returns the id of the
     * first selected item, or else the id of the first item.
     */
    public final String selectedId(List<g_2> items, String currentId) {
        if (items.isEmpty()) {
            return null;
        }
        if (!(currentId == null || items.isEmpty())) {
            int i = 0;
            for (g_2 item : items) {
                // Counts items with the current id, and a count wrapping past Integer.MAX_VALUE
                // throws. Two or more matches drop the current id.
                if (Objects.equals(item.a, currentId) && (i = i + 1) < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
            if (i == 1) {
                return currentId;
            }
        }
        Iterable<g_2> iterable = items;
        List selected = new ArrayList();
        for (g_2 next : iterable) {
            // Each item's b must be a non-null Boolean, or this throws.
            if (((Boolean) next.b).booleanValue()) {
                selected.add(next);
            }
        }
        g_2 firstSelected = (g_2) j.m0(selected);
        if (firstSelected != null) {
            String selectedKey = (String) firstSelected.a;
            // A first selected item with a null id falls through to the item-id list instead of
            // returning null.
            if (selectedKey != null) {
                return selectedKey;
            }
        }
        Iterable<g_2> iterable2 = items;
        List itemIds = new ArrayList(u5.l_2.M(iterable2, 10));
        for (g_2 item : iterable2) {
            itemIds.add((String) item.a);
        }
        return (String) j.h0(itemIds);
    }
}
