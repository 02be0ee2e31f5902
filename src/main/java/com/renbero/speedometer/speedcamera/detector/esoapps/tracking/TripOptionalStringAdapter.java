/*
 * Gson adapter for string fields that may be absent or malformed. Writing emits the value as a
 * JSON string. Reading accepts only a string token and turns every other token into null.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.tracking;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

import com.google.gson.stream.JsonToken;

public final class TripOptionalStringAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        // The cast means a non-string value fails with ClassCastException before anything is
        // written.
        write(writer, (String) value);
    }

    @Override
    public String read(JsonReader reader) throws IOException {
        // Only a string token is read as a string; any other token is skipped
        if (reader.peek() == JsonToken.STRING) {
            return reader.nextString();
        }
        reader.skipValue();
        return null;
    }

    public void write(JsonWriter writer, String string) throws IOException {
        writer.value(string);
    }
}
