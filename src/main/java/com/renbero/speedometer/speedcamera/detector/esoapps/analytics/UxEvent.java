/*
 * Holds one analytics event: a name, string parameters and numeric parameters. The main
 * constructor rejects null arguments and tags every event with ux_schema=1. The mask constructor
 * lets callers leave out either map.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class UxEvent {

    private final String name;
    private final Map<String, String> parameters;
    private final Map<String, Long> numericParameters;

    public UxEvent(
            String name,
            Map<String, String> parameters,
            Map<String, Long> numericParameters
    ) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        Intrinsics.checkNotNullParameter(numericParameters, "numericParameters");
        this.name = name;
        this.numericParameters = numericParameters;
        // The tag is added with MapsKt.plus, which returns a new map, so the caller's map is not
        // changed. Any ux_schema entry the caller supplied is replaced by 1.
        this.parameters = MapsKt.plus(parameters, new Pair<>("ux_schema", "1"));
    }

    // Maps flagged in the mask (2: parameters, 4: numeric parameters) default to empty.
    public UxEvent(String name, Map parameters, Map numericParameters, int mask, DefaultConstructorMarker marker) {
        // Mask 6 sets both bits, so such events carry only the ux_schema tag.
        this(
                name,
                (mask & 2) != 0 ? MapsKt.emptyMap() : parameters,
                (mask & 4) != 0 ? MapsKt.emptyMap() : numericParameters
        );
    }

    public final String getName() { return name; }

    public final Map<String, String> getParameters() { return parameters; }

    public final Map<String, Long> getNumericParameters() { return numericParameters; }
}
