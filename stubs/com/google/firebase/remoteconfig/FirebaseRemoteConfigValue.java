// Stand-in for com.google.firebase:firebase-config (not served): a config value.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    boolean asBoolean();

    long asLong();
}
