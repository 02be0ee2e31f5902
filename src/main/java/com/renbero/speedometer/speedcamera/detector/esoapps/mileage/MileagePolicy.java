/*
 * Checks mileage entries and derives money from them as whole minor units of one currency, with no
 * conversion. validate is the gate: balanceMinor, groupedTotals, miles and rate call it first, and
 * estimateMinor reaches it through rate, so bad input fails with IllegalArgumentException before
 * any arithmetic. An estimate scales the rate string to minor units using the currency's fraction
 * digits and multiplies by the distance in kilometers. For per-mile rates it then divides by
 * kilometers per mile, rounding half up. Long sums go through addExact and subtractExact, so
 * overflow throws ArithmeticException instead of wrapping. Helpers parse locale-formatted
 * decimals, format minor amounts and return preset rates by date, and the class holds no mutable
 * state.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripDatePresentation;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Currency;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * Side-effect free validation and arithmetic for mileage entries. Amounts are held in integer
 * minor units and no currency conversion is done.
 */
public final class MileagePolicy {
    /**
     * Every member is static, so this shared instance carries no state of its own.
     */
    public static final MileagePolicy INSTANCE = new MileagePolicy();

    /**
     * Checks shape only; calendar validity is left to LocalDate.parse, so an impossible day such
     * as the 30th of February passes here and fails there.
     */
    private static final Pattern DateRegex =
            Pattern.compile("\\d{4}-\\d{2}-\\d{2}");

    /**
     * The whole part is 0 or up to nine digits with no leading zero, with an optional fraction of
     * one to six digits; there is no sign, so negative readings are rejected.
     */
    private static final Pattern OdometerRegex =
            Pattern.compile("(?:0|[1-9]\\d{0,8})(?:\\.\\d{1,6})?");

    /**
     * Same shape as odometer readings but with at most seven whole digits; validate also requires
     * canonical form and a ceiling of MaxRateDecimal.
     */
    private static final Pattern AmountRegex =
            Pattern.compile("(?:0|[1-9]\\d{0,6})(?:\\.\\d{1,6})?");

    /**
     * Applied after separators are normalized to '.', so it checks the canonical text; unlike the
     * other patterns it allows leading zeros.
     */
    private static final Pattern DecimalInputRegex =
            Pattern.compile("\\d{1,12}(?:\\.\\d{1,6})?");

    /**
     * Only the three-letter upper-case form is accepted, so lower case such as usd fails before
     * Currency.getInstance is reached.
     */
    private static final Pattern AlphaCurrencyRegex =
            Pattern.compile("[A-Z]{3}");

    private static final BigDecimal MaxRateDecimal = new BigDecimal("1000000");

    /**
     * Ceiling on a single trip's estimate in minor units, checked in validate; tolls, parking and
     * reimbursed amounts are capped at the same value, since their bound is strictly below
     * 461_168_601_842_739.
     */
    private static final BigDecimal MaxEstimateMinor = BigDecimal.valueOf(461168601842738L);

    /**
     * Exact length of the international mile in kilometers, so per-mile division adds no
     * conversion error beyond the final rounding.
     */
    private static final BigDecimal KmPerMile = new BigDecimal("1.609344");

    private MileagePolicy() {}

    /**
     * Parsing in two steps gives a wrong shape and an impossible date different messages; both
     * surface as IllegalArgumentException, with the DateTimeException kept as cause.
     */
    private static LocalDate parseDate(String value) {
        if (!DateRegex.matcher(value).matches()) {
            throw new IllegalArgumentException("Use YYYY-MM-DD");
        }
        LocalDate date;
        try {
            date = LocalDate.parse(value);
        } catch (DateTimeException exception) {
            throw new IllegalArgumentException("Enter a valid calendar date", exception);
        }
        return date;
    }

    /**
     * Its callers run validate first, and the result has scale 0. Example: 10 km at rate 0.5 in
     * USD (two decimals) per KILOMETER gives 50 minor per km, so 500; 16.09344 km at 0.7 USD per
     * MILE gives 16.09344 × 70 = 1126.5408, and dividing by 1.609344 gives 700.
     */
    private static BigDecimal rawEstimateMinor(MileageEntry entry) {
        // BigDecimal.valueOf uses the double's shortest decimal string, so 16.09344 stays exactly
        // 16.09344 rather than its binary expansion.
        BigDecimal distance = BigDecimal.valueOf(entry.getDistanceKm());
        String rateAmount = entry.getRateAmount();
        if (rateAmount == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        BigDecimal amount = new BigDecimal(rateAmount);
        String rateCurrency = entry.getRateCurrency();
        if (rateCurrency == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // Shifts the decimal point by the currency's minor-unit digits, turning a per-unit rate
        // into minor units per unit of distance.
        BigDecimal scaledAmount = amount.movePointRight(currencyDecimals(rateCurrency));
        BigDecimal result;
        // Any unit other than MILE is treated as per kilometer; validate allows only MILE or
        // KILOMETER.
        if ("MILE".equals(entry.getRateUnit())) {
            result = distance.multiply(scaledAmount)
                    .divide(KmPerMile, 0, RoundingMode.HALF_UP);
        } else {
            result = distance.multiply(scaledAmount)
                    .setScale(0, RoundingMode.HALF_UP);
        }
        return result;
    }

    /**
     * The rate currency wins and the expense currency is the fallback; validate rejects entries
     * where both are set and differ, so either choice names the same currency. Null means no
     * currency is set on the entry.
     */
    public static String accountingCurrency(MileageEntry entry) {
        String currency = entry.getRateCurrency();
        if (currency == null) {
            currency = entry.getExpenseCurrency();
        }
        return currency;
    }

    /**
     * Net amount still owed for one trip: the estimate (business trips only) plus tolls and
     * parking, minus what was reimbursed. Example: estimate 700, tolls 200, parking 100 and
     * reimbursed 500 give 500. Null when there is no currency or a business trip has no rate; a
     * negative result means more was reimbursed than owed.
     */
    public static Long balanceMinor(MileageEntry entry) {
        Long result;
        validate(entry);
        if (accountingCurrency(entry) == null) {
            result = null;
        } else {
            long base = 0L;
            // Personal and unclassified trips contribute no mileage estimate, only their expenses.
            if ("BUSINESS".equals(entry.getClassification())) {
                Long estimate = estimateMinor(entry);
                if (estimate == null) {
                    return null;
                }
                base = estimate;
            }
            result = Math.subtractExact(Math.addExact(base, expensesMinor(entry)),
                    entry.getReimbursedMinor());
        }
        return result;
    }

    /**
     * Throws IllegalArgumentException for malformed codes and, through Currency.getInstance, for
     * unknown ones. Pseudo-currencies report -1 fraction digits and are rejected, as is any count
     * of five or more, so accepted results are 0 to 4.
     */
    public static int currencyDecimals(String currencyCode) {
        int decimals;
        if (!AlphaCurrencyRegex.matcher(currencyCode).matches()) {
            throw new IllegalArgumentException("Use an ISO currency code");
        }
        decimals = Currency.getInstance(currencyCode).getDefaultFractionDigits();
        if (decimals < 0 || decimals >= 5) {
            throw new IllegalArgumentException(
                    "Currency has no supported minor-unit definition");
        }
        return decimals;
    }

    /**
     * An explicit travel date has priority. Otherwise the recorded start date, if any, is passed
     * with the start time to TripDatePresentation.recordedDate, whose result is returned.
     * Malformed dates throw from parseDate.
     */
    public static LocalDate date(MileageEntry entry) {
        LocalDate localDate = entry.getTravelDate() == null
                ? null : parseDate(entry.getTravelDate());
        if (localDate == null) {
            LocalDate date;
            if (entry.getStartTravelDate() == null) {
                date = null;
            } else {
                date = parseDate(entry.getStartTravelDate());
            }
            localDate = TripDatePresentation.INSTANCE.recordedDate(entry.getStartTime(),
                    date == null ? null : date.toString());
        }
        return localDate;
    }

    /**
     * Null unless the trip is business with a saved rate, because rate returns null otherwise.
     * longValueExact cannot lose a fraction because the raw estimate has scale 0, and validate has
     * already capped it at MaxEstimateMinor.
     */
    public static Long estimateMinor(MileageEntry entry) {
        Long result = null;
        if (rate(entry) != null) {
            result = rawEstimateMinor(entry).longValueExact();
        }
        return result;
    }

    /**
     * Sum of tolls and parking in minor units; addExact throws on overflow, though validate's
     * per-field cap keeps a validated entry far below it.
     */
    public static long expensesMinor(MileageEntry entry) {
        return Math.addExact(entry.getTollsMinor(), entry.getParkingMinor());
    }

    /**
     * Turns minor units back into a decimal with exactly the currency's fraction digits, grouped
     * as the locale does it. Example: 12345 in USD with a US English locale gives USD 123.45, and
     * in JPY (zero digits) gives JPY 12,345. The scale equals the digit count, so no rounding is
     * ever needed, hence UNNECESSARY.
     */
    public static String formatMoney(long minor, String currencyCode, Locale locale) {
        int decimals = currencyDecimals(currencyCode);
        NumberFormat format = NumberFormat.getNumberInstance(locale);
        format.setMinimumFractionDigits(decimals);
        format.setMaximumFractionDigits(decimals);
        format.setRoundingMode(RoundingMode.UNNECESSARY);
        return currencyCode + " " + format.format(BigDecimal.valueOf(minor, decimals));
    }

    /**
     * Sums trips per accounting currency, sorted by currency code. The balance of a currency is
     * null once any business trip in it has no rate.
     */
    public static Map<String, MileageTotals> groupedTotals(Iterable<MileageEntry> entries) {
        // Duplicate history ids and more than 5000 entries both fail with the same message; the
        // check runs before validate, so the 5001st entry throws even if it is valid.
        Set<Long> seen = new HashSet<>();
        Map<String, MileageTotals> result = new TreeMap<>();
        MapsKt.putAll(result, new Pair[0]);
        for (MileageEntry entry : entries) {
            if (seen.size() >= 5000 || !seen.add(entry.getHistoryId())) {
                throw new IllegalArgumentException("Select at most 5000 unique saved trips");
            }
            validate(entry);
            String currency = accountingCurrency(entry);
            // Entries with no accounting currency count toward no totals, though they still count
            // toward the uniqueness limit.
            if (currency != null) {
                Long estimate = estimateMinor(entry);
                MileageTotals current = result.get(currency);
                // The first entry for a currency starts from zeros; net is recomputed below, so
                // its initial null does not carry over.
                if (current == null) current = new MileageTotals(0L, 0L, 0, 0L, null, 0, BigDecimal.ZERO);

                // Counts business trips whose estimate is null; the count only grows, so once it
                // is above zero the currency's net stays null for the rest of the loop.
                int unknownTrips = current.getUnknownMileageTrips()
                        + (("BUSINESS".equals(entry.getClassification())
                                && estimate == null) ? 1 : 0);
                // Non-business trips always have a null estimate, because rate returns null for
                // them, so they add nothing here.
                long estimated = Math.addExact(current.getEstimatedMinor(),
                        estimate == null ? 0L : estimate);
                long expenses = Math.addExact(current.getExpensesMinor(), expensesMinor(entry));
                long reimbursed = Math.addExact(current.getReimbursedMinor(),
                        entry.getReimbursedMinor());

                Long net;
                if (unknownTrips > 0) {
                    net = null;
                } else {
                    // Same formula as balanceMinor, applied to the running sums.
                    net = Math.subtractExact(Math.addExact(estimated, expenses), reimbursed);
                }

                BigDecimal delta;
                if ("BUSINESS".equals(entry.getClassification())) {
                    // Only business distance is summed, as BigDecimal built from each double's
                    // decimal string, so the sum does not pick up binary rounding.
                    delta = BigDecimal.valueOf(entry.getDistanceKm());
                } else {
                    delta = BigDecimal.ZERO;
                }

                BigDecimal businessDistance = current.getBusinessDistanceKm().add(delta);

                int estimatedTrips = current.getEstimatedTrips() + (estimate == null ? 0 : 1);

                // Argument order as used here: estimated, reimbursed, estimated-trip count,
                // expenses, net, unknown-trip count, business distance. TreeMap keeps the keys
                // sorted by currency code.
                result.put(currency, new MileageTotals(estimated, reimbursed,
                        estimatedTrips, expenses, net, unknownTrips,
                        businessDistance));
            }
        }
        return result;
    }

    /**
     * Maps a date to a preset rate in USD per mile with basis IRS, chosen by year; some years are
     * split into a first half and a second half starting in July. Returns null for any year
     * outside the table.
     */
    public static MileageRateSnapshot irsSnapshot(LocalDate date) {
        MileageRateSnapshot result;
        int year = date.getYear();
        boolean secondHalf = date.getMonthValue() >= 7;
        String amount = switch (year) {
            case 2011 -> secondHalf ? "0.555" : "0.51";
            case 2012 -> "0.555";
            case 2013 -> "0.565";
            case 2014, 2021 -> "0.56";
            case 2015, 2020 -> "0.575";
            case 2016 -> "0.54";
            case 2017 -> "0.535";
            case 2018 -> "0.545";
            case 2019 -> "0.58";
            case 2022 -> secondHalf ? "0.625" : "0.585";
            case 2023 -> "0.655";
            case 2024 -> "0.67";
            case 2025 -> "0.7";
            case 2026 -> secondHalf ? "0.76" : "0.725";
            default -> null;
        };
        if (amount == null) {
            result = null;
        } else {
            result = new MileageRateSnapshot(amount, "USD", "MILE", "IRS");
        }
        return result;
    }

    /**
     * Validates, then converts the distance to miles with 16 decimals, rounding half up. Example:
     * 16.09344 km gives 10.0000000000000000.
     */
    public static BigDecimal miles(MileageEntry entry) {
        validate(entry);
        return BigDecimal.valueOf(entry.getDistanceKm()).divide(KmPerMile,
                16, RoundingMode.HALF_UP);
    }

    /**
     * Parses only the user's exact locale format: grouping separators are rejected and the
     * locale's decimal separator is the only separator accepted.
     */
    public static BigDecimal parseLocalizedDecimal(String raw, Locale locale) {
        // Example with a locale whose separator is a comma: " 12,50 " trims to 12,50, becomes
        // 12.50 and returns 12.5. 1.234,5 fails because the dot is neither a digit nor that
        // separator, and a second comma fails the same way.
        String value = StringsKt.trim((CharSequence) raw).toString();
        if (value.isEmpty()) {
            throw new IllegalArgumentException("Enter an amount");
        }
        char decimalSeparator = DecimalFormatSymbols.getInstance(locale)
                .getDecimalSeparator();
        StringBuilder canonical = new StringBuilder();
        boolean separatorSeen = false;
        for (int index = 0; index < value.length(); index++) {
            char character = value.charAt(index);
            if (character == decimalSeparator && !separatorSeen) {
                canonical.append('.');
                separatorSeen = true;
            } else if (Character.digit(character, 10) >= 0) {
                canonical.append(Character.digit(character, 10));
            } else {
                throw new IllegalArgumentException(
                        "Use digits and your locale's decimal separator, without grouping");
            }
        }
        String string = canonical.toString();
        // Rejects a separator at either end (12, or ,5) and more than 12 whole or 6 fractional
        // digits; leading zeros are allowed here.
        if (!DecimalInputRegex.matcher(string).matches()) {
            throw new IllegalArgumentException(
                    "Enter up to 12 whole digits and 6 decimal places");
        }
        BigDecimal amount = new BigDecimal(string);
        BigDecimal result;
        // Zero of any scale becomes plain 0, and other values drop trailing zeros; a whole value
        // such as 100 comes back as 1E+2, which toPlainString prints as 100.
        if (amount.signum() == 0) {
            result = new BigDecimal(BigInteger.ZERO, 0);
        } else {
            result = amount.stripTrailingZeros();
        }
        return result;
    }

    /**
     * Validates, then returns the saved rate only for business trips; personal or unclassified
     * trips yield null even when a rate is on file.
     */
    public static BigDecimal rate(MileageEntry entry) {
        validate(entry);
        if ("BUSINESS".equals(entry.getClassification())
                && entry.getRateAmount() != null) {
            return new BigDecimal(entry.getRateAmount());
        }
        return null;
    }

    /**
     * Each broken rule throws IllegalArgumentException at once, so an entry with several problems
     * reports only the earliest in this order. The rules cover identity, times, distance,
     * classification, text fields, dates and timezone, money amounts and currency, and the
     * all-or-nothing odometer and rate groups.
     */
    public static void validate(MileageEntry entry) {
        boolean valid;
        if (entry.getHistoryId() <= 0) {
            throw new IllegalArgumentException("Saved trip required");
        }
        if (entry.getStartTime() < 0 || entry.getEndTime() < entry.getStartTime()) {
            throw new IllegalArgumentException("Invalid trip times");
        }
        // isFinite excludes NaN and infinities; NaN would pass both range comparisons on its own.
        if (!Double.isFinite(entry.getDistanceKm())
                || entry.getDistanceKm() < 0
                || entry.getDistanceKm() > 10_000_000) {
            throw new IllegalArgumentException("Invalid distance");
        }
        if (!ArraysKt.asList(new String[]{"UNCLASSIFIED", "PERSONAL", "BUSINESS"})
                .contains(entry.getClassification())) {
            throw new IllegalArgumentException("Choose a classification");
        }
        // Length counts UTF-16 units, so each character outside the basic plane uses two of the
        // 500.
        if (entry.getPurpose().length() > 500) {
            throw new IllegalArgumentException("Purpose must be at most 500 characters");
        }
        String purpose = entry.getPurpose();
        int index = 0;
        while (index < purpose.length()) {
            char character = purpose.charAt(index);
            // Control characters other than tab, carriage return and line feed are rejected.
            if (character == '\0' || Character.isISOControl(character)
                    && !StringsKt.contains("\t\r\n", character, false)) {
                throw new IllegalArgumentException("Unsupported purpose characters");
            }
            index++;
        }
        // Year limits apply to the trip date resolved by date(entry), which may come from the
        // travel date or from the recorded start.
        int year = date(entry).getYear();
        if (1970 > year || year >= 10_000) {
            throw new IllegalArgumentException("Date outside supported range");
        }
        // The recorded start date is checked on its own as well, even when a travel date took
        // precedence above.
        if (entry.getStartTravelDate() != null) {
            int recorded = parseDate(entry.getStartTravelDate()).getYear();
            if (1970 > recorded || recorded >= 10_000) {
                throw new IllegalArgumentException("Invalid recorded start date");
            }
        }
        String startTimeZone = entry.getStartTimeZone();
        if (startTimeZone != null) {
            Object zone;
            // Any failure from ZoneId.of, such as a malformed or unknown region id, is captured as
            // a Result failure and reported as an invalid timezone.
            try {
                zone = ZoneId.of(startTimeZone);
            } catch (Throwable exception) {
                zone = ResultKt.createFailure(exception);
            }
            if (zone instanceof Result.Failure) {
                throw new IllegalArgumentException("Invalid recorded timezone");
            }
        }
        if (!ArraysKt.asList(new String[]{"PENDING", "SUBMITTED", "PAID"})
                .contains(entry.getReimbursementStatus())) {
            throw new IllegalArgumentException("Invalid reimbursement status");
        }
        // The upper bound is exclusive, so the largest accepted amount equals MaxEstimateMinor;
        // zero is allowed and negatives are not.
        if (0 > entry.getTollsMinor() || entry.getTollsMinor() >= 461_168_601_842_739L) {
            throw new IllegalArgumentException("Invalid expense amount");
        }
        if (0 > entry.getParkingMinor() || entry.getParkingMinor() >= 461_168_601_842_739L) {
            throw new IllegalArgumentException("Invalid expense amount");
        }
        if (entry.getExpenseCurrency() != null) {
            currencyDecimals(entry.getExpenseCurrency());
        }
        // Both currencies may be set only if they are equal; together with accountingCurrency,
        // this gives each trip one currency.
        if (entry.getExpenseCurrency() != null && entry.getRateCurrency() != null
                && !Objects.equals(entry.getExpenseCurrency(), entry.getRateCurrency())) {
            throw new IllegalArgumentException(
                    "One accounting currency per trip; no currency conversion");
        }
        // Nonzero tolls or parking need a currency, either the expense currency or the rate
        // currency.
        if ((entry.getTollsMinor() != 0 || entry.getParkingMinor() != 0)
                && accountingCurrency(entry) == null) {
            throw new IllegalArgumentException("Choose an expense currency");
        }
        // Only the labels that are present are checked.
        List<String> labels = CollectionsKt.filterNotNull(CollectionsKt.listOf(new String[]{
                entry.getStartPlaceLabel(), entry.getEndPlaceLabel()
        }));
        for (String label : labels) {
            if (label.length() > 500) {
                throw new IllegalArgumentException("Invalid place label");
            }
            for (int position = 0; position < label.length(); position++) {
                char character = label.charAt(position);
                if (Character.isISOControl(character) && !StringsKt.contains("\t\r\n", character, false)) {
                    throw new IllegalArgumentException("Invalid place label");
                }
            }
        }
        List<String> fragments = CollectionsKt.listOf(new String[]{
                entry.getOdometerStart(),
                entry.getOdometerEnd(),
                entry.getOdometerUnit()
        });
        // Odometer start, end and unit are all-or-nothing: if any one is set, all three must be.
        valid = false;
        for (String fragment : fragments) {
            if (fragment != null) {
                valid = true;
                break;
            }
        }
        if (valid) {
            for (String fragment : fragments) {
                if (fragment == null) {
                    throw new IllegalArgumentException(
                            "Save both odometer readings and their unit together");
                }
            }
        }
        if (entry.getOdometerStart() != null) {
            if (!OdometerRegex.matcher(entry.getOdometerStart()).matches()) {
                throw new IllegalArgumentException("Invalid odometer readings");
            }
            String odometerEnd = entry.getOdometerEnd();
            if (odometerEnd == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            if (!OdometerRegex.matcher(odometerEnd).matches()) {
                throw new IllegalArgumentException("Invalid odometer readings");
            }
            // Compared numerically, so 10 and 10.0 count as equal, and an equal start and end is
            // allowed.
            if (new BigDecimal(entry.getOdometerStart())
                    .compareTo(new BigDecimal(odometerEnd)) > 0
                    || !CollectionsKt.contains(ArraysKt.asList(new String[]{"MILE", "KILOMETER"}),
                    entry.getOdometerUnit())) {
                throw new IllegalArgumentException("Invalid odometer order or unit");
            }
        }
        fragments = CollectionsKt.listOf(new String[]{
                entry.getRateAmount(),
                entry.getRateCurrency(),
                entry.getRateUnit(),
                entry.getRateBasis()
        });
        // The same all-or-nothing rule applies to the four rate fields.
        valid = false;
        for (String fragment : fragments) {
            if (fragment != null) {
                valid = true;
                break;
            }
        }
        if (valid) {
            for (String fragment : fragments) {
                if (fragment == null) {
                    throw new IllegalArgumentException(
                            "Rate amount, currency, unit and basis must be saved together");
                }
            }
        }
        // Reimbursed must lie in the same range as tolls and parking; the remaining rate checks
        // run only inside this branch, and an out-of-range amount falls through to the final
        // throw.
        if (0 <= entry.getReimbursedMinor()
                && entry.getReimbursedMinor() < 461_168_601_842_739L) {
            if (entry.getRateAmount() == null) {
                // Without a rate, a nonzero reimbursement needs an expense currency, since
                // accountingCurrency then falls back to it.
                if (entry.getReimbursedMinor() != 0
                        && accountingCurrency(entry) == null) {
                    throw new IllegalArgumentException(
                            "Choose a currency before recording reimbursement");
                }
            } else {
                String rateAmount = entry.getRateAmount();
                if (!AmountRegex.matcher(rateAmount).matches()) {
                    throw new IllegalArgumentException("Invalid canonical rate");
                }
                BigDecimal amount = new BigDecimal(rateAmount);
                // Canonical text has no trailing fractional zeros: 0.5 passes, 0.50 and 1.0 fail,
                // and 0 is the only accepted form of zero, so 0.0 fails. toPlainString keeps 100
                // as 100 rather than 1E+2.
                BigDecimal canonical = amount.signum() == 0
                        ? new BigDecimal(BigInteger.ZERO, 0) : amount.stripTrailingZeros();
                if (amount.compareTo(MaxRateDecimal) > 0
                        || !rateAmount.equals(canonical.toPlainString())) {
                    throw new IllegalArgumentException(
                            "Rate must be canonical and between 0 and 1000000");
                }
                String rateCurrency = entry.getRateCurrency();
                if (rateCurrency == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                currencyDecimals(rateCurrency);
                if (!CollectionsKt.contains(ArraysKt.asList(new String[]{"MILE", "KILOMETER"}), entry.getRateUnit())) {
                    throw new IllegalArgumentException(
                            "Choose miles or kilometers for the rate");
                }
                if (!CollectionsKt.contains(ArraysKt.asList(new String[]{"CUSTOM", "IRS"}), entry.getRateBasis())) {
                    throw new IllegalArgumentException("Choose a rate basis");
                }
                // The IRS basis is tied to USD per mile, the form irsSnapshot produces.
                if ("IRS".equals(entry.getRateBasis())
                        && (!"USD".equals(entry.getRateCurrency())
                        || !"MILE".equals(entry.getRateUnit()))) {
                    throw new IllegalArgumentException(
                            "IRS presets use USD per mile");
                }
                // Computed only after the currency and unit checks above, since rawEstimateMinor
                // depends on both; this cap lets the later longValueExact in estimateMinor
                // succeed.
                if (rawEstimateMinor(entry).compareTo(MaxEstimateMinor) > 0) {
                    throw new IllegalArgumentException(
                            "Distance and rate produce an estimate beyond the supported limit");
                }
            }
            return;
        }
        throw new IllegalArgumentException("Invalid reimbursement amount");
    }
}
