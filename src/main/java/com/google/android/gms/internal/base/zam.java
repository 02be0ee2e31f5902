/*
 * Subclasses I0_2, passing only the fixed argument 10 to its constructor.
 */
package com.google.android.gms.internal.base;

import androidx.recyclerview.widget.I0_2;

public final class zam extends I0_2 {
    public zam() {
        super(10);
    }
}
