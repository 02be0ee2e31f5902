/*
 * Marks the host view's accessibility node as invalid while the inline validation text is visible,
 * and exposes that text as the node's error.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import android.view.View
import android.widget.TextView

internal class InlineValidationDelegate(private val inline: TextView) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        val node = info.unwrap()
        super.onInitializeAccessibilityNodeInfo(host, info)
        node.isContentInvalid = inline.isVisible
        // When the validation text is hidden, the error is cleared so that a stale message is not
        // announced.
        node.error = if (inline.isVisible) inline.text else null
    }
}
