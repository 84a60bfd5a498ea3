/*
 * Runs the order confirmation screen for one product specification, taking the product, quantity,
 * specification and merchant from the fragment arguments. It shows the goods and total price and
 * loads the default delivery address; a newly picked address arrives later through the
 * "update_selected_address" event. When the user buys, it sends the order to
 * MallViewModel.orderConfirm and passes the returned string to Alipay or WeChat, depending on the
 * pay method saved at submit time. Alipay runs on a worker thread and posts its result map to a
 * main-looper handler. WeChat results arrive through the "wechat_pay_success" and
 * "wechat_pay_fail" events, and every outcome ends in the shared success or failure dialog.
 */
package com.norrilin.healthy.ui.mall

import android.content.Intent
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
import com.norrilin.healthy.databinding.FragmentConfirmGoodsOrderBinding
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.AddressItem
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.Specification
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.widget.dialog.SuccessDialog
import com.norrilin.healthy.wxapi.WxOrderInfo
import com.tencent.mm.opensdk.modelpay.PayReq
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ConfirmGoodsOrderFragment : BaseFragment<FragmentConfirmGoodsOrderBinding>(),
    View.OnClickListener {

    /**
     * Lazy, so the controller is looked up on first use, after the view exists.
     */
    private val navController by lazy { findNavController() }
    /**
     * Built directly on first use, so each fragment object gets its own instance.
     */
    private val mallViewModel by lazy { MallViewModel() }

    //所购买商品
    private var productId: Int? = null
    private var productName: String? = null
    /**
     * Overwritten in onViewCreated; Bundle.getInt yields 0 when the "quantity" key is missing.
     */
    private var quantity: Int = 1 //购买数量
    private var specification: Specification? = null
    private var merchantId: String? = null
    /**
     * The current UI choice: "wechatPay", "aliPay" or null until the user taps a pay row.
     */
    private var payMethod: String? = null //支付方式
    /**
     * Snapshot of payMethod taken when an order is sent, so switching rows while the request is in
     * flight does not change which SDK handles the reply.
     */
    private var orderPayMethod: String? = null
    /**
     * The running order request; pay() checks it to block a second submission while one is active.
     */
    private var orderJob: Job? = null

    //收货地址
    private var curAddress: AddressItem? = null

    /**
     * Observers are registered before the arguments are read, and all three are bound to
     * viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //监听地址选中状态
        LiveEventBus.get<AddressItem>("update_selected_address").observe(viewLifecycleOwner, Observer {
            Logger.e("---->选中新的收获地址回调：$it")
            // Shares the display path with the default-address request, so a picked address
            // replaces whatever was shown.
            refreshAddressData(it)
        })

        //监听微信支付结果
        LiveEventBus.get<Any>("wechat_pay_success").observe(viewLifecycleOwner, Observer {
            //微信支付成功
            Logger.e("---->微信支付成功回调：$it")
            showSuccessDialog()
        })

        LiveEventBus.get<Any>("wechat_pay_fail").observe(viewLifecycleOwner, Observer {
            //微信支付失败
            Logger.e("---->微信支付失败回调：$it")
            showFailDialog()
        })

        //初始化View
        binding.toolbar.setNavigationOnClickListener {
            //退出当前页面，返回上一页面
            navController.navigateUp()
        }

        // Both address rows go to the same handler, so the user can pick an address whether or not
        // one is shown yet.
        binding.llAddAddressBefore.setOnClickListener(this)
        binding.llAddAddressAfter.setOnClickListener(this)
        binding.relWechatPay.setOnClickListener(this)
        binding.relAliPay.setOnClickListener(this)
        binding.btnBuyNow.setOnClickListener(this)

        //从参数中取出数据
        productId = requireArguments().getInt("productId")
        productName = requireArguments().getString("productName")
        quantity = requireArguments().getInt("quantity")
        // Null when absent; setData then leaves every goods view untouched and pay() cannot
        // submit.
        specification = requireArguments().getParcelable("specification") as Specification?
        merchantId = requireArguments().getString("merchantId")

        Logger.e("---->productId : $productId ; productName : $productName ; quantity : $quantity ; specification : ${specification?.name} ; merchantId : $merchantId")

        //同步商品数据
        setData()

        //默认收货地址
        getDefaultAddress()
    }

    /**
     * 获取默认收货地址
     */
    private fun getDefaultAddress() {
        // Runs in the fragment's lifecycleScope on the main dispatcher, so handleDefaultAddress
        // can touch views directly.
        lifecycleScope.launch {
            flow {
                val result = mallViewModel.getDefaultAddress()
                emit(result)
            }.catch {
                // Errors are only logged, and the "add address" row stays visible.
                Logger.e("---->getDefaultAddress出错了@@@@@: $it")
            }.collect {
                Logger.e("=====获取默认收货地址请求成功>>>")
                handleDefaultAddress(it)
            }
        }
    }

    /**
     * 处理默认收货地址请求回调
     */
    private fun handleDefaultAddress(result: ResponseResult<AddressItem>?) {
        if (result == null) {
            return
        }
        // A 200 reply with null data leaves the current address in place.
        if (result.code == 200) {
            if (result.data != null) {
                refreshAddressData(result.data)
            }

        } else {
            ToastUtils.showShort(result.message)
        }
    }

    /**
     * 更新收货地址信息
     */
    private fun refreshAddressData(address: AddressItem?) {
        Logger.e("---->更新选中的收货地址信息: $address")
        // Stored even when null, which makes pay() refuse to submit until an address is chosen.
        curAddress = address
        if (address != null) {
            binding.llAddAddressBefore.visibility = View.GONE
            binding.llAddAddressAfter.visibility = View.VISIBLE

            // toString() turns a null field into the text "null" rather than failing.
            val username = address.name.toString()
            val phone = address.phone.toString()
            val area = address.location.toString()
            val areaDetail = address.address.toString()

            binding.tvUsernamePhone.text = "$username  $phone"
            binding.tvAddress.text = "$area\n$areaDetail"
        } else {
            binding.llAddAddressBefore.visibility = View.VISIBLE
            binding.llAddAddressAfter.visibility = View.GONE
        }
    }

    /**
     * 与商品相关的数据同步
     */
    private fun setData() {
        if (specification != null) {
            binding.tvGoodsName.text = productName //名称
            binding.tvGoodsDetail.text = specification!!.name //规格、详情
            binding.tvQuantity.text = "x$quantity" //数量

            // With no price, the unit-price view keeps its layout text.
            if (specification!!.price != null) {
                val price = specification!!.price!!.toDouble()
                binding.tvGoodsPrice.text = "￥" + NumberUtils.format(price, 2) //价格
            }

            // Total is unit price × quantity; for example 19.9 × 3 gives about 59.7, shown as
            // "￥59.70".
            val total = if (specification!!.price != null) {
                specification!!.price!!.times(quantity)
            } else {
                0.0
            }
            // A zero total, which also covers a missing price, is shown without decimals.
            if (total == 0.0) {
                binding.tvTotal.text = "￥0" //共计:
            } else {
                binding.tvTotal.text = "￥" + NumberUtils.format(total, 2) //共计:
            }

            //商品展示图
            if (specification!!.banners != null && specification!!.banners!!.isNotEmpty()) {
                val imageView = binding.ivGoods
                imageView.load(specification!!.banners!![0]) { crossfade(true) }
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch and is ignored.
        when (v?.id) {
            R.id.ll_add_address_before, R.id.ll_add_address_after -> {
                //添加收货地址，转跳至地址选择列表页面
                joinAddressList()
            }
            R.id.rel_wechat_pay -> {
                //微信支付
                selectPayMethod(R.id.rel_wechat_pay)
            }
            R.id.rel_ali_pay -> {
                //支付宝支付
                selectPayMethod(R.id.rel_ali_pay)
            }
            R.id.btn_buy_now -> {
                //确认购买
                pay()
            }
        }
    }

    /**
     * 确认购买
     */
    private fun pay() {
        Logger.e("----->开始支付，支付方式: $payMethod")
        // The pay method is checked before the address, so with neither set only the pay-method
        // toast appears.
        if (payMethod == null) {
            ToastUtils.showShort(getString(R.string.please_select_pay_method))
            return
        }

        if (curAddress == null) {
            ToastUtils.showShort(getString(R.string.delivery_address_cannot_empty))
            return
        }

        //提交订单
        if (specification != null) {
            if (orderJob?.isActive == true) {
                return
            }
            // Snapshot read by the request body and by handleOrderConfirm.
            orderPayMethod = payMethod
            orderJob = lifecycleScope.launch {
                flow {
                    //支付方式
                    val payType = when (orderPayMethod) {
                        "wechatPay" -> "wechat"
                        "aliPay" -> "alipay"
                        else -> "wechat"
                    }

                    //组装请求参数
                    val params = linkedMapOf(
                        "name" to "$productName-${specification!!.name}",
                        "orderType" to "product",// 订单类型
                        "mallProductId" to productId,
                        "mallProductSpecificationId" to specification!!.id,
                        "mallMerchantId" to merchantId,
                        "mallUserAddressId" to curAddress?.id,
                        "payType" to payType, //支付方式
                        "count" to quantity, //数量
                    )
                    // The formatted params are what orderConfirm sends to the server.
                    val formatParams = ParamHelper.formatParams(params)
                    val result = mallViewModel.orderConfirm(formatParams)
                    emit(result)
                }.catch {
                    // Catches both network failures and exceptions thrown while building params,
                    // and shows the pay-fail toast.
                    Logger.e("---->orderConfirm出错了@@@@@: $it")
                    ToastUtils.showShort(getString(R.string.pay_fail))
                }.collect {
                    Logger.e("=====订单确认请求成功>>>")
                    handleOrderConfirm(it)
                }
            }
        }
    }

    /**
     * 处理订单确认请求的回调
     */
    private fun handleOrderConfirm(result: ResponseResult<String>?) {
        // A null reply is dropped without feedback.
        if (result == null) {
            return
        }
        if (result.code == 200) {
            // The data string is the payment payload: an Alipay order string or WeChat pay JSON.
            val resultStr = result.data
            if (resultStr != null) {
                // This reads the pay method that was sent in the order.
                // A non-200 code only toasts the server message.
                if (orderPayMethod == "wechatPay") {
                    wechatPay(resultStr)
                } else if (orderPayMethod == "aliPay") {
                    aliPay(resultStr)
                }
            }
        } else {
            ToastUtils.showShort(result.message)
        }
    }

    /**
     * 支付宝支付
     */
    private fun aliPay(orderInfo: String) {
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread; its result map
        // is handed back through weakHandler.
        val payRunnable = Runnable {
            val alipay = PayTask(requireActivity())
            val result = alipay.payV2(orderInfo, true)
            Logger.e("----->支付宝支付结果：$result")

            val msg = Message()
            // SDK_PAY_FLAG lets handleMessage know the obj is an Alipay result map.
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            weakHandler.sendMessage(msg)
        }

        // 在子线程中调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * 微信支付
     */
    private fun wechatPay(orderInfo: String) {
        // A JSON parse or send failure is printed and shows the failure dialog. With no WeChat API
        // instance, the request is silently skipped.
        try {
            // Parses the server's JSON into the fields that PayReq needs.
            val wxOrderInfo: WxOrderInfo =
                Gson().fromJson(orderInfo, WxOrderInfo::class.java)

            val appId = "YOUR_WECHAT_APP_ID"
            val req = PayReq()
            req.appId = appId
            req.partnerId = wxOrderInfo.partnerId //商家ID
            req.prepayId = wxOrderInfo.prepayId //支付交易会话ID
            req.nonceStr = wxOrderInfo.nonceStr //随机字符串
            req.timeStamp = wxOrderInfo.timestamp //时间戳
            req.packageValue = wxOrderInfo.packageVal //扩展字段
            req.sign = wxOrderInfo.sign //签名
            req.extData = wxOrderInfo.extData //extData
            req.signType = wxOrderInfo.signType //签名类型

            val wxapi = MyApp.wxApi
            // sendReq only starts the WeChat app; the outcome comes back through the wechat_pay_*
            // events.
            wxapi?.sendReq(req)

        } catch (e: Exception) {
            e.printStackTrace()
            showFailDialog()
        }
    }

    /**
     * 选择支付方式
     */
    private fun selectPayMethod(id: Int) {
        // Both icons are cleared first, so at most one pay row appears selected.
        binding.ivAliPay.isSelected = false
        binding.ivWechatPay.isSelected = false

        if (id == R.id.rel_wechat_pay) {
            binding.ivWechatPay.isSelected = true
            payMethod = "wechatPay"
        } else if (id == R.id.rel_ali_pay) {
            binding.ivAliPay.isSelected = true
            payMethod = "aliPay"
        }
    }

    /**
     * 添加收货地址
     */
    private fun joinAddressList() {
        // The chosen address comes back through the "update_selected_address" event, not as an
        // activity result.
        val intent = Intent(requireActivity(), SelectAddressActivity::class.java)
        // A null id is passed when no address is selected yet.
        intent.putExtra("curAddressId", curAddress?.id)
        startActivity(intent)
    }

    /**
     * 支付失败提示
     */
    private fun showFailDialog() {
        // The dialog is shown first and then set up with the fail icon and text.
        val dialog = SuccessDialog.buildDialog(requireActivity())
        dialog.show()

        dialog.setSuccessIcon(R.mipmap.icon_fail)
        dialog.setSuccessTips(getString(R.string.pay_fail))
        dialog.setTisTextColor(ContextCompat.getColor(requireContext(), R.color.txt_color_black))

        //禁止自行dismiss
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * 支付成功提示
     */
    private fun showSuccessDialog() {
        val dialog = SuccessDialog.buildDialog(requireActivity())
        dialog.show()

        dialog.setSuccessIcon(R.mipmap.icon_success)
        dialog.setSuccessTips(getString(R.string.pay_success))
        dialog.setTisTextColor(ContextCompat.getColor(requireContext(), R.color.txt_color_black))

        //禁止自行dismiss
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // OK leaves the screen, because the order is already paid.
        dialog.setClickListener(object : SuccessDialog.OnClickListener {
            override fun onOkClick() {
                //确定，返回上一个页面
                navController.navigateUp()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops any Alipay result still queued, so it is not delivered after the fragment is
        // destroyed.
        weakHandler.removeCallbacksAndMessages(null)
    }

    /**
     * May first be reached on the Alipay worker thread; the handler is bound to the main looper,
     * so messages still run on the main thread.
     */
    private val weakHandler: WeakReferenceHandler by lazy { WeakReferenceHandler(this) }

    /**
     * A nested class rather than an inner one, so the only link to the fragment is the weak
     * reference below.
     */
    class WeakReferenceHandler(obj: ConfirmGoodsOrderFragment) :
        Handler(Looper.getMainLooper()) {
        private val mRef: WeakReference<ConfirmGoodsOrderFragment> = WeakReference(obj)

        override fun handleMessage(msg: Message) {
            val mTarget = mRef.get()
            // Skips the message if the fragment was collected or is no longer added, since dialogs
            // need requireActivity().
            if (mTarget != null && mTarget.isAdded) {
                when (msg.what) {
                    SDK_PAY_FLAG -> {
                        // The obj set by aliPay holds the map returned by payV2.
                        val payResult = msg.obj as Map<String, Any>?
                        payResult?.let {
                            // Only resultStatus decides the outcome; result and memo are read but
                            // not used.
                            val resultStatus = it["resultStatus"] as String?
                            val result = it["result"] as String?
                            val memo = it["memo"] as String?

                            // 判断支付宝支付结果
                            // 9000代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                mTarget.showSuccessDialog()
                            } else {
                                mTarget.showFailDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Message code shared by aliPay, which sends it, and handleMessage, which matches it.
         */
        private const val SDK_PAY_FLAG = 1
    }
}
