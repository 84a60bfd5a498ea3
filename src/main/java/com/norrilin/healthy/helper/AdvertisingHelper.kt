/*
 * Counts down an advertisement for the given milliseconds in one-second ticks. Each tick reports
 * the seconds left to the listener, capped at 5, and the end of the count is signalled once
 * through finish(). The timer is built with the object and run by start(). done() cancels and
 * drops the timer, and it also runs when an observed lifecycle reaches ON_DESTROY. After done(),
 * start() does nothing, so a new helper is needed.
 */
package com.norrilin.healthy.helper

import android.os.CountDownTimer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.orhanobut.logger.Logger

import kotlin.math.min

class AdvertisingHelper(millisTime: Long) : LifecycleEventObserver {
    interface AdvertisingManagerListener {
        fun timing(second: Int)
        fun finish()
    }

    var advertisingManagerListener: AdvertisingManagerListener? = null

    private var countDownTimer: CountDownTimer? =
        object : CountDownTimer(millisTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val diff: Long = 1000
                // Rounds up to whole seconds: 4200 ms gives 200, newDiff 800, and (4200 + 800) /
                // 1000 = 5. An exact 4000 ms gives newDiff 1000 and also reports 5.
                val newDiff = diff - millisUntilFinished % diff
                val second = (millisUntilFinished + newDiff) / 1000
                val retSecond =  min(5L, second)
                Logger.d("广告剩余" + retSecond + "秒")
                advertisingManagerListener?.timing(retSecond.toInt())
            }

            override fun onFinish() {
                Logger.d("广告结束!")
                advertisingManagerListener?.finish()
            }
        }

    public fun start() {
        Logger.d("广告倒计时开始")
        countDownTimer?.start()
    }

    fun done() {
        Logger.d("广告倒计时结束")
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                done()
            }
            else -> {}
        }
    }
}
