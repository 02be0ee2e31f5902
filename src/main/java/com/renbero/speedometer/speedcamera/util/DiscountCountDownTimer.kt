/*
 * Runs a twelve-hour discount countdown whose end moment is kept in SharedPref, so reopening the
 * screen resumes the same countdown instead of restarting it. A new end is stored only when none
 * exists or the stored one has passed. An Android CountDownTimer ticking every second writes the
 * remaining hours, minutes and seconds into the first three TextViews and copies them to the
 * second three. The callback runs when the timer finishes. The timer is not returned to the
 * caller.
 */
package com.renbero.speedometer.speedcamera.util

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView

import com.renbero.speedometer.speedcamera.util.commonUtil.SharedPref

import java.util.Calendar

abstract class DiscountCountDownTimer {
    companion object {
        fun countDownTimer(
            context: Context,
            remainingHoursText1: TextView,
            remainingMinsText1: TextView,
            remainingSecText1: TextView,
            remainingHoursText2: TextView,
            remainingMinsText2: TextView,
            remainingSecText2: TextView,
            onTimerEndCallback: () -> Unit = {},
        ) {

            var adEndTime = SharedPref.getAdEndDateTime(context)
            val currentTime = Calendar.getInstance()
            // 0L means no end has been stored yet.
            if (adEndTime == 0L || adEndTime <= currentTime.timeInMillis) {
                // 12 * 60 * 60 * 1000 = 43,200,000 ms, twelve hours from now.
                currentTime.add(Calendar.MILLISECOND, 12 * 60 * 60 * 1000)
                // Zeroing the millisecond field stores the end on a whole second.
                currentTime.set(Calendar.MILLISECOND, 0)
                adEndTime = currentTime.timeInMillis
                SharedPref.setAdEndDateTime(adEndTime, context)
            }
            // The clock is read again here, so the remaining time is measured from now rather than
            // from the earlier reading.
            val remainTime = adEndTime - Calendar.getInstance().timeInMillis

            val countDownTimer = object : CountDownTimer(remainTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Example: 3,723,500 ms gives 3723 s, so hours 1, minutes 123 / 60 = 2,
                    // seconds 3, shown as "01", "02", "03".
                    val totalSeconds: Long = millisUntilFinished / 1000
                    val hours = totalSeconds / 3600
                    val minutes = totalSeconds % 3600 / 60
                    val seconds = totalSeconds % 60
                    remainingHoursText1.text = if (hours > 9) "$hours" else "0$hours"
                    remainingMinsText1.text = if (minutes > 9) "$minutes" else "0$minutes"
                    remainingSecText1.text = if (seconds > 9) "$seconds" else "0$seconds"

                    // The second set copies the first set's text, so both always show the same
                    // value.
                    remainingHoursText2.text = remainingHoursText1.text
                    remainingMinsText2.text = remainingMinsText1.text
                    remainingSecText2.text = remainingSecText1.text
                }

                override fun onFinish() {
                    onTimerEndCallback()
                }
            }
            countDownTimer.start()
        }
    }
}
