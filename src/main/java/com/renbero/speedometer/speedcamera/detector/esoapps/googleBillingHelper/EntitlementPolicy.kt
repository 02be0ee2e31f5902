/*
 * Decides premium entitlement from Play purchase evidence, checked against fixed sets of in-app
 * and subscription product ids. reconcile() grants when a successful query holds an owned known
 * product. It keeps the current state when a query failed or the outcome is unclear, and revokes
 * only when both queries succeeded with nothing owned, pending or unknown. updateState() maps a
 * purchase-flow callback to a PurchaseUpdateState, and restoreState() maps a restore to one using
 * reconcile().
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.googleBillingHelper

object EntitlementPolicy {
  private val legacyInAppIds = setOf(
    "com.smoothmobile.digitalspeedometer.lifetime.pro",
    "com.smoothmobile.digitalspeedometer..discounted.lifetime.pro",
    "com.smoothmobile.digitalspeedometer.new.lifetime.pro",
  )

  private val legacySubscriptionIds =
    setOf("paywall_subscription", "18weekly", "com.smoothmobile.speedometer.pro")

  private val inAppIds = setOf("15", "16") + legacyInAppIds
  private val subscriptionIds = setOf("11", "12", "13", "14") + legacySubscriptionIds

  private val productIds = inAppIds + subscriptionIds

  enum class State { PURCHASED, PENDING, UNKNOWN }
  enum class Decision { GRANT, REVOKE, KEEP }

  data class Evidence(val products: List<String>, val state: State)
  data class Query(val successful: Boolean, val purchases: List<Evidence> = emptyList())

  fun purchased(evidence: Evidence, ids: Set<String> = productIds): Boolean =
    evidence.state == State.PURCHASED && evidence.products.any(ids::contains)

  fun pending(evidence: Evidence): Boolean =
    evidence.state == State.PENDING && evidence.products.any(productIds::contains)

  fun reconcile(inApp: Query, subscriptions: Query): Decision {
    /**
     * In-app evidence is matched only against in-app ids, so a subscription id returned by the
     * in-app query does not grant.
     */
    if (inApp.successful && inApp.purchases.any { purchased(it, inAppIds) }) return Decision.GRANT
    if (subscriptions.successful && subscriptions.purchases.any { purchased(it, subscriptionIds) }) return Decision.GRANT
    if (!inApp.successful || !subscriptions.successful) return Decision.KEEP
    /**
     * A purchased item that matches none of this query's ids keeps the state instead of revoking;
     * for example, an in-app purchase of "11" gives KEEP.
     */
    if (inApp.purchases.any { it.state == State.PURCHASED && !purchased(it, inAppIds) }) return Decision.KEEP
    if (subscriptions.purchases.any { it.state == State.PURCHASED && !purchased(it, subscriptionIds) }) return Decision.KEEP
    return if ((inApp.purchases + subscriptions.purchases).any { it.state == State.PENDING || it.state == State.UNKNOWN }) Decision.KEEP else Decision.REVOKE
  }

  fun updateState(successful: Boolean, cancelled: Boolean, purchases: List<Evidence>): PurchaseUpdateState = when {
    !successful && cancelled -> PurchaseUpdateState.CANCELLED
    !successful -> PurchaseUpdateState.RETRY_REQUIRED
    // Purchased wins over pending when both appear, and here purchased matches against all known
    // ids, not one kind.
    purchases.any(::purchased) -> PurchaseUpdateState.PURCHASED
    purchases.any(::pending) -> PurchaseUpdateState.PENDING
    else -> PurchaseUpdateState.RETRY_REQUIRED
  }

  fun restoreState(inApp: Query, subscriptions: Query, previous: PurchaseUpdateState): PurchaseUpdateState {
    val decision = reconcile(inApp, subscriptions)
    return when {
      decision == Decision.GRANT -> PurchaseUpdateState.PURCHASED
      (inApp.purchases + subscriptions.purchases).any(::pending) -> PurchaseUpdateState.PENDING
      // A KEEP result leaves an earlier PENDING in place; only a REVOKE decision falls through to
      // IDLE.
      decision == Decision.KEEP && previous == PurchaseUpdateState.PENDING -> PurchaseUpdateState.PENDING
      decision == Decision.KEEP -> PurchaseUpdateState.RETRY_REQUIRED
      else -> PurchaseUpdateState.IDLE
    }
  }
}
