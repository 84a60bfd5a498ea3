/*
 * Shows the details of one order and lets the user apply for after-sales service on it. The order
 * id comes from the fragment arguments, the detail is fetched through MyOrdersViewModel in a
 * lifecycleScope coroutine, and the result fills the views in different ways for product and
 * service orders. The loaded detail is kept in mOrderDetail, which the after-sales click handler
 * reads, so the button does nothing until a load has succeeded. Any exception from either request
 * is caught and only logged, and a non-200 response shows the server's message as a toast.
 */
package com.norrilin.healthy.ui.my_orders

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentOrderDetailBinding
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.OrderDetail
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.widget.dialog.CommonDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class OrderDetailFragment : BaseFragment<FragmentOrderDetailBinding>(), View.OnClickListener {

    private val navController: NavController by lazy { findNavController() }
    /**
     * Built directly with its constructor on first use, so each fragment instance gets its own
     * view model.
     */
    private val myOrdersViewModel: MyOrdersViewModel by lazy { MyOrdersViewModel() }
    /**
     * Written only by a 200 response in handleOrderDetail, and set to null if that response has no
     * data; read by onClick to get the order number.
     */
    private var mOrderDetail: OrderDetail? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            navController.navigateUp()
        }
        binding.btnApplyAfterSales.setOnClickListener(this)
        // requireArguments throws if the fragment has no arguments, and getInt falls back to 0
        // when the key is absent.
        val orderId = requireArguments().getInt("orderId")
        lifecycleScope.launch {
            // Wrapping the single call in a flow lets catch log a thrown exception instead of
            // crashing the coroutine; collect then runs at most once.
            flow { emit(myOrdersViewModel.getOrderDetail(orderId)) }
                .catch { Logger.e("---->getOrderDetail出错了@@@@@: $it") }
                .collect {
                    Logger.e("=====获取订单详情请求成功>>>")
                    // The result may be null, in which case handleOrderDetail leaves the screen
                    // unchanged.
                    handleOrderDetail(it)
                }
        }

    }

    private fun handleOrderDetail(it: ResponseResult<OrderDetail>?) {
        if (it != null) {
            // Only code 200 fills the views; any other code shows the response message and leaves
            // the views as they were.
            if (it.code == 200) {
                val orderDetail = it.data
                mOrderDetail = orderDetail
                if (orderDetail != null) {
                    val type = orderDetail.orderType
                    val state = orderDetail.state
                    val stateStr = orderDetail.stateStr
                    val product = orderDetail.mallProduct
                    val productSpec = orderDetail.mallProductSpecification
                    val service = orderDetail.mallService
                    val serviceUser = orderDetail.serviceUser
                    val quantity = orderDetail.count
                    val creationDate = orderDetail.createdAt
                    val actualPayment = orderDetail.payPrice
                    val orderNo = orderDetail.orderNo
                    val transactionDate = orderDetail.payTime
                    val transactionTime = orderDetail.transactionTime
                    val paymentMethod = orderDetail.payType
                    val paymentMethodStr = orderDetail.payTypeStr
                    val logisticsInfo = orderDetail.mallUserOrderLogistics
                    val mallMerchant = orderDetail.mallMerchant
                    val customerService = orderDetail.contactService

                    binding.tvState.text = stateStr
                    // States not listed in any branch leave ivState with whatever image it already
                    // had.
                    when (state) {
                        "pending", "paid", "processing", "shipped" -> {//"待支付","已支付""处理中","已发货"｜待发货（已支付，处理中，已发货）
                            binding.ivState.setImageResource(R.mipmap.icon_delivering)
                        }

                        "transporting" -> {//运送中
                            binding.ivState.setImageResource(R.mipmap.icon_transporting)
                        }

                        "completed", "cancelled", "after_sale",
                        "refunded", "after_sale_completed" -> {//已完成（完成，已取消，售后，退款，售后完成）
                            binding.ivState.setImageResource(R.mipmap.icon_complete)
                        }
                    }
                    // Two fraction digits are kept, so a payPrice of 12.5 is shown as ￥12.50.
                    binding.tvActualPayment.text =
                        "￥${NumberUtils.format(actualPayment, 2)}"
                    binding.tvDate.text = transactionDate
                    binding.tvOrderNo.text = orderNo
                    binding.tvTransactionTime.text = transactionTime
                    binding.tvPaymentMethod.text = paymentMethodStr
                    binding.tvCustomerService.text = customerService

                    // Only "product" and "service" are handled; any other type leaves the name,
                    // cover, logistics row and after-sales button untouched.
                    if (type == "product") {
                        binding.tvQuantity.text = "x${quantity}"
                        binding.tvName.text = product?.name
                        binding.relLogisticsInformation.visibility = View.VISIBLE
                        // Carrier name and tracking number are joined by two spaces, and a
                        // placeholder string is used when no logistics record exists yet.
                        binding.tvLogisticsInformation.text = if (logisticsInfo != null) {
                            "${logisticsInfo.logisticsName}  ${logisticsInfo.logisticsNo}"
                        } else {
                            getString(R.string.no_logistics_yet)
                        }

                        if (productSpec != null) {
                            binding.tvSubTitle.text = productSpec.name
                            // Only the first banner is loaded as the cover; a null or empty list
                            // leaves the cover image unchanged.
                            productSpec.banners?.let { banners ->
                                if (banners.isNotEmpty()) {
                                    banners[0].let { string ->
                                        binding.ivCover.apply {
                                            // Coil loads the image asynchronously into this
                                            // ImageView and fades it in once the image arrives.
                                            Coil.imageLoader(context).enqueue(
                                                ImageRequest.Builder(context)
                                                    .data(string)
                                                    .target(this)
                                                    .apply {
                                                        crossfade(true)
                                                    }
                                                    .build())
                                        }
                                    }
                                }
                            }
                        }
                        // Visibility is set in both branches, so after a reload the button shows
                        // only for a completed product order.
                        if (state == "completed") {
                            binding.btnApplyAfterSales.visibility = View.VISIBLE
                        } else {
                            binding.btnApplyAfterSales.visibility = View.GONE
                        }

                    } else if (type == "service") {
                        // With no service object, the name and cover keep their previous contents.
                        if (service != null) {
                            binding.tvName.text = service.name
                            service.banners?.let { banners ->
                                if (banners.isNotEmpty()) {
                                    banners[0].let { string ->
                                        binding.ivCover.apply {
                                            Coil.imageLoader(context).enqueue(
                                                ImageRequest.Builder(context)
                                                    .data(string)
                                                    .target(this)
                                                    .apply {
                                                        crossfade(true)
                                                    }
                                                    .build())
                                        }
                                    }
                                }
                            }
                        }
                        if (serviceUser != null) {
                            // The subtitle is the service-user label string followed directly by
                            // the nickname; if serviceUser is null, the subtitle is left
                            // unchanged.
                            binding.tvSubTitle.text = "${getString(R.string.service_user)}${
                                serviceUser.nickname
                            }"
                        }
                        // Service orders never show logistics or the after-sales button, whatever
                        // their state.
                        binding.relLogisticsInformation.visibility = View.GONE
                        binding.btnApplyAfterSales.visibility = View.GONE
                    }
                }

            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    override fun onClick(v: View?) {
        // The after-sales button is the only view registered with this listener, and the id check
        // ties the handler to it.
        if (v?.id == R.id.btn_apply_after_sales) {
            //申请售后
            mOrderDetail?.let { detail ->
                val dialog = CommonDialog.buildDialog(requireActivity())
                dialog.show()
                dialog.setDialogTitle(getString(R.string.apply_after_sales))
                dialog.setContent(getString(R.string.dialog_tips_apply_after_sales))
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                dialog.setCancelEnabled(true)
                // Only the OK action sends a request; cancelling or touching outside just closes
                // the dialog.
                dialog.setClickListener(object : CommonDialog.OnClickListener {
                    override fun onOkClick() {
                        lifecycleScope.launch {
                            flow {
                                // A linked map keeps its keys in insertion order before
                                // ParamHelper.formatParams turns it into the request body; the
                                // order number is the only parameter sent.
                                val params = linkedMapOf<String, Any?>()
                                params["orderNo"] = detail.orderNo
                                emit(myOrdersViewModel.applyAfterSale(ParamHelper.formatParams(params)))
                            }
                                .catch { Logger.e("---->applyAfterSale出错了@@@@@: $it") }
                                .collect {
                                    Logger.e("=====申请售后请求成功>>>")
                                    // The response may be null, and handleApplyAfterSale ignores
                                    // that case.
                                    handleApplyAfterSale(it)
                                }
                        }
                    }
                })

            }
        }
    }

    /**
     * A successful submission only shows a toast: the button stays visible and the order is not
     * fetched again, so the user can submit again.
     */
    private fun handleApplyAfterSale(it: BaseResult?) {
        if (it != null) {
            if (it.code == 200) {
                ToastUtils.showShort(getString(R.string.application_submitted))
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }


}
