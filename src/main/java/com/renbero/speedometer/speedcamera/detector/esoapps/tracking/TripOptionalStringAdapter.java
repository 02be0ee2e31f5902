package com.renbero.speedometer.speedcamera.detector.esoapps.tracking;

import K4.z_2;

import S4.a_2;
import S4.b_2;
import S4.c_2;

import w.f_2;

/**
 * Lenient string adapter: a value of any other token kind is skipped and read as null instead of
 * failing.
 */
public final class TripOptionalStringAdapter extends z_2 {

    @Override
    public void write(b_2 writer, Object value) {
        write(writer, (String) value);
    }

    @Override
    public String read(a_2 reader) throws c_2 {
        // Only the token with ordinal 5 is read as a string; any other token is skipped
        if (f_2.d(reader.u0()) == 5) {
            return reader.s0();
        }
        reader.A0();
        return null;
    }

    public void write(b_2 writer, String string) {
        writer.p0(string);
    }
}
