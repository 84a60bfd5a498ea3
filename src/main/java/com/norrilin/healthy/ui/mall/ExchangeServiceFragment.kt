/*
 * Lets the user enter an exchange code for one mall service and submit it. onViewCreated reads the
 * service id from the fragment arguments and wires up the toolbar back arrow and the exchange
 * button. A tap goes through onClick to exchangeService, which checks the code, builds the request
 * map and runs the view model call on lifecycleScope. The reply is then passed to
 * handleExchangeService. A 200 code opens a success dialog whose OK button leaves this screen, and
 * any other code shows the server message as a toast.
 */
package com.norrilin.healthy.ui.mall

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentExchangeServiceBinding
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.widget.dialog.SuccessDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 服务兑换
 */
class ExchangeServiceFragment : BaseFragment<FragmentExchangeServiceBinding>(), View.OnClickListener {

    //获取NavController
    private val navController by lazy { findNavController() }
 /**
  * Built directly with its constructor rather than from a provider, so it lives only as long as
  * this fragment instance.
  */
 internal val mallViewModel by lazy { MallViewModel() }

  /**
   * Stays null until onViewCreated runs; after that it holds 0 if the argument was absent.
   */
  var serviceId: Int? = null

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            navController.navigateUp()
        }

        binding.btnExchange.setOnClickListener(this)

        // getInt falls back to 0 when the "serviceId" key is missing, but requireArguments still
        // throws if the fragment has no arguments at all.
        serviceId = requireArguments().getInt("serviceId", 0)
        Logger.e("---->服务ID ：${serviceId}")

    }

   /**
    * A null result does nothing. For example, code 200 opens the dialog, while code 500 with
    * message "x" only toasts "x".
    */
   internal fun handleExchangeService(result: BaseResult?){
         result?.let {
                if (it.code == 200) {
                    SuccessDialog.buildDialog(requireActivity()).apply {
                        show()
                        setSuccessIcon(R.mipmap.icon_success_yellow)
                        setSuccessTips(getString(R.string.exchange_success))
                        setTisTextColor(ContextCompat.getColor(requireContext(),R.color.txt_color_black))
                        // Back-key cancel and outside-touch cancel are both switched off, so
                        // leaving through the OK callback is the path that navigates up.
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                        setClickListener(object : SuccessDialog.OnClickListener{
                            override fun onOkClick() {
                                navController.navigateUp()
                            }

                        })
                    }

                }else{
                    ToastUtils.showShort(it.message)
                }

         }
    }

    override  fun onClick(v: View?) {
        // Only the exchange button is handled; clicks from any other view id fall through and do
        // nothing.
        when (v?.id) {
              R.id.btn_exchange -> {
                exchangeService()
            }
         }
    }


      private fun exchangeService() {
             serviceId?.let {
                 val code =  binding.edtCode.text.toString()
                 // isEmpty checks length only, so a code of just spaces still goes to the server.
                 if(TextUtils.isEmpty(code)){
                     ToastUtils.showShort(R.string.hint_input_exchange_code)
                     return
                 }
                  // The coroutine is tied to the fragment's lifecycle, so the request is cancelled
                  // when that lifecycle is destroyed.
                  lifecycleScope.launch {
                        flow {
                            val params = linkedMapOf<String, Any>().apply {
                                // The service id goes under "mallServiceId" and the typed text
                                // under "code"; the map is passed through ParamHelper.formatParams
                                // before the request.
                                put("mallServiceId", this@ExchangeServiceFragment.serviceId!!)
                                put("code", code)
                            }
                            // The flow emits exactly one result per tap; a thrown error is logged
                            // and shown as a toast, and handleExchangeService is not called.
                            emit(mallViewModel.exchangeService( ParamHelper.formatParams(params)))
                        }.catch { e ->
                            Logger.e("---->exchangeService出错了@@@@@: " + e)
                            // If the exception carries no message, its toString text is shown
                            // instead, so the toast is never empty.
                            ToastUtils.showShort(e.message ?: e.toString())
                        }.collect{
                            Logger.e("=====兑换服务请求成功>>>")
                            handleExchangeService(it)
                        }
                    }
             }
       }

}
