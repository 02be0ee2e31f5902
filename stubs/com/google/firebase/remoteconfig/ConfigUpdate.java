// Stand-in for com.google.firebase:firebase-config (not served): a real-time update, which the
// stand-in never sends.
package com.google.firebase.remoteconfig;

public abstract class ConfigUpdate {
}
