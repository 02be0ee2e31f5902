/*
 * Fixed catalog of three product ids with helpers built on it. ordered sorts fetched products into
 * catalog order, annual narrows offers to the second id before handing them to
 * SubscriptionOfferPolicy, and sameLifetimeTerms checks whether two snapshots of the third id
 * match.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.repository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/** Product ids in display order; the first two are the subscription ids. */
public final class NewPurchaseCatalog {
    public static final NewPurchaseCatalog INSTANCE = new NewPurchaseCatalog();
    private static final List<String> ids = CollectionsKt.listOf(new String[]{"11", "13", "15"});
    /**
     * take(ids, 2) yields "11" and "13"; "15" is left out.
     */
    private static final List<String> subscriptionIds = CollectionsKt.take(ids, 2);

    private NewPurchaseCatalog() {
    }

    public final SubscriptionOfferPolicy.Offer annual(final List<SubscriptionOfferPolicy.Offer> offers) {
        List arrayList = new ArrayList();
        for (SubscriptionOfferPolicy.Offer next : offers) {
            // Only offers whose base plan equals "13" are kept; an empty list is passed on if none
            // match.
            if (Objects.equals(next.getBasePlan(), "13")) {
                arrayList.add(next);
            }
        }
        return SubscriptionOfferPolicy.INSTANCE.selectAnnualBase(arrayList);
    }

    public final List<String> getIds() {
        return ids;
    }

    public final List<String> getSubscriptionIds() {
        return subscriptionIds;
    }

    /** For each id in catalog order, picks the matching product, skipping ids with no match. */
    public final <T> List<T> ordered(List<? extends T> products, Function1<? super T, String> id) {
        Iterable<String> iterable = ids;
        List<T> result = new ArrayList<>();
        for (String productId : iterable) {
            List<T> matches = new ArrayList<>();
            for (T next : products) {
                // id is invoked once per product for each of the three catalog ids, so three times
                // per product.
                if (Objects.equals(id.invoke(next), productId)) {
                    matches.add(next);
                }
            }
            // With duplicates, only the first product for an id is kept. Products whose id is not
            // in the catalog are dropped. Example: products with ids 15, 11, 99 give [the 11
            // product, the 15 product].
            Object match = CollectionsKt.firstOrNull(matches);
            if (match != null) {
                result.add((T) match);
            }
        }
        return result;
    }

    public final boolean sameLifetimeTerms(String oldId, String newId, Long oldAmount, Long newAmount, String oldPrice, String newPrice, String oldCurrency, String newCurrency) {
        // True only when both ids are "15", oldAmount is above zero and equals newAmount, the
        // prices are equal, and the currencies are equal and not blank. A null oldId, oldPrice or
        // oldCurrency throws.
        return oldId.equals("15") && newId.equals(oldId) && oldAmount != null && oldAmount.longValue() > 0 && oldAmount.equals(newAmount) && oldPrice.equals(newPrice) && !StringsKt.isBlank(oldCurrency) && oldCurrency.equals(newCurrency);
    }
}
