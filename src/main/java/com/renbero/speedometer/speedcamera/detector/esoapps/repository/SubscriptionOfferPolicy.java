/*
 * Chooses which subscription offer to present from a list of offers, each made of ordered pricing
 * phases. valid is the gate used by select and selectAnnualBase. An offer passes only with a
 * non-blank token and base plan, no installment flag, one currency across all phases, well-formed
 * ISO 8601-style periods, and a final phase at a positive price for the requested period with
 * recurrence 1 and zero cycles. select narrows the valid offers to one shared base plan, then to
 * one offer matching a Preference, falling back to the lone base offer; hasTrial and
 * exactTrialDays read the leading free phases. No mutable state is kept.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.repository;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class SubscriptionOfferPolicy {
   /**
    * Shared singleton; select calls valid and hasTrial through it, so the object holds nothing per
    * call.
    */
   public static final SubscriptionOfferPolicy INSTANCE = new SubscriptionOfferPolicy();

   private SubscriptionOfferPolicy() {
   }

   /**
    * Sums the length of the leading zero-price phases in days, returning 0 when the offer has no
    * trial or when any trial phase cannot be measured exactly. For example, phases P1W with 2
    * cycles then P3D with 1 cycle, both free, give 7*1*2 + 1*3*1 = 17 days.
    */
   public final int exactTrialDays(Offer o) {
      Intrinsics.checkNotNullParameter(o, "o");
      if (this.hasTrial(o)) {
         Iterable phases = o.getPhases();
         ArrayList trialPhases = new ArrayList();

         // leading free phases
         for (Object item : phases) {
            // Stops at the first phase with a nonzero price, so a free phase that follows a paid
            // one is never counted.
            if (((Phase)item).getMicros() != 0L) {
               break;
            }

            trialPhases.add(item);
         }

         long totalDays = 0L;

         for (Phase phase : (List<Phase>)trialPhases) {
            // Only day and week units are accepted; a free phase such as P1M makes the whole
            // result 0 rather than being skipped, because months have no fixed day count.
            Pattern pattern = Pattern.compile("P([1-9][0-9]*)([DW])");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            String input = phase.getPeriod();
            Intrinsics.checkNotNullParameter(input, "input");
            Matcher nativeMatcher = pattern.matcher(input);
            Intrinsics.checkNotNullExpressionValue(nativeMatcher, "matcher(...)");
            Matcher match = !nativeMatcher.matches() ? null : nativeMatcher;
            if (match == null) {
               return 0;
            }

            Long n = StringsKt.toLongOrNull(match.group(1));
            if (n == null) {
               return 0;
            }

            long nInt = n;
            // The count must fit in an Int before the overflow checks below, which assume this
            // range.
            if (nInt > 2147483647L) {
               return 0;
            }

            int unitDays = Intrinsics.areEqual(match.group(2), "W") ? 7 : 1;
            // A non-positive cycle count yields 0, which also keeps the division on the next line
            // from dividing by zero.
            if (phase.getCycles() <= 0) {
               return 0;
            }

            // Largest n for which n * unitDays * cycles stays within Int range; for a week unit
            // with 2 cycles that is 2147483647 / 7 / 2 = 153391689.
            long maxForThisUnit = 2147483647L / (long)unitDays / phase.getCycles();
            if (nInt > maxForThisUnit) {
               return 0;
            }

            long totalForThisUnit = nInt * (long)unitDays * phase.getCycles();
            totalDays += totalForThisUnit;
            // The running total across phases is checked too, since each product can fit on its
            // own while their sum overflows.
            if (totalDays > 2147483647L) {
               return 0;
            }
         }

         return (int)totalDays;
      } else {
         return 0;
      }
   }

   /**
    * False for an offer with no phases; otherwise true only when the first phase costs exactly
    * zero micros.
    */
   public final boolean hasTrial(Offer o) {
      Intrinsics.checkNotNullParameter(o, "o");
      Phase first = (Phase)CollectionsKt.firstOrNull(o.getPhases());
      return first != null && first.getMicros() == 0L;
   }

   /**
    * Compares base plan, offer id, the phase lists element by element through Phase.equals, and
    * the installment flag. The token is left out, so two offers with different tokens but
    * identical terms count as the same.
    */
   public final boolean sameTerms(Offer a, Offer b) {
      Intrinsics.checkNotNullParameter(a, "a");
      Intrinsics.checkNotNullParameter(b, "b");
      return Intrinsics.areEqual(a.getBasePlan(), b.getBasePlan())
         && Intrinsics.areEqual(a.getOfferId(), b.getOfferId())
         && Intrinsics.areEqual(a.getPhases(), b.getPhases())
         && a.getInstallment() == b.getInstallment();
   }

   /**
    * Returns null unless every valid offer for the period shares a single base plan. It then picks
    * the one offer matching the preference; if zero or several match, it falls back to the single
    * base offer, and returns null when that is not unique either.
    */
   public final Offer select(List<Offer> offers, String period, Preference preference) {
      Intrinsics.checkNotNullParameter(offers, "offers");
      Intrinsics.checkNotNullParameter(period, "period");
      Intrinsics.checkNotNullParameter(preference, "preference");
      ArrayList validOffers = new ArrayList();

      for (Object element : offers) {
         if (INSTANCE.valid((Offer)element, period)) {
            validOffers.add(element);
         }
      }

      ArrayList basePlans = new ArrayList(CollectionsKt.collectionSizeOrDefault(validOffers, 10));

      for (Object item : validOffers) {
         basePlans.add(((Offer)item).getBasePlan());
      }

      // An empty valid list gives a set of size 0 and two base plans give size 2; both return null
      // before any preference is checked.
      if (CollectionsKt.toSet(basePlans).size() != 1) {
         return null;
      } else {
         ArrayList preferred = new ArrayList();

         for (Object element : validOffers) {
            Offer o = (Offer)element;
            boolean match = false;
            switch (preference) {
               case TRIAL:
                  match = INSTANCE.hasTrial(o);
                  break;
               // Paid intro means the first phase is not free and at least one phase precedes the
               // final recurring one.
               case PAID_INTRO:
                  if (!INSTANCE.hasTrial(o) && o.getPhases().size() > 1) {
                     match = true;
                  } else {
                     match = false;
                  }
                  break;
               case BASE:
                  // Base means no offer id (null or blank) and a single phase, which valid has
                  // already required to be the recurring one.
                  if (o.getOfferId() == null || StringsKt.isBlank(o.getOfferId())) {
                     if (o.getPhases().size() == 1) {
                        match = true;
                     } else {
                        match = false;
                     }
                  } else {
                     match = false;
                  }
                  break;
               default:
                  throw new NoWhenBranchMatchedException();
            }

            if (match) {
               preferred.add(element);
            }
         }

         // Only an unambiguous match wins; with two trial offers, for example, the choice falls
         // through to the base offer.
         if (preferred.size() == 1) {
            return (Offer)CollectionsKt.single(preferred);
         } else {
            ArrayList baseOffers = new ArrayList();

            for (Object element : validOffers) {
               Offer o = (Offer)element;
               boolean isBase;
               if ((o.getOfferId() == null || StringsKt.isBlank(o.getOfferId()))
                  && o.getPhases().size() == 1) {
                  isBase = true;
               } else {
                  isBase = false;
               }

               if (isBase) {
                  baseOffers.add(element);
               }
            }

            // Null when there is no base offer or more than one.
            return (Offer)CollectionsKt.singleOrNull(baseOffers);
         }
      }
   }

   /**
    * Picks the one offer that is a plain yearly plan, or null when there are none or several.
    */
   public final Offer selectAnnualBase(List<Offer> offers) {
      Intrinsics.checkNotNullParameter(offers, "offers");
      ArrayList annualOffers = new ArrayList();

      for (Object element : offers) {
         Offer it = (Offer)element;
         // Unlike select, this requires offerId to be exactly null; a blank offer id is not
         // accepted. The phase period must be P1Y or P12M and is also passed to valid as the
         // required final period.
         if (it.getOfferId() == null
            && it.getPhases().size() == 1
            && ArraysKt.toSet(new String[]{"P1Y", "P12M"}).contains(((Phase)CollectionsKt.single(it.getPhases())).getPeriod())
            && INSTANCE.valid(it, ((Phase)CollectionsKt.single(it.getPhases())).getPeriod())) {
            annualOffers.add(element);
         }
      }

      return (Offer)CollectionsKt.singleOrNull(annualOffers);
   }

   /**
    * Checks run cheapest first and any failure returns false: offer-level fields, then the final
    * phase, then the shared currency, then each phase's format, then the phases before the last.
    */
   public final boolean valid(Offer o, String period) {
      Intrinsics.checkNotNullParameter(o, "o");
      Intrinsics.checkNotNullParameter(period, "period");
      if (!StringsKt.isBlank(o.getToken())
         && !StringsKt.isBlank(o.getBasePlan())
         && !o.getInstallment()
         && !o.getPhases().isEmpty()) {
         // The last phase is the ongoing price: it must match the requested period, cost more than
         // zero, have recurrence 1 and zero cycles.
         Phase fin = (Phase)CollectionsKt.last(o.getPhases());
         if (Intrinsics.areEqual(fin.getPeriod(), period) && fin.getMicros() > 0L && fin.getRecurrence() == 1 && fin.getCycles() == 0) {
            Iterable phases = o.getPhases();
            ArrayList currencies = new ArrayList(CollectionsKt.collectionSizeOrDefault(phases, 10));

            for (Object item : phases) {
               currencies.add(((Phase)item).getCurrency());
            }

            // Mixed currencies, for example a trial in one currency and a price in another, give a
            // set larger than 1 and reject the offer.
            if (CollectionsKt.toSet(currencies).size() == 1) {
               List<Phase> phaseList = o.getPhases();
               if (phaseList != null && phaseList.isEmpty()) {
                  List<Phase> allPhases = o.getPhases();
                  Intrinsics.checkNotNullParameter(allPhases, "<this>");
                  int count = allPhases.size() - 1;
                  List validUnits = CollectionsKt.take(allPhases, count < 0 ? 0 : count);
                  if (validUnits.isEmpty()) {
                     return true;
                  }

                  for (Object element : validUnits) {
                     Phase it = (Phase)element;
                     if (it.getRecurrence() != 2 || it.getCycles() <= 0) {
                        return false;
                     }
                  }

                  return true;
               }

               // Each phase must have non-negative micros, non-blank price and currency, and a
               // period matching P<n><unit> with n fitting in an Int; the loop continues only when
               // all of these hold.
               for (Object element : phaseList) {
                  Phase phase = (Phase)element;
                  if (phase.getMicros() >= 0L && !StringsKt.isBlank(phase.getPrice()) && !StringsKt.isBlank(phase.getCurrency())) {
                     // Unlike exactTrialDays, months and years are allowed here because only the
                     // format is being checked.
                     Pattern pattern = Pattern.compile("P[1-9][0-9]*[DWMY]");
                     Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                     String input = phase.getPeriod();
                     Intrinsics.checkNotNullParameter(input, "input");
                     if (pattern.matcher(input).matches()) {
                        // the number between 'P' and the unit letter must fit in an Int
                        String digits = StringsKt.drop(StringsKt.dropLast(phase.getPeriod(), 1), 1);
                        CharsKt.checkRadix(10);
                        // The digits between 'P' and the unit are parsed to an Int, or to null
                        // when they overflow; for example P2147483648D yields null and the offer
                        // is rejected.
                        int length = digits.length();
                        Integer amount;
                        parsed: {
                           invalid: {
                              if (length != 0) {
                                 char first = digits.charAt(0);
                                 // Lower bound for a non-negative number: the value is built as a
                                 // negative and may not go below -2147483647.
                                 int limit = -2147483647;
                                 int index;
                                 int negative;
                                 if (first < '0') {
                                    if (length == 1) {
                                       break invalid;
                                    }

                                    if (first == '+') {
                                       negative = 0;
                                       index = 1;
                                    } else {
                                       if (first != '-') {
                                          break invalid;
                                       }

                                       limit = Integer.MIN_VALUE;
                                       index = 1;
                                       negative = index;
                                    }
                                 } else {
                                    index = 0;
                                    negative = index;
                                 }

                                 // accumulated as a negative value to cover Integer.MIN_VALUE
                                 int result = 0;
                                 // A coarse first threshold; the first time result drops below it,
                                 // it is tightened to limit / 10, and a result below that means
                                 // one more digit would overflow.
                                 int limitBeforeMul = -59652323;
                                 while (true) {
                                    if (index >= length) {
                                       amount = negative != 0 ? Integer.valueOf(result) : Integer.valueOf(-result);
                                       break parsed;
                                    }

                                    int digit = Character.digit((int)digits.charAt(index), 10);
                                    if (digit < 0) {
                                       break;
                                    }

                                    if (result < limitBeforeMul) {
                                       if (limitBeforeMul != -59652323) {
                                          break;
                                       }

                                       limitBeforeMul = limit / 10;
                                       if (result < limitBeforeMul) {
                                          break;
                                       }
                                    }

                                    int shifted = result * 10;
                                    // Checks that subtracting the next digit stays at or above
                                    // limit; otherwise parsing stops with null.
                                    if (shifted < limit + digit) {
                                       break;
                                    }

                                    result = shifted - digit;
                                    index++;
                                 }
                              }
                           }

                           amount = null;
                        }

                        // A parsed amount moves on to the next phase; null means the number did
                        // not fit.
                        if (amount != null) {
                           continue;
                        }

                        return false;
                     }
                  }

                  return false;
               }

               // Every phase except the last must have recurrence 2 and a positive cycle count; an
               // offer with only the final phase passes at once.
               List<Phase> allPhases = o.getPhases();
               Intrinsics.checkNotNullParameter(allPhases, "<this>");
               int count = allPhases.size() - 1;
               List validUnitsx = CollectionsKt.take(allPhases, count < 0 ? 0 : count);
               if (validUnitsx.isEmpty()) {
                  return true;
               }

               for (Object element : validUnitsx) {
                  Phase phase = (Phase)element;
                  if (phase.getRecurrence() != 2 || phase.getCycles() <= 0) {
                     return false;
                  }
               }

               return true;
            }
         }
      }

      return false;
   }

   /**
    * Immutable value holding one offer: base plan, optional offer id, token, ordered phases and
    * installment flag. Only offerId may be null; the other references are checked on construction.
    */
   public static final class Offer {
      private final String basePlan;
      private final String offerId;
      private final String token;
      private final List<Phase> phases;
      private final boolean installment;

      public Offer(String basePlan, String offerId, String token, List<Phase> phases, boolean installment) {
         Intrinsics.checkNotNullParameter(basePlan, "basePlan");
         Intrinsics.checkNotNullParameter(token, "token");
         Intrinsics.checkNotNullParameter(phases, "phases");
         this.basePlan = basePlan;
         this.offerId = offerId;
         this.token = token;
         this.phases = phases;
         this.installment = installment;
      }

      public final String getBasePlan() {
         return this.basePlan;
      }

      public final boolean getInstallment() {
         return this.installment;
      }

      public final String getOfferId() {
         return this.offerId;
      }

      public final List<Phase> getPhases() {
         return this.phases;
      }

      public final String getToken() {
         return this.token;
      }

      @Override
      public int hashCode() {
         // Combines all five fields with the usual multiplier of 31, with a null offerId
         // contributing 0, consistent with equals.
         int baseHash = this.basePlan.hashCode() * 31;
         String offerId = this.offerId;
         int withToken = (((baseHash + (offerId == null ? 0 : offerId.hashCode())) * 31) + this.token.hashCode()) * 31;
         int withPhases = (this.phases.hashCode() + withToken) * 31;
         return Boolean.hashCode(this.installment) + withPhases;
      }

      @Override
      public String toString() {
         return new StringBuilder("Offer(basePlan=").append(this.basePlan).append(", offerId=").append(this.offerId)
               .append(", token=").append(this.token).append(", phases=").append(this.phases).append(", installment=")
               .append(this.installment).append(')').toString();
      }

      @Override
      public boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof Offer)) {
            return false;
         }
         Offer offer = (Offer)o;
         if (!Intrinsics.areEqual(this.basePlan, offer.basePlan)) {
            return false;
         }
         if (!Intrinsics.areEqual(this.offerId, offer.offerId)) {
            return false;
         }
         if (!Intrinsics.areEqual(this.token, offer.token)) {
            return false;
         }
         if (!Intrinsics.areEqual(this.phases, offer.phases)) {
            return false;
         }
         return this.installment == offer.installment;
      }
   }

   /**
    * Immutable pricing step: price in micros and as text, currency, period string, cycle count and
    * recurrence code. The offer-selection rules read micros, period, cycles and recurrence, and
    * valid also requires non-blank price and currency.
    */
   public static final class Phase {
      private final long micros;
      private final String price;
      private final String currency;
      private final String period;
      private final int cycles;
      private final int recurrence;

      public Phase(long micros, String price, String currency, String period, int cycles, int recurrence) {
         Intrinsics.checkNotNullParameter(price, "price");
         Intrinsics.checkNotNullParameter(currency, "currency");
         Intrinsics.checkNotNullParameter(period, "period");
         this.micros = micros;
         this.price = price;
         this.currency = currency;
         this.period = period;
         this.cycles = cycles;
         this.recurrence = recurrence;
      }

      public final String getCurrency() {
         return this.currency;
      }

      public final int getCycles() {
         return this.cycles;
      }

      public final long getMicros() {
         return this.micros;
      }

      public final String getPeriod() {
         return this.period;
      }

      public final String getPrice() {
         return this.price;
      }

      public final int getRecurrence() {
         return this.recurrence;
      }

      @Override
      public int hashCode() {
         // Folds all six fields in declaration order with the multiplier 31, matching the fields
         // compared in equals.
         int withPeriod = (((((Long.hashCode(this.micros) * 31) + this.price.hashCode()) * 31 + this.currency.hashCode()) * 31) + this.period.hashCode()) * 31;
         int withCycles = (withPeriod + Integer.hashCode(this.cycles)) * 31;
         return Integer.hashCode(this.recurrence) + withCycles;
      }

      @Override
      public String toString() {
         return new StringBuilder("Phase(micros=").append(this.micros).append(", price=").append(this.price)
               .append(", currency=").append(this.currency).append(", period=").append(this.period).append(", cycles=")
               .append(this.cycles).append(", recurrence=")
               .append(this.recurrence).append(')').toString();
      }

      @Override
      public boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof Phase)) {
            return false;
         }
         Phase phase = (Phase)o;
         if (this.micros != phase.micros) {
            return false;
         }
         if (!Intrinsics.areEqual(this.price, phase.price)) {
            return false;
         }
         if (!Intrinsics.areEqual(this.currency, phase.currency)) {
            return false;
         }
         if (!Intrinsics.areEqual(this.period, phase.period)) {
            return false;
         }
         if (this.cycles != phase.cycles) {
            return false;
         }
         return this.recurrence == phase.recurrence;
      }
   }

   /**
    * Preferred kind of offer for select: a free trial, a paid introductory phase, or the plain
    * base plan with no offer id.
    */
   public static enum Preference {
      TRIAL,
      PAID_INTRO,
      BASE;

      private static final EnumEntries<SubscriptionOfferPolicy.Preference> $ENTRIES = EnumEntriesKt.enumEntries(values());

      private Preference() {
      }
   }
}
