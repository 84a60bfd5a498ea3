/*
 * Shows the profile header and today's blood-pressure verdict for the user whose id is stored
 * under "current_viewing_user_id". On view creation it launches two concurrent requests in the
 * view's lifecycle scope. One fills the avatar, name, gender, age, height and weight. The other
 * fetches the bound watch and, only when that returns data, starts a third request for today's
 * blood-pressure records. Each response goes through a handler that checks for null, then code
 * 200, then data, falling back to a "not enough data" card on the device and pressure paths and to
 * a toast for non-200 codes.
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
import com.norrilin.healthy.model.BloodPressureItem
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

/**
 * The fragment is its own click listener, so one onClick dispatches by view id; only rel_user is
 * ever registered, and only for the logged-in user.
 */
class BloodPressureUserFragment : BaseFragment<LayoutHealthAnalysisUserBinding>(), View.OnClickListener {

    /**
     * Each view model is built directly on first access inside a coroutine, so each fragment
     * instance holds its own.
     */
    private val userViewModel by lazy { UserViewModel() }

    private val watchViewModel by lazy { WatchViewModel() }

    private val monitorViewModel by lazy { MonitorViewModel() }

    /**
     * Stays null until onViewCreated sets it. handleDeviceInfo reads it again to build the
     * pressure query, so all three requests use the same id.
     */
    private var currentViewingUserId: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //当前正在查看的用户id
        currentViewingUserId = MMKVHelper.getInt("current_viewing_user_id")

        currentViewingUserId?.let { userId ->

            //如果是当前登录用户，可进入对应健康档案，否则不可进入
            val isLoginUser = UserHelper.getUser()?.id?.equals(userId) == true
            if (!isLoginUser) {
                // INVISIBLE keeps the arrow's space so the row does not shift. No listener is
                // attached in this branch, so taps on rel_user do nothing.
                binding.ivArrow.visibility = View.INVISIBLE
            } else {
                binding.ivArrow.visibility = View.VISIBLE
                binding.relUser.setOnClickListener(this)
            }

            //获取用户信息
            getUserInfo(userId)

            //通过userId获取绑定的手表信息
            getDeviceInfoByUserId(userId)
        }
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfo(id: Int) {
        // Work runs in the view lifecycle scope, so the coroutine is cancelled when the fragment's
        // view is destroyed instead of delivering into a released binding.
        viewLifecycleOwner.lifecycleScope.launch {
            flow {
                emit(userViewModel.getUserInfo(id))
            }.catch {
                Logger.e("---->getUserInfo出错了@@@@@: $it")
            }.collect {
                Logger.e("=====获取用户信息请求成功>>>")
                handleUserInfo(it)
            }
        }
    }

    /**
     * 通过userId获取绑定的手表信息
     */
    private fun getDeviceInfoByUserId(id: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            flow {
                val params = mutableMapOf<String, Any?>()
                params["userId"] = id
                val result = watchViewModel.getDeviceInfoByUserId(
                    ParamHelper.formatParams(
                        params
                    )
                )
                emit(result)
            }.catch {
                Logger.e("---->getDeviceInfoByUserId出错了@@@@@: $it")
                // A failed request is routed into the same fallback as a null response, so the
                // pressure card still shows today's date with "not enough data".
                handleDeviceInfo(null)
            }.collect {
                Logger.e("=====获取设备信息请求成功>>>")
                handleDeviceInfo(it)
            }
        }
    }

    /**
     * A null response, or code 200 with null data, changes nothing; a non-200 code shows the
     * server message. Each optional field is shown only when its value is positive and is set to
     * GONE otherwise.
     */
    private fun handleUserInfo(it: ResponseResult<User>?) {
        if (it != null) {
            if (it.code == 200) {
                it.data?.let { data ->
                    val sex = data.sex
                    val age = data.age
                    val height = data.height
                    val weight = data.weight
                    val imageUrl = data.avatar

                    //头像
                    if (imageUrl != null) {
                        // The image is requested only for a non-null URL. The same gray drawable
                        // serves as placeholder and error image, and the result is cropped to a
                        // circle.
                        binding.ivAvatar.run {
                            load(imageUrl) {
                                crossfade(true)
                                placeholder(R.mipmap.icon_default_avatar_gray)
                                transformations(CircleCropTransformation())
                                error(R.mipmap.icon_default_avatar_gray)
                            }
                        }
                    }

                    //用户名
                    binding.tvUsername.text = data.nickname

                    //性别
                    if ((sex ?: 0) > 0) {
                        binding.tvGender.visibility = View.VISIBLE
                        when (sex) {
                            1 -> binding.tvGender.text = getString(R.string.male)
                            2 -> binding.tvGender.text = getString(R.string.female)
                        }
                    } else {
                        binding.tvGender.visibility = View.GONE
                    }

                    //年龄
                    if ((age ?: 0) > 0) {
                        binding.tvAge.visibility = View.VISIBLE
                        binding.tvAge.text = getString(R.string.tag_age, age)
                    } else {
                        binding.tvAge.visibility = View.GONE
                    }

                    //身高
                    if ((height ?: 0f) > 0f) {
                        binding.tvHeight.visibility = View.VISIBLE
                        binding.tvHeight.text = getString(
                            R.string.tag_height, CommonUtils.formatHeight(
                                height ?: 0f
                            )
                        )
                    } else {
                        binding.tvHeight.visibility = View.GONE
                    }

                    //体重
                    if ((weight ?: 0f) > 0f) {
                        binding.tvWeight.visibility = View.VISIBLE
                        binding.tvWeight.text = getString(
                            R.string.tag_weight, CommonUtils.formatWeight(
                                weight ?: 0f
                            )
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
     * The device response mainly gates the pressure request. The request starts only on code 200
     * with non-null data. A non-200 code toasts and leaves the pressure card untouched. A null
     * response or null data shows today's "not enough data" title.
     */
    private fun handleDeviceInfo(it: ResponseResult<GetDeviceInfo>?) {
        if (it != null) {
            if (it.code == 200) {
                it.data?.let { data ->
                    //手表IMEI
                    data.imei?.let { imei ->
                        binding.tvImei.text = getString(R.string.device_imei) + ":" + imei
                    }

                    //获取血压详情
                    viewLifecycleOwner.lifecycleScope.launch {
                        flow {
                            // Both bounds come from one Date, so they fall on the same day. Digits
                            // and colons are not pattern letters, so the time parts pass through
                            // literally: any moment today yields today's date with 00:00:00 and
                            // 23:59:59.
                            val now = TimeUtils.getNowDate()
                            val start = TimeUtils.date2String(now, "yyyy-MM-dd 00:00:00")
                            val end = TimeUtils.date2String(now, "yyyy-MM-dd 23:59:59")
                            val params = mutableMapOf<String, Any?>()
                            // The id comes from the field, not from the device data, and relies on
                            // onViewCreated having set it.
                            params["userId"] = currentViewingUserId
                            params["start"] = start
                            params["end"] = end
                            params["requestType"] = 1

                            val result = monitorViewModel.getBloodPressureDetail(
                                ParamHelper.formatParams(
                                    params
                                )
                            )
                            emit(result)
                        }.catch {
                            Logger.e("---->getBloodPressureDetail出错了@@@@@: $it")
                            handleBloodPressureDetail(null)
                        }.collect {
                            Logger.e("=====获取血压请求成功>>>")
                            handleBloodPressureDetail(it)
                        }
                    }
                } ?: run {
                    // The CJK characters are not pattern letters, so they are copied literally
                    // around the month and day numbers.
                    val dateString =
                        TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")
                    binding.tvStateTitle.text =
                        getString(R.string.blood_pressure_state) + "  " + dateString
                    binding.tvStateTips.text = getString(R.string.not_enough_data)
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        } else {
            val dateString =
                TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")
            binding.tvStateTitle.text =
                getString(R.string.blood_pressure_state) + "  " + dateString
            binding.tvStateTips.text = getString(R.string.not_enough_data)
        }
    }

    /**
     * Only the last list item decides the verdict. A null response, a null or empty list, or a
     * missing systolic or diastolic value in that item gives the "not enough data" card. A non-200
     * code toasts. Otherwise the card switches from the arc gauge to the result panel.
     */
    private fun handleBloodPressureDetail(it: ResponseResult<List<BloodPressureItem>>?) {
        if (it != null) {
            if (it.code == 200) {
                val dateString =
                    TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")
                it.data?.run {
                    if (isNotEmpty()) {
                        //找出最后一条记录
                        val item = last()

                        val systolicPre = item.systolicPre
                        val diastolicPre = item.diastolicPre

                        //任意一个为空即为数据不够
                        if (systolicPre == null || diastolicPre == null) {
                            binding.tvStateTitle.text =
                                getString(R.string.blood_pressure_state) + "  " + dateString
                            binding.tvStateTips.text =
                                getString(R.string.not_enough_data)
                        } else {
                            // The arc gauge, state background and unit are hidden, and the result
                            // panel is shown in their place.
                            binding.arcSeekBar.visibility = View.GONE
                            binding.relResultValue.visibility = View.VISIBLE
                            binding.ivStateBg.visibility = View.GONE
                            binding.tvUnit.visibility = View.GONE
                            binding.tvStateTitle.text = dateString
                            binding.tvStateTips.text = getString(R.string.blood_pressure_analysis_basis)

                            binding.tvStateTitle.text = getString(R.string.blood_pressure_state) + "  " + dateString

                            //结果
                            val high = systolicPre.toFloat().toInt()
                            val low = diastolicPre.toFloat().toInt()

                            // Branch order matters. The first band needs both values low, while
                            // the second needs both values at most in their middle range. For
                            // example, 150/85 and 135/95 both land in the second band, while
                            // 165/95 and 120/105 are in the third.
                            when {
                                // 120/80 also meets the second condition, so this check has to run
                                // first. The boundary 139/90 is ideal, while 140/90 falls to the
                                // next branch.
                                high <= 139 && low <= 90 -> {
                                    //理想血压
                                    binding.relState.setBackgroundResource(
                                        R.drawable.shape_gradient_home_healthy
                                    )
                                    binding.tvResult.text =
                                        getString(R.string.state_blood_pressure_ideal)
                                }
                                (high <= 159 && low <= 99) -> {
                                    //正常高值
                                    binding.relState.setBackgroundResource(
                                        R.drawable.shape_gradient_home_sub_health
                                    )
                                    binding.tvResult.text =
                                        getString(R.string.state_blood_pressure_normal)
                                }
                                else -> {
                                    //高血压
                                    binding.relState.setBackgroundResource(
                                        R.drawable.shape_gradient_home_disease
                                    )
                                    binding.tvResult.text =
                                        getString(R.string.state_high)
                                }
                            }
                        }
                    } else {
                        binding.tvStateTitle.text =
                            getString(R.string.blood_pressure_state) + "  " + dateString
                        binding.tvStateTips.text = getString(R.string.not_enough_data)
                    }
                } ?: run {
                    binding.tvStateTitle.text =
                        getString(R.string.blood_pressure_state) + "  " + dateString
                    binding.tvStateTips.text = getString(R.string.not_enough_data)
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        } else {
            val dateString =
                TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")
            binding.tvStateTitle.text =
                getString(R.string.blood_pressure_state) + "  " + dateString
            binding.tvStateTips.text = getString(R.string.not_enough_data)
        }
    }

    /**
     * The when ignores null and every other id, and rel_user only receives this listener when the
     * viewed user is the logged-in user.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rel_user -> {
                joinUserHealthFile()
            }
        }
    }

    /**
     * 进入用户健康档案
     */
    private fun joinUserHealthFile() {
        // The intent carries no extras, so no user id is passed from here to HealthyFileActivity.
        startActivity(Intent(requireActivity(), HealthyFileActivity::class.java))
    }
}
