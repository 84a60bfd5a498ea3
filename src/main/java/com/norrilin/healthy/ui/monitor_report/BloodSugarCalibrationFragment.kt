/*
 * Lets the user enter three blood sugar readings (fasting, one hour after a meal and two hours
 * after a meal), each with a time of day, and submits them for calibration. Clicks route through
 * onClick: the time rows open pickers that write into TextViews, and the confirm button runs
 * calibrateBloodSugar. calibrateBloodSugar reads those TextViews and the input fields back, checks
 * them, and sends one request through a flow. handleCalibrateBloodSugar then either shows a toast
 * or a blocking success dialog. Which way the screen leaves after that dialog depends on the
 * "from" extra read when the view is created.
 */
package com.norrilin.healthy.ui.monitor_report

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentBloodSugarCalibrationBinding
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.widget.dialog.CommonDialog
import com.norrilin.healthy.widget.popup.ChooseTimePopup
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.Calendar

class BloodSugarCalibrationFragment : BaseFragment<FragmentBloodSugarCalibrationBinding>(), View.OnClickListener {

    /**
     * Holds the "from" extra of the host activity's intent. Null or empty means the success dialog
     * goes on to open the monitor screen; any other value just closes the activity.
     */
    private var from: String? = null
    private val navController by lazy { findNavController() }
    /**
     * Created directly on first use, so it lives as long as this fragment instance.
     */
    private val monitorViewModel by lazy { MonitorViewModel() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read from the activity's intent rather than from fragment arguments, so every fragment
        // in that activity sees the same value.
        from = requireActivity().intent?.extras?.getString("from")
        Logger.e("----->血糖校准 from : $from")
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        with(binding) {
            btnConfirm.setOnClickListener(this@BloodSugarCalibrationFragment)
            tvRecords.setOnClickListener(this@BloodSugarCalibrationFragment)
            relMorningFastingTime.setOnClickListener(this@BloodSugarCalibrationFragment)
            rel1HourAfterMeal.setOnClickListener(this@BloodSugarCalibrationFragment)
            rel2HourAfterMeal.setOnClickListener(this@BloodSugarCalibrationFragment)
        }
    }

    /**
     * A null result is dropped without feedback. Code 200 opens a dialog that the user cannot
     * dismiss by back press or by tapping outside, so OK is the only way on. Any other code shows
     * the server message as a toast.
     */
    private fun handleCalibrateBloodSugar(result: BaseResult?) {
        if (null == result) {
            return
        }
        if (result.code == 200) {
            val dialog = CommonDialog.buildDialog(requireActivity())
            dialog.show()
            val content = getString(R.string.calibrate_successful)
            dialog.setContent(content)
            dialog.setDialogTitle("")
            dialog.setCancelEnabled(false)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setClickListener(object : CommonDialog.OnClickListener {
                override fun onOkClick() {
                    // Example: if the activity was started without a "from" extra, OK opens
                    // BloodSugarMonitorActivity. If "from" is any non-empty text, OK only finishes
                    // the current activity.
                    if (from.isNullOrEmpty()) {
                        joinBloodSugarMonitor()
                    } else {
                        requireActivity().finish()
                    }
                }
            })
        } else ToastUtils.showShort(result.message)
    }

    /**
     * 加入血糖监测
     */
    private fun joinBloodSugarMonitor() {
        startActivity(Intent(requireActivity(), BloodSugarMonitorActivity::class.java))
        // Finishing after starting the new activity takes this screen off the back stack, so back
        // from the monitor screen does not return here.
        requireActivity().finish()
    }

    override fun onClick(v: View?) {
        // Dispatches by view id; these ids must match the views registered in onViewCreated, and a
        // click from any other view does nothing.
        when (v?.id) {
            R.id.tv_records -> {
                navController.navigate(R.id.action_bloodSugarCalibrationFragment_to_bloodSugarCalibrationListFragment)
            }
            R.id.btn_confirm -> {
                calibrateBloodSugar()
            }

            R.id.rel_morning_fasting_time -> {
                chooseMorningFastingTime()
            }

            R.id.rel_1_hour_after_meal -> {
                choose1HourAfterMealTime()
            }

            R.id.rel_2_hour_after_meal -> {
                choose2HourAfterMealTime()
            }
        }
    }

    /**
     * 选择早上空腹时间
     */
    private fun chooseMorningFastingTime() {
        // Each picker only writes its chosen text into its TextView; calibrateBloodSugar later
        // reads the time back from that view, so the displayed text is the only stored state.
        val popup = ChooseTimePopup.buildPopup(requireActivity())
        popup.setClickListener(object : ChooseTimePopup.OnClickListener {
            override fun onConfirmClick(curTime: String) {
                Logger.e("---->选择的早上空腹时间为：$curTime")
                binding.tvMorningFastingTime.text = curTime
            }
        })
        popup.show()
    }

    /**
     * 选择餐后1小时时间
     */
    private fun choose1HourAfterMealTime() {
        val popup = ChooseTimePopup.buildPopup(requireActivity())
        popup.setClickListener(object : ChooseTimePopup.OnClickListener {
            override fun onConfirmClick(curTime: String) {
                Logger.e("---->选择的餐后1小时时间为：$curTime")
                binding.tv1HourAfterMeal.text = curTime
            }
        })
        popup.show()
    }

    /**
     * 选择餐后2小时时间
     */
    private fun choose2HourAfterMealTime() {
        val popup = ChooseTimePopup.buildPopup(requireActivity())
        popup.setClickListener(object : ChooseTimePopup.OnClickListener {
            override fun onConfirmClick(curTime: String) {
                Logger.e("---->选择的餐后2小时时间为：$curTime")
                binding.tv2HourAfterMeal.text = curTime
            }
        })
        popup.show()
    }

    /**
     * 血糖校准
     */
    private fun calibrateBloodSugar() {
        // Times are declared var because they are rewritten below into full timestamps after they
        // pass validation.
        var morningFastingTime = binding.tvMorningFastingTime.text.toString()
        val morningBloodSugar = binding.edtMorningFastingBloodSugar.text.toString()
        var oneHourAfterMeals = binding.tv1HourAfterMeal.text.toString()
        val oneHourBloodSugar = binding.edt1HourAfterMealBloodSugar.text.toString()
        var twoHoursAfterMeals = binding.tv2HourAfterMeal.text.toString()
        val twoHourBloodSugar = binding.edt2HourAfterMealBloodSugar.text.toString()
        // Checks run in on-screen order, and only the first empty field is reported. The blood
        // sugar values are only checked for being non-empty and are sent as the raw text typed.
        if (morningFastingTime.isEmpty()) {
            ToastUtils.showShort(getString(R.string.hint_select_morning_fasting_time))
            return
        }
        if (morningBloodSugar.isEmpty()) {
            ToastUtils.showShort(getString(R.string.hint_input_morning_blood_sugar))
            return
        }
        if (oneHourAfterMeals.isEmpty()) {
            ToastUtils.showShort(getString(R.string.hint_select_1_hour_after_meal_time))
            return
        }
        if (oneHourBloodSugar.isEmpty()) {
            ToastUtils.showShort(getString(R.string.hint_input_1_hour_after_meal_blood_sugar))
            return
        }
        if (twoHoursAfterMeals.isEmpty()) {
            ToastUtils.showShort(getString(R.string.hint_select_2_hour_after_meal_time))
            return
        }
        if (twoHourBloodSugar.isEmpty()) {
            ToastUtils.showShort(getString(R.string.hint_input_2_hour_after_meal_blood_sugar))
            return
        }
        // One Calendar instance gives the date for all three times, so they always share today's
        // date. Example: a picked time of 07:30 becomes today's yyyy-MM-dd, a space, then
        // 07:30:00.
        val calendar = Calendar.getInstance()
        morningFastingTime = "${TimeUtils.date2String(calendar.time, "yyyy-MM-dd")} $morningFastingTime:00"
        oneHourAfterMeals = "${TimeUtils.date2String(calendar.time, "yyyy-MM-dd")} $oneHourAfterMeals:00"
        twoHoursAfterMeals = "${TimeUtils.date2String(calendar.time, "yyyy-MM-dd")} $twoHoursAfterMeals:00"
        // With no logged-in user or no user id, the method ends silently with no request and no
        // toast.
        UserHelper.getUser()?.id?.let { userId ->
            lifecycleScope.launch {
                flow {
                    val paramMap = mutableMapOf<String, Any?>()
                    paramMap["userId"] = userId
                    paramMap["morningFastingTime"] = morningFastingTime
                    paramMap["morningBloodSugar"] = morningBloodSugar
                    paramMap["oneHourAfterMeals"] = oneHourAfterMeals
                    paramMap["oneHourBloodSugar"] = oneHourBloodSugar
                    paramMap["twoHoursAfterMeals"] = twoHoursAfterMeals
                    paramMap["twoHourBloodSugar"] = twoHourBloodSugar
                    // The map is passed through ParamHelper.formatParams before it reaches the
                    // view model, so the key names here are the ones the request uses.
                    val formatParams = ParamHelper.formatParams(paramMap)
                    emit(monitorViewModel.calibrateBloodSugar(formatParams))
                }.catch {
                    Logger.e("---->calibrateBloodSugar出错了@@@@@: $it")
                    ToastUtils.showShort(it.message ?: it.toString())
                }.collect {
                    Logger.e("=====血糖校准请求成功>>>")
                    handleCalibrateBloodSugar(it)
                }
            }
        }
    }
}
