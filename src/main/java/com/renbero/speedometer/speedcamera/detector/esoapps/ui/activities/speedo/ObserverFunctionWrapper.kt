/*
 * Adapts a single-argument lambda into a LiveData Observer that forwards each value to it. It also
 * exposes the lambda as its function delegate.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionWrapper(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash code come from the wrapped function, not the wrapper. Two wrappers around
     * the same lambda therefore compare equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false

    override fun hashCode(): Int =
        functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
