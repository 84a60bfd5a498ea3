/*
 * Runs the screen where a user decides whether a watch, identified by the IMEI in the fragment
 * arguments, is bound to themselves or whether they become a guardian of the watch's existing
 * wearer. When the view is created it starts two separate coroutine requests. One fills in the
 * device name, id and image. The other reads the binding status, enables only the allowed radio
 * option and stores the wearer's id in counterpartId. Pressing next then takes one of two chains.
 * For self, a health-file check leads either to binding the watch and opening the main screen, or
 * to opening the health-file form. For guardian, a relation must first be chosen from the popup,
 * and then an association is posted. Every request is a single-emission flow whose errors are only
 * logged, so a failed request leaves the screen unchanged.
 */
package com.norrilin.healthy.ui.bind_device

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentChooseRoleBinding
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.CheckWatchIsBind
import com.norrilin.healthy.model.GetDeviceInfo
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.RoleRelation
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.base.WatchViewModel
import com.norrilin.healthy.ui.healthy_file.CreateHealthyFileActivity
import com.norrilin.healthy.ui.main.MainActivity
import com.norrilin.healthy.widget.dialog.CommonDialog
import com.norrilin.healthy.widget.dialog.SuccessDialog
import com.norrilin.healthy.widget.popup.ChooseRelationPopup
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ChooseRoleFragment : BaseFragment<FragmentChooseRoleBinding>(), View.OnClickListener {

    private val navController by lazy { findNavController() }

    /**
     * A plain instance created on first use. It serves the device-info, bind-status, health-file
     * and association requests.
     */
    private val bindDeviceViewModel: BindDeviceViewModel by lazy { BindDeviceViewModel() }

    /**
     * Used only by bindWatch.
     */
    private val watchViewModel: WatchViewModel by lazy { WatchViewModel() }

    /**
     * curRelation is read once, when the popup is first built. That happens on the first
     * relation-row click, or on the first toolbar click, because the toolbar handler checks
     * popup.isShowing.
     */
    private val popup by lazy { ChooseRelationPopup.buildPopup(requireActivity(), curRelation) }

    private var curRelation: RoleRelation? = null

    /**
     * Null when the arguments carry no imei. In that case the device-info, bind-check, bind and
     * health-file steps do nothing, and guardian association is skipped.
     */
    private var imei: String? = null // 手表IMEI号

    /**
     * -1 until the bind-status response arrives and sets it from the owner's userId.
     * associateGuardian only sends a request once it is 0 or more.
     */
    var counterpartId: Int = -1

    /**
     * Set only by the popup's confirm callback. While it is null, the guardian path stops with a
     * toast.
     */
    var relation: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.e("----->ChooseRoleFragment onViewCreated")
        binding.apply {
            // The toolbar's back button closes the relation popup first if it is open, and only
            // otherwise leaves this screen.
            toolbar.setNavigationOnClickListener {
                if (popup.isShowing) {
                    popup.dismiss()
                } else {
                    navController.navigateUp()
                }
            }

            val userId = requireArguments().getInt("userId")
            imei = requireArguments().getString("imei")
            Logger.e("----->userId = $userId")
            Logger.e("----->imei = $imei")

            btnNext.setOnClickListener(this@ChooseRoleFragment)
            relRelationOptions.setOnClickListener(this@ChooseRoleFragment)

            // Both requests run at the same time in lifecycleScope and may return in either order.
            // That is harmless because each one updates different views.
            getDeviceInfo() // 查询设备信息
            checkWatchIsBind() // 查询设备是否已被绑定
        }

    }

    /**
     * Success needs both code 200 and data == true. Any other case shows the server message, and a
     * null result is ignored.
     */
    private fun handleBindWatch(result: ResponseResult<Boolean>?) {
        result?.apply {
            if (result.code == 200) {
                if (result.data == true) {
                    joinMain()
                } else {
                    ToastUtils.showShort(result.message)
                }
            } else {
                ToastUtils.showShort(result.message)
            }
        }
    }

    /**
     * A result that is not null is required here. When no health file exists, the form activity
     * opens and this fragment stays on the back stack.
     */
    private fun handleIsHealthFileExist(result: ResponseResult<Boolean>) {
        if (result.code == 200) {
            Logger.e("---->是否已填写健康档案：${result.data}")
            if (result.data == true) {
                bindWatch()
            } else {
                joinCreateHealthyFile()
            }
        } else {
            ToastUtils.showShort(result.message)
        }
    }

    /**
     * The success dialog cannot be cancelled, so its OK button is the only way forward, and it
     * leads to the main screen.
     */
    private fun handleAddAssociate(result: BaseResult?) {
        result?.apply {
            if (result.code == 200) {
                SuccessDialog.buildDialog(requireActivity()).apply {
                    show()
                    setSuccessTips(getString(R.string.bind_success))
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    setClickListener(object : SuccessDialog.OnClickListener {
                        override fun onOkClick() {
                            // 跳转到主页
                            joinMain()
                        }
                    })
                }
            } else {
                ToastUtils.showShort(result.message)
            }
        }

    }

    private fun handleCheckWatchIsBindByIMEI(result: ResponseResult<CheckWatchIsBind>?) {
        result?.apply {
            if (result.code == 200) {
                result.data?.let {
                    // isBind=false 未被绑定，直接绑定到自己
                    // isBind=true 已被绑定的话，根据userId判断是给别人代绑还是绑定到自己,若是给自己，提示不允许重复绑定
                    val isBind = it.isBind
                    val userId = it.userId
                    val nickname = it.nickname
                    // Stored even when the watch is unbound. It is harmless in that case because
                    // the guardian option is then disabled.
                    counterpartId = it.userId

                    // 设备不可用时，提示不能识别设备
                    val isAvailable = it.isAvailable
                    val tips = it.tips
                    // Availability is checked before bind state. An unavailable device shows the
                    // server's tips, or a default text, in a blocking dialog whose OK leaves the
                    // screen.
                    if (isAvailable) {
                        binding.apply {
                            tvDeviceOwner.text = getString(R.string.wearer, nickname)
                            // Unbound: self is forced and guardian is disabled. The owner text is
                            // set INVISIBLE, so it keeps its space while the relation row
                            // collapses.
                            if (!isBind) {
                                rbMySelf.isChecked = true
                                rbGuardian.isChecked = false
                                rbGuardian.isEnabled = false
                                relRelationOptions.visibility = View.GONE
                                tvDeviceOwner.visibility = View.INVISIBLE
                            } else { // 已被绑定
                                UserHelper.getUser()?.apply {
                                    // userId is the owner from the response, and id is the
                                    // logged-in user's id taken from the apply receiver. For
                                    // example, if the owner is 42 and the current user is 42, the
                                    // dialog is shown.
                                    if (userId == id) { //表示被绑定到自己
                                        val msg = getString(R.string.device_is_bound)
                                        showTipsDialog("", msg)
                                        // A non-local return from the inline lambdas. It exits the
                                        // whole handler, so the radio buttons are left untouched
                                        // behind the dialog.
                                        return
                                    }
                                }
                                // Bound to someone else: only guardian can be selected, and the
                                // relation row and owner name are shown.
                                rbMySelf.isChecked = false
                                rbMySelf.isEnabled = false
                                rbGuardian.isChecked = true
                                relRelationOptions.visibility = View.VISIBLE
                                tvDeviceOwner.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        showTipsDialog("", tips ?: getString(R.string.cannot_recognized_device))
                    }
                }
            } else {
                ToastUtils.showShort(result.message)
            }
        }
    }

    /**
     * There is a single OK button, cancelling is disabled, and the dialog cannot be dismissed by
     * touch. Each use of this dialog therefore ends with leaving the screen.
     */
    private fun showTipsDialog(title: String, content: String) {
        CommonDialog.buildDialog(requireActivity()).apply {
            show()
            setDialogTitle(title)
            setContent(content)
            setCancelEnabled(false)
            setClickListener(object : CommonDialog.OnClickListener {
                override fun onOkClick() {
                    navController.navigateUp()
                }
            })
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    private fun handleGetDeviceInfoByIMEI(result: ResponseResult<GetDeviceInfo>?) {
        result?.apply {
            if (result.code == 200) {
                showDeviceInfo(result.data)
            } else {
                ToastUtils.showShort(result.message)
            }
        }
    }

    /**
     * Each field updates its view only when it is not null. The image is loaded only when its URL
     * is also non-empty, circle-cropped, with the splash logo as a placeholder.
     */
    private fun showDeviceInfo(getDeviceInfo: GetDeviceInfo?) {
        getDeviceInfo?.apply {
            devName?.let {
                binding.tvDeviceName.text = it
            }
            imei?.let {
                binding.tvDeviceId.text = it
            }
            devImage?.let {
                if (it.isNotEmpty()) {
                    binding.ivWatch.load(it) {
                        crossfade(true)
                        transformations(CircleCropTransformation())
                        placeholder(R.mipmap.icon_logo_splash)
                    }
                }
            }

        }
    }

    private fun getDeviceInfo() {
        // Inside apply, trim() acts on the IMEI string itself, so leading and trailing spaces are
        // not sent.
        this.imei?.apply {
            lifecycleScope.launch {
                // The flow emits exactly one value. Because the suspend call runs inside the flow
                // body, catch intercepts its exception and nothing is emitted, so the handler runs
                // only on success.
                flow {
                    // A LinkedHashMap keeps the insertion order of the keys that are passed to
                    // ParamHelper.formatParams.
                    val params = LinkedHashMap<String, Any>()
                    params["imei"] = trim()
                    val formatParams = ParamHelper.formatParams(params)
                    emit(bindDeviceViewModel.getDeviceInfoByIMEI(formatParams))
                }
                    .catch { e ->
                        Logger.e("---->getDeviceInfoByIMEI出错了@@@@@: $e")
                    }
                    .collect {
                        Logger.e("=====获取设备信息请求成功>>>")
                        handleGetDeviceInfoByIMEI(it)
                    }
            }
        }

    }

    /**
     * Same pattern as getDeviceInfo. Its result decides which role the user may pick and fills
     * counterpartId.
     */
    private fun checkWatchIsBind() {
        imei?.apply {
            lifecycleScope.launch {
                flow {
                    val params = LinkedHashMap<String, Any>()
                    params["imei"] = trim()
                    val formatParams = ParamHelper.formatParams(params)
                    emit(bindDeviceViewModel.checkWatchIsBindByImei(formatParams))
                }
                    .catch { e ->
                        Logger.e("---->checkWatchIsBindByImei出错了@@@@@: $e")
                    }
                    .collect {
                        Logger.e("=====查询设备是否被绑定请求成功>>>")
                        handleCheckWatchIsBindByIMEI(it)
                    }
            }
        }
    }

    /**
     * If no radio button is checked, checkedRadioButtonId is -1 and pressing next does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_next -> {
                val id = binding.rgRole.checkedRadioButtonId
                if (id == R.id.rb_my_self) {
                    isHealthFileExist()
                } else if (id == R.id.rb_guardian) {
                    associateGuardian()
                }
            }
            R.id.rel_relation_options -> {
                chooseRelation()
            }
        }
    }

    /**
     * Sends no parameters. The outcome chooses between bindWatch and the health-file form.
     */
    private fun isHealthFileExist() {

        lifecycleScope.launch {
            flow {
                emit(bindDeviceViewModel.isHealthFileExist())
            }
                .catch { e ->
                    Logger.e("---->isHealthFileExist出错了@@@@@: $e")
                }
                .collect {
                    Logger.e("=====是否已填写健康档案查询请求成功>>>")
                    handleIsHealthFileExist(it)
                }
        }
    }

    /**
     * Reached only after the health-file check confirms that a file exists. On success,
     * handleBindWatch replaces the task with the main screen.
     */
    private fun bindWatch() {

        imei?.apply {
            lifecycleScope.launch {
                flow {
                    val params = LinkedHashMap<String, Any>()
                    params["imei"] = trim()
                    val formatParams = ParamHelper.formatParams(params)
                    emit(watchViewModel.bindWatch(formatParams))
                }
                    .catch { e ->
                        Logger.e("---->bindWatch出错了@@@@@: $e")
                    }
                    .collect {
                        Logger.e("=====绑定手表请求成功>>>")
                        handleBindWatch(it)
                    }
            }
        }
    }

    /**
     * The relation is checked first and gives feedback. A missing imei, or a counterpartId that is
     * still -1 because the bind check failed or has not returned, makes the tap do nothing.
     */
    private fun associateGuardian() {
        if (this.relation == null) {
            ToastUtils.showShort(getString(R.string.choose_relation))
            return
        }
        if (imei != null && counterpartId >= 0) {
            lifecycleScope.launch {
                flow {
                    // The map type allows null values. Only the wearer's id and the relation are
                    // sent, not the IMEI.
                    val params = LinkedHashMap<String, Any?>()
                    params["counterpartId"] = counterpartId
                    params["relation"] = this@ChooseRoleFragment.relation
                    val formatParams = ParamHelper.formatParams(params)
                    emit(bindDeviceViewModel.addAssociate(formatParams))
                }
                    .catch { e ->
                        Logger.e("---->addAssociate出错了@@@@@: $e")
                    }
                    .collect {
                        Logger.e("=====关联用户请求成功>>>")
                        handleAddAssociate(it)
                    }
            }
        }

    }

    /**
     * The listener is replaced on each open, so only the latest one receives the confirm.
     */
    private fun chooseRelation() {
        // 选择关系
        popup.setClickListener(object : ChooseRelationPopup.OnClickListener {
            override fun onConfirmClick(curItem: RoleRelation) {
                Logger.e("----->选择的关系是： ${curItem?.value}")
                curItem?.apply {
                    relation = value
                    binding.tvTitleChooseRelation.text = value
                    // Choosing the placeholder item shows its text in gray, while a real relation
                    // uses the primary text color.
                    if (value == getString(R.string.choose_relation)) {
                        binding.tvTitleChooseRelation.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.txt_gray
                            )
                        )
                    } else {
                        binding.tvTitleChooseRelation.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.txt_color_primary
                            )
                        )
                    }

                }
            }
        })
        popup.show()
    }

    /**
     * The IMEI is passed as an extra under the same "imei" key this fragment reads from its own
     * arguments.
     */
    private fun joinCreateHealthyFile() {
        imei?.apply {
            val bundle = bundleOf("imei" to this)
            val intent = Intent(requireActivity(), CreateHealthyFileActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * 跳转到主页
     */
    private fun joinMain() {
        val intent = Intent(requireActivity(), MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so the main screen
        // becomes the only one and back cannot return to binding.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        requireActivity().startActivity(intent)
        requireActivity().finish()
    }
}
