/*
 * Shows one product and builds a purchase from it. onViewCreated reads productId and from from the
 * arguments, sets up back handling and the quantity stepper, then requests the product.
 * handleDetail fills the page, caches the product and preselects a specification. Three pieces of
 * state are shared across methods: productDetail, specification and quantity. selectSpecification
 * updates the price, banners and quantity bound for the chosen specification. buyNow reads all
 * three and passes them on, so it does nothing until a specification has been chosen.
 */
package com.norrilin.healthy.ui.mall

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import coil.load
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.ImageBannerAdapter
import com.norrilin.healthy.adapter.SpecificationAdapter
import com.norrilin.healthy.databinding.FragmentGoodsDetailBinding
import com.norrilin.healthy.model.ProductDetail
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.Specification
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.main.MainActivity
import com.norrilin.healthy.utils.CommonUtils
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 商品详情：轮播图、名称、价格、介绍、商家、规格、购买数量，立即购买转跳确认订单。
 */
class GoodsDetailFragment : BaseFragment<FragmentGoodsDetailBinding>() {

    private val navController: NavController by lazy { findNavController() }

    val mallViewModel: MallViewModel by lazy { MallViewModel() }

    /**
     * Stays 0 until onViewCreated reads the argument; getInt also yields 0 when the key is absent.
     */
    private var productId = 0
    private var from: String? = null

    private var productDetail: ProductDetail? = null
    /**
     * Stays null until a specification with stock is preselected or one is tapped; while it is
     * null, the plus button and buy now have no effect.
     */
    private var specification: Specification? = null //选中的规格
    /**
     * Kept between 1 and the selected specification's stock by the stepper and by
     * selectSpecification.
     */
    private var quantity = 1 //购买数量

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        productId = requireArguments().getInt("productId")
        from = requireArguments().getString("from")

        binding.toolbar.setNavigationOnClickListener { back() }
        // Tied to viewLifecycleOwner, so the callback is removed with the view, and system back
        // follows the same path as the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                back()
            }
        })

        binding.tvCount.text = quantity.toString()
        binding.btnMinus.setOnClickListener {
            if (quantity > 1) {
                quantity--
                binding.tvCount.text = quantity.toString()
            }
        }
        binding.btnAdd.setOnClickListener {
            // With no specification selected, the stock counts as 0, so the count cannot rise; for
            // example, with stock 3 and quantity 3 it stays at 3.
            if (quantity < (specification?.stock ?: 0)) {
                quantity++
                binding.tvCount.text = quantity.toString()
            }
        }
        binding.btnBuyNow.setOnClickListener { buyNow() }

        getProductDetail()
    }

    private fun getProductDetail() {
        lifecycleScope.launch {
            // The catch operator intercepts exceptions thrown upstream in this flow, so a failed
            // request is passed to logProductDetailError instead of ending the coroutine with an
            // error.
            flow { collectProductDetail(this@GoodsDetailFragment, productId) }
                .catch { logProductDetailError(it) }
                .collect(ProductDetailCollector<ProductDetail>(this@GoodsDetailFragment))
        }
    }

    fun handleDetail(result: ResponseResult<ProductDetail>) {
        // A non-200 code shows the server's message and leaves the page unfilled; a null data
        // field returns silently on the next line.
        if (result.code != 200) {
            ToastUtils.showShort(result.message)
            return
        }
        val detail = result.data ?: return
        // Cached for buyNow, which needs the id, name and merchant.
        productDetail = detail

        binding.tvName.text = detail.name
        binding.tvIntroduce.text = detail.introduction
        detail.merchant?.let {
            binding.tvMerchant.text = it.name
            binding.ivMerchant.load(it.logo) { crossfade(true) }
        }

        //规格：默认选中第一个有库存的规格
        val specifications = detail.specifications ?: emptyList()
        val specificationAdapter = SpecificationAdapter(specifications)
        // A tap marks the item in the adapter and then updates the price, banners and quantity
        // limit for it.
        specificationAdapter.itemClickListener = { item, _ ->
            specificationAdapter.setSelectedItem(item)
            selectSpecification(item)
        }
        binding.rvSpecification.layoutManager = FlexboxLayoutManager(requireActivity())
        binding.rvSpecification.adapter = specificationAdapter
        // Picks the first specification with stock; for stocks 0, 5, 2 the second is chosen. If
        // none has stock, nothing is selected and specification stays null.
        specifications.firstOrNull { it.stock > 0 }?.let {
            specificationAdapter.setSelectedItem(it)
            selectSpecification(it)
        }

        //图文详情
        if (!detail.graphicDetailH5.isNullOrEmpty()) {
            binding.llWeb.visibility = View.VISIBLE
            // Inline HTML takes precedence over the URL; it is loaded with a null base URL, so any
            // relative paths in it have no page to resolve against.
            val html = CommonUtils.getNewHtml(requireActivity(), detail.graphicDetailH5)
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        } else if (!detail.graphicDetailsUrl.isNullOrEmpty()) {
            binding.llWeb.visibility = View.VISIBLE
            binding.webView.loadUrl(detail.graphicDetailsUrl)
        } else {
            binding.llWeb.visibility = View.GONE
        }
    }

    /**
     * 选中规格：轮播图、价格随规格变化，购买数量不超过库存
     */
    private fun selectSpecification(item: Specification) {
        specification = item
        // The count is reset to 1 rather than lowered to the new stock; for example, quantity 4 on
        // switching to stock 2 becomes 1.
        if (quantity > item.stock) {
            quantity = 1
            binding.tvCount.text = quantity.toString()
        }

        // A null price leaves whatever price text was shown before.
        item.price?.let { binding.tvPrice.text = "￥${NumberUtils.format(it, 2)}" }
        // The original price is shown, struck through, only when it exists and differs; for
        // example, price 99 and original 129 shows both, while equal values hide the second.
        if (item.price != item.originalPrice && item.originalPrice != null) {
            binding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvOriginalPrice.text = "￥${NumberUtils.format(item.originalPrice, 2)}"
            binding.tvOriginalPrice.visibility = View.VISIBLE
        } else {
            binding.tvOriginalPrice.visibility = View.GONE
        }

        val banners = item.banners ?: emptyList()
        binding.banner.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
        // The banner is rebuilt on every selection with this specification's images, or hidden
        // when it has none.
        binding.banner
            .addBannerLifecycleObserver(this)
            .setAdapter(ImageBannerAdapter(banners))
            .setIndicator(CircleIndicator(requireActivity()))
    }

    /**
     * 立即购买：商品、规格、数量、商家转入确认订单
     */
    private fun buyNow() {
        // Both guards make the button a no-op until the product has loaded and a specification is
        // selected.
        val detail = productDetail ?: return
        val item = specification ?: return
        // merchantId is sent as a String, or null when there is no merchant.
        val bundle = bundleOf(
            "productId" to detail.id,
            "productName" to detail.name,
            "quantity" to quantity,
            "specification" to item,
            "merchantId" to detail.merchant?.id?.toString()
        )
        navController.navigate(R.id.action_goodsDetailFragment_to_confirmGoodsOrderFragment, bundle)
    }

    /**
     * 从启动页广告进入时，返回到首页
     */
    private fun back() {
        // When opened from SplashActivity, clearing the task leaves a fresh MainActivity as the
        // only screen beneath, instead of returning to the splash.
        if (from == "SplashActivity") {
            val intent = Intent(requireActivity(), MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            requireActivity().startActivity(intent)
            requireActivity().finish()
        } else if (!navController.navigateUp()) {
            // navigateUp returns false when this is the start destination, so the hosting activity
            // is closed instead.
            requireActivity().finish()
        }
    }
}
