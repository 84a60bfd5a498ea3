/*
 * Lets the user enter systolic and diastolic readings and say whether they take medication, then
 * submits them as a blood pressure calibration. A confirm click validates the fields, and a
 * coroutine flow builds the request parameters, calls the view model and hands the result to a
 * handler that shows a success dialog or a toast. The "from" extra, read when the view is created,
 * decides whether confirming the dialog opens the monitor screen or just closes the activity. The
 * records link navigates to the calibration list.
 */
package com.norrilin.healthy.ui.monitor_report

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentBloodPressureCalibrationBinding
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.widget.dialog.CommonDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class BloodPressureCalibrationFragment : BaseFragment<FragmentBloodPressureCalibrationBinding>(),
    View.OnClickListener {
    private val navController: NavController by lazy { findNavController() }
    internal val monitorViewModel by lazy {
        MonitorViewModel()
    }
    private var from: String? = null
    /**
     * 1 when the "yes" radio button is checked, otherwise 0; it starts at 0, so an untouched radio
     * group sends 0.
     */
    private var isDrug = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read here, before any click can happen, so the success handler sees it; a missing intent
        // or extra leaves it null.
        from = requireActivity().intent?.extras?.getString("from")
        Logger.e("----->血压校准 from : $from")
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        binding.btnConfirm.setOnClickListener(this)
        binding.tvRecords.setOnClickListener(this)
        binding.rgDrug.setOnCheckedChangeListener { _, checkedId ->
            isDrug = if (checkedId == R.id.rb_yes) 1 else 0
        }
    }

    /**
     * A null result is ignored silently; only code 200 counts as success, and any other code shows
     * the server's message.
     */
    private fun handleCalibrateBloodPressure(it: BaseResult?) {
        if (it != null) {
            if (it.code == 200) {
                val dialog = CommonDialog.buildDialog(requireActivity())
                dialog.show()
                dialog.setContent(getString(R.string.calibrate_successful))
                dialog.setDialogTitle("")
                dialog.setCancelEnabled(false)
                // Back and outside touches can't dismiss the dialog, so OK is the only way out,
                // and it always leaves this screen.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setClickListener(object : CommonDialog.OnClickListener {
                    override fun onOkClick() {
                        // A null or empty "from" opens the monitor activity; any other value just
                        // finishes.
                        if (from.isNullOrEmpty()) {
                            joinBloodPressureMonitor()
                        } else {
                            requireActivity().finish()
                        }
                    }
                })
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    private fun joinBloodPressureMonitor() {
        startActivity(
            Intent(
                requireActivity(),
                BloodPressureMonitorActivity::class.java
            )
        )
        // Finishing after the start keeps the calibration screen out of the back stack.
        requireActivity().finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_records -> {
                navController.navigate(R.id.action_bloodPressureCalibrationFragment_to_bloodPressureCalibrationListFragment)
            }

            R.id.btn_confirm -> calibrateBloodPressure()
        }
    }

    private fun calibrateBloodPressure() {
        val systolic = binding.edtSystolic.text.toString()
        val diastolic = binding.edtDiastolic.text.toString()
        // Only emptiness is checked here; the values are sent as the raw strings.
        if (systolic.isEmpty()) {
            ToastUtils.showShort(getString(R.string.hint_input_systolic_pressure))
            return
        }
        if (diastolic.isEmpty()) {
            ToastUtils.showShort(getString(R.string.hint_input_diastolic_pressure))
            return
        }
        // Without a logged-in user the click does nothing and shows no message.
        val userId = UserHelper.getUser()?.id ?: return
        lifecycleScope.launch {
            flow {
                // LinkedHashMap keeps insertion order, so ParamHelper gets the keys as userId,
                // systolic, diastolic, isDrug.
                val params = LinkedHashMap<String, Any?>()
                params["userId"] = userId
                params["systolic"] = systolic
                params["diastolic"] = diastolic
                params["isDrug"] = isDrug
                emit(monitorViewModel.calibrateBloodPressure(ParamHelper.formatParams(params)))
            }.catch {
                Logger.e("---->calibrateBloodPressure出错了@@@@@: $it")
                ToastUtils.showShort(it.message ?: it.toString())
            }.collect {
                Logger.e("=====血压校准请求成功>>>")
                handleCalibrateBloodPressure(it)
            }
        }
    }
}
