/*
 * Builds navigation directions for the permission hub. movePermission returns an argument-free
 * action to R.id.move_permission, reachable both statically and through the Companion.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.permissions;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.renbero.speedometer.speedcamera.detector.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class HubPermissionFragmentDirections {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Builds a new object on each call. It carries no arguments, so the permission destination
         * gets nothing from this action.
         */
        public final NavDirections movePermission() {
            return new ActionOnlyNavDirections(R.id.move_permission);
        }
    }

    public static NavDirections movePermission() {
        return Companion.movePermission();
    }
}
