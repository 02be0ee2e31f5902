/*
 * Runs one catalog load at a time: refresh connects the source, queries each Kind, and finish
 * merges the per-kind results into one published state. Each callback carries its request number
 * and is dropped once close, invalidate or a newer refresh has moved active or generation on, so
 * late answers cannot overwrite newer state. A scheduled timeout finishes with whatever results
 * have arrived. After a result that is not AVAILABLE, a second timer sets canRetry once
 * retryIntervalMs has passed since the load started.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.repository

/**
 * Loads the subscription and in-app catalogs and publishes their merged state.
 */
class PurchaseCatalogLoader<T>(
    private val source: CatalogSource<T>,
    private val now: () -> Long,
    private val schedule: (Long, () -> Unit) -> () -> Unit,
    private val ordered: (List<T>) -> List<T>,
    private val canRefresh: () -> Boolean,
    private val publish: (PurchaseCatalogState<T>) -> Unit,
    private val timeoutMs: Long = 15_000L,
    private val retryIntervalMs: Long = 3_000L,
    private val foregroundIntervalMs: Long = 30_000L
) {
    enum class Kind { SUBS, INAPP }
    enum class Reason { INITIAL, RETRY, FOREGROUND }

    /** Last published state. */
    var state: PurchaseCatalogState<T> = PurchaseCatalogState()
        private set

    private var generation = 0L
    /**
     * Request number of the load in flight, or null when none is running; refresh will not start
     * while it is set.
     */
    private var active: Long? = null
    /**
     * Start time of the last load; refresh uses it to throttle, and finish uses it to delay
     * canRetry.
     */
    private var startedAt: Long? = null
    private var closed = false
    private var cancelTimeout: (() -> Unit)? = null
    private var cancelRetry: (() -> Unit)? = null

    private fun emit(next: PurchaseCatalogState<T>) {
        state = next
        publish.invoke(next)
    }

    private fun finish(request: Long, results: MutableMap<Kind, CatalogQueryResult<T>>) {
        if (active != request || closed) return
        active = null
        cancelTimeout?.invoke(); cancelTimeout = null
        // A kind with no result, as after a timeout or a failed connect, adds no products and
        // makes the load incomplete.
        val products = Kind.entries.flatMap { results[it]?.products.orEmpty() }
            .let(ordered::invoke)
        val complete = Kind.entries.all { results[it]?.complete == true }
        // Example: subs complete with two products and inapp missing after a timeout gives
        // PARTIAL; both kinds complete with no products gives EMPTY.
        val status = when {
            !complete && products.isNotEmpty() -> PurchaseCatalogState.Status.PARTIAL
            !complete -> PurchaseCatalogState.Status.UNAVAILABLE
            products.isEmpty() -> PurchaseCatalogState.Status.EMPTY
            else -> PurchaseCatalogState.Status.AVAILABLE
        }
        // Example: with retryIntervalMs 3000 and finish 1200 ms after the start, remaining is
        // 1800, so canRetry stays false and a retry timer is set for 1800 ms.
        val remaining = (retryIntervalMs - (now.invoke() - startedAt!!)).coerceAtLeast(0L)
        emit(
            PurchaseCatalogState(
                status = status,
                products = products,
                canRetry = status != PurchaseCatalogState.Status.AVAILABLE && remaining == 0L
            )
        )
        if (status != PurchaseCatalogState.Status.AVAILABLE && remaining > 0L) {
            cancelRetry = schedule.invoke(remaining) { markTimedOut(request) }
        }
    }

    private fun markTimedOut(request: Long, ) {
        // Ignored if a newer load has started or a load is still running.
        if (closed || generation != request || active != null) return
        emit(state.copy(canRetry = true))
    }

    private fun receiveQueryResult(kind: Kind,
        request: Long,
        results: MutableMap<Kind, CatalogQueryResult<T>>,
        result: CatalogQueryResult<T>) {
        receive(request, results, kind, result)
    }

    private fun receive(request: Long,
        results: MutableMap<Kind, CatalogQueryResult<T>>,
        kind: Kind,
        result: CatalogQueryResult<T>
    ) {
        // The first result per kind wins; duplicates and stale callbacks are dropped.
        if (closed || active != request || results.containsKey(kind)) return
        results[kind] = result
        if (results.size == Kind.entries.size) finish(request, results)
    }

    fun close() {
        if (closed) return
        closed = true
        generation++; active = null
        cancelTimeout?.invoke(); cancelTimeout = null
        cancelRetry?.invoke(); cancelRetry = null
    }

    fun invalidate() {
        if (closed) return
        generation++; active = null; startedAt = null
        cancelTimeout?.invoke(); cancelTimeout = null
        cancelRetry?.invoke(); cancelRetry = null
        emit(PurchaseCatalogState())
    }

    fun refresh(reason: Reason): Boolean {
        if (closed || active != null || !canRefresh.invoke()) return false
        val elapsed = startedAt?.let { now.invoke() - it }
        // A foreground refresh of a catalog that is already available waits foregroundIntervalMs;
        // any other refresh waits retryIntervalMs since the last start.
        val interval = if (reason == Reason.FOREGROUND &&
            state.status == PurchaseCatalogState.Status.AVAILABLE) {
            foregroundIntervalMs
        } else retryIntervalMs
        if (elapsed != null && elapsed < interval) return false
        cancelRetry?.invoke(); cancelRetry = null

        val request = generation + 1
        generation = request
        active = request
        startedAt = now.invoke()
        emit(PurchaseCatalogState())
        val results = mutableMapOf<Kind, CatalogQueryResult<T>>()
        var connected = false
        // The timeout shares the results map, so it finishes with whichever kinds have answered.
        cancelTimeout = schedule.invoke(timeoutMs) { finish(request, results) }
        try {
            source.connect { ready ->
                if (closed || active != request || connected) return@connect
                connected = true
                if (!ready) { finish(request, results); return@connect }
                Kind.entries.forEach { kind ->
                    try {
                        source.query(kind) { result ->
                            receiveQueryResult(kind, request, results, result)
                        }
                    } catch (_: Exception) {
                        // A query that throws counts as an incomplete, empty result for that kind.
                        receive(request, results, kind, CatalogQueryResult(false, emptyList()))
                    }
                }
            }
        } catch (_: Exception) {
            // If connect throws, finish runs with no results and publishes UNAVAILABLE.
            finish(request, results)
        }
        return true
    }
}
