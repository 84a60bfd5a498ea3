/*
 * Account deletion screen. The confirm button first requires the agreement checkbox. A coroutine
 * tied to the fragment's lifecycle then wraps the view model's cancelAccount call in a flow, logs
 * and toasts failures, and passes the result to handleCancelAccount. On a 200 code, a dialog that
 * cannot be dismissed confirms the deletion. Its OK button logs out through UserHelper and
 * restarts at the login screen with the task cleared.
 */
package com.norrilin.healthy.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentCancelAccountBinding
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.base.UserViewModel
import com.norrilin.healthy.ui.login.LoginActivity
import com.norrilin.healthy.widget.dialog.CommonDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class CancelAccountFragment : BaseFragment<FragmentCancelAccountBinding>(), View.OnClickListener {

    /**
     * Built directly with its constructor on first use, so it lives as long as this fragment
     * instance.
     */
    private val userViewModel: UserViewModel by lazy {
        UserViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnConfirm.setOnClickListener(this)
    }

    /**
     * A null result is ignored. Any code other than 200 shows the returned message as a short
     * toast, and only 200 leads to the logout path.
     */
    private fun handleCancelAccount(it: BaseResult?) {
        if (it != null) {
            if (it.code == 200) {
                val dialog = CommonDialog.buildDialog(requireActivity())
                dialog.show()
                dialog.setDialogTitle(getString(R.string.cancel_account))
                dialog.setContent(getString(R.string.cancel_account_success))
                // These calls keep the dialog open until the user acts on it; onOkClick is the
                // only callback overridden.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.setCancelEnabled(false)
                dialog.setClickListener(object : CommonDialog.OnClickListener {
                    override fun onOkClick() {
                        UserHelper.logout()
                        joinLogin()
                    }
                })
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    private fun joinLogin() {
        // 跳转到登录界面
        val intent = Intent(requireActivity(), LoginActivity::class.java)
        // 设置 Flags，清空整个 Activity 栈
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        requireActivity().startActivity(intent)
        // requireActivity throws if the fragment is no longer attached when the OK button is
        // pressed.
        requireActivity().finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_confirm -> {
                // If the checkbox is not ticked, the request is never sent.
                if (!binding.cbCancelAccount.isChecked) {
                    ToastUtils.showShort(getString(R.string.must_agree_cancel_account_agreement))
                    return
                }
                // lifecycleScope cancels the pending request if the fragment is destroyed before
                // it completes.
                lifecycleScope.launch {
                    // Anything thrown by cancelAccount is logged by the catch below and shown to
                    // the user as a toast.
                    flow {
                        emit(userViewModel.cancelAccount())
                    }
                        .catch { e ->
                            Logger.e("---->cancelAccount出错了@@@@@: $e")
                            ToastUtils.showShort(e.message ?: e.toString())
                        }
                        .collect {
                            Logger.e("=====注销账号请求成功>>>")

                            handleCancelAccount(it)
                        }

                }


            }
        }
    }
}
