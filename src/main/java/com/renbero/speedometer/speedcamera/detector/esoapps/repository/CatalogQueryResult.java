/*
 * Immutable pair of a completion flag and a product list, with value equality over both fields.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.repository;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Products returned by a catalog query and whether the query completed. */
public final class CatalogQueryResult<T> {
    private final boolean complete;
    private final List<T> products;

    public CatalogQueryResult(final boolean complete, final List<? extends T> products) {
        this.complete = complete;
        // The list is stored by reference without copying, so later changes by the caller show
        // through getProducts.
        this.products = (List<T>) products;
    }

    public final boolean getComplete() {
        return complete;
    }

    public final List<T> getProducts() {
        return products;
    }

    @Override
    public int hashCode() {
        // Combines the flag and the list hash, so equal results always hash alike.
        return this.products.hashCode() + (Boolean.hashCode(this.complete) * 31);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatalogQueryResult)) {
            return false;
        }
        CatalogQueryResult catalogQueryResult = (CatalogQueryResult) obj;
        if (this.complete != catalogQueryResult.complete) {
            return false;
        }
        // List.equals compares elements in order; a null products list makes equals and hashCode
        // throw NullPointerException.
        if (!this.products.equals(catalogQueryResult.products)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "CatalogQueryResult(complete=" + this.complete + ", products=" + this.products + ")";
    }

    /** Uses an empty product list when bit 2 of {@code mask} is set. */
    public CatalogQueryResult(boolean complete, List products, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 is checked: mask 2 yields an empty list whatever products was passed, while
        // complete is always taken as given.
        this(complete, (mask & 2) != 0 ? kotlin.collections.CollectionsKt.emptyList() : products);
    }
}
