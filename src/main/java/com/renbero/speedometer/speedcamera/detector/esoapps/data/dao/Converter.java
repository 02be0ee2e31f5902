/*
 * Turns lists of Loc into JSON text with Gson and back, so a list can be stored as one string and
 * rebuilt later; each call makes its own Gson instance.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.dao;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.Loc;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class Converter {
    public final List<Loc> jsonToList(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Parsing into an array avoids generic type data; if Gson yields null, the following check
        // throws rather than returning null.
        Loc[] o = new Gson().fromJson(value, Loc[].class);
        Intrinsics.checkNotNullExpressionValue(o, "fromJson(...)");
        return ArraysKt.toList(o);
    }

    public final String listToJson(List<Loc> list) {
        return new Gson().toJson(list);
    }
}
