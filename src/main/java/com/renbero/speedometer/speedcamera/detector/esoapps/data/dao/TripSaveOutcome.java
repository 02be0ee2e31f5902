/*
 * Models the result of saving a trip as a closed set of two cases: Success carries an id and an
 * alreadySaved flag, and LimitReached is a single shared case with no data. Callers tell them
 * apart with instanceof.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.dao;

public abstract class TripSaveOutcome {

    /**
     * The private constructor lets only the nested classes extend this type, so no other outcome
     * kinds can exist.
     */
    private TripSaveOutcome() { /* sealed */ }

    public static final class Success extends TripSaveOutcome {

        private final long id;
        private final boolean alreadySaved;

        public Success(long id, boolean alreadySaved) {
            this.id = id;
            this.alreadySaved = alreadySaved;
        }

        public final long getId() {
            return this.id;
        }

        public final boolean getAlreadySaved() {
            return this.alreadySaved;
        }

        @Override
        public String toString() {
            return "Success(id=" + this.id + ", alreadySaved=" + this.alreadySaved + ')';
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Success)) return false;
            Success that = (Success) other;
            // Both id and alreadySaved must match; the same id with a different flag is a
            // different outcome.
            if (this.id != that.id) return false;
            return this.alreadySaved == that.alreadySaved;
        }

        @Override
        public int hashCode() {
            int result = Long.hashCode(this.id);
            result = 31 * result + Boolean.hashCode(this.alreadySaved);
            return result;
        }
    }

    public static final class LimitReached extends TripSaveOutcome {

        public static final LimitReached INSTANCE = new LimitReached();

        private LimitReached() { /* singleton */ }

        @Override
        public String toString() { return "LimitReached"; }

        /**
         * Any LimitReached compares equal, which agrees with the fixed hash below; since the
         * constructor is private, only INSTANCE can exist.
         */
        @Override
        public boolean equals(Object obj) { return obj instanceof LimitReached; }

        @Override
        public int hashCode() { return -2134350055; }
    }
}
