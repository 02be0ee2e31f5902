/*
 * Adapts a lambda into a LiveData Observer that forwards each changed value; two wrappers of the
 * same lambda are equal and hash alike.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MainFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter is compared by its delegate, not only this
        // class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
