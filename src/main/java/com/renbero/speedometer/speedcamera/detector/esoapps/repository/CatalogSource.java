/*
 * Callback-based contract: connect reports a Boolean outcome, and query delivers a
 * CatalogQueryResult for a given Kind.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CatalogSource<T> {
    void connect(final Function1<? super Boolean, Unit> callback);
    void query(final PurchaseCatalogLoader.Kind kind, final Function1<? super CatalogQueryResult<T>, Unit> callback);
}
