/*
 * Shows one day's step summary (distance, calories, completion against a target) for the user id
 * stored under "current_viewing_user_id". onViewCreated picks the starting date and calls getData,
 * which requests step detail. handleStepsDetail fills the cards and then requests the target step
 * count, and handleGetTargetSteps computes the percentage from the step record saved in sportStep.
 * The previous and next buttons and the calendar popup change mCurDate, decide whether "next"
 * stays enabled, and call getData again. Setting a target stores it in curTargetSteps before the
 * request, so the success handler can display it.
 */
package com.norrilin.healthy.ui.monitor_report

import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.PopupWindow.INPUT_METHOD_NEEDED
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentSportsPedometerDataDayBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.GetTargetSteps
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.SportStep
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.widget.popup.ChooseCalendarDatePopup
import com.norrilin.healthy.widget.popup.SetTargetStepsPopup
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SportsPedometerDayDataFragment : BaseFragment<FragmentSportsPedometerDataDayBinding>(),
    View.OnClickListener {
    /**
     * Created on first use and held by this fragment instance; every network call below goes
     * through it.
     */
    internal val monitorViewModel by lazy { MonitorViewModel() }

    private val setTargetStepsPopup by lazy { SetTargetStepsPopup.buildPopup(requireActivity()) }

    /**
     * Lazy runs once, so the popup gets the value of mCurDate at the moment it is first opened,
     * not later values.
     */
    private val chooseDatePopup by lazy { ChooseCalendarDatePopup.buildPopup(requireActivity(), mCurDate) }

    /**
     * Last step record received, kept so handleGetTargetSteps can compute the percentage;
     * clearStepData sets it back to null.
     */
    private var sportStep : SportStep? = null

    /**
     * The running step request. getData cancels it before starting another, so a slow reply for an
     * earlier date cannot overwrite the view for the newer date.
     */
    private var stepJob: Job? = null


    /**
     * 当前展示的日期（yyyy-MM-dd）
     */
    private var mCurDate: String? = null

    /**
     * 当前的目标步数
     */
    private var curTargetSteps = 0

    /**
     * The optional "curDate" argument must be in yyyy-MM-dd format. requireArguments throws if the
     * fragment was created without an arguments bundle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnCalendar.setOnClickListener(this)
        binding.cardTotalDistance.setOnClickListener(this)
        binding.cardCalories.setOnClickListener(this)
        binding.cardCompleteness.setOnClickListener(this)
        binding.llTargetSteps.setOnClickListener(this)
        binding.relTotalDistance.isSelected = true

        mCurDate = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy-MM-dd")
        val curDate = requireArguments().getString("curDate")

        if (curDate != null) {
            // This is a plain string comparison. "Next" is disabled when the argument is today's
            // date or is missing, and enabled for any other date, including future ones.
            if (mCurDate.equals(curDate)) {
                binding.btnNext.isSelected = false
                binding.btnNext.isClickable = false
            } else {
                binding.btnNext.isSelected = true
                binding.btnNext.isClickable = true
            }
            mCurDate = curDate
        } else {
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        }
        binding.tvDate.text = mCurDate
        getData()

    }

    /**
     * 获取数据
     */
    private fun getData() {
        // If no viewed-user id is stored, nothing is requested and the screen keeps its current
        // values.
        MMKVHelper.getInt("current_viewing_user_id")?.let {
            var curUserId = it
            // 设置目标步数，只能自己查看自己数据时才设置
            UserHelper.getUser()?.run {
                // The edit icon and the target-steps row are active only when the logged-in user
                // is viewing their own data.
                binding.ivEdit.visibility = if (id == curUserId) View.VISIBLE else View.GONE
                binding.llTargetSteps.isEnabled = id == curUserId
            }
            // 获取步数数据
            stepJob?.cancel()
            stepJob = lifecycleScope.launch {
                flow<ResponseResult<SportStep>> {
                    val params = mutableMapOf<String, Any>().apply {
                        put("userId", curUserId)
                        // The whole day is sent as two local time strings, from 00:00:00 to
                        // 23:59:59 of mCurDate.
                        val startTime = "$mCurDate 00:00:00"
                        val endTime = "$mCurDate 23:59:59"
                        this["start"] = startTime
                        this["end"] = endTime
                        this["requestType"] = 1
                    }
                    // An exception here reaches catch, which logs it and zeroes the cards. A
                    // normal response goes to handleStepsDetail.
                    emit(monitorViewModel.getStepDetail(ParamHelper.formatParams(params)))
                }
                    .catch { Logger.e("---->getStepDetail出错了@@@@@: $it"); clearStepData() }
                    .collect { Logger.e("=====获取运动步数请求成功>>>");handleStepsDetail(it)}
            }
        }
    }

    /**
     * 处理设置目标步数结果，返回成功，重新调用【获取目标步数】和【获取步数数据】接口
     */
    internal fun handleSetTargetSteps(result : BaseResult?) {
        if (result != null) {
            if (result.code == 200) {
                // curTargetSteps was set in onConfirmClick before the request, so this shows the
                // newly chosen target.
                binding.tvTargetSteps.text = getString(R.string.target_steps, curTargetSteps)
                getData()
            } else {
                ToastUtils.showShort(result.message)
            }
        }
    }

    /**
     * 处理获取目标步数结果
     */
    internal fun handleGetTargetSteps(result : ResponseResult<GetTargetSteps>?) {
        if (result != null) {
            if (result.code == 200) {
                result.data?.let { getTargetSteps ->
                    curTargetSteps = getTargetSteps.targetStep
                    binding.tvTargetSteps.text = getString(R.string.target_steps, curTargetSteps)
                    // 获取到目标步数后再重新计算百分比
                    sportStep?.run {
                        // A missing step count counts as 0. Example: 4500 steps with a target of
                        // 6000 gives 4500*100/6000 = 75.0, shown as "75%". Results above 100 are
                        // not capped here.
                        val step = this.todaydata?.step ?: 0
                        val percent = step.toFloat() * 100.0 / curTargetSteps.toFloat()
                        binding.arcSeekBar.setLabelText(step.toString())
                        // With a target of 0, the float division above gives Infinity or NaN
                        // instead of throwing, so this branch shows 100% instead of using it.
                        if (curTargetSteps > 0) {
                            binding.tvCompleteness.text = "${percent.toInt()}%"
                            binding.arcSeekBar.setProgress(percent.toInt())
                        } else {
                            binding.tvCompleteness.text = "100%"
                            binding.arcSeekBar.setProgress(100)
                        }
                    }
                }
            } else {
                ToastUtils.showShort(result.message)
            }
        }
    }

    /**
     * 处理返回的步数数据结果
     */
    internal fun handleStepsDetail(result : ResponseResult<SportStep>?) {
        // A null result skips the display update, but the target request below still runs.
        if (result != null) {
            if (result.code == 200) {
                result.data?.let {
                    sportStep = it
                    it.todaydata?.run {
                        val kl = this.kl
                        // Example: 5000 steps * 0.6 / 1000 = 3.0 km, formatted to one decimal
                        // place as "3.0".
                        val step = this.step ?: 0
                        // 计算总里程，简单假设平均步长为 0.6 米，计算后以千米(km)为单位
                        val totalDistance = step * 0.6f / 1000
                        binding.tvTotalDistance.text = String.format("%.1f", totalDistance)
                        binding.tvCalories.text = kl.toString()
                    } ?: kotlin.run {
                        // A record without today's data is still stored in sportStep, so the later
                        // target response computes 0% from a step count of 0.
                        binding.tvTotalDistance.text = "0"
                        binding.tvCalories.text = "0"
                        binding.tvCompleteness.text = "0%"
                        binding.arcSeekBar.setLabelText("0")
                        binding.arcSeekBar.setProgress(0)
                    }
                } ?: clearStepData()
            } else {
                ToastUtils.showShort(result.message)
            }
        }
        // 获取目标步数数据
        MMKVHelper.getInt("current_viewing_user_id")?.let {
            // This request runs after every step response, whatever its code. It is not tracked by
            // stepJob, so changing the date does not cancel it.
            lifecycleScope.launch {
                flow<ResponseResult<GetTargetSteps>> {
                    val params = mutableMapOf<String, Any>().apply { put("userId", it) }
                    emit(monitorViewModel.getTargetSteps(ParamHelper.formatParams(params)))
                }
                    .catch { Logger.e("---->getTargetSteps出错了@@@@@: $it") }
                    .collect { Logger.e("=====获取目标步数请求成功>>>");handleGetTargetSteps(it)}
            }
        }
    }

    /**
     * Clearing sportStep stops a later target response from recomputing the percentage with
     * another day's steps.
     */
    private fun clearStepData() {
        sportStep = null
        binding.tvTotalDistance.text = "0"
        binding.tvCalories.text = "0"
        binding.tvCompleteness.text = "0%"
        binding.arcSeekBar.setLabelText("0")
        binding.arcSeekBar.setProgress(0)
    }

    /**
     * Card clicks only change which card is highlighted. They do not reload any data.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_previous -> previousDate()
            R.id.btn_next -> nextDate()
            R.id.btn_calendar -> chooseDatePopup()
            R.id.card_total_distance -> changeCard(R.id.card_total_distance)
            R.id.card_calories -> changeCard(R.id.card_calories)
            R.id.card_completeness -> changeCard(R.id.card_completeness)
            R.id.ll_target_steps -> setTargetSteps()
        }
    }

    /**
     * 设置目标步数
     */
    private fun setTargetSteps() {
        // The listener is replaced each time the popup opens. The chosen value is stored before
        // the request so handleSetTargetSteps can show it.
        setTargetStepsPopup.setClickListener(object : SetTargetStepsPopup.OnClickListener {
            override fun onConfirmClick(targetSteps: Int) {
                // 记录下，设置成功后用于显示
                Logger.e("---->设置的目标步数是： $targetSteps")
                curTargetSteps = targetSteps
                lifecycleScope.launch {
                    flow<BaseResult> {
                        // The request carries only targetStep. If it fails, the error is only
                        // logged, and curTargetSteps keeps the new value.
                        val params = mutableMapOf<String, Any>().apply { put("targetStep", targetSteps) }
                        emit(monitorViewModel.setTargetSteps(ParamHelper.formatParams(params)))
                    }
                        .catch { Logger.e("---->setTargetSteps出错了@@@@@: $it") }
                        .collect { Logger.e("=====设置目标步数请求成功>>>");handleSetTargetSteps(it) }
                }
            }
        })
        // Lets the popup receive keyboard input for typing the number.
        setTargetStepsPopup.setInputMethodMode(INPUT_METHOD_NEEDED)
        // 当输入法显示时，尽量显示所有内容（输入法的大小动态获取）
        setTargetStepsPopup.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        setTargetStepsPopup.show()
    }

    /**
     * 选中的卡片改变
     */
    private fun changeCard(cardId: Int) {
        // All three cards are cleared first, so at most one stays selected. An unknown id leaves
        // none selected.
        binding.relTotalDistance.isSelected = false
        binding.relCalories.isSelected = false
        binding.relCompleteness.isSelected = false
        // 当前被选中的卡片
        when (cardId) {
            R.id.card_total_distance -> binding.relTotalDistance.isSelected = true
            R.id.card_calories -> binding.relCalories.isSelected = true
            R.id.card_completeness -> binding.relCompleteness.isSelected = true
        }
    }

    /**
     * 下一个日期
     */
    private fun nextDate() {
        // string2Date parses the date as midnight. Calendar carries over across month and year
        // ends, so the last day of January plus one becomes the first of February.
        val curDate = TimeUtils.string2Date(mCurDate, "yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.time = curDate
        calendar.add(Calendar.DATE, 1)

        mCurDate = TimeUtils.date2String(calendar.time, "yyyy-MM-dd")
        Logger.e("---->下一个日期是：$mCurDate")
        binding.tvDate.text = mCurDate

        // 刷新时，判断一下其下一个日期
        if (TimeUtils.isToday(calendar.time) || calendar.time.after(TimeUtils.getNowDate())) {
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        } else {
            binding.btnNext.isSelected = true
            binding.btnNext.isClickable = true
        }

        // 重新请求接口，并刷新UI
        getData()
    }

    /**
     * 上一个日期
     */
    private fun previousDate() {
        // 往前翻后，一定还有下一个日期
        binding.btnNext.isSelected = true
        // Going back has no lower limit. Each step back moves one day and reloads the data.
        binding.btnNext.isClickable = true
        val curDate = TimeUtils.string2Date(mCurDate, "yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.time = curDate
        calendar.add(Calendar.DATE, -1)
        mCurDate = TimeUtils.date2String(calendar.time, "yyyy-MM-dd")
        Logger.e("---->上一个日期是：$mCurDate")
        binding.tvDate.text = mCurDate

        // 重新请求接口，并刷新UI
        getData()
    }

    /**
     * 展示选择日期弹窗
     */
    private fun chooseDatePopup() {
        // The popup must return dates in yyyy-MM-dd format, because string2Date below and the
        // request times in getData depend on it.
        chooseDatePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                mCurDate = curDate
                binding.tvDate.text = mCurDate
                Logger.e("---->选择的日期是：$mCurDate")
                // 刷新时，判断一下其下一个日期
                val calendar = Calendar.getInstance()
                calendar.time = TimeUtils.string2Date(mCurDate, "yyyy-MM-dd")
                if (TimeUtils.isToday(calendar.time) || calendar.time.after(TimeUtils.getNowDate())) {
                    binding.btnNext.isSelected = false
                    binding.btnNext.isClickable = false
                } else {
                    binding.btnNext.isSelected = true
                    binding.btnNext.isClickable = true
                }

                // 重新请求接口，并刷新UI
                getData()
            }
        })
        chooseDatePopup.show()
    }

}
