/*
 * Feedback form: the user picks a feedback type, enters content and contact details, and submits
 * them. Submitting checks both text fields, builds a parameter map, formats it through
 * ParamHelper, and awaits the view model's suspend feedback call inside a one-shot flow. A result
 * with code 200 opens a dialog that can't be dismissed, whose OK button closes the screen. Any
 * other code shows its message as a toast, and a thrown error is logged and toasted.
 */
package com.norrilin.healthy.ui.feedback

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivityFeedbackBinding
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.ui.base.BaseActivity
import com.norrilin.healthy.widget.dialog.CommonDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@SuppressLint("NonConstantResourceId")
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>(), View.OnClickListener {
    private var type = 0                //反馈类型:0=系统功能,1=产品体验,2=其他
    /**
     * The lazy delegate builds the view model on the first submit, not when the activity is
     * created.
     */
    private val feedbackViewModel by lazy { FeedbackViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnSubmit.setOnClickListener(this)
        // Type stays 0 until a button is checked; an id not listed leaves the current type
        // unchanged.
        binding.rgFeedbackType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_sys_functions -> type = 0
                R.id.rb_product_experience -> type = 1
                R.id.rb_other_feedback -> type = 2
            }
        }
    }

    //处理意见反馈结果
    private fun handleFeedback(result: BaseResult?) {
        // A null result is ignored silently.
        result?.run {
            if (code == 200) {
                val dialog = CommonDialog.buildDialog(this@FeedbackActivity)
                dialog.show()
                dialog.setDialogTitle("")
                // A null server message falls back to the default success text.
                dialog.setContent(message ?: getString(R.string.feedback_success))
                dialog.setContentGravity(Gravity.START)
                dialog.setCancelEnabled(false)
                // Back press and outside taps are both blocked, so OK, which finishes the
                // activity, is the only way out.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setClickListener(object : CommonDialog.OnClickListener {
                    override fun onOkClick() {
                        finish()
                    }
                })
            } else {
                ToastUtils.showShort(message)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_submit -> submitFeedback()
            else -> {}
        }
    }

    //提交意见反馈
    private fun submitFeedback() {
        val content = binding.edtContent.text.toString()
        val contact = binding.edtContact.text.toString()
        // Only a zero-length string is rejected; whitespace-only input passes.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(getString(R.string.hint_input_feedback_content))
            return
        }
        if (TextUtils.isEmpty(contact)) {
            ToastUtils.showShort(getString(R.string.hint_input_contact_info))
            return
        }
        // Runs in lifecycleScope, so an unfinished request is cancelled when the activity is
        // destroyed; a request that throws is logged and its error shown as a toast.
        lifecycleScope.launch {
            flow {
                // A linked map keeps insertion order, so the formatted parameters come out as
                // type, content, contact.
                val mapData = linkedMapOf<String, Any>()
                // Type is read when the flow runs, which is right after launch, so it matches the
                // radio selection at submit time.
                mapData["type"] = type
                mapData["content"] = content
                mapData["contact"] = contact
                emit(feedbackViewModel.feedback(ParamHelper.formatParams(mapData)))
            }.catch { e ->
                Logger.e("---->feedback出错了@@@@@: $e")
                ToastUtils.showShort(e.message ?: e.toString())
            }.collect {
                Logger.e("=====意见反馈请求成功>>>")
                handleFeedback(it)
            }
        }
    }
}
