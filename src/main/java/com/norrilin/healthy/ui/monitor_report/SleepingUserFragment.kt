/*
 * Shows a profile header and today's sleep summary for the user id read from MMKV under
 * "current_viewing_user_id". Once the view exists, it starts two separate coroutines in the
 * fragment's lifecycle scope, one for the profile and one for the device. A device response
 * carrying data chains a third request for that user's sleep records. Each request runs inside a
 * single-emission flow whose catch logs the error, and the device and sleep catches also pass null
 * to their handlers. Those handlers then show the same fallback: a dated "state of sleep" title
 * with a not-enough-data tip.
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
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.Sleeping
import com.norrilin.healthy.model.User
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.base.UserViewModel
import com.norrilin.healthy.ui.base.WatchViewModel
import com.norrilin.healthy.ui.healthy_file.HealthyFileActivity
import com.norrilin.healthy.utils.CommonUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.math.floor

/**
 * The fragment is its own click listener, and onClick only reacts to the user row.
 */
class SleepingUserFragment : BaseFragment<LayoutHealthAnalysisUserBinding>(), View.OnClickListener {

    // 查看用户ID
    var currentViewingUserId: Int? = null

    /**
     * These view models are built directly with their constructors instead of through a
     * ViewModelProvider, so each one belongs to this fragment instance only.
     */
    private val userViewModel by lazy { UserViewModel() }
    private val watchViewModel by lazy { WatchViewModel() }
    private val monitorViewModel by lazy { MonitorViewModel() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1、获取当前查看的用户ID
        currentViewingUserId = MMKVHelper.getInt("current_viewing_user_id")
        if (currentViewingUserId != null) {
            val userId = currentViewingUserId!!
            // The arrow and the row's click listener appear only when the viewed id matches the
            // logged-in user's id. For anyone else the arrow is INVISIBLE, so it keeps its layout
            // space, and tapping the row does nothing.
            if (UserHelper.getUser()?.id != null && UserHelper.getUser()!!.id == userId) {
                binding.ivArrow.visibility = View.VISIBLE
                binding.relUser.setOnClickListener(this)
            } else {
                binding.ivArrow.visibility = View.INVISIBLE
            }

            // These two requests do not wait for each other; the sleep request starts from the
            // device handler, not from here.
            getUserInfo(userId)
            getDeviceInfoByUserId(userId)
        }
    }

    private fun getUserInfo(userId: Int) {
        lifecycleScope.launch {
            // The catch here only logs, so on failure handleUserInfo is never called and the
            // profile views keep their layout defaults.
            flow {
                val res: ResponseResult<User>? = userViewModel.getUserInfo(userId)
                emit(res)
            }.catch { e -> Logger.e("---->getUserInfo出错了@@@@@: $e") }
                .collect {
                    Logger.e("=====获取用户信息请求成功>>>")
                    handleUserInfo(it)
                }
        }
    }

    private fun getDeviceInfoByUserId(userId: Int) {
        lifecycleScope.launch {
            flow {
                val map = mutableMapOf<String, Any>()
                map["userId"] = userId
                val res: ResponseResult<GetDeviceInfo>? =
                    watchViewModel.getDeviceInfoByUserId(ParamHelper.formatParams(map))
                emit(res)
            }.catch { e ->
                Logger.e("---->getDeviceInfoByUserId出错了@@@@@: $e")
                // Passing null sends a failed device lookup to the not-enough-data state instead
                // of leaving the sleep section blank.
                handleDeviceInfo(null)
            }
                .collect {
                    Logger.e("=====获取设备信息请求成功>>>")
                    handleDeviceInfo(it)
                }
        }
    }

    private fun getSleepingDetail() {
        lifecycleScope.launch {
            flow {
                val nowDate = TimeUtils.getNowDate()
                // The time parts of these patterns contain no pattern letters, so they are copied
                // as written. This turns today's date into a midnight-to-23:59:59 range.
                val startDate = TimeUtils.date2String(nowDate, "yyyy-MM-dd 00:00:00")
                val endDate = TimeUtils.date2String(nowDate, "yyyy-MM-dd 23:59:59")
                val map = mutableMapOf<String, Any?>()
                // This can only be reached after onViewCreated found a non-null id, because the
                // sleep request is chained from the device response.
                map["userId"] = currentViewingUserId
                map["start"] = startDate
                map["end"] = endDate
                map["requestType"] = "1"

                val res: ResponseResult<Sleeping>? =
                    monitorViewModel.getSleepingDetail(ParamHelper.formatParams(map))
                emit(res)
            }.catch { e ->
                Logger.e("---->getSleepingDetail出错了@@@@@: $e")
                handleSleepingDetail(null)
            }
                .collect {
                    Logger.e("=====获取睡眠明细请求成功>>>")
                    handleSleepingDetail(it)
                }
        }
    }

    /**
     * A 200 response with data shows the IMEI when present and then loads sleep data. A 200
     * response without data, or a null result, shows the fallback. Any other code only shows a
     * toast and leaves the sleep section untouched.
     */
    private fun handleDeviceInfo(result: ResponseResult<GetDeviceInfo>?) {
        result?.let {
            if (it.code == 200) {
                val data = it.data
                if (data != null) {
                    if (data.imei != null) {
                        binding.tvImei.text =
                            getString(R.string.device_imei) + ":" + data.imei
                    }

                    getSleepingDetail()
                } else {
                    val nowDate = TimeUtils.getNowDate()
                    // Month and day are each padded to two digits, so month 3, day 7 gives
                    // "03月07日".
                    val title = TimeUtils.date2String(nowDate, "MM月dd日")
                    binding.tvStateTitle.text = getString(R.string.state_of_sleep) + "  " + title
                    binding.tvStateTips.text = getString(R.string.not_enough_data)
                }
            } else
                ToastUtils.showShort(it.message)
        } ?: let {
            val nowDate = TimeUtils.getNowDate()
            val title = TimeUtils.date2String(nowDate, "MM月dd日")
            binding.tvStateTitle.text = getString(R.string.state_of_sleep) + "  " + title
            binding.tvStateTips.text = getString(R.string.not_enough_data)
        }
    }

    private fun handleSleepingDetail(result: ResponseResult<Sleeping>?) {
        result?.let {
            if (it.code == 200) {
                val nowDate = TimeUtils.getNowDate()
                val title = TimeUtils.date2String(nowDate, "MM月dd日")
                val sleeping = it.data
                // The records are sorted ascending by sleepStart, so last() is the record that
                // starts latest, and only its totleSleep is used.
                val list = sleeping?.list?.sortedBy { s -> s.sleepStart }
                if (list != null) {
                    if (list.isNotEmpty()) {
                        val sleepTime = list.last().totleSleep ?: 0
                        // 小时
                        val sleepHour = floor((sleepTime / 60).toDouble()).toInt()
                        // 分钟
                        val sleepMinute = sleepTime % 60

                        // When results exist, the arc seek bar, state background image and unit
                        // are hidden and the result panel is shown instead.
                        binding.arcSeekBar.visibility = View.GONE
                        binding.relResultValue.visibility = View.VISIBLE

                        binding.ivStateBg.visibility = View.GONE
                        binding.tvUnit.visibility = View.GONE
                        binding.tvStateTips.text = getString(R.string.sleeping_analysis_basis)
                        binding.tvStateTitle.text =
                            getString(R.string.state_of_sleep) + "  " + title
                        // 结果设置
                        if (sleepTime in 1..359) {
                            binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_sub_health)
                            binding.tvResult.text = getString(R.string.state_lack_of_sleep)
                        } else {
                            binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_healthy)
                            binding.tvResult.text = getString(R.string.state_sleeping_normal)
                        }
                    } else {
                        // An empty list and a missing list both fall back to the same title and
                        // not-enough-data tip.
                        binding.tvStateTitle.text =
                            getString(R.string.state_of_sleep) + "  " + title
                        binding.tvStateTips.text = getString(R.string.not_enough_data)
                    }
                } else {
                    binding.tvStateTitle.text = getString(R.string.state_of_sleep) + "  " + title
                    binding.tvStateTips.text = getString(R.string.not_enough_data)
                }
            } else
                ToastUtils.showShort(it.message)
        } ?: let {
            val nowDate = TimeUtils.getNowDate()
            val title = TimeUtils.date2String(nowDate, "MM月dd日")
            binding.tvStateTitle.text = getString(R.string.state_of_sleep) + "  " + title
            binding.tvStateTips.text = getString(R.string.not_enough_data)
        }
    }


    /**
     * A non-200 code shows the server message as a toast. A null result or null data changes
     * nothing, because neither has an else branch.
     */
    private fun handleUserInfo(result: ResponseResult<User>?) {
        result?.let {
            if (it.code == 200) {
                val user = it.data
                user?.let { userInfo ->
                    val gender = userInfo.sex
                    val age = userInfo.age
                    val height = userInfo.height
                    val weight = userInfo.weight

                    // Coil shows the gray default avatar while loading and again if loading fails;
                    // otherwise the image is cropped to a circle.
                    userInfo.avatar?.let {
                        val ivAvatar = binding.ivAvatar
                        ivAvatar.load(userInfo.avatar) {
                            crossfade(true)
                            placeholder(R.mipmap.icon_default_avatar_gray)
                            transformations(CircleCropTransformation())
                            error(R.mipmap.icon_default_avatar_gray)
                        }
                    }

                    binding.tvUsername.text = userInfo.nickname
                    // Any positive gender makes the label visible, but only 1 and 2 set its text.
                    // Any other positive value keeps whatever text the view already had.
                    if (gender != null && gender > 0) {
                        binding.tvGender.visibility = View.VISIBLE
                        when (gender) {
                            1 -> {
                                binding.tvGender.text = getString(R.string.male)
                            }
                            2 -> {
                                binding.tvGender.text = getString(R.string.female)
                            }
                        }
                    } else
                        binding.tvGender.visibility = View.GONE
                    // Age, height and weight are each hidden when null or not positive. Height and
                    // weight go through CommonUtils formatters before being inserted into their
                    // string resources.
                    if (age != null && age > 0) {
                        binding.tvAge.visibility = View.VISIBLE
                        binding.tvAge.text = getString(R.string.tag_age, age)
                    } else
                        binding.tvAge.visibility = View.GONE

                    if (height != null && height > 0) {
                        binding.tvHeight.visibility = View.VISIBLE
                        binding.tvHeight.text =
                            getString(R.string.tag_height, CommonUtils.formatHeight(height))
                    } else
                        binding.tvHeight.visibility = View.GONE
                    if (weight != null && weight > 0) {
                        binding.tvWeight.visibility = View.VISIBLE
                        binding.tvWeight.text =
                            getString(R.string.tag_weight, CommonUtils.formatWeight(weight))
                    } else
                        binding.tvWeight.visibility = View.GONE
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rel_user -> {
                joinUserHealthFile()
            }
        }
    }

    private fun joinUserHealthFile() {
        // No extras are attached, so HealthyFileActivity does not receive the viewed user id from
        // this intent. This screen is only reachable when the viewed user is the logged-in user.
        startActivity(Intent(requireActivity(), HealthyFileActivity::class.java))
    }

}
