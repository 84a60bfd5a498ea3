/*
 * Shows one service and offers to buy or exchange it. onViewCreated reads serviceId, wires the
 * toolbar and both buttons, then fetches the detail through MallViewModel. handleServiceDetail
 * caches the result in serviceDetail and fills the banner, prices, texts and web section. It also
 * switches between the activated panel and the purchase panel. Buying passes the cached
 * ServiceDetail forward, while exchanging needs only the id.
 */
package com.norrilin.healthy.ui.mall

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.ImageBannerAdapter
import com.norrilin.healthy.databinding.FragmentServiceDetailBinding
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.ServiceDetail
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.utils.CommonUtils
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 服务详情：轮播图、名称、价格、服务详情、服务须知，已开通或未开通；未开通时可购买或兑换。
 */
class ServiceDetailFragment : BaseFragment<FragmentServiceDetailBinding>() {

    private val navController: NavController by lazy { findNavController() }

    private val mallViewModel: MallViewModel by lazy { MallViewModel() }

    /**
     * Stays 0 until the argument is read, and is also 0 when the key is missing.
     */
    private var serviceId = 0
    /**
     * Null until a 200 response with data arrives, which keeps the buy button inert before then.
     */
    private var serviceDetail: ServiceDetail? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        serviceId = requireArguments().getInt("serviceId")

        //作为起始页面（从首页进入）时，返回即关闭商城
        binding.toolbar.setNavigationOnClickListener {
            if (!navController.navigateUp()) requireActivity().finish()
        }

        binding.btnBuyNow.setOnClickListener {
            // The whole ServiceDetail object is passed forward, so the confirm screen does not
            // need to fetch it again.
            serviceDetail?.let {
                navController.navigate(
                    R.id.action_serviceDetailFragment_to_confirmServiceOrderFragment,
                    bundleOf("serviceDetail" to it)
                )
            }
        }
        // Uses only serviceId, so navigating to the exchange screen does not wait for the detail
        // to load.
        binding.btnExchange.setOnClickListener {
            navController.navigate(
                R.id.action_serviceDetailFragment_to_exchangeServiceFragment,
                bundleOf("serviceId" to serviceId)
            )
        }

        getServiceDetail()
    }

    private fun getServiceDetail() {
        lifecycleScope.launch {
            flow {
                // Any exception thrown by the request is caught by the catch below, rather than
                // reaching collect.
                emit(mallViewModel.getServiceDetail(serviceId))
            }.catch { e ->
                Logger.e("---->getServiceDetail出错了@@@@@: $e")
                // Falls back to toString when the exception has no message, so the toast is never
                // empty.
                ToastUtils.showShort(e.message ?: e.toString())
            }.collect {
                Logger.e("=====获取服务详情请求成功>>>")
                handleServiceDetail(it)
            }
        }
    }

    private fun handleServiceDetail(result: ResponseResult<ServiceDetail>) {
        // A non-200 reply shows the server message and leaves every view as the layout defines it.
        if (result.code != 200) {
            ToastUtils.showShort(result.message)
            return
        }
        val detail = result.data ?: return
        serviceDetail = detail

        val banners = detail.banners ?: emptyList()
        // An empty or null banner list hides the banner, although the adapter is still set.
        binding.banner.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
        binding.banner
            .addBannerLifecycleObserver(this)
            .setAdapter(ImageBannerAdapter(banners))
            .setIndicator(CircleIndicator(requireActivity()))

        binding.tvName.text = detail.name
        detail.price?.let { binding.tvPrice.text = "￥${NumberUtils.format(it, 2)}" }
        // A struck-through original price appears only when one exists and differs from the price;
        // for example, 59 against 79 shows both.
        if (detail.price != detail.originalPrice && detail.originalPrice != null) {
            binding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvOriginalPrice.text = "￥${NumberUtils.format(detail.originalPrice, 2)}"
            binding.tvOriginalPrice.visibility = View.VISIBLE
        } else {
            binding.tvOriginalPrice.visibility = View.GONE
        }
        binding.tvServiceDetail.text = detail.serviceDetail
        binding.tvServiceNotice.text = detail.serviceNotice

        //已开通只显示“已开通”，未开通可购买，支持兑换的服务可兑换
        if (detail.isActivated) {
            binding.llActivate.visibility = View.VISIBLE
            binding.llNotActivate.visibility = View.GONE
        } else {
            binding.llActivate.visibility = View.GONE
            binding.llNotActivate.visibility = View.VISIBLE
            binding.btnExchange.visibility = if (detail.isExchange) View.VISIBLE else View.GONE
        }

        //图文详情
        if (!detail.graphicDetailH5.isNullOrEmpty()) {
            binding.llWeb.visibility = View.VISIBLE
            val html = CommonUtils.getNewHtml(requireActivity(), detail.graphicDetailH5)
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        } else if (!detail.graphicDetailsUrl.isNullOrEmpty()) {
            binding.llWeb.visibility = View.VISIBLE
            binding.webView.loadUrl(detail.graphicDetailsUrl)
        } else {
            binding.llWeb.visibility = View.GONE
        }
    }

}
