/*
 * Builds navigation directions for the results list screen. moveDetails returns an argument-free
 * action to R.id.move_details, reachable both statically and through the Companion.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.list;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.renbero.speedometer.speedcamera.detector.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class ResultsListFragmentDirections {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Builds a new object on each call. It carries no arguments, so the details destination
         * gets nothing from this action.
         */
        public final NavDirections moveDetails() {
            return new ActionOnlyNavDirections(R.id.move_details);
        }
    }

    public static NavDirections moveDetails() {
        return Companion.moveDetails();
    }
}
