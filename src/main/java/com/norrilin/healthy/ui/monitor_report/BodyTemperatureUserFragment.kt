/*
 * Fills a user card and today's body-temperature status for the user id stored under
 * "current_viewing_user_id". onViewCreated launches two independent requests: one for profile data
 * and one for device data. A successful device response with data then triggers a third request
 * for today's temperature records, and the last record sets the status colour, title and value.
 * Each response goes to a handle method that writes to the binding, and most failures fall back to
 * a dated "not enough data" title. The card is clickable and shows its arrow only when the viewed
 * user is the logged-in user.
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
import com.norrilin.healthy.model.BodyTemperatureItem
import com.norrilin.healthy.model.GetDeviceInfo
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.User
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.base.UserViewModel
import com.norrilin.healthy.ui.base.WatchViewModel
import com.norrilin.healthy.ui.healthy_file.HealthyFileActivity
import com.norrilin.healthy.utils.CommonUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class BodyTemperatureUserFragment : BaseFragment<LayoutHealthAnalysisUserBinding>(),
    View.OnClickListener {

    /**
     * Each view model is built by calling its constructor on first access, so every fragment
     * instance gets its own.
     */
    private val userViewModel: UserViewModel by lazy { UserViewModel() }
    private val watchViewModel: WatchViewModel by lazy { WatchViewModel() }
    private val monitorViewModel: MonitorViewModel by lazy { MonitorViewModel() }

    /**
     * Set in onViewCreated and read later by handleDeviceInfo as the userId for the temperature
     * query, so that query depends on this being assigned first.
     */
    private var currentViewingUserId: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If this yields null, nothing below runs and the whole card keeps its layout defaults.
        currentViewingUserId = MMKVHelper.getInt("current_viewing_user_id")
        currentViewingUserId?.let { id ->
            if (UserHelper.getUser()?.id == null || UserHelper.getUser()?.id != id) {
                binding.ivArrow.visibility = View.INVISIBLE
            } else {
                binding.ivArrow.visibility = View.VISIBLE
                binding.relUser.setOnClickListener(this)
            }

            // The two requests run in separate coroutines, so the profile and the
            // device/temperature sections may fill in either order.
            getUserInfo(id)
            getDeviceInfoByUserId(id)
        }


    }

    /**
     * 获取用户信息
     * @param userId
     */
    private fun getUserInfo(userId: Int) {
        // Wrapping the suspend call in a one-value flow lets catch handle its exceptions. Here an
        // error is only logged and the profile views are left unchanged, unlike the device path,
        // which falls back to a placeholder.
        lifecycleScope.launch {
            flow {
                emit(userViewModel.getUserInfo(userId))
            }
                .catch { e ->
                    Logger.e("---->getUserInfo出错了@@@@@: $e")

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
                val params = mutableMapOf("userId" to userId)
                emit(watchViewModel.getDeviceInfoByUserId(ParamHelper.formatParams(params)))
            }
                .catch { e ->
                    Logger.e("---->getDeviceInfoByUserId出错了@@@@@: $e")
                    // Passing null makes handleDeviceInfo show the dated "not enough data"
                    // placeholder instead of leaving the status empty.
                    handleDeviceInfo(null)
                }
                .collect {
                    Logger.e("=====获取设备信息请求成功>>>")
                    handleDeviceInfo(it)
                }
        }
    }

    private fun handleDeviceInfo(it: ResponseResult<GetDeviceInfo>?) {
        // A null response and a 200 response with null data both show the placeholder. A non-200
        // code only shows the server message as a toast and leaves the status views as they were.
        if (it != null) {
            if (it.code == 200) {
                val deviceInfo = it.data
                deviceInfo?.let { info ->
                    info.imei?.let { imei ->
                        binding.tvImei.text = "${getString(R.string.device_imei)}:${imei}"
                    }
                    // The temperature request is started only after the device call succeeds with
                    // non-null data. A missing IMEI does not stop it.
                    lifecycleScope.launch {
                        flow {
                            val now = TimeUtils.getNowDate()
                            // Digits and colons are not pattern letters, so they pass through
                            // literally. For any moment today, start becomes today's date at
                            // 00:00:00 and end becomes 23:59:59, which covers the whole local day.
                            val startTime = TimeUtils.date2String(now, "yyyy-MM-dd 00:00:00")
                            val endTime = TimeUtils.date2String(now, "yyyy-MM-dd 23:59:59")
                            val params = mutableMapOf(
                                "userId" to currentViewingUserId,
                                "start" to startTime,
                                "end" to endTime,
                                "requestType" to 1
                            )
                            emit(monitorViewModel.getBodyTemperatureDetail(ParamHelper.formatParams(params)))
                        }.catch { e ->
                            Logger.e("---->getBodyTemperatureDetail出错了@@@@@: $e")
                            handleBodyTemperatureDetail(null)
                        }.collect {
                            Logger.e("=====获取体温请求成功>>>")
                            handleBodyTemperatureDetail(it)
                        }
                    }
                } ?: apply {
                    val currentDate = TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")
                    binding.tvStateTitle.text =
                        "${getString(R.string.health_state)}  $currentDate"

                    binding.tvStateTips.text = getString(R.string.not_enough_data)
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        } else {
            val currentDate = TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")
            binding.tvStateTitle.text =
                "${getString(R.string.health_state)}  $currentDate"

            binding.tvStateTips.text = getString(R.string.not_enough_data)
        }
    }

    private fun handleBodyTemperatureDetail(it: ResponseResult<List<BodyTemperatureItem>>?) {
        if (it != null) {
            if (it.code == 200) {
                val currentDate = TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")
                // The data@ block always yields a non-null value, so the fallback below runs only
                // when the list itself is null.
                it.data?.let data@{ data ->
                    if (data.isEmpty()) {
                        binding.tvStateTitle.text =
                            "${getString(R.string.health_state)}  $currentDate"

                        binding.tvStateTips.text = getString(R.string.not_enough_data)

                    } else {
                        // The last element is taken as the latest reading. Nothing here sorts the
                        // list, so this relies on the order the server returns.
                        val newestRecord = data.last()
                        val newestTemperature = newestRecord.temperature
                        newestTemperature?.let { temperature ->
                            val temp = temperature.toFloat()
                            // The bands are: 36.0 to 37.5 inclusive is normal; 35.0 up to but not
                            // including 36.0 is low; above 37.5 up to 38.5 is high; below 35.0 is
                            // too low; above 38.5 is too high. For example, 37.5 is normal, 37.6
                            // is high, 38.5 is still high and 38.6 is too high.
                            if (temp in 36.0..37.5) {
                                binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_healthy)
                                binding.tvStateTitle.text =
                                    "${getString(R.string.state_normal)}  $currentDate"
                            } else if (temp >= 35.0 && temp < 36) {
                                binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_sub_health)
                                binding.tvStateTitle.text =
                                    "${getString(R.string.state_low)}  $currentDate"
                            } else if (temp > 37.5 && temp <= 38.5) {
                                binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_sub_health)
                                binding.tvStateTitle.text =
                                    "${getString(R.string.state_high)}  $currentDate"
                            } else if (temp < 35.0) {
                                binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_disease)
                                binding.tvStateTitle.text =
                                    "${getString(R.string.state_too_low)}  $currentDate"
                            } else if (temp > 38.5) {
                                binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_disease)
                                binding.tvStateTitle.text =
                                    "${getString(R.string.state_too_high)}  $currentDate"

                            }
                            // Only this path hides the arc bar and shows the numeric result; the
                            // placeholder paths never touch these views. The text is the Float's
                            // string form, so 36.5 shows as "36.5" and 37 shows as "37.0".
                            binding.arcSeekBar.visibility = View.GONE
                            binding.relResultValue.visibility = View.VISIBLE
                            binding.tvResult.text = "$temp"
                            binding.tvUnit.text = getString(R.string.unit_temperature)

                            binding.tvStateTips.text =
                                getString(R.string.body_temperature_analysis_basis)

                        } ?: apply {
                            binding.tvStateTitle.text =
                                "${getString(R.string.health_state)}  $currentDate"

                            binding.tvStateTips.text = getString(R.string.not_enough_data)
                        }
                    }
                } ?: apply {
                    binding.tvStateTitle.text =
                        "${getString(R.string.health_state)}  $currentDate"

                    binding.tvStateTips.text = getString(R.string.not_enough_data)
                }
            } else {
                // As in handleDeviceInfo, a non-200 code leaves the previous status text in place
                // and only raises a toast.
                ToastUtils.showShort(it.message)
            }
        } else {
            val currentDate = TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")
            binding.tvStateTitle.text =
                "${getString(R.string.health_state)}  $currentDate"

            binding.tvStateTips.text = getString(R.string.not_enough_data)
        }
    }

    /**
     * 处理用户信息
     * @param it
     */
    private fun handleUserInfo(it: ResponseResult<User>?) {
        // A null response changes nothing. The shown caller never passes null, because its catch
        // only logs.
        if (it != null) {
            if (it.code == 200) {
                val user = it.data
                user?.let { u ->
                    val sex = u.sex
                    val age = u.age
                    val height = u.height
                    val weight = u.weight
                    // With no avatar URL the image view keeps its layout drawable. Otherwise Coil
                    // shows the gray default avatar while loading and on error, and crops the
                    // loaded image to a circle.
                    u.avatar?.let { avatarUrl ->
                        binding.ivAvatar.load(avatarUrl) {
                            crossfade(true)
                            placeholder(R.mipmap.icon_default_avatar_gray)
                            transformations(CircleCropTransformation())
                            error(R.mipmap.icon_default_avatar_gray)
                        }
                    }
                    binding.tvUsername.text = u.nickname
                    // Any positive value makes the gender view visible, but only 1 and 2 set its
                    // text. A value such as 3 shows whatever text the view already had.
                    if (sex != null && sex > 0) {
                        binding.tvGender.visibility = View.VISIBLE
                        when (sex) {
                            1 -> binding.tvGender.text = getString(R.string.male)
                            2 -> binding.tvGender.text = getString(R.string.female)
                        }
                    } else {
                        binding.tvGender.visibility = View.GONE
                    }

                    // Age, height and weight each hide their tag when missing or not positive, so
                    // 0 and a null value look the same.
                    if (age != null && age > 0) {
                        binding.tvAge.visibility = View.VISIBLE
                        binding.tvAge.text = getString(R.string.tag_age, age)
                    } else {
                        binding.tvAge.visibility = View.GONE
                    }

                    if (height != null && height > 0f) {
                        binding.tvHeight.visibility = View.VISIBLE
                        binding.tvHeight.text = getString(
                            R.string.tag_height,
                            CommonUtils.formatHeight(height)
                        )
                    } else {
                        binding.tvHeight.visibility = View.GONE
                    }

                    if (weight != null && weight > 0f) {
                        binding.tvWeight.visibility = View.VISIBLE
                        binding.tvWeight.text = getString(
                            R.string.tag_weight,
                            CommonUtils.formatWeight(weight)
                        )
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
     * Only rel_user is handled, and this listener is registered only on relUser when the viewed
     * user is the logged-in user.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rel_user -> {
                joinUserHealthFile()
            }
        }
    }

    private fun joinUserHealthFile() {
        // No extras are attached, so this call does not pass the viewed user id to
        // HealthyFileActivity.
        startActivity(Intent(requireActivity(), HealthyFileActivity::class.java))
    }
}
