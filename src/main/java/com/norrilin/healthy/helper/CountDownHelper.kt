/*
 * Runs a countdown of millisTime in one-second steps and passes the whole seconds left to one
 * optional listener, which the owner sets through the setter. Each start() builds a fresh timer,
 * so the countdown can be started again after done(). done() cancels and drops the timer, and it
 * also runs when an observed lifecycle reaches ON_DESTROY.
 */
package com.norrilin.healthy.helper

import android.os.CountDownTimer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.orhanobut.logger.Logger

class CountDownHelper(private val millisTime: Long): LifecycleEventObserver {
    interface CountDownManagerListener {
        fun timing(second: Int)
    }

    private var countDownManagerListener: CountDownManagerListener? = null

    fun setCountDownManagerListener(listener: CountDownManagerListener?) {
        countDownManagerListener = listener
    }

    private var countDownTimer: CountDownTimer? = null

    public fun start() {
        Logger.d("倒计时开始")
        countDownTimer = object : CountDownTimer(millisTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 2999 ms left reports 2. This rounds the other way
                // from AdvertisingHelper, which rounds up.
                val second = (millisUntilFinished / 1000).toInt()
                Logger.d("倒计时剩余" + second + "秒")
                countDownManagerListener?.timing(second)
            }

            override fun onFinish() {
                Logger.d("倒计时结束!")
                // The last tick can come with 1 s still left, so the end is told here as second 0.
                countDownManagerListener?.timing(0)
            }
        }
        countDownTimer?.start()
    }

    fun done() {
        Logger.d("倒计时结束")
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
