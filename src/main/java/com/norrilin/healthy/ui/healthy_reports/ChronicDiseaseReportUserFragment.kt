/*
 * Fills the header of a chronic disease report: the user's profile, the device IMEI and a score
 * band for the report's time window. onViewCreated reads the window from the fragment arguments
 * and the user id from MMKV, then starts three independent coroutines. Each one wraps a single
 * suspend call in a flow, logs failures in catch and hands the result to a handle method that
 * updates its own views. The profile row opens the health file only when the viewed user is the
 * logged-in user. The history icon just calls historyClickListener, which the host sets.
 */
package com.norrilin.healthy.ui.healthy_reports

import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.norrilin.healthy.model.HealthAnalysisByChronicDisease
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.User
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.base.UserViewModel
import com.norrilin.healthy.ui.base.WatchViewModel
import com.norrilin.healthy.ui.healthy_file.HealthyFileActivity
import com.norrilin.healthy.utils.CommonUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ChronicDiseaseReportUserFragment : BaseFragment<LayoutHealthAnalysisUserBinding>(), View.OnClickListener {

    /**
     * Each view model is created lazily on first use and belongs to this fragment instance alone.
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

    /**
     * Filled from the arguments in onViewCreated and sent unchanged with the trend request;
     * createTime also gives the date in the state title.
     */
    var createTime: String? = null
    var monitoringTimeStart: String? = null
    var monitoringTimeEnd: String? = null

    private var currentViewingUserId: Int? = null

    /**
     * Set by the host; while it is null, tapping the history icon does nothing.
     */
    var historyClickListener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivHistory.visibility = View.VISIBLE
        binding.ivHistory.setOnClickListener(this)
        // requireArguments throws if the fragment has no arguments at all; a missing key only
        // gives null.
        monitoringTimeStart = requireArguments().getString("monitoringTimeStart")
        monitoringTimeEnd = requireArguments().getString("monitoringTimeEnd")
        createTime = requireArguments().getString("createTime")
        // With no stored id, the let block is skipped, so none of the three requests run and the
        // header keeps its layout defaults.
        currentViewingUserId = MMKVHelper.getInt("current_viewing_user_id")
        currentViewingUserId?.let { currentViewingUserId ->
            val loginUserId = UserHelper.getUser()?.id
            // The click listener on relUser is registered only in the else branch, so only the
            // account owner can open the health file; INVISIBLE still keeps the arrow's space in
            // the layout.
            if (loginUserId == null || loginUserId != currentViewingUserId) {
                binding.ivArrow.visibility = View.INVISIBLE
            } else {
                binding.ivArrow.visibility = View.VISIBLE
                binding.relUser.setOnClickListener(this)
            }
            // The three requests run concurrently and can finish in any order; each handler writes
            // to different views.
            getUserInfo(currentViewingUserId)
            getDeviceInfoByUserId(currentViewingUserId)
            getTCMReportChronicDiseaseTrend(currentViewingUserId)
        }
    }

    //获取用户信息
    private fun getUserInfo(userId: Int) {
        lifecycleScope.launch {
            // Wrapping the call in a flow lets catch log the error; after a failure nothing is
            // emitted, collect never runs, and the user views keep their current content.
            flow {
                emit(userViewModel.getUserInfo(userId))
            }.catch {
                Logger.e("---->getUserInfo出错了@@@@@: $it")
            }.collect {
                Logger.e("=====获取用户信息请求成功>>>")
                handleUserInfo(it)
            }
        }
    }

    private fun getDeviceInfoByUserId(userId: Int) {
        lifecycleScope.launch {
            flow {
                val raw = mutableMapOf<String, Any?>()
                raw["userId"] = userId
                // The raw map is passed through ParamHelper.formatParams before the request.
                emit(watchViewModel.getDeviceInfoByUserId(ParamHelper.formatParams(raw)))
            }.catch {
                Logger.e("---->getDeviceInfoByUserId出错了@@@@@: $it")
            }.collect {
                Logger.e("=====获取设备信息请求成功>>>")
                handleDeviceInfo(it)
            }
        }
    }

    private fun getTCMReportChronicDiseaseTrend(userId: Int) {
        lifecycleScope.launch {
            flow {
                val raw = mutableMapOf<String, Any?>()
                raw["userId"] = userId
                raw["reportType"] = "2"
                raw["createTime"] = createTime
                raw["monitoringTimeStart"] = monitoringTimeStart
                raw["monitoringTimeEnd"] = monitoringTimeEnd
                raw["type"] = "all"
                emit(
                    healthyReportViewModel.getTCMReportChronicDiseaseTrend(ParamHelper.formatParams(raw))
                )
            }.catch {
                Logger.e("---->getTCMReportChronicDiseaseTrend出错了@@@@@: $it")
                handleChronicDisease(null)
            }.collect {
                Logger.e("=====>ChronicDiseaseReportUserFragment》》获取中医报告慢病趋势（慢病趋势解析）")
                handleChronicDisease(it)
            }
        }
    }

    /**
     * A 200 response with data shows the score band, a 200 response without data falls back to
     * not-enough-data with today's date, any other code only shows a toast, and a null result
     * falls back the same way as missing data.
     */
    internal fun handleChronicDisease(result: ResponseResult<HealthAnalysisByChronicDisease>?) {
        if (result != null) {
            if (result.code == 200) {
                val data = result.data
                if (data != null) {
                    // The title date comes from the report's createTime, read with the pattern
                    // yyyy-MM-dd HH:mm:ss, not from today's date.
                    val formatTime = "MM月dd日"
                    val createTimeDate = TimeUtils.string2Date(createTime, "yyyy-MM-dd HH:mm:ss")
                    val formatCreateTime = TimeUtils.date2String(createTimeDate, formatTime)
                    // A missing totalNum counts as 0 and lands in the lowest band. Bands: 59 gives
                    // disease risk, 60 to 79 gives sub-health, and 80 or more gives healthy.
                    val totalNum = data.totalNum ?: 0
                    if (totalNum < 60) {
                        binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_disease)
                        binding.tvStateTitle.text = "${getString(R.string.state_disease_risk)}  $formatCreateTime"
                    } else if (totalNum < 80) {
                        binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_sub_health)
                        binding.tvStateTitle.text = "${getString(R.string.state_sub_health)}  $formatCreateTime"
                    } else {
                        binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_healthy)
                        binding.tvStateTitle.text = "${getString(R.string.state_healthy)}  $formatCreateTime"
                    }
                    binding.arcSeekBar.visibility = View.VISIBLE
                    // The arc shows the same number as its label and as its progress, and the
                    // separate value row is hidden.
                    binding.arcSeekBar.setLabelText(totalNum.toString())
                    binding.arcSeekBar.progress = totalNum
                    binding.relResultValue.visibility = View.GONE
                    binding.tvStateTips.text = getString(R.string.analysis_basis_chronic_disease_report)

                } else {
                    val formatTime = "MM月dd日"
                    val formatCreateTime = TimeUtils.date2String(TimeUtils.getNowDate(), formatTime)
                    binding.tvStateTitle.text = "${getString(R.string.health_state)}  $formatCreateTime"
                    binding.tvStateTips.text = getString(R.string.not_enough_data)
                }
            } else {
                ToastUtils.showShort(result.message)
            }
        } else {
            val formatTime = "MM月dd日"
            val formatCreateTime = TimeUtils.date2String(TimeUtils.getNowDate(), formatTime)
            binding.tvStateTitle.text = "${getString(R.string.health_state)}  $formatCreateTime"
            binding.tvStateTips.text = getString(R.string.not_enough_data)
        }
    }

    /**
     * The IMEI line is written only for a 200 response with a non-null imei; a null result changes
     * nothing and shows no message.
     */
    internal fun handleDeviceInfo(result: ResponseResult<GetDeviceInfo>?) {
        if (result != null) {
            if (result.code == 200) {
                val data = result.data
                if (data != null) {
                    val imei = data.imei
                    if (imei != null) {
                        binding.tvImei.text = getString(R.string.device_imei) + ":" + imei
                    }
                }
            } else {
                ToastUtils.showShort(result.message)
            }
        }
    }

    /**
     * On a 200 response with data, it writes the nickname and the avatar, then shows or hides
     * gender, age, height and weight one by one; any other code only shows a toast.
     */
    internal fun handleUserInfo(result: ResponseResult<User>?) {
        if (result != null) {
            if (result.code == 200) {
                val data = result.data
                if (data != null) {
                    val sex = data.sex
                    val age = data.age
                    val height = data.height
                    val weight = data.weight
                    val avatarUrl = data.avatar
                    // Loaded only when a URL exists; the placeholder and the error image are the
                    // same gray default, and the image is circle-cropped.
                    avatarUrl?.let {
                        binding.ivAvatar.load(avatarUrl) {
                            crossfade(true)
                            placeholder(R.mipmap.icon_default_avatar_gray)
                            error(R.mipmap.icon_default_avatar_gray)
                            transformations(CircleCropTransformation())
                        }
                    }
                    binding.tvUsername.text = data.nickname
                    if (sex != null && sex > 0) {
                        binding.tvGender.visibility = View.VISIBLE
                        // A positive sex value other than 1 or 2 makes tvGender visible but leaves
                        // its existing text unchanged.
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
                    // Age, height and weight are each hidden when the value is null or not
                    // positive; height and weight are formatted by CommonUtils before they go into
                    // the format strings.
                    if (age != null && age > 0) {
                        binding.tvAge.visibility = View.VISIBLE
                        binding.tvAge.text = getString(R.string.tag_age, age)
                    } else {
                        binding.tvAge.visibility = View.GONE
                    }
                    if (height != null && height > 0) {
                        binding.tvHeight.visibility = View.VISIBLE
                        binding.tvHeight.text = getString(R.string.tag_height, CommonUtils.formatHeight(height))
                    } else {
                        binding.tvHeight.visibility = View.GONE
                    }
                    if (weight != null && weight > 0) {
                        binding.tvWeight.visibility = View.VISIBLE
                        binding.tvWeight.text = getString(R.string.tag_weight, CommonUtils.formatWeight(weight))
                    } else {
                        binding.tvWeight.visibility = View.GONE
                    }
                }
            } else {
                ToastUtils.showShort(result.message)
            }
        }
    }

    override fun onClick(v: View?) {
        // rel_user reaches this method only when the owner check registered the listener;
        // iv_history is registered every time.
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
        // The Intent carries no extras.
        val intent = Intent(requireActivity(), HealthyFileActivity::class.java)
        startActivity(intent)
    }
}
