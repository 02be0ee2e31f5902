/*
 * Context extensions that read this app's own package metadata: the version name, the version code
 * and whether the debuggable flag is set.
 */
package com.renbero.speedometer.speedcamera.util

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.core.content.pm.PackageInfoCompat

/**
 * versionName can be null, which is returned as "".
 */
fun Context.getAppVersionName(): String =
    packageManager.getPackageInfo(packageName, 0).versionName ?: ""

/**
 * PackageInfoCompat returns a long on every API level, whatever field holds the code.
 */
fun Context.getAppVersionCode(): Long =
    PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))

/**
 * In Kotlin the named infix and binds tighter than !=, so this tests (flags and FLAG_DEBUGGABLE)
 * != 0.
 */
fun Context.isDebuggable(): Boolean =
    applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
