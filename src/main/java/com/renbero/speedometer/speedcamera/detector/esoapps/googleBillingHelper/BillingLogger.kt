package com.renbero.speedometer.speedcamera.detector.esoapps.googleBillingHelper

import J1.BillingResult
import U3.CrashHub
import android.util.Log

object BillingLogger {

  class BillingFailure(message: String): Exception(message)

  /**
   * Events leave a breadcrumb and a debug log; a crash report goes out only when report is true.
   */
  fun event(message: String, report: Boolean = false) {
    val key = "billing/${BillingDiagnosticPolicy.event(message)}"
    BillingDiagnosticPolicy.safely {
      val hub = CrashHub.instance()
      hub.breadcrumb(key)
      Log.d("BillingLogger", key)
      if (report) hub.report(BillingFailure(key))
    }
  }

  private fun logStep(code: Int, tag: String, step: String) {
    val hub = CrashHub.instance()
    hub.breadcrumb(tag)
    Log.d("BillingLogger", tag)
    // response codes 0 and 1 are not reported as failures
    if (code == 0 || code == 1) return
    hub.apply {
      // Keys are set before report so that the report carries this step and code.
      setCustomKey("billing_step", BillingDiagnosticPolicy.step(step))
      setCustomKey("billing_code", BillingDiagnosticPolicy.code(code))
      report(BillingFailure(tag))
    }
  }

  fun log(step: String, result: BillingResult, extra: String = "") {
    val code = result.responseCode
    val key = BillingDiagnosticPolicy.result(step, code)
    BillingDiagnosticPolicy.safely { logStep(code, key, step) }
  }

}
