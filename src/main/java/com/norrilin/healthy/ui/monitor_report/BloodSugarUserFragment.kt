/*
 * Shows a header card for the user whose id is stored under "current_viewing_user_id", plus that
 * user's blood sugar state for today. When the view is created, two requests start in parallel
 * coroutines: one fills the header from the user record, and one fetches device info. Only a
 * successful device result with data starts a third request, for today's readings, which
 * handleBloodSugarDetail reduces to one hourly average and a state banner. Failed or empty results
 * fall back to a generic title with a not-enough-data tip, and non-200 codes show the server
 * message as a toast.
 */
package com.norrilin.healthy.ui.monitor_report

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.LayoutHealthAnalysisUserBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.BloodSugar
import com.norrilin.healthy.model.BloodSugarItem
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

class BloodSugarUserFragment: BaseFragment<LayoutHealthAnalysisUserBinding>(), View.OnClickListener {

    /**
     * All three view models are built on first use through lazy and belong to this fragment
     * instance; each request below calls one of them.
     */
    private val userViewModel: UserViewModel by lazy { UserViewModel() }
    private val watchViewModel: WatchViewModel by lazy { WatchViewModel() }
    private val monitorViewModel: MonitorViewModel by lazy { MonitorViewModel() }

    /**
     * Set in onViewCreated and read again in handleDeviceInfo as the userId of the blood sugar
     * query, so that query follows the stored id rather than anything in the device response.
     */
    var currentViewingUserId: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The id is read again on every view creation; the let below starts the loads only when it
        // is non-null.
        currentViewingUserId = MMKVHelper.getInt("current_viewing_user_id")
        currentViewingUserId?.let {
            // If no user is logged in, getUser()?.id is null, which never equals the stored id, so
            // the arrow is hidden and no click listener is attached; only viewing one's own data
            // makes the card open the health file.
            if (UserHelper.getUser()?.id != it) {
                binding.ivArrow.visibility = View.INVISIBLE
            } else {
                binding.ivArrow.visibility = View.VISIBLE
                binding.relUser.setOnClickListener(this)
            }
            // These two loads run in separate coroutines with no fixed completion order, so the
            // header and the blood sugar banner can fill in either order.
            getUserInfo(it)
            getDeviceInfoByUserId(it)
        }
    }

    private fun getUserInfo(userId: Int) {
        // The flow emits a single response; catch only logs, so a failed lookup leaves the header
        // as the layout defines it.
        lifecycleScope.launch {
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
                val params = mutableMapOf(
                    "userId" to userId
                )
                val namedParams = ParamHelper.formatParams(params)
                // Unlike getUserInfo, a failure here passes null on to handleDeviceInfo so the
                // banner still shows the fallback text.
                emit(watchViewModel.getDeviceInfoByUserId(namedParams))
            }.catch {
                Logger.e("---->getDeviceInfoByUserId出错了@@@@@: $it")
                handleDeviceInfo(null)
            }.collect {
                Logger.e("=====获取设备信息请求成功>>>")
                handleDeviceInfo(it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleBloodSugarDetail(result: ResponseResult<BloodSugar>?) {
        result?.let { responseResult ->
            when(responseResult.code) {
                200 -> {
                    val date = TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")
                    responseResult.data?.let { bloodSugar ->
                        bloodSugar.blood?.let { blood ->
                            // Group readings by hour; the latest hour's average is shown
                            val sortedBloodSugar = blood
                                .groupBy { TimeUtils.string2Date(it.createTime, "yyyy-MM-dd HH") }
                                .toList()
                                .sortedBy { it.first }
                            // Groups are sorted by their parsed hour, so last() is the most recent
                            // hour; e.g. readings 5.0 at 08:10, 6.0 at 08:40 and 9.0 at 09:05 give
                            // groups 08 and 09, and only 9.0 is used.
                            if (sortedBloodSugar.isNotEmpty()) {
                                // Items whose bloodSugar is null count as 0.0 but still count
                                // toward the size: readings 6.0 and null in one hour give 6.0 / 2
                                // = 3.0, which lands in the low state.
                                val lastAverage = calAverage(sortedBloodSugar.last().second)
                                // The arc view is swapped for the numeric value view, and the
                                // value is shown rounded to one decimal place.
                                binding.arcSeekBar.visibility = View.GONE
                                binding.relResultValue.visibility = View.VISIBLE
                                binding.ivStateBg.visibility = View.GONE
                                binding.tvStateTips.text = getString(R.string.blood_sugar_analysis_basis)
                                binding.tvResult.text = NumberUtils.format(lastAverage, 1)
                                binding.tvUnit.text = getString(R.string.unit_blood_sugar)
                                // The branches cover every value: 4.4 to 8.0 inclusive is normal,
                                // above 8.0 up to 10.0 is high, below 4.4 is low, above 10 is too
                                // high; e.g. 8.0 is normal, 8.05 and 10.0 are high, 10.1 is too
                                // high.
                                when {
                                    lastAverage in 4.4..8.0 -> {
                                        binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_healthy)
                                        binding.tvStateTitle.text = getString(R.string.state_normal) + "  " + date
                                    }
                                    lastAverage > 8.0 && lastAverage <= 10.0 -> {
                                        binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_sub_health)
                                        binding.tvStateTitle.text = getString(R.string.state_high) + "  " + date
                                    }
                                    lastAverage < 4.4 -> {
                                        binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_disease)
                                        binding.tvStateTitle.text = getString(R.string.state_low) + "  " + date
                                    }
                                    lastAverage > 10 -> {
                                        binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_disease)
                                        binding.tvStateTitle.text = getString(R.string.state_too_high) + "  " + date
                                    }
                                }
                            } else {
                                binding.tvStateTitle.text = getString(R.string.health_state) + "  " + date
                                binding.tvStateTips.text = getString(R.string.not_enough_data)
                            }
                        }?: run {
                            binding.tvStateTitle.text = getString(R.string.health_state) + "  " + date
                            binding.tvStateTips.text = getString(R.string.not_enough_data)
                        }
                    }?: run {
                        binding.tvStateTitle.text = getString(R.string.health_state) + "  " + date
                        binding.tvStateTips.text = getString(R.string.not_enough_data)
                    }
                }
                else -> ToastUtils.showShort(responseResult.message)
            }
        }?: run {
            val date = TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")
            binding.tvStateTitle.text = getString(R.string.health_state) + "  " + date
            binding.tvStateTips.text = getString(R.string.not_enough_data)
        }
    }

    private fun calTotal(result: List<BloodSugarItem>): Double {
        var total = 0.0
        result.forEach {
            total += it.bloodSugar?.toDouble() ?: 0.0
        }
        return total
    }

    private fun calAverage(result: List<BloodSugarItem>): Double {
        // The empty check avoids 0.0 / 0, which would give NaN; the only caller passes a groupBy
        // group, which always has at least one item.
        return if (result.isNotEmpty()) calTotal(result) / result.size else 0.0
    }

    @SuppressLint("SetTextI18n")
    private fun handleDeviceInfo(result: ResponseResult<GetDeviceInfo>?) {
        result?.let { responseResult ->
            when(responseResult.code) {
                200 -> {
                    responseResult.data?.let { deviceInfo ->
                        deviceInfo.imei?.let {
                            // The IMEI label is updated only when the device has one; otherwise it
                            // keeps its previous text.
                            binding.tvImei.text = "${getString(R.string.device_imei)}:$it"
                        }
                        lifecycleScope.launch {
                            flow {
                                // Both bounds come from the same curDate, so the window spans
                                // today from 00:00:00 to 23:59:59; the digits in the pattern
                                // contain no pattern letters and are copied as written.
                                val curDate = TimeUtils.getNowDate()
                                val startTime = TimeUtils.date2String(curDate, "yyyy-MM-dd 00:00:00")
                                val endTime = TimeUtils.date2String(curDate, "yyyy-MM-dd 23:59:59")
                                val params = mapOf(
                                    "userId" to currentViewingUserId,
                                    "start" to startTime,
                                    "end" to endTime
                                )
                                val namedParams = ParamHelper.formatParams(params)
                                emit(monitorViewModel.getBloodSugarList(namedParams))
                            }.catch {
                                Logger.e("---->getBloodSugarList出错了@@@@@: $it")
                                // A thrown request maps to the null branch of
                                // handleBloodSugarDetail, showing the fallback title and tip.
                                handleBloodSugarDetail(null)
                            }.collect {
                                Logger.e("=====获取血糖请求成功>>>")
                                handleBloodSugarDetail(it)
                            }
                        }
                    }?: run {
                        val date = TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")
                        binding.tvStateTitle.text = getString(R.string.health_state) + "  " + date
                        binding.tvStateTips.text = getString(R.string.not_enough_data)
                    }
                }
                else -> ToastUtils.showShort(responseResult.message)
            }
        }?: run {
            val date = TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")
            binding.tvStateTitle.text = getString(R.string.health_state) + "  " + date
            binding.tvStateTips.text = getString(R.string.not_enough_data)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleUserInfo(result: ResponseResult<User>?) {
        result?.let {
            when(it.code) {
                200 -> {
                    it.data?.let { userInfo ->
                        val userSex = userInfo.sex
                        val age = userInfo.age
                        val height = userInfo.height
                        val weight = userInfo.weight
                        // With no avatar URL the image view is left untouched; with one, Coil
                        // shows the gray default image while loading and also when loading fails,
                        // and crops the result to a circle.
                        userInfo.avatar?.let { avatar ->
                            binding.ivAvatar.load(avatar) {
                                crossfade(true)
                                placeholder(R.mipmap.icon_default_avatar_gray)
                                transformations(CircleCropTransformation())
                                error(R.mipmap.icon_default_avatar_gray)
                            }
                        }
                        binding.tvUsername.text = userInfo.nickname
                        when {
                            // A null, zero or negative sex hides the gender tag; 1 and 2 select
                            // the male and female strings.
                            userSex == null || userSex <= 0 -> binding.tvGender.visibility = View.GONE
                            else -> {
                                binding.tvGender.visibility = View.VISIBLE
                                when(userSex) {
                                    1 -> binding.tvGender.text = getString(R.string.male)
                                    2 -> binding.tvGender.text = getString(R.string.female)
                                }
                            }
                        }
                        when {
                            // The same rule hides age, height and weight when they are null or not
                            // above zero, so only positive values are shown.
                            age == null || age <= 0 -> binding.tvAge.visibility = View.GONE
                            else -> {
                                binding.tvAge.visibility = View.VISIBLE
                                binding.tvAge.text = getString(R.string.tag_age, age)
                            }
                        }
                        when {
                            height == null || height <= 0.0f -> binding.tvHeight.visibility = View.GONE
                            else -> {
                                binding.tvHeight.visibility = View.VISIBLE
                                // Height and weight are formatted by CommonUtils before being
                                // inserted into their string templates.
                                binding.tvHeight.text = getString(R.string.tag_height, CommonUtils.formatHeight(height))
                            }
                        }
                        when {
                            weight == null || weight <= 0.0f -> binding.tvWeight.visibility = View.GONE
                            else -> {
                                binding.tvWeight.visibility = View.VISIBLE
                                binding.tvWeight.text = getString(R.string.tag_weight, CommonUtils.formatWeight(weight))
                            }
                        }
                    }
                }
                else -> ToastUtils.showShort(it.message)
            }
        }
    }

    /**
     * Only the user card is handled, and it only receives this listener when the viewed id matches
     * the logged-in user.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.rel_user -> joinUserHealthFile()
        }
    }

    private fun joinUserHealthFile() {
        // The intent carries no extras, so the stored viewing id is not passed to
        // HealthyFileActivity through it.
        startActivity(Intent(requireActivity(), HealthyFileActivity::class.java))
    }

}
