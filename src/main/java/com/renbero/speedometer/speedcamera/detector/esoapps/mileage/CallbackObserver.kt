/*
 * Adapts a function taking a nullable value into a lifecycle Observer that passes each onChanged
 * value straight to it.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CallbackObserver<T>(private val function: (T?) -> Unit) :
    Observer<T?>,
    FunctionAdapter {

    override fun onChanged(value: T?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Adapters wrapping the same function compare equal, matching hashCode below.
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
