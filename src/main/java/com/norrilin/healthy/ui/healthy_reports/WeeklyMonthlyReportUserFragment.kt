/*
 * Shows the user header of a weekly or monthly health report: profile details, device IMEI and an
 * overall health score with its state banner. onViewCreated reads the report window from the
 * arguments and the viewed user id from MMKV, then starts three independent coroutine requests.
 * Each request passes its response to a matching handle method that fills its own set of views, so
 * the order in which they finish does not matter. Clicks on the header open the health file only
 * when the viewed user is the logged-in user. History clicks are passed to a callback set by the
 * host.
 */
package com.norrilin.healthy.ui.healthy_reports

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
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
import com.norrilin.healthy.model.HealthAnalysisByWeekMonth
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
 * 周月报用户信息
 */
class WeeklyMonthlyReportUserFragment :
    BaseFragment<LayoutHealthAnalysisUserBinding>(), View.OnClickListener {

    /**
     * Built with a direct constructor rather than through a ViewModelProvider, so each fragment
     * instance creates its own on first use; the same applies to the two view models below.
     */
    internal val userViewModel: UserViewModel by lazy {
        UserViewModel()
    }

    internal val watchViewModel: WatchViewModel by lazy {
        WatchViewModel()
    }

    internal val healthyReportViewModel: HealthyReportViewModel by lazy {
        HealthyReportViewModel()
    }

    private var currentViewingUserId: Int? = null //当前查看的用户id

    private var monitoringTimeStart: String? = null //开始时间

    private var monitoringTimeEnd: String? = null //截止时间

    /**
     * Bundle.getInt returns 0 when the key is missing, so after onViewCreated this is never null,
     * and a missing type falls through to the monthly text.
     */
    private var reportType: Int? = null //1-周报，否则月报

    private var createTime: String? = null //报告创建时间

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivHistory.visibility = View.VISIBLE
        binding.ivHistory.setOnClickListener(this)

        // requireArguments throws if the fragment was created without an arguments bundle; missing
        // string keys just yield null, which is then sent in the trend request.
        monitoringTimeStart = requireArguments().getString("monitoringTimeStart")
        monitoringTimeEnd = requireArguments().getString("monitoringTimeEnd")
        createTime = requireArguments().getString("createTime")
        reportType = requireArguments().getInt("reportType")

        currentViewingUserId = MMKVHelper.getInt("current_viewing_user_id")

        // If there is no logged-in user, the comparison fails, so this is handled like viewing
        // someone else.
        currentViewingUserId?.let {
            if (it != UserHelper.getUser()?.id) {
                // INVISIBLE keeps the arrow's space so the header layout does not shift, and no
                // click listener is set, so onClick never receives rel_user for other users.
                binding.ivArrow.visibility = View.INVISIBLE
            } else {
                binding.ivArrow.visibility = View.VISIBLE
                binding.relUser.setOnClickListener(this)
            }

            getUserInfo(it)
            getDeviceInfoByUserId(it)
            getTCMReportWeekMonthTrend(it)
        }
    }

    /**
     * The catch only logs: on failure handleUserInfo is not called and the profile views keep
     * their layout defaults.
     */
    private fun getUserInfo(userId: Int) {
        lifecycleScope.launch {
            flow {
                val result = userViewModel.getUserInfo(userId)
                emit(result)
            }.catch {
                Logger.e("---->getUserInfo出错了@@@@@: $it")
            }.collect {
                Logger.e("=====获取用户信息请求成功>>>")
                handleUserInfo(it)
            }
        }
    }

    /**
     * Like getUserInfo, a failed request is only logged, so tvImei keeps its layout text.
     */
    private fun getDeviceInfoByUserId(userId: Int) {
        lifecycleScope.launch {
            flow {
                val params: MutableMap<String, Any?> = mutableMapOf()
                params["userId"] = userId
                val result = watchViewModel.getDeviceInfoByUserId(ParamHelper.formatParams(params))
                emit(result)
            }.catch {
                Logger.e("---->getDeviceInfoByUserId出错了@@@@@: $it")
            }.collect {
                Logger.e("=====获取设备信息请求成功>>>")
                handleDeviceInfo(it)
            }
        }
    }

    /**
     * Sends the same window and report type the fragment was opened with, so the score shown
     * matches the report being viewed.
     */
    private fun getTCMReportWeekMonthTrend(userId: Int) {
        lifecycleScope.launch {
            flow {
                val params: MutableMap<String, Any?> = mutableMapOf()
                params["userId"] = userId
                params["reportType"] = reportType
                params["createTime"] = createTime
                params["monitoringTimeStart"] = monitoringTimeStart
                params["monitoringTimeEnd"] = monitoringTimeEnd
                // Fixed value sent with every request from this screen.
                params["type"] = "all"
                val result =
                    healthyReportViewModel.getTCMReportWeekMonthTrend(ParamHelper.formatParams(params))
                emit(result)
            }.catch {
                Logger.e("---->getTCMReportWeekMonthTrend出错了@@@@@: $it")
                // Unlike the other two requests, a failure here still updates the UI by passing
                // null, which shows the not-enough-data state.
                handleWeekMonthTrend(null)
            }.collect {
                Logger.e("=====>WeeklyMonthlyReportUserFragment》》查询中医报告周月趋势（7天疾病风险报告，30天疾病风险报告）")
                handleWeekMonthTrend(it)
            }
        }
    }

    /**
     * Set by the host; while it is null a tap on the history icon does nothing.
     */
    var historyClickListener: (() -> Unit)? = null

    /**
     * Handles three outcomes: with data, the score sets the banner and arc; a 200 response with no
     * data, or a failed request (null), shows the generic title with today's date; any other code
     * only shows a toast and leaves the views unchanged.
     */
    private fun handleWeekMonthTrend(it: ResponseResult<HealthAnalysisByWeekMonth>?) {
        if (it != null) {
            if (it.code == 200) {
                it.data?.let { result ->
                    val timeDate = TimeUtils.date2String(
                        TimeUtils.string2Date(createTime, "yyyy-MM-dd HH:mm:ss"),
                        "MM月dd日"
                    )
                    // A null total counts as 0, so it lands in the disease-risk branch with a
                    // label of 0.
                    val value = result.totalNum ?: 0f
                    // Bands are checked in order: below 60 is disease risk, 60 up to just under 80
                    // is sub-health, and 80 or more is healthy.
                    when {
                        value < 60 -> { //疾病风险
                            binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_disease)
                            binding.tvStateTitle.text = getString(R.string.state_disease_risk) +
                                    "  $timeDate"
                        }

                        value < 80 -> { //亚健康
                            binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_sub_health)
                            binding.tvStateTitle.text = getString(R.string.state_sub_health) +
                                    "  $timeDate"
                        }

                        else -> { //健康
                            binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_healthy)
                            binding.tvStateTitle.text = getString(R.string.state_healthy) +
                                    "  $timeDate"
                        }
                    }

                    binding.arcSeekBar.visibility = View.VISIBLE
                    // toInt truncates, so a score of 79.6 shows the sub-health banner and the
                    // label 79.
                    binding.arcSeekBar.setLabelText("${value.toInt()}")
                    binding.arcSeekBar.setProgress(value.toInt())
                    // The arc replaces the plain result view once a score is available.
                    binding.relResultValue.visibility = View.GONE

                    if (reportType != null && reportType == 1) {
                        binding.tvStateTips.text = getString(R.string.analysis_basis_weekly_report)
                    } else {
                        binding.tvStateTips.text = getString(R.string.analysis_basis_monthly_report)
                    }
                } ?: run {
                    // The fallback dates the title with the current day, because it has no report
                    // data to show.
                    val timeDate = TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")
                    binding.tvStateTitle.text = getString(R.string.health_state) + "  $timeDate"
                    binding.tvStateTips.text = getString(R.string.not_enough_data)
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        } else {
            val timeDate = TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")
            binding.tvStateTitle.text = getString(R.string.health_state) + "  $timeDate"
            binding.tvStateTips.text = getString(R.string.not_enough_data)
        }
    }

    /**
     * Only the IMEI is shown, and only when it is present; a null response is ignored silently.
     */
    private fun handleDeviceInfo(it: ResponseResult<GetDeviceInfo>?) {
        if (it != null) {
            if (it.code == 200) {
                it.data?.let { result ->
                    result.imei?.let { imei ->
                        binding.tvImei.text = getString(R.string.device_imei) + ":$imei"
                    }
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    /**
     * Fills the profile card. Each optional field is shown only when it is present and positive,
     * and is hidden otherwise.
     */
    private fun handleUserInfo(it: ResponseResult<User>?) {
        if (it != null) {
            if (it.code == 200) {
                it.data?.let { result ->
                    val sex = result.sex
                    val age = result.age
                    val height = result.height
                    val weight = result.weight
                    val avatar = result.avatar
                    // With a null avatar no request is made and ivAvatar keeps whatever image it
                    // already has.
                    if (avatar != null) {
                        val imageView = binding.ivAvatar
                        val imageLoader = Coil.imageLoader(imageView.context)
                        // Coil binds the request to the ImageView target; the same gray icon
                        // serves as placeholder and error image, so a failed load looks like a
                        // missing avatar.
                        val request = ImageRequest.Builder(imageView.context)
                            .data(avatar)
                            .target(imageView)
                            .apply {
                                crossfade(true)
                                placeholder(R.mipmap.icon_default_avatar_gray) //等待时的占位图
                                transformations(CircleCropTransformation()) //添加圆形图片转换
                                error(R.mipmap.icon_default_avatar_gray) //错误时的占位图
                            }.build()
                        imageLoader.enqueue(request)
                    }

                    // Set even when null, which leaves the name empty.
                    binding.tvUsername.text = result.nickname
                    // Codes 1 and 2 pick the label; any other positive code makes the view visible
                    // without changing its text.
                    if (sex != null && sex > 0) {
                        binding.tvGender.visibility = View.VISIBLE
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
                        // The age is passed as the format argument of the tag_age string resource.
                        binding.tvAge.text = getString(R.string.tag_age, age)
                    } else {
                        binding.tvAge.visibility = View.GONE
                    }

                    if (height != null && height > 0) {
                        binding.tvHeight.visibility = View.VISIBLE
                        // Height is formatted by CommonUtils before it is put into the tag_height
                        // string.
                        binding.tvHeight.text =
                            getString(R.string.tag_height, CommonUtils.formatHeight(height))
                    } else {
                        binding.tvHeight.visibility = View.GONE
                    }

                    if (weight != null && weight > 0) {
                        binding.tvWeight.visibility = View.VISIBLE
                        // Weight goes through CommonUtils in the same way before it fills
                        // tag_weight.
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

    /**
     * rel_user only reaches this method when onViewCreated attached the listener, meaning the
     * viewed user is the logged-in user.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rel_user -> {
                joinUserHealthFile()
            }

            R.id.iv_history -> {
                joinHistory()
            }

            else -> {

            }
        }
    }

    /**
     * The fragment does not navigate by itself; the host decides what the history action does.
     */
    private fun joinHistory() {
        historyClickListener?.invoke()
    }

    private fun joinUserHealthFile() {
        // Starts the health file screen with no extras.
        startActivity(Intent(requireActivity(), HealthyFileActivity::class.java))
    }

}
