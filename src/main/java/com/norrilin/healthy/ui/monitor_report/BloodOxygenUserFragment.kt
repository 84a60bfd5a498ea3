/*
 * Fills the header of a user's blood-oxygen analysis screen with profile details, the device IMEI
 * and a status card colored by a blood-oxygen reading from today. On view creation it reads the
 * viewed user id from MMKV and starts two independent coroutines, one for the profile and one for
 * the device info. A third request, for today's blood-oxygen readings, starts only after the
 * device request returns code 200 with non-null data. Each request runs as a one-shot flow whose
 * catch logs the error; the device and blood-oxygen paths then fall back to a "not enough data"
 * state card. The header is clickable only when the viewed user is the signed-in user.
 */
package com.norrilin.healthy.ui.monitor_report

import android.content.Intent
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
import com.norrilin.healthy.model.BloodOxygenItem
import com.norrilin.healthy.model.GetDeviceInfo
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

class BloodOxygenUserFragment : BaseFragment<LayoutHealthAnalysisUserBinding>(), View.OnClickListener {

    /**
     * Built directly on first access rather than through a ViewModel provider, so each fragment
     * instance gets its own objects.
     */
    private val userViewModel by lazy { UserViewModel() }
    private val watchViewModel by lazy { WatchViewModel() }
    private val monitorViewModel by lazy { MonitorViewModel() }

    /**
     * Assigned in onViewCreated and read again as the userId of the blood-oxygen request, so it
     * must be set before handleDeviceInfo runs.
     */
    private var currentViewingUserId: Int? = null

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If this is null, the let below is skipped and nothing is loaded, so every view keeps its
        // layout defaults.
        currentViewingUserId = MMKVHelper.getInt("current_viewing_user_id")

        currentViewingUserId?.let { userId ->
            // 只有在查看自己档案时才显示箭头和启用点击
            val isViewingSelf = UserHelper.getUser()?.id == userId
            // With no signed-in user the left side is null and never equals userId, so the screen
            // is treated as someone else's.
            if (isViewingSelf) {
                binding.ivArrow.visibility = android.view.View.VISIBLE
                binding.relUser.setOnClickListener(this)
            } else {
                // INVISIBLE rather than GONE keeps the arrow's space, so the header layout does
                // not shift between the two cases.
                binding.ivArrow.visibility = android.view.View.INVISIBLE
            }
            // The two requests run concurrently and in either order; they write to separate views
            // except that only the device path touches the state card.
            getUserInfo(userId)
            getDeviceInfoByUserId(userId)
        }
    }

    private fun getUserInfo(userId: Int) {
        // The flow emits once; its catch only logs, so a failed profile request leaves the profile
        // views as they are.
        lifecycleScope.launch {
            flow {
                emit(userViewModel.getUserInfo(userId))
            }.catch { e ->
                Logger.e("---->getUserInfo出错了@@@@@: $e")
            }.collect {
                Logger.e("=====获取用户信息请求成功>>>")
                handleUserInfo(it)
            }
        }
    }

    /**
     * A null result is ignored, a non-200 code shows the server message, and a 200 with null data
     * changes nothing.
     */
    private fun handleUserInfo(result: ResponseResult<User>?) {
        result?.let {
            if (result.code == 200) {
                it.data?.let { user ->
                    val gender = user.sex
                    val age = user.age
                    val height = user.height
                    val weight = user.weight
                    user.avatar?.let { imagePath ->
                        binding.ivAvatar.load(imagePath) {
                            crossfade(true)
                            placeholder(R.mipmap.icon_default_avatar_gray)
                            transformations(CircleCropTransformation())
                            error(R.mipmap.icon_default_avatar_gray)
                        }
                    }
                    binding.tvUsername.text = user.nickname
                    // Only codes 1 and 2 set text; another positive code such as 3 makes the view
                    // visible with its existing text.
                    if (gender != null && gender > 0) {
                        binding.tvGender.visibility = android.view.View.VISIBLE
                        when (gender) {
                            1 -> {
                                binding.tvGender.text = getString(R.string.male)
                            }
                            2 -> {
                                binding.tvGender.text = getString(R.string.female)
                            }
                        }
                    } else {
                        binding.tvGender.visibility = android.view.View.GONE
                    }
                    // Zero, negative or null values hide the label with GONE so it takes no space;
                    // the same rule holds for height and weight below.
                    if (age != null && age > 0) {
                        binding.tvAge.visibility = android.view.View.VISIBLE
                        binding.tvAge.text = getString(R.string.tag_age, age)
                    } else {
                        binding.tvAge.visibility = android.view.View.GONE
                    }
                    if (height != null && height > 0) {
                        binding.tvHeight.visibility = android.view.View.VISIBLE
                        binding.tvHeight.text = getString(R.string.tag_height, CommonUtils.formatHeight(height))
                    } else {
                        binding.tvHeight.visibility = android.view.View.GONE
                    }
                    if (weight != null && weight > 0) {
                        binding.tvWeight.visibility = android.view.View.VISIBLE
                        binding.tvWeight.text = getString(R.string.tag_weight, CommonUtils.formatWeight(weight))
                    } else {
                        binding.tvWeight.visibility = android.view.View.GONE
                    }
                }
            } else {
                ToastUtils.showShort(result.message)
            }
        }
    }

    private fun getDeviceInfoByUserId(userId: Int) {
        lifecycleScope.launch {
            flow {
                val param = mutableMapOf<String, Any?>()
                param["userId"] = userId
                // The raw map is passed through ParamHelper before being sent, the same as for the
                // blood-oxygen request.
                val formatParams = ParamHelper.formatParams(param)
                emit(watchViewModel.getDeviceInfoByUserId(formatParams))
            }.catch { e ->
                Logger.e("---->getDeviceInfoByUserId出错了@@@@@: $e")
                // Passing null routes a failure into the same "not enough data" state as an empty
                // response.
                handleDeviceInfo(null)
            }.collect {
                Logger.e("=====获取设备信息请求成功>>>")
                handleDeviceInfo(it)
            }
        }
    }

    /**
     * Three outcomes: a 200 with data starts the blood-oxygen request, a 200 without data or a
     * null result shows "not enough data", and any other code shows the server message.
     */
    private fun handleDeviceInfo(it: ResponseResult<GetDeviceInfo>?) {
        it?.run {
            if (code == 200) {
                data?.run {
                    // When the IMEI is null the label keeps its layout text.
                    data?.imei?.let { imei ->
                        binding.tvImei.text = getString(R.string.device_imei) + ":" + imei
                    }
                    // Nested launch, so the blood-oxygen request is only made once device data
                    // exists.
                    lifecycleScope.launch {
                        flow {
                            val now = TimeUtils.getNowDate()
                            // The pattern formats only the date and keeps the time literal, so a
                            // call at 14:30 yields 00:00:00 and 23:59:59 of that same day.
                            val start = TimeUtils.date2String(now, "yyyy-MM-dd 00:00:00")
                            val end = TimeUtils.date2String(now, "yyyy-MM-dd 23:59:59")
                            val param = mutableMapOf<String, Any?>()
                            // Reads the field rather than a parameter; if it were null the request
                            // would carry a null userId.
                            param["userId"] = currentViewingUserId
                            param["start"] = start
                            param["end"] = end
                            param["requestType"] = 1
                            val formatParams = ParamHelper.formatParams(param)
                            emit(monitorViewModel.getBloodOxygenDetail(formatParams))
                        }.catch { e ->
                            Logger.e("---->getBloodOxygenDetail出错了@@@@@: $e")
                            handleBloodOxygenDetail(null)
                        }.collect {
                            Logger.e("=====获取血氧饱和度请求成功>>>")
                            handleBloodOxygenDetail(it)
                        }
                    }
                } ?: let {
                    val date = TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")
                    binding.tvStateTitle.text = getString(R.string.health_state) + "  " + date
                    binding.tvStateTips.text = getString(R.string.not_enough_data)
                }
            } else {
                // A non-200 code leaves the state card untouched.
                ToastUtils.showShort(it.message)
            }
        } ?: let {
            val date = TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")
            binding.tvStateTitle.text = getString(R.string.health_state) + "  " + date
            binding.tvStateTips.text = getString(R.string.not_enough_data)
        }
    }

    /**
     * Same three-way structure as handleDeviceInfo, but a 200 with data fills the card from the
     * last item of the list.
     */
    private fun handleBloodOxygenDetail(it: ResponseResult<List<BloodOxygenItem>>?) {
        it?.run {
            if (code == 200) {
                val date = TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")
                data?.run {
                    if (isEmpty()) {
                        binding.tvStateTitle.text = getString(R.string.health_state) + "  " + date
                        binding.tvStateTips.text = getString(R.string.not_enough_data)
                        // This return exits handleBloodOxygenDetail itself, because run is inline,
                        // so the last() call below never sees an empty list.
                        return
                    }
                    last().run {
                        // If the last item has no bloodOxy, the card keeps whatever title and tips
                        // it already showed.
                        bloodOxy?.run {
                            // Conversion to Int truncates, so a reading of 89.9 becomes 89.
                            val value = toFloat().toInt()
                            // Bands: below 80 is too low, 80 to 89 is low, and 90 or more is
                            // normal; for example 80 falls in the low band and 90 in the normal
                            // one.
                            when {
                                value < 80 -> {
                                    binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_disease)
                                    binding.tvStateTitle.text = getString(R.string.state_too_low) + "  " + date
                                }
                                value < 90 -> {
                                    binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_sub_health)
                                    binding.tvStateTitle.text = getString(R.string.state_low) + "  " + date
                                }
                                else -> {
                                    binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_healthy)
                                    binding.tvStateTitle.text = getString(R.string.state_normal) + "  " + date
                                }
                            }
                            // The arc bar is hidden and replaced by the plain number plus unit.
                            binding.arcSeekBar.visibility = android.view.View.GONE
                            binding.relResultValue.visibility = android.view.View.VISIBLE
                            binding.tvResult.text = value.toString()
                            binding.tvUnit.text = getString(R.string.unit_blood_oxygen)
                            binding.tvStateTips.text = getString(R.string.blood_oxygen_analysis_basis)
                        }
                    }
                } ?: let {
                    // A 200 with null data gets the same fallback as an empty list.
                    binding.tvStateTitle.text = getString(R.string.health_state) + "  " + date
                    binding.tvStateTips.text = getString(R.string.not_enough_data)
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        } ?: let {
            // The date is computed here because the one above exists only inside the code-200
            // branch.
            val date = TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")
            binding.tvStateTitle.text = getString(R.string.health_state) + "  " + date
            binding.tvStateTips.text = getString(R.string.not_enough_data)
        }
    }

    override fun onClick(v: android.view.View?) {
        // Only rel_user is handled, and its listener is attached only when the viewed user is the
        // signed-in user.
        when (v?.id) {
            R.id.rel_user -> joinUserHealthFile()
        }
    }

    private fun joinUserHealthFile() {
        // Opens the health file screen with no extras.
        startActivity(Intent(requireActivity(), HealthyFileActivity::class.java))
    }
}
