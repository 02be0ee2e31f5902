/*
 * Holds the published status, the ordered products and whether a retry is allowed; the defaults
 * describe a load in progress.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.repository

/** State of the purchase catalog load. */
data class PurchaseCatalogState<T>(
    val status: Status = Status.LOADING,
    val products: List<T> = emptyList(),
    val canRetry: Boolean = false
) {
    enum class Status { LOADING, AVAILABLE, EMPTY, UNAVAILABLE, PARTIAL }
}
