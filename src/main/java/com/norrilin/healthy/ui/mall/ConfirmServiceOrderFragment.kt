/*
 * Shows a confirmation screen for a service purchase and runs its payment. The service arrives as
 * a Parcelable argument and fills the contact, name, price and image views. Tapping a payment row
 * sets payMethod, and the buy button then posts an order request and passes the returned string to
 * the chosen payment path. Alipay runs on a worker thread and reports back through a main-looper
 * Handler that holds the fragment weakly, while WeChat outcomes arrive as LiveEventBus events;
 * both paths end in a success or failure dialog, and OK on the success dialog navigates back.
 */
package com.norrilin.healthy.ui.mall

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import coil.load
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.MyApp
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentConfirmServiceOrderBinding
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.ServiceDetail
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.widget.dialog.SuccessDialog
import com.norrilin.healthy.wxapi.WxOrderInfo
import com.tencent.mm.opensdk.modelpay.PayReq
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * @Desc: 确认服务类订单
 */
class ConfirmServiceOrderFragment : BaseFragment<FragmentConfirmServiceOrderBinding>(), View.OnClickListener {

    companion object {
        /**
         * Message.what tag that marks a Handler message as carrying an Alipay result map.
         */
        private const val SDK_PAY_FLAG = 1
    }

    private val navController by lazy { findNavController() }

    /**
     * Set from the arguments in onViewCreated; when it is null, setData fills only the contact
     * views and pay sends nothing after the method check.
     */
    private var serviceDetail: ServiceDetail? = null
    /**
     * Null until a payment row is tapped, then wechatPay or aliPay; both pay and
     * handleOrderConfirm branch on this value.
     */
    private var payMethod: String? = null
    private val mallViewModel by lazy { MallViewModel() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both bus observers are tied to this fragment's lifecycle, so a matching event received
        // while the screen is active opens the success or failure dialog.
        LiveEventBus.get<String>("wechat_pay_success").observe(this, Observer {
            Logger.e("---->微信支付成功回调：$it")
            showSuccessDialog()
        })

        LiveEventBus.get<String>("wechat_pay_fail").observe(this, Observer {
            Logger.e("---->微信支付失败回调：$it")
            showFailDialog()
        })
        binding.toolbar.setNavigationOnClickListener { navController.navigateUp() }
        binding.relWechatPay.setOnClickListener(this)
        binding.relAliPay.setOnClickListener(this)
        binding.btnBuyNow.setOnClickListener(this)
        // Must be read before setData, which builds the screen from it.
        serviceDetail = requireArguments().getParcelable("serviceDetail")
        Logger.e("---->服务ID：${serviceDetail?.id}")
        setData()
    }

    private fun setData() {
        val user = UserHelper.getUser()
        binding.tvContact.setText(user?.nickname)
        binding.tvMobileNum.setText(user?.phone)
        serviceDetail?.let {
            binding.tvServiceName.setText(it.name)
            val price = it.price ?: 0.0
            // A missing price counts as zero and is shown without decimals; any other price gets
            // two decimals, so 12.5 shows as ￥12.50 in both the price and total views.
            if (price == 0.0) {
                binding.tvTotal.setText("￥" + 0)
                binding.tvPrice.setText("￥" + 0)
            } else {
                binding.tvPrice.setText("￥" + NumberUtils.format(price, 2))
                binding.tvTotal.setText("￥" + NumberUtils.format(price, 2)
                )
            }

            // Only the first banner is loaded; a null or empty list leaves the image view
            // unchanged.
            it.banners?.let {
                if (it.isNotEmpty()) {
                    binding.ivGoods.load(it[0]) { crossfade(true) }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rel_wechat_pay -> selectPayMethod(R.id.rel_wechat_pay)
            R.id.rel_ali_pay -> selectPayMethod(R.id.rel_ali_pay)
            R.id.btn_buy_now -> pay()
        }
    }

    /**
     * 确认订单并发起支付
     */
    private fun pay() {
        Logger.e("----->开始支付，支付方式: $payMethod")
        // No order request is sent until a payment method has been chosen.
        if (payMethod == null) {
            ToastUtils.showShort(getString(R.string.please_select_pay_method))
            return
        }

        serviceDetail?.let {
            it.let {
                lifecycleScope.launch {
                    flow {
                        // Maps the screen's method names to the request's payType values; the else
                        // branch falls back to wechat, though selectPayMethod only sets the two
                        // listed names.
                        val payType = when (payMethod) {
                            "wechatPay" -> "wechat"
                            "aliPay" -> "alipay"
                            else -> "wechat"
                        }
                        val user = UserHelper.getUser()
                        val param = mutableMapOf<String, Any?>()
                        param["name"] = it.name
                        param["orderType"] = "service"
                        param["mallServiceId"] = it.id
                        // Entries can be null here, for example with no logged-in user, and are
                        // handed to ParamHelper.formatParams unchanged.
                        param["serviceUserId"] = user?.id
                        param["payType"] = payType
                        // Request failures are caught below, logged and shown to the user as a
                        // short message.
                        emit(mallViewModel.orderConfirm(ParamHelper.formatParams(param)))
                    }.catch { e ->
                        Logger.e("---->orderConfirm出错了@@@@@: $e")
                        ToastUtils.showShort(getString(R.string.pay_fail))
                    }.collect {
                        Logger.e("=====订单确认请求成功>>>")
                        // Runs once per tap, because the flow emits a single value.
                        handleOrderConfirm(it)
                    }
                }
            }
        }
    }

    /**
     * A payment starts only when the code is 200 and data is non-null, and the payment goes to
     * whichever method is selected when the reply arrives. Any other code shows the response
     * message, and a null result does nothing.
     */
    private fun handleOrderConfirm(result: ResponseResult<String>?) {
        result?.let {
            when {
                it.code == 200 -> {
                    it.data?.let { data ->
                        when (payMethod) {
                            "wechatPay" -> wechatPay(data)
                            "aliPay" -> aliPay(data)
                        }
                    }
                }
                else -> {
                    ToastUtils.showShort(result.message)
                }
            }
        }
    }

    /**
     * 支付宝支付
     */
    private fun aliPay(data: String) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
        // result map is sent as a message so that the dialogs are built on the main looper.
        val alipayRunnable = Runnable {
            val payTask = PayTask(requireActivity())
            val result = payTask.payV2(data, true)
            Logger.e("----->支付宝支付结果：$result")
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            weakHandler.sendMessage(msg)
        }
        val payThread = Thread(alipayRunnable)
        payThread.start()
    }

    private fun wechatPay(data: String) {
        try {
            // The data string is parsed as JSON into the WeChat order fields; a parse failure or
            // any other exception in this block is only printed, and no dialog appears.
            val weChatPayInfo = Gson().fromJson(data, WxOrderInfo::class.java)
            val request = PayReq()
            request.appId = "YOUR_WECHAT_APP_ID"
            request.partnerId = weChatPayInfo.partnerId
            request.prepayId = weChatPayInfo.prepayId
            request.nonceStr = weChatPayInfo.nonceStr
            request.timeStamp = weChatPayInfo.timestamp
            request.packageValue = weChatPayInfo.packageVal
            request.sign = weChatPayInfo.sign
            request.extData = weChatPayInfo.extData
            request.signType = weChatPayInfo.signType

            // Nothing is read back here, and nothing is sent when wxApi is null; WeChat dialogs
            // open only from the bus observers registered in onViewCreated.
            MyApp.wxApi?.sendReq(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Created lazily on first access, which happens either on the Alipay thread or in onDestroy.
     */
    private val weakHandler by lazy { WeakReferenceHandler(this) }

    /**
     * Keeps the fragment through a WeakReference so that a queued Alipay message does not hold it;
     * if the fragment has already been collected, the message is ignored.
     */
    class WeakReferenceHandler(fragment: ConfirmServiceOrderFragment) : Handler(Looper.getMainLooper()) {

        private val mRef: WeakReference<ConfirmServiceOrderFragment> = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            val fragment = mRef.get()
            fragment?.let {
                when (msg.what) {
                    SDK_PAY_FLAG -> {
                        msg.obj?.let {
                            // Only the status string 9000 leads to the success dialog; any other
                            // value, including a missing key, shows the failure dialog.
                            val result = it as MutableMap<String, String>
                            val resultStatus = result["resultStatus"]
                            val resultValue = result["result"]
                            val resultMemo = result["memo"]
                            if (TextUtils.equals(resultStatus, "9000")) {
                                fragment.showSuccessDialog()
                            } else {
                                fragment.showFailDialog()
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun selectPayMethod(id: Int) {
        // Both icons are cleared first, so exactly one is marked selected after a tap.
        binding.ivAliPay.setSelected(false)
        binding.ivWechatPay.setSelected(false)
        when (id) {
            R.id.rel_wechat_pay -> {
                binding.ivWechatPay.setSelected(true)
                payMethod = "wechatPay"
            }
            R.id.rel_ali_pay -> {
                binding.ivAliPay.setSelected(true)
                payMethod = "aliPay"
            }
        }
    }

    private fun showFailDialog() {
        // Back and outside touches cannot dismiss this dialog, and unlike the success dialog it
        // has no click listener set.
        val dialog = SuccessDialog.buildDialog(requireActivity())
        dialog.show()
        dialog.setSuccessIcon(R.mipmap.icon_fail)
        dialog.setSuccessTips(getString(R.string.pay_fail))
        dialog.setTisTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.txt_color_black
            )
        )
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    private fun showSuccessDialog() {
        val dialog = SuccessDialog.buildDialog(requireActivity())
        dialog.show()
        dialog.setSuccessIcon(R.mipmap.icon_success)
        dialog.setSuccessTips(getString(R.string.pay_success))
        dialog.setTisTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.txt_color_black
            )
        )
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // OK leaves this screen by navigating up, just as the toolbar's back button does.
        dialog.setClickListener(object : SuccessDialog.OnClickListener {

            override fun onOkClick() {
                navController.navigateUp()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any Alipay result messages still queued at this point, so they are not delivered
        // after destruction.
        weakHandler.removeCallbacksAndMessages(null)
    }
}
