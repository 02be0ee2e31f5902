/*
 * Sends billing diagnostics to Crashlytics and logcat. event() logs a free message and reports it
 * as an exception only when asked. log() turns a BillingResult into a key and reports any response
 * code other than 0 or 1, tagged with step and code keys. Both build their text through
 * BillingDiagnosticPolicy.INSTANCE and run the Crashlytics calls inside its safely block.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.googleBillingHelper

import com.android.billingclient.api.BillingResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.util.Log

object BillingLogger {

  class BillingFailure(message: String): Exception(message)

  fun event(message: String, report: Boolean = false) {
    val key = "billing/${BillingDiagnosticPolicy.INSTANCE.event(message)}"
    BillingDiagnosticPolicy.INSTANCE.safely {
      val hub = FirebaseCrashlytics.getInstance()
      hub.log(key)
      Log.d("BillingLogger", key)
      if (report) hub.recordException(BillingFailure(key))
    }
  }

  /**
   * Reached only from log(); the custom keys are set before recordException so that the report
   * carries this step and code.
   */
  private fun logStep(code: Int, tag: String, step: String) {
    val hub = FirebaseCrashlytics.getInstance()
    hub.log(tag)
    Log.d("BillingLogger", tag)
    // response codes 0 and 1 are not reported as failures
    if (code == 0 || code == 1) return
    hub.apply {
      setCustomKey("billing_step", BillingDiagnosticPolicy.INSTANCE.step(step))
      setCustomKey("billing_code", BillingDiagnosticPolicy.INSTANCE.code(code))
      recordException(BillingFailure(tag))
    }
  }

  fun log(step: String, result: BillingResult, extra: String = "") {
    val code = result.responseCode
    val key = BillingDiagnosticPolicy.INSTANCE.result(step, code)
    BillingDiagnosticPolicy.INSTANCE.safely { logStep(code, key, step) }
  }

}
