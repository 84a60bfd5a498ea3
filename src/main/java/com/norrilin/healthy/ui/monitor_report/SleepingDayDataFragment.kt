/*
 * Shows one day of sleep data for the user id stored under "current_viewing_user_id": deep, light,
 * awake and REM durations with percentage bars, the total, a quality badge and the start and end
 * clock times. The day is held as a "yyyy-MM-dd" string in mCurDate. It starts from the "curDate"
 * argument or today. The previous button, next button and calendar popup each change it, refresh
 * tvDate, set whether next is enabled and call getData. getData passes the response, or null on
 * any error, to handleSleepingDetail, which fills the views or falls back to resetView.
 */
package com.norrilin.healthy.ui.monitor_report

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentSleepingDataDayBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.Sleeping
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.widget.popup.ChooseCalendarDatePopup
import java.util.Calendar
import kotlin.math.floor
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SleepingDayDataFragment : BaseFragment<FragmentSleepingDataDayBinding>(),
    View.OnClickListener {

    /**
     * Shared date state read by the popup builder, getData and the date navigation. It must stay
     * in "yyyy-MM-dd" form, because string2Date parses it and the request bounds are built from
     * it.
     */
    var mCurDate: String? = null

    internal val monitorViewModel by lazy { MonitorViewModel() }

    /**
     * Being lazy, buildPopup runs only once, on the first calendar click, with the mCurDate value
     * at that moment.
     */
    private val chooseDatePopup: ChooseCalendarDatePopup by lazy {
        ChooseCalendarDatePopup.buildPopup(
            requireActivity(), mCurDate
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnCalendar.setOnClickListener(this)

        // 初始化 当前日期为今天
        mCurDate = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy-MM-dd")
        // A "curDate" argument replaces today. Next stays disabled only when that argument equals
        // today's string exactly. With no argument the screen shows today, so next is disabled.
        requireArguments().getString("curDate")?.let { requestDate ->
            if (mCurDate.equals(requestDate, false)) {
                binding.btnNext.isSelected = false
                binding.btnNext.isClickable = false
            } else {
                binding.btnNext.isSelected = true
                binding.btnNext.isClickable = true
            }
            mCurDate = requestDate
        } ?: run {
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        }

        binding.tvDate.text = mCurDate

        getData()
    }


    private fun getData() {
        // With no stored user id, nothing is requested and the views keep their current contents.
        val userId = MMKVHelper.getInt("current_viewing_user_id") ?: return

        lifecycleScope.launch {
            flow {
                // The bounds cover the whole of mCurDate, from 00:00:00 to 23:59:59, before
                // ParamHelper formats the map.
                val start = "${mCurDate} 00:00:00"
                val end = "${mCurDate} 23:59:59"

                val params = mutableMapOf<String, Any>().apply {
                    this["userId"] = userId
                    this["start"] = start
                    this["end"] = end
                    this["requestType"] = "1"
                }.run { ParamHelper.formatParams(this) }

                emit(monitorViewModel.getSleepingDetail(params))
            }.catch {
                Logger.e("---->getSleepingDetail出错了@@@@@: $it")
                handleSleepingDetail(null)
            }.collect {
                Logger.e("=====获取睡眠明细请求成功>>>")
                handleSleepingDetail(it)
            }
        }
    }

    /**
     * A null response, or a 200 response with no data, no list or an empty list, ends in
     * resetView. Any other code only shows a toast, and the views keep whatever they showed
     * before.
     */
    internal fun handleSleepingDetail(response: ResponseResult<Sleeping>?) {
        if (null == response) {
            resetView()
            return
        }
        if (response.code == 200) {
            response.data?.let { sleeping ->
                sleeping.list?.sortedBy { it.sleepStart }?.let { sleepingList ->
                    if (sleepingList.isEmpty()) {
                        resetView()
                    } else {

                        // After the ascending sort by sleepStart, last() is the record that starts
                        // latest. Records with a null sleepStart sort first, so one is picked only
                        // if no record has a start.
                        val sleepingBean = sleepingList.last()
                        // A missing total counts as 0. The percentages below show 0 when it is 0,
                        // and the quality check treats 0 as normal.
                        val totalSleep = sleepingBean.totleSleep ?: 0
                        // Dividing by infinity gives 0.0 rather than a division by zero. Example:
                        // a total of 480 with n3phaseDuration 120 gives 120 * 100.0 / 480 = 25%.
                        val percentBase = if (totalSleep > 0) totalSleep.toDouble() else Double.POSITIVE_INFINITY


                        val n2phaseDuration = sleepingBean.n2phaseDuration
                        val n3phaseDuration = sleepingBean.n3phaseDuration
                        val rphaseDuration = sleepingBean.rphaseDuration
                        val wphaseDuration = sleepingBean.wphaseDuration

                        //序号1 深度睡眠数据
                        val deepSleepHour = floor((n3phaseDuration / 60).toDouble()).toInt()
                        // Integer division already drops the remainder, so floor changes nothing
                        // for non-negative values. For example, 135 gives 2 hours and 15 minutes.
                        val deepSleepMinute = n3phaseDuration % 60
                        binding.tvDeepSleep.text =
                            deepSleepHour.toString() + "${getString(R.string.hour)}" + deepSleepMinute + "${getString(R.string.minute)}"
                        binding.seekBarDeep.setLabelText(
                            "${(n3phaseDuration * 100.0 / percentBase).toInt()}%"
                        )
                        // toInt truncates, so 119 of 480 (24.79) shows 24. The label and the
                        // progress use the same expression, so they always agree.
                        binding.seekBarDeep.progress =
                            (n3phaseDuration * 100.0 / percentBase).toInt()

                        //序号2 浅度睡眠数据
                        val lightSleepHour = floor((n2phaseDuration / 60).toDouble()).toInt()
                        val lightSleepMinute = n2phaseDuration % 60
                        binding.tvLightSleep.text =
                            lightSleepHour.toString() + "${getString(R.string.hour)}" + lightSleepMinute + "${getString(R.string.minute)}"
                        binding.seekBarLight.setLabelText(
                            "${(n2phaseDuration * 100.0 / percentBase).toInt()}%"
                        )
                        binding.seekBarLight.progress =
                            (n2phaseDuration * 100.0 / percentBase).toInt()

                        //序号3 清醒时段数据
                        val wakingSleepHour = floor((wphaseDuration / 60).toDouble()).toInt()
                        val wakingSleepMinute = wphaseDuration % 60
                        // Awake time uses the same hour/minute split and percentage as deep sleep,
                        // based on wphaseDuration.
                        binding.tvAwake.text =
                            wakingSleepHour.toString() + "${getString(R.string.hour)}" + wakingSleepMinute + "${getString(R.string.minute)}"
                        binding.seekBarAwake.setLabelText(
                            "${(wphaseDuration * 100.0 / percentBase).toInt()}%"
                        )
                        binding.seekBarAwake.progress =
                            (wphaseDuration * 100.0 / percentBase).toInt()

                        //序号4 Rem快速眼动时段数据
                        val remSleepHour = floor((rphaseDuration / 60).toDouble()).toInt()
                        val remSleepMinute = rphaseDuration % 60
                        binding.tvRemSleep.text =
                            remSleepHour.toString() + "${getString(R.string.hour)}" + remSleepMinute + "${getString(R.string.minute)}"
                        binding.seekBarRem.setLabelText(
                            "${(rphaseDuration * 100.0 / percentBase).toInt()}%"
                        )
                        binding.seekBarRem.progress =
                            (rphaseDuration * 100.0 / percentBase).toInt()

                        // 序号5 睡眠总时长
                        val sleepHour = floor((totalSleep / 60).toDouble()).toInt()
                        // The total gets the same split as the stages but has no bar. For example,
                        // 425 shows 7 hours and 5 minutes.
                        val sleepMinute = totalSleep % 60
                        binding.tvDuration.text =
                            sleepHour.toString() + "${getString(R.string.hour)}" + sleepMinute + "${getString(R.string.minute)}"

                        //序号6 睡眠质量
                        binding.tvAverageStateLow.visibility = View.GONE
                        // All three badges are hidden first, so a badge from the previous day
                        // can't stay visible next to the new one.
                        binding.tvAverageStateHigh.visibility = View.GONE
                        binding.tvAverageStateNormal.visibility = View.GONE

                        // Low means under six hours, 360 minutes. A total of 300 shows low, while
                        // 360 or more shows normal.
                        if (totalSleep < 6 * 60 && totalSleep > 0) {
                            binding.tvAverageStateLow.visibility = View.VISIBLE
                        } else {
                            binding.tvAverageStateNormal.visibility = View.VISIBLE
                        }

                        // 序号9-夜间入睡时间
                        sleepingBean.sleepStart?.let { sleepStart ->
                            binding.tvNight.text =
                                TimeUtils.millis2String(sleepStart * 1000, "HH:mm")
                        }
                        // Start and end are in seconds and are scaled to milliseconds for
                        // millis2String. A null field leaves the clock text that was already
                        // shown.
                        sleepingBean.sleepEnd?.let { sleepEnd ->
                            binding.tvDaytime.text =
                                TimeUtils.millis2String(sleepEnd * 1000, "HH:mm")
                        }
                        // Ending the branch with Unit keeps the let chain non-null. Without it, a
                        // null sleepEnd would make the chain null, and the elvis below would call
                        // resetView, wiping the values just filled in. A null data or list still
                        // reaches that elvis.
                        Unit
                    }
                }
            } ?: kotlin.run { resetView() }
        } else {
            // On a non-200 code the views are not reset, so the previously displayed day's values
            // remain.
            ToastUtils.showShort(response.message)
        }
    }

    /**
     * The zero state shows every duration as "0" plus the minute unit, sets every bar and label to
     * 0, hides all quality badges and shows both times as "00:00".
     */
    private fun resetView() {
        binding.tvDeepSleep.text = "0" + getString(R.string.minute)
        binding.seekBarDeep.setLabelText("0%")
        binding.seekBarDeep.progress = 0

        //序号2 浅度睡眠数据
        binding.tvLightSleep.text = "0" + getString(R.string.minute)
        binding.seekBarLight.setLabelText("0%")
        binding.seekBarLight.progress = 0

        //序号3 清醒时段数据
        binding.tvAwake.text = "0" + getString(R.string.minute)
        binding.seekBarAwake.setLabelText("0%")
        binding.seekBarAwake.progress = 0

        //序号4 Rem快速眼动时段数据
        binding.tvRemSleep.text = "0" + getString(R.string.minute)
        binding.seekBarRem.setLabelText("0%")
        binding.seekBarRem.progress = 0

        // 序号5 睡眠总时长
        binding.tvDuration.text = "0" + getString(R.string.minute)

        //序号6 睡眠质量
        binding.tvAverageStateLow.visibility = View.GONE
        binding.tvAverageStateHigh.visibility = View.GONE
        binding.tvAverageStateNormal.visibility = View.GONE

        // 序号9-夜间入睡时间
        binding.tvNight.text = "00:00"
        binding.tvDaytime.text = "00:00"
    }


    override fun onClick(v: View?) {
        // All three buttons were registered in onViewCreated; any other view id is ignored.
        when (v?.id) {
            R.id.btn_calendar -> chooseDatePopup()
            R.id.btn_previous -> previousDate()
            R.id.btn_next -> nextDate()
        }
    }

    private fun nextDate() {
        // Calendar.add rolls over month and year boundaries, so the last day of a month steps to
        // the first day of the next.
        val theDate = TimeUtils.string2Date(mCurDate, "yyyy-MM-dd")
        val calendar = Calendar.getInstance().apply { time = theDate }
        calendar.add(Calendar.DATE, 1)
        mCurDate = TimeUtils.date2String(calendar.time, "yyyy-MM-dd")
        Logger.e("---->下一个日期是：$mCurDate")
        binding.tvDate.text = mCurDate

        // Next is disabled once the new date is today or later, which stops stepping past today.
        if (TimeUtils.isToday(calendar.time) || calendar.time.after(TimeUtils.getNowDate())) {
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        } else {
            binding.btnNext.isSelected = true
            binding.btnNext.isClickable = true
        }
        getData()
    }

    private fun previousDate() {
        // Stepping back always leaves a later day to move to, so next is re-enabled before the
        // date changes.
        binding.btnNext.isSelected = true
        binding.btnNext.isClickable = true

        val theDate = TimeUtils.string2Date(mCurDate, "yyyy-MM-dd")
        val calendar = Calendar.getInstance().apply { time = theDate }
        calendar.add(Calendar.DATE, -1)

        mCurDate = TimeUtils.date2String(calendar.time, "yyyy-MM-dd")
        Logger.e("---->上一个日期是：$mCurDate")
        binding.tvDate.text = mCurDate

        getData()
    }

    private fun chooseDatePopup() {
        chooseDatePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                // The confirmed date replaces mCurDate directly, then gets the same today-or-later
                // check as nextDate before reloading.
                mCurDate = curDate
                binding.tvDate.text = mCurDate
                Logger.e("---->选择的日期是：$mCurDate")

                // 判断 是否是今天或者比今天晚的日期 晚的日期禁止点击
                val theDate = TimeUtils.string2Date(mCurDate, "yyyy-MM-dd")
                val calendar = Calendar.getInstance().apply { time = theDate }
                if (TimeUtils.isToday(calendar.time) || calendar.time.after(TimeUtils.getNowDate())) {
                    binding.btnNext.isSelected = false
                    binding.btnNext.isClickable = false
                } else {
                    binding.btnNext.isSelected = true
                    binding.btnNext.isClickable = true
                }

                getData()
            }
        })
        chooseDatePopup.show()
    }
}
