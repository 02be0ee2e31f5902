package com.renbero.speedometer.speedcamera.detector.esoapps.repository

/**
 * Maps one catalog query response. The result is complete only when every fetched and
 * unfetched entry has a requested id of the requested type and appears exactly once,
 * every unfetched entry has status 4, and no model conversion throws. Models for which
 * eligibleModel returns null are dropped.
 */
object CatalogResponseMapper {
    data class Fetched<T>(val id: String, val type: String, val details: T)
    data class Unfetched(val id: String, val type: String, val status: Int)

    fun <D, T : Any> map(
        success: Boolean,
        requestedIds: Set<String>,
        requestedType: String,
        fetched: List<Fetched<D>>,
        unfetched: List<Unfetched>,
        eligibleModel: (D) -> T?
    ): CatalogQueryResult<T> {
        /**
         * A failed response carries no products, not even the fetched ones.
         */
        if (!success) return CatalogQueryResult(false, emptyList())

        val fetchedIds = fetched.map { it.id }
        val unfetchedIds = unfetched.map { it.id }
        val ids = fetchedIds + unfetchedIds
        /**
         * Counts span both lists, so an id in both, or twice in one, fails the exactly-once check
         * for every copy: ids [a, a, b] give a=2 and mark both a entries incomplete.
         */
        val idCounts = ids.groupingBy { it }.eachCount()
        var complete = true
        val products = ArrayList<T>()
        fetched.forEach { item ->
            if (item.id !in requestedIds ||
                item.type != requestedType ||
                idCounts[item.id] != 1
            ) {
                complete = false
                // Skips only this entry; later entries can still add products to an incomplete
                // result.
                return@forEach
            }
            try {
                eligibleModel(item.details)?.let { products += it }
            } catch (_: Exception) {
                // Treat a SDK/model failure as an uncertain offer rather than success.
                complete = false
            }
        }
        unfetched.forEach { item ->
            if (item.id !in requestedIds ||
                item.type != requestedType ||
                idCounts[item.id] != 1 ||
                item.status != FAILURE_DOCUMENT_NOT_FOUND
            ) {
                complete = false
            }
        }
        return CatalogQueryResult(complete, products)
    }

    private const val FAILURE_DOCUMENT_NOT_FOUND = 4
}
