// Stand-in for the Kotlin extensions of com.google.firebase:firebase-config (not served).
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

/**
 * Each helper forwards straight to the matching Java call.
 */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings {
    val builder = FirebaseRemoteConfigSettings.Builder()
    builder.init()
    return builder.build()
}
