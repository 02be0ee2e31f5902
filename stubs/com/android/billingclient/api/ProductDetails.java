// Stand-in for com.android.billingclient:billing (not rebuilt): the members the app calls.
// Built from one entry of billing-products.json: a one-time product carries its price, a
// subscription one base-plan offer with a single recurring phase.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final OneTimePurchaseOfferDetails oneTime;
    private final List<SubscriptionOfferDetails> offers;

    ProductDetails(JSONObject item) {
        productId = item.optString("productId");
        productType = item.optString("type");
        long micros = item.optLong("priceMicros");
        String price = item.optString("formattedPrice"), currency = item.optString("currency");
        if (BillingClient.ProductType.INAPP.equals(productType)) {
            oneTime = new OneTimePurchaseOfferDetails(price, micros, currency);
            offers = null;
        } else {
            oneTime = null;
            PricingPhase phase = new PricingPhase(price, micros, currency, item.optString("billingPeriod"));
            // Any product not typed INAPP gets exactly one offer holding one phase, while the
            // library lists every offer and phase the Play Console defines for it.
            offers = Collections.singletonList(new SubscriptionOfferDetails(item.optString("basePlanId"), item.optString("offerToken"), new PricingPhases(Collections.singletonList(phase))));
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTime;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    /** The price both a one-time offer and a pricing phase carry. */
    abstract static class Price {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        Price(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }

    public static final class OneTimePurchaseOfferDetails extends Price {
        OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            super(formattedPrice, priceAmountMicros, priceCurrencyCode);
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String basePlanId, String offerToken, PricingPhases pricingPhases) {
            this.basePlanId = basePlanId;
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        /** Base-plan offers have no offer id. */
        public String getOfferId() {
            return null;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }

        public InstallmentPlanDetails getInstallmentPlanDetails() {
            // Always null here, while the library returns the plan's details for installment
            // subscriptions.
            return null;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    /** A phase that renews until cancelled (recurrence mode 1, no cycle count). */
    public static final class PricingPhase extends Price {
        private final String billingPeriod;

        PricingPhase(String formattedPrice, long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
            super(formattedPrice, priceAmountMicros, priceCurrencyCode);
            this.billingPeriod = billingPeriod;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public int getRecurrenceMode() {
            // Fixed at 1 for every phase, while the library reports each phase's own mode, such as
            // 2 for a finite run or 3 for no recurrence.
            return 1;
        }

        public int getBillingCycleCount() {
            return 0;
        }
    }

    public static final class InstallmentPlanDetails {
    }
}
