/*
 * Empty subclass of BaseMap that adds no members of its own.
 */
package com.google.android.gms.internal.base;

import maps.BaseMap;

public final class zao extends BaseMap {
}
