/*
 * Shows a profile card and today's heart-rate status for the user whose id is stored under
 * "current_viewing_user_id". When the view is created, it reads that id and makes the card
 * clickable only if the id matches the logged-in user. It then starts two independent requests.
 * The user-info request fills the avatar, name, gender, age, height and weight. The device-info
 * request, on success with data, fills the IMEI and then chains a third request for today's
 * heart-rate detail. The last heart-rate reading is mapped to one of five bands that set the state
 * background and title, and failures or empty results fall back to a "not enough data" message.
 */
package com.norrilin.healthy.ui.monitor_report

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
import com.norrilin.healthy.model.HeartRateItem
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

class HeartRateUserFragment : BaseFragment<LayoutHealthAnalysisUserBinding>(), View.OnClickListener {

    /**
     * Holds the id read in onViewCreated so the heart-rate request, built later inside
     * handleDeviceInfo, can send it; it is assigned before any request is launched.
     */
    private var currentViewingUserId: Int? = null
    /**
     * The view models are constructed directly and lazily, so each instance is created on its
     * first use inside a request and belongs to this fragment instance only.
     */
    private val userViewModel: UserViewModel by lazy { UserViewModel() }
    private val watchViewModel: WatchViewModel by lazy { WatchViewModel() }
    private val monitorViewModel: MonitorViewModel by lazy { MonitorViewModel() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 获取当前查看的用户ID
        val viewingUserId = MMKVHelper.getInt("current_viewing_user_id")

        currentViewingUserId = viewingUserId

        // When the stored id is null, no request is made and every view keeps its layout defaults.
        if (viewingUserId != null) {
            val user = UserHelper.getUser()
            val currentUserId = user?.id
            // The card is clickable only when viewing one's own profile: with a logged-in id of 5
            // and a viewing id of 7, or with no logged-in user, the arrow is hidden and no
            // listener is set.
            if (currentUserId == null || currentUserId != viewingUserId) {
                binding.ivArrow.visibility = View.INVISIBLE
            } else {
                binding.ivArrow.visibility = View.VISIBLE
                binding.relUser.setOnClickListener(this)
            }

            // 请求用户信息
            getUserInfo(viewingUserId)
            // 请求设备信息
            getDeviceInfoByUserId(viewingUserId)
        }
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfo(userId: Int) {
        // Wrapping the single suspend call in a flow lets catch handle its exception; here an
        // error is only logged and the card keeps its defaults.
        lifecycleScope.launch {
            flow {
                emit(userViewModel.getUserInfo(userId))
            }
            .catch {
                Logger.e("---->getUserInfo出错了@@@@@: $it")
            }
            .collect {
                Logger.e("=====获取用户信息请求成功>>>")
                handleUserInfo(it)
            }
        }
    }

    /**
     * 获取设备信息
     */
    private fun getDeviceInfoByUserId(userId: Int) {
        lifecycleScope.launch {
            flow {
                // The request body is a one-entry map with userId, passed through
                // ParamHelper.formatParams before the call, the same way the heart-rate parameters
                // are built later.
                val body = mutableMapOf<String, Any?>().apply {
                    put("userId", userId)
                }.let { ParamHelper.formatParams(it) }

                emit(watchViewModel.getDeviceInfoByUserId(body))
            }
            .catch {
                Logger.e("---->getDeviceInfoByUserId出错了@@@@@: $it")
                // Passing null on failure makes handleDeviceInfo show the dated "not enough data"
                // state rather than leaving the state area blank.
                handleDeviceInfo(null)
            }
            .collect {
                Logger.e("=====获取设备信息请求成功>>>")
                handleDeviceInfo(it)
            }
        }
    }

    /**
     * 处理用户信息
     */
    private fun handleUserInfo(it: ResponseResult<User>?) {
        // A null response changes nothing, a non-200 code only shows its message as a toast, and a
        // 200 with null data also leaves the card unchanged.
        if (null != it) {
            if (it.code == 200) {
                it.data?.let { user ->
                    val gender = user.sex
                    val age = user.age
                    val height: Float? = user.height
                    val weight: Float? = user.weight

                    // The avatar is loaded only when a URL is present; the placeholder and the
                    // error image are the same gray default, and the image is circle-cropped.
                    user.avatar?.let {
                        binding.ivAvatar.apply {
                            load(it) {
                                crossfade(true)
                                placeholder(R.mipmap.icon_default_avatar_gray)
                                transformations(CircleCropTransformation())
                                error(R.mipmap.icon_default_avatar_gray)
                            }
                        }
                    }
                    // 名字
                    binding.tvUsername.text = user.nickname
                    // 性别
                    if (null != gender && gender > 0) {
                        binding.tvGender.visibility = View.VISIBLE
                        when (gender) {
                            1 -> binding.tvGender.text = getString(R.string.male)
                            2 -> binding.tvGender.text = getString(R.string.female)
                        }
                    } else {
                        binding.tvGender.visibility = View.GONE
                    }
                    // 年龄
                    if (null != age && age > 0) {
                        binding.tvAge.visibility = View.VISIBLE
                        binding.tvAge.text = getString(R.string.tag_age, age)
                    } else {
                        binding.tvAge.visibility = View.GONE
                    }
                    // 身高
                    if (null != height && height > 0f) {
                        binding.tvHeight.visibility = View.VISIBLE
                        binding.tvHeight.text = getString(R.string.tag_height, CommonUtils.formatHeight(height))
                    } else {
                        binding.tvHeight.visibility = View.GONE
                    }
                    // 体重
                    if (null != weight && weight > 0f) {
                        binding.tvWeight.visibility = View.VISIBLE
                        binding.tvWeight.text = getString(R.string.tag_weight, CommonUtils.formatWeight(weight))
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
     * 处理设备信息
     */
    private fun handleDeviceInfo(it: ResponseResult<GetDeviceInfo>?) {
        // There are four outcomes: success with data chains the heart-rate request, success
        // without data or a null response shows the fallback, and a non-200 code only toasts.
        if (null != it) {
            if (it.code == 200) {
                it.data?.let { data ->
                    data.imei?.let {
                        binding.tvImei.text = getString(R.string.device_imei) + ":$it"
                    }
                    // 请求心率明细
                    lifecycleScope.launch {
                        flow {

                            val nowDate = TimeUtils.getNowDate()
                            // The digits in the pattern are not pattern letters, so they pass
                            // through literally and the window runs from midnight to the last
                            // second of the current day.
                            val startTime = TimeUtils.date2String(nowDate, "yyyy-MM-dd 00:00:00")
                            val endTime = TimeUtils.date2String(nowDate, "yyyy-MM-dd 23:59:59")

                            val param = mutableMapOf<String, Any?>().apply {
                                put("userId", currentViewingUserId)
                                put("start", startTime)
                                put("end", endTime)
                                put("requestType", 1)
                            }.let { ParamHelper.formatParams(it) }

                            emit(monitorViewModel.getHeartRateDetail(param))
                        }
                        .catch {
                            Logger.e("---->getHeartRateDetail出错了@@@@@: $it")
                            handleHeartRateDetail(null)
                        }
                        .collect {
                            Logger.e("=====获取心率明细请求成功>>>")
                            handleHeartRateDetail(it)
                        }
                    }
                } ?: run {
                    val dateStr = TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")
                    binding.tvStateTitle.text = getString(R.string.health_state) + "  $dateStr"
                    binding.tvStateTips.text = getString(R.string.not_enough_data)
                }
            } else {
                // On a non-200 code, only a toast is shown and the state title and tips keep
                // whatever text they had.
                ToastUtils.showShort(it.message)
            }
        } else {
            val dateStr = TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")
            binding.tvStateTitle.text = getString(R.string.health_state) + "  $dateStr"
            binding.tvStateTips.text = getString(R.string.not_enough_data)
        }
    }

    /**
     * 处理心率明细
     */
    private fun handleHeartRateDetail(it: ResponseResult<List<HeartRateItem>>?) {
        if (null != it) {
            if (it.code == 200) {
                // The "MM月dd日" pattern yields month and day only, which is appended after the
                // state label in every branch below.
                val dateStr = TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")

                if (it.data?.isNotEmpty() == true) {
                    // Only the last list element is used as the latest reading. The value goes
                    // through toFloat then toInt, which truncates, so 72.9 becomes 72. A null
                    // heartRate becomes 0, which lands in the too-low band.
                    val latestHeartRate = it.data?.last()?.heartRate?.toFloat()?.toInt() ?: 0
                    latestHeartRate.let { rate ->
                        val _progress = rate
                        val progressText: String = rate.toString()
                        // The bands cover every Int with no gap: 50–120 normal, 40–49 low, 121–140
                        // high, 39 and below too low, and 141 and above too high. For example, 45
                        // gives the sub-health background with the low title, and 150 gives the
                        // disease background with the too-high title.
                        if (_progress in 50..120) {
                            binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_healthy)
                            val stateText = getString(R.string.state_normal)
                            binding.tvStateTitle.text = "$stateText  $dateStr"
                        } else if (_progress in 40..49) {
                            binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_sub_health)
                            val stateText = getString(R.string.state_low)
                            binding.tvStateTitle.text = "$stateText  $dateStr"
                        } else if (_progress in 121..140) {
                            binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_sub_health)
                            val stateText = getString(R.string.state_high)
                            binding.tvStateTitle.text = "$stateText  $dateStr"
                        } else if (_progress <= 39) {
                            binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_disease)
                            val stateText = getString(R.string.state_too_low)
                            binding.tvStateTitle.text = "$stateText  $dateStr"
                        } else if (_progress >= 141) {
                            binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_disease)
                            val stateText = getString(R.string.state_too_high)
                            binding.tvStateTitle.text = "$stateText  $dateStr"
                        }

                        // Whatever the band, the arc seek bar is hidden and the plain number with
                        // its unit is shown instead, followed by the analysis-basis tip.
                        binding.arcSeekBar.visibility = View.GONE
                        binding.relResultValue.visibility = View.VISIBLE
                        binding.tvResult.text = progressText
                        val unit = getString(R.string.unit_heart_rate)
                        binding.tvUnit.text = unit
                        binding.tvStateTips.text =  getString(R.string.heart_rate_analysis_basis)
                    }
                } else {
                    // An empty list keeps the generic health-state title rather than a band title
                    // and shows the "not enough data" tip.
                    binding.tvStateTitle.text = getString(R.string.health_state) + "  $dateStr"
                    binding.tvStateTips.text = getString(R.string.not_enough_data)
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        } else {
            val dateStr = TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")
            binding.tvStateTitle.text = getString(R.string.health_state) + "  $dateStr"
            binding.tvStateTips.text = getString(R.string.not_enough_data)
        }
    }

    /**
     * This is reached only when the listener was set in onViewCreated, that is, when viewing one's
     * own profile.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rel_user -> joinUserHealthFile()
        }
    }

    /**
     * 进入用户健康档案页面
     */
    private fun joinUserHealthFile() {
        // The activity is started without extras, so it is not given the viewed user's id.
        Intent(requireActivity(), HealthyFileActivity::class.java).also {
            startActivity(it)
        }
    }
}
