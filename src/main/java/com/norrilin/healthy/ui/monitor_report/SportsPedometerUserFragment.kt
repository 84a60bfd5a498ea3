/*
 * Shows a profile card and today's step-goal ring for the user whose id is stored under
 * "current_viewing_user_id". On view creation it starts two separate coroutines: one fills the
 * profile card, and the other loads device info. Device info with data starts today's step-detail
 * request, and step detail with today's data starts the target-steps request, so the ring is drawn
 * only after all three succeed. The step response is kept in sportStep so the target handler can
 * compare against it. A null result at the device, step or target stage writes a "not enough data"
 * title and tip, while a non-200 code only shows the server message as a toast.
 */
package com.norrilin.healthy.ui.monitor_report

import android.annotation.SuppressLint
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
import com.norrilin.healthy.model.GetTargetSteps
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.SportStep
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

/**
 * The fragment is its own click listener, and it registers itself only on the profile card.
 */
class SportsPedometerUserFragment : BaseFragment<LayoutHealthAnalysisUserBinding>(),
    View.OnClickListener {

    /**
     * Each view model is built directly on first access through the lazy delegate and belongs to
     * this fragment instance alone.
     */
    private val userViewModel: UserViewModel by lazy {
        UserViewModel()
    }
    private val watchViewModel: WatchViewModel by lazy {
        WatchViewModel()
    }
    private val monitorViewModel: MonitorViewModel by lazy {
        MonitorViewModel()
    }

    /**
     * This is set once in onViewCreated. The step and target requests read it again as their
     * userId, so a null here means no request is ever started.
     */
    var currentViewingUserId: Int? = null



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentViewingUserId = MMKVHelper.getInt("current_viewing_user_id")
        // Nothing loads, and the arrow keeps its layout state, when no id is stored.
        currentViewingUserId?.let {
            val userId = it
            // The arrow and click are enabled only when a logged-in user's id equals the viewed
            // id. For example, logged-in 5 viewing 7, or no logged-in user, hides the arrow and
            // leaves the card unclickable.
            if (UserHelper.getUser()?.id == null || UserHelper.getUser()?.id != userId) {
                binding.ivArrow.visibility = View.INVISIBLE
            } else {
                binding.ivArrow.visibility = View.VISIBLE
                binding.relUser.setOnClickListener(this)
            }
            // Both requests run concurrently on lifecycleScope, so their handlers may run in
            // either order.
            getUserInfo(userId)
            getDeviceInfoByUserId(userId)
        }
    }

    private fun getUserInfo(id: Int) {
        lifecycleScope.launch {
            // The suspend call is wrapped in a flow so its exception reaches catch. A failure here
            // is only logged, and the card keeps its layout defaults.
            flow {
                emit(userViewModel.getUserInfo(id))
            }.catch { e ->
                Logger.e("---->getUserInfo出错了@@@@@: ${e}")
            }.collect {
                Logger.e("=====获取用户信息请求成功>>>")
                handleUserInfo(it)
            }
        }
    }

    private fun getDeviceInfoByUserId(id: Int) {
        lifecycleScope.launch {
            flow {
                // The query is the single userId entry, passed through ParamHelper before the
                // call.
                val queryMap = mutableMapOf<String, Any>()
                queryMap["userId"] = id
                val params = ParamHelper.formatParams(queryMap)
                emit(watchViewModel.getDeviceInfoByUserId(params))
            }.catch { e ->
                Logger.e("---->getDeviceInfoByUserId出错了@@@@@: ${e}")
                // Passing null routes an exception to the same "not enough data" fallback as a
                // missing response.
                handleDeviceInfo(null)
            }.collect {
                Logger.e("=====获取设备信息请求成功>>>")
                handleDeviceInfo(it)
            }
        }
    }

    /**
     * A null result falls to the trailing run block. A 200 code with data sets the IMEI and
     * fetches steps. A 200 code with null data shows "not enough data". Any other code only shows
     * a toast and leaves the view as it was.
     */
    fun handleDeviceInfo(result: ResponseResult<GetDeviceInfo>?) = result?.let {
        when (it.code) {
            200 -> {
                val data = it.data
                data?.let {
                    it.imei?.let {
                        binding.tvImei.text = "${getString(R.string.device_imei)}:${it}"
                    }
                    // The step request is nested here, so steps are fetched only once the device
                    // lookup has returned data.
                    lifecycleScope.launch {
                        flow {
                            val todayDate = TimeUtils.getNowDate()
                            // The time part is literal text in the pattern, so start and end
                            // bracket the whole current local day, from midnight to 23:59:59.
                            val start = TimeUtils.date2String(todayDate, "yyyy-MM-dd 00:00:00")
                            val end = TimeUtils.date2String(todayDate, "yyyy-MM-dd 23:59:59")
                            val queryMap = mutableMapOf<String, Any?>()
                            // The map allows null values because this reads the nullable field
                            // instead of a passed id.
                            queryMap["userId"] = currentViewingUserId
                            queryMap["start"] = start
                            queryMap["end"] = end
                            queryMap["requestType"] = 1
                            val params = ParamHelper.formatParams(queryMap)
                            emit(monitorViewModel.getStepDetail(params))
                        }.catch { e ->
                            Logger.e("---->getStepDetail出错了@@@@@: ${e}")
                            handleStepsDetailLive(null)
                        }.collect {
                            Logger.e("=====获取运动步数请求成功>>>")
                            handleStepsDetailLive(it)
                        }
                    }
                } ?: run {
                    binding.tvStateTitle.text = "${getString(R.string.health_state)}  ${TimeUtils.date2String(TimeUtils.getNowDate(), "MM月dd日")}"
                    binding.tvStateTips.text = getString(R.string.not_enough_data)
                }

            }
            else -> {
                ToastUtils.showShort(it.message)
            }
        }
    } ?: run {
        val todayDate = TimeUtils.getNowDate()
        val todayDateStr = TimeUtils.date2String(todayDate, "MM月dd日")
        binding.tvStateTitle.text = "${getString(R.string.health_state)}  ${todayDateStr}"
        binding.tvStateTips.text = getString(R.string.not_enough_data)
    }

    @SuppressLint("SetTextI18n")
    fun handleStepsDetailLive(result: ResponseResult<SportStep>?) = result?.let {
        when (it.code) {
            200 -> {
                val sportStep = it.data
                sportStep?.let {
                    // This is stored before the todaydata check because handleTargetStep reads it
                    // later. A 200 code with null data changes neither the field nor the view.
                    this.sportStep = it
                    // Without today's data, the target request is skipped and the "not enough
                    // data" state is shown.
                    if (this.sportStep?.todaydata == null) {
                        val todayDate = TimeUtils.getNowDate()
                        val todayDateStr = TimeUtils.date2String(todayDate, "MM月dd日")
                        binding.tvStateTitle.text = "${getString(R.string.health_state)}  ${todayDateStr}"
                        binding.tvStateTips.text = getString(R.string.not_enough_data)
                    } else {
                        lifecycleScope.launch {
                            flow {
                                val queryMap = mutableMapOf<String, Any?>()
                                queryMap["userId"] = currentViewingUserId
                                val params = ParamHelper.formatParams(queryMap)
                                emit(monitorViewModel.getTargetSteps(params))
                            }.catch { e ->
                                Logger.e("---->getTargetSteps出错了@@@@@: ${e}")
                                handleTargetStep(null)
                            }.collect {
                                Logger.e("=====获取目标步数请求成功>>>")
                                handleTargetStep(it)
                            }
                        }

                    }

                }
            }
            else -> {
                ToastUtils.showShort(it.message)
            }
        }
    } ?: run {
        val todayDate = TimeUtils.getNowDate()
        val todayDateStr = TimeUtils.date2String(todayDate, "MM月dd日")
        binding.tvStateTitle.text = "${getString(R.string.health_state)}  ${todayDateStr}"
        binding.tvStateTips.text = getString(R.string.not_enough_data)
    }

    @SuppressLint("SetTextI18n")
    fun handleTargetStep(result:ResponseResult<GetTargetSteps>?) = result?.let {
        when(it.code){
            200 -> {
                val todayDate = TimeUtils.getNowDate()
                val todayDateStr = TimeUtils.date2String(todayDate, "MM月dd日")
                it.data?.let { data ->
                    sportStep?.todaydata?.let { todayData ->
                        val progress = todayData.step?:0
                        val targetProgress = data.targetStep
                        if(progress < 0){
                            binding.tvStateTitle.text = "${getString(R.string.health_state)}  ${todayDateStr}"
                            binding.tvStateTips.text = getString(R.string.not_enough_data)
                        }else{
                            // Meeting or passing the target clamps the ring to 100% regardless of
                            // how far it is exceeded. For example, 12000 of 8000 shows 100%.
                            if(progress >= targetProgress){
                                binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_healthy)
                                binding.tvStateTitle.text = "${getString(R.string.state_achieve_goal)}  ${todayDateStr}"
                                binding.arcSeekBar.progress = 100
                                binding.arcSeekBar.setLabelText("100%")
                                binding.arcSeekBar.setLabelTextSize(24f)
                                binding.arcSeekBar.visibility = View.VISIBLE
                                binding.relResultValue.visibility = View.GONE
                                binding.tvStateTips.text = getString(R.string.sports_pedometer_analysis_basis)
                                // This returns Unit from the todayData lambda, which is non-null,
                                // so the elvis fallback below is skipped and the partial-progress
                                // code does not run.
                                return@let
                            }

                            // Half the target is the boundary between the two partial states. With
                            // a target of 8000, 4000 steps gives "unfinished" and 3999 gives
                            // "insufficient exercise".
                            if(progress >= targetProgress/2){
                                binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_sub_health)
                                binding.tvStateTitle.text = "${getString(R.string.unfinished)}  ${todayDateStr}"
                            }else{
                                binding.relState.setBackgroundResource(R.drawable.shape_gradient_home_disease)
                                binding.tvStateTitle.text = "${getString(R.string.insufficient_exercise)}  ${todayDateStr}"
                            }
                            // Math.rint rounds to the nearest whole number with ties to even. For
                            // example, 3000 of 8000 gives 37.5, which rounds to 38, and 2500 of
                            // 8000 gives 31.25, which rounds to 31. The else branch keeps the
                            // division away from a zero target.
                            val per = if(targetProgress > 0){
                                Math.rint(progress.toFloat() * 100.0 / targetProgress.toFloat()).toInt()
                            }else 0
                            binding.arcSeekBar.progress = per
                            binding.arcSeekBar.setLabelText("${per}%")
                            binding.arcSeekBar.setLabelTextSize(24f)
                            binding.arcSeekBar.visibility = View.VISIBLE
                            // The ring replaces the result-value block in both the goal-met and
                            // partial states.
                            binding.relResultValue.visibility = View.GONE
                            binding.tvStateTips.text = getString(R.string.sports_pedometer_analysis_basis)
                        }

                    } ?: run {
                        binding.tvStateTitle.text = "${getString(R.string.health_state)}  ${todayDateStr}"
                        binding.tvStateTips.text = getString(R.string.not_enough_data)
                    }
                } ?: run {
                    binding.tvStateTitle.text = "${getString(R.string.health_state)}  ${todayDateStr}"
                    binding.tvStateTips.text = getString(R.string.not_enough_data)
                }
            }
            else -> {
                ToastUtils.showShort(it.message)
            }
        }
    } ?: run {
        val todayDate = TimeUtils.getNowDate()
        val todayDateStr = TimeUtils.date2String(todayDate, "MM月dd日")
        binding.tvStateTitle.text = "${getString(R.string.health_state)}  ${todayDateStr}"
        binding.tvStateTips.text = getString(R.string.not_enough_data)
    }

    @SuppressLint("SetTextI18n")
    fun handleUserInfo(result:ResponseResult<User>?) = result?.let {
        when(it.code){
            200 -> {
                val userInfo = it.data
                userInfo?.let { data ->
                    val sex = data.sex
                    val age = data.age
                    val height = data.height
                    val weight = data.weight

                    data.avatar?.let { avatar ->
                        val imageLoader = Coil.imageLoader(binding.ivAvatar.context)
                        val request = ImageRequest.Builder(binding.ivAvatar.context)
                            .data(avatar)
                            .target(binding.ivAvatar)
                            .apply {
                                crossfade(true)
                                placeholder(R.mipmap.icon_default_avatar_gray)
                                transformations(CircleCropTransformation()) //设置要对图片应用的 Transformation集合
                                error(R.mipmap.icon_default_avatar_gray)
                            }.build()
                        // The request is enqueued asynchronously, and the image is delivered
                        // straight into ivAvatar when it finishes.
                        imageLoader.enqueue(request)
                    }
                    binding.tvUsername.text = data.nickname
                    // A positive sex other than 1 or 2 makes the tag visible without setting its
                    // text, so it keeps whatever text it already had.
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
            }
            else -> {
                ToastUtils.showShort(it.message)
            }
        }
    }

    /**
     * This is null until a step response with data arrives, and it is read only by
     * handleTargetStep.
     */
    private var sportStep: SportStep? = null

    /**
     * Only the profile card is handled, and it is wired up only when the viewed user is the
     * logged-in user.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rel_user -> {
                joinUserHealthFile()
            }
        }
    }

    /**
     * The intent carries no extras, so no user id is handed to the health file screen.
     */
    private fun joinUserHealthFile() {
        startActivity(
            Intent(requireActivity(), HealthyFileActivity::class.java)
        )
    }

}
