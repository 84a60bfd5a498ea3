/*
 * Shows a daily health report for the user id stored under "current_viewing_user_id", with the
 * report chosen by the "reportId" and "type" arguments. When the view is created, three coroutine
 * requests start on lifecycleScope: user profile, device info and report detail. Each result goes
 * to its own handle method, which writes into the view binding. The "type" argument picks which
 * synthesis score drives the arc gauge, the colour band and the basis text. Tapping the user row
 * opens the health file screen only when the viewed user is the logged-in one, and the history
 * icon defers to a callback set by the host.
 */
package com.norrilin.healthy.ui.healthy_reports

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.LayoutHealthAnalysisUserBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.GetDeviceInfo
import com.norrilin.healthy.model.HealthAnalysisByDay
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.User
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.base.UserViewModel
import com.norrilin.healthy.ui.base.WatchViewModel
import com.norrilin.healthy.ui.healthy_file.HealthyFileActivity
import com.norrilin.healthy.utils.CommonUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 日报告
 */
class DayReportUserFragment : BaseFragment<LayoutHealthAnalysisUserBinding>(),
    View.OnClickListener {


    /**
     * Called by joinHistory when the history icon is tapped; the host must assign it, since while
     * it is null the tap does nothing.
     */
    var historyClickListener: (() -> Unit)? = null


    /**
     * The view models are built directly with their constructors and created lazily on first use,
     * so each belongs to this fragment instance alone.
     */
    private val userViewModel: UserViewModel by lazy {
        UserViewModel()
    }

    private val watchViewModel: WatchViewModel by lazy {
        WatchViewModel()
    }

    private val healthyReportViewModel: HealthyReportViewModel by lazy {
        HealthyReportViewModel()
    }


    /**
     * Read from the arguments in onViewCreated and sent as "id" in the report-detail request;
     * Bundle.getInt yields 0 when the key is absent.
     */
    private var reportId: Int? = null
    /**
     * Holds the report category; handleTCMReportDetail matches it against fixed names, and null or
     * an unknown name falls back to the overall score.
     */
    private var type: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivHistory.visibility = View.VISIBLE

        binding.ivHistory.setOnClickListener(this)
        // requireArguments throws if the fragment was created without an arguments bundle, so the
        // host must supply one.
        reportId = requireArguments().getInt("reportId")
        type = requireArguments().getString("type")

        // When no id comes back, nothing is requested and every view keeps its layout defaults.
        val userId: Int? = MMKVHelper.getInt("current_viewing_user_id")
        userId?.let {
            val user = UserHelper.getUser()
            // The arrow is shown and the user row made clickable only when the viewed user is the
            // logged-in user, so for anyone else onClick never receives rel_user.
            if (user == null || user.id != userId) {
                binding.ivArrow.visibility = View.INVISIBLE
            } else {
                binding.ivArrow.visibility = View.VISIBLE
                binding.relUser.setOnClickListener(this)
            }

            // The three requests run as separate coroutines, so their handlers may finish in any
            // order; each one writes to its own set of views.
            getUserInfo(it)
            getDeviceInfoByUserId(it)
            getTCMReportDetail(it)
        }
    }

    private fun getUserInfo(userId: Int) {
        lifecycleScope.launch {
            // The suspend call is wrapped in a one-value flow so that catch can log a failure. On
            // failure nothing is emitted, so handleUserInfo is not called and the profile views
            // stay unchanged.
            flow {
                emit(userViewModel.getUserInfo(userId))
            }.catch { exception ->
                Logger.e("---->getUserInfo出错了@@@@@: $exception")
            }.collect {
                Logger.e("=====获取用户信息请求成功>>>")
                handleUserInfo(it)

            }
        }
    }

    private fun getDeviceInfoByUserId(userId: Int) {
        lifecycleScope.launch {
            flow {
                val map = mutableMapOf("userId" to userId)
                // The user id map goes through ParamHelper.formatParams before the call, as in the
                // report request below.
                emit(watchViewModel.getDeviceInfoByUserId(ParamHelper.formatParams(map)))
            }.catch { exception ->
                Logger.e("---->getDeviceInfoByUserId出错了@@@@@: $exception")

            }.collect {
                Logger.e("=====获取设备信息请求成功>>>")
                handleDeviceInfo(it)
            }
        }
    }


    private fun getTCMReportDetail(userId: Int) {
        lifecycleScope.launch {
            flow {
                // The request always asks for type "all", because the fragment picks the category
                // score itself from the returned synthesis. reportId may be null here, so the
                // map's values are nullable.
                val map = mutableMapOf(
                    "userId" to userId,
                    "id" to reportId,
                    "type" to "all"

                )
                emit(
                    healthyReportViewModel
                        .getTCMReportDetail(
                            ParamHelper
                                .formatParams(map)
                        )
                )
            }.catch { exception ->
                Logger.e("---->getTCMReportDetail出错了@@@@@: $exception")
                // Unlike the other two requests, a failure here calls the handler with null, so
                // the title and tips fall back to the "not enough data" texts.
                handleTCMReportDetail(null)
            }.collect {
                Logger.e("=====>HealthReportUserFragment》》获取中医报告详情请求成功")
                handleTCMReportDetail(it)
            }


        }

    }

    /**
     * Handles five cases. A null response or null data shows the plain health-state title with
     * "not enough data". A non-200 code only shows a toast. A null synthesis shows a dated title.
     * A present synthesis fills in the gauge, band and basis text.
     */
    private fun handleTCMReportDetail(it: ResponseResult<HealthAnalysisByDay>?) {
        if (it != null) {
            if (it.code == 200) {
                val data = it.data
                if (data != null) {
                    val creatTime = data.creatTime
                    val dataValidity: Float? = data.dataValidity
                    if (dataValidity != null) {
                        binding.tvDataValidity.visibility = View.VISIBLE
                        // The validity is truncated to a whole percent, so 87.9 is shown as 87%.
                        binding.tvDataValidity.text =
                            getString(R.string.data_validity_value) + "${
                                dataValidity
                                    .toInt()
                            }%"
                    } else {
                        binding.tvDataValidity.visibility = View.GONE
                    }
                    data.synthesis?.let { synthesis ->
                        val reportSumScore: String? = synthesis.reportSumScore
                        val heartMultiScore: String? = synthesis.heartMultiScore
                        val liverMultiScore: String? = synthesis.liverMultiScore
                        val kidneyMultiScore: String? = synthesis.kidneyMultiScore
                        val spleenScore: String? = synthesis.spleenScore
                        val cardiovascularScore: String? = synthesis.cardiovascularScore
                        val sleepqualiScore: String? = synthesis.sleepqualiScore
                        val autonersScore: String? = synthesis.autonersScore

                        // Each score arrives as nullable text; a null score counts as 0, and any
                        // other text is parsed with toFloat.
                        var total = 0f
                        if (reportSumScore != null) {
                            total = reportSumScore.toFloat()
                        }

                        var heart = 0f
                        if (heartMultiScore != null) {
                            heart = heartMultiScore.toFloat()
                        }

                        var liver = 0f
                        if (liverMultiScore != null) {
                            liver = liverMultiScore.toFloat()
                        }
                        var kidney = 0f
                        if (kidneyMultiScore != null) {
                            kidney = kidneyMultiScore.toFloat()
                        }
                        var spleen = 0f
                        if (spleenScore != null) {
                            spleen = spleenScore.toFloat()
                        }
                        var cardiovascular = 0f
                        if (cardiovascularScore != null) {
                            cardiovascular = cardiovascularScore.toFloat()
                        }
                        var sleepquali = 0f
                        if (sleepqualiScore != null) {
                            sleepquali = sleepqualiScore.toFloat()
                        }
                        var autoners = 0f
                        if (autonersScore != null) {
                            autoners = autonersScore.toFloat()
                        }
                        // This local shadows the field, so this.type in the when below means the
                        // fragment argument. It starts as the overall score and is replaced by the
                        // category score. For example, "LiverFunction" with liverMultiScore "72.5"
                        // gives 72.5.
                        var type = total
                        val analysisBasis = when (this.type) {
                            "CardiacFunction" -> {
                                type = heart
                                getString(R.string.analysis_basis_cardiac_function)

                            }

                            "LiverFunction" -> {
                                type = liver
                                getString(R.string.analysis_basis_liver_function)

                            }

                            "KidneyFunction" -> {
                                type = kidney
                                getString(R.string.analysis_basis_kidney_function)

                            }

                            "SpleenFunction" -> {
                                type = spleen
                                getString(R.string.analysis_basis_spleen_function)

                            }

                            "CardiovascularRisk" -> {
                                type = cardiovascular
                                getString(R.string.analysis_basis_cardiovascular_risk)

                            }

                            "InsomniaRisk" -> {
                                type = sleepquali
                                getString(R.string.analysis_basis_insomnia_risk)

                            }

                            "PsychologicalPressure" -> {
                                type = autoners
                                getString(R.string.analysis_basis_psychological_pressure)

                            }

                            else -> {
                                getString(
                                    R.string.analysis_basis_day_healthy_report
                                )
                            }
                        }
                        // The date label defaults to today. creatTime is treated as seconds, so it
                        // is multiplied by 1000 before being formatted as milliseconds.
                        var time =
                            TimeUtils.date2String(
                                TimeUtils.getNowDate(),
                                "MM月dd日"
                            )
                        if (creatTime != null) {
                            time = TimeUtils
                                .millis2String(
                                    creatTime.toLong() * 1000,
                                    "MM月dd日"
                                )
                        }
                        // Picks the band: below 60 is disease risk, 60 up to but not including 80
                        // is sub-health, and 80 or more is healthy. For example, 79.5 falls in
                        // sub-health, while the gauge below shows 79.
                        if (type < 60) {
                            binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_disease)
                            binding.tvStateTitle.text =
                                getString(R.string.state_disease_risk) + "  " + time
                        } else if (type < 80) {
                            binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_sub_health)
                            binding.tvStateTitle.text =
                                getString(R.string.state_sub_health) + "  " + time
                        } else {
                            binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_healthy)
                            binding.tvStateTitle.text =
                                getString(R.string.state_healthy) + "  " + time
                        }


                        binding.arcSeekBar.visibility = View.VISIBLE
                        // toInt truncates toward zero, so the label and the progress both drop the
                        // fraction.
                        binding.arcSeekBar.setLabelText(type.toInt().toString())
                        binding.arcSeekBar.setProgress(type.toInt())
                        // The result-value block is hidden whenever the gauge is shown.
                        binding.relResultValue.visibility = View.GONE
                        binding.tvStateTips.text = analysisBasis

                    } ?: run {
                        // With data present but no synthesis, only the dated title and the "not
                        // enough data" tip are set; the gauge, the background and the validity
                        // text keep their earlier state.
                        var time =
                            TimeUtils.date2String(
                                TimeUtils.getNowDate(),
                                "MM月dd日"
                            )
                        if (creatTime != null) {
                            time = TimeUtils
                                .millis2String(
                                    creatTime.toLong() * 1000,
                                    "MM月dd日"
                                )
                        }

                        binding.tvStateTitle.text = getString(R.string.health_state) + "  " + time
                        binding.tvStateTips.text = getString(R.string.not_enough_data)
                    }
                } else {
                    // Null data gives the title without a date, unlike the missing-synthesis
                    // branch.
                    binding.tvStateTitle.text = getString(R.string.health_state)
                    binding.tvStateTips.text = getString(R.string.not_enough_data)
                }
            } else {
                // A non-200 code only shows the server message as a toast; no view is changed.
                ToastUtils.showShort(it.message)
            }

        } else {
            binding.tvStateTitle.text = getString(R.string.health_state)
            binding.tvStateTips.text = getString(R.string.not_enough_data)
        }
    }

    /**
     * A null response is ignored. With code 200, the IMEI text is set only when both data and imei
     * are present; otherwise the label keeps its layout text.
     */
    private fun handleDeviceInfo(it: ResponseResult<GetDeviceInfo>?) {
        if (it != null) {
            if (it.code == 200) {
                it.data?.let { data ->
                    data.imei?.let { imei ->
                        binding.tvImei.text = getString(R.string.device_imei) + ":" + imei
                    }
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    /**
     * Fills in the profile header from a 200 response. Every optional field is shown only when it
     * is present and positive, and is hidden otherwise.
     */
    private fun handleUserInfo(it: ResponseResult<User>?) {
        if (it != null) {
            if (it.code == 200) {
                it.data?.let { data ->
                    val sex = data.sex
                    val age = data.age
                    val height = data.height
                    val weight = data.weight
                    val avatar = data.avatar

                    avatar?.let {
                        // Coil loads the avatar URL or path with a circle crop; the gray default
                        // icon is used both while loading and on error.
                        binding.ivAvatar.load(it) {
                            crossfade(true)
                            placeholder(R.mipmap.icon_default_avatar_gray)
                            transformations(CircleCropTransformation())
                            error(R.mipmap.icon_default_avatar_gray)
                        }
                    }

                    // The nickname is assigned even when null, which clears the name text.
                    binding.tvUsername.text = data.nickname

                    if (sex != null && sex > 0) {
                        binding.tvGender.visibility = View.VISIBLE
                        // Only 1 and 2 set the text. Any other positive value makes the tag
                        // visible but leaves its text unchanged.
                        when (sex) {

                            1 -> {
                                binding.tvGender.text = getString(R.string.male)
                            }

                            2 -> {
                                binding.tvGender.text = getString(R.string.female)
                            }
                        }
                    } else {
                        binding.tvGender.visibility = View.GONE
                    }
                    if (age != null && age > 0) {
                        binding.tvAge.visibility = View.VISIBLE
                        // The age goes into the tag_age format string; height and weight below are
                        // first passed through CommonUtils formatters.
                        binding.tvAge.text = getString(R.string.tag_age, age)
                    } else {
                        binding.tvAge.visibility = View.GONE
                    }
                    if (height != null && height > 0) {
                        binding.tvHeight.visibility = View.VISIBLE
                        binding.tvHeight.text =
                            getString(R.string.tag_height, CommonUtils.formatHeight(height))
                    } else {
                        binding.tvHeight.visibility = View.GONE
                    }
                    if (weight != null && weight > 0) {
                        binding.tvWeight.visibility = View.VISIBLE
                        binding.tvWeight.text =
                            getString(R.string.tag_weight, CommonUtils.formatWeight(weight))
                    } else {
                        binding.tvWeight.visibility = View.GONE
                    }
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }


    override fun onClick(v: View?) {
        // Both the user row and the history icon register this fragment as their listener, so the
        // views are told apart by id.
        when (v?.id) {
            R.id.rel_user -> {
                joinUserHealthFile()
            }

            R.id.iv_history -> {
                joinHistory()
            }
        }
    }

    private fun joinHistory() {
        historyClickListener?.invoke()
    }

    private fun joinUserHealthFile() {
        // Opens the health file screen with no extras; this path is reachable only when the row
        // listener was set for the logged-in user.
        startActivity(Intent(requireActivity(), HealthyFileActivity::class.java))
    }
}
