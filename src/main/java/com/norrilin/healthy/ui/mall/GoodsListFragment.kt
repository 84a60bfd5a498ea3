/*
 * Shows a mall screen: a banner carousel above a two-column paged goods grid, both loaded through
 * MallViewModel when the view is created and loaded again on pull-to-refresh. Banner responses go
 * through handleGetMallBanners, which shows the carousel only for a code-200 response with a
 * non-empty list and hides it in every other case. Paged goods data streams into
 * GoodsPagingDataAdapter. Taps on grid items or banners open product or service detail
 * destinations or a WebViewActivity, and back navigation depends on the "from" argument.
 */
package com.norrilin.healthy.ui.mall

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.GoodsPagingDataAdapter
import com.norrilin.healthy.adapter.ImageBannerAdapter
import com.norrilin.healthy.databinding.FragmentGoodsListBinding
import com.norrilin.healthy.model.BannerItem
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.main.MainActivity
import com.norrilin.healthy.ui.webview.WebViewActivity
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class GoodsListFragment : BaseFragment<FragmentGoodsListBinding>() {

    /**
     * Lazy so findNavController runs only on first navigation, once the fragment is attached to a
     * NavHost.
     */
    private val navController: NavController by lazy { findNavController() }

    private val mallViewModel: MallViewModel by lazy { ViewModelProvider(this)[MallViewModel::class.java] }

    private var bannerAdapter : ImageBannerAdapter? = null

    private lateinit var goodsPagingDataAdapter: GoodsPagingDataAdapter

    /**
     * Read once in onViewCreated and used by both the toolbar and the system back handler.
     */
    private var from: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefresh.setOnRefreshListener {
            Logger.e("---->下拉刷新")
            // The spinner is hidden right away instead of waiting for the reloads to finish.
            binding.swipeRefresh.isRefreshing = false
            // A refresh reloads both sections.
            getMallBanners()
            goodsPagingDataAdapter.refresh()

        }

        // requireArguments throws if the fragment was created without an arguments bundle, so
        // every caller must pass one.
        from = requireArguments().getString("from")

        binding.toolbar.setNavigationOnClickListener {
            // Only the exact value "SplashActivity" leads to MainActivity; a null, empty or other
            // value finishes the host activity.
            if (!from.isNullOrEmpty() && from == "SplashActivity") {
                goMain()
            } else {
                requireActivity().finish()
            }
        }

        // The refresh listener above uses this lateinit adapter, but it can only fire after this
        // assignment has run.
        goodsPagingDataAdapter = GoodsPagingDataAdapter()

        // Items whose type is neither "product" nor "service" do nothing when tapped.
        goodsPagingDataAdapter.itemClickListener = { item, _ ->
            when (item.type) {
                "product" -> {
                    joinGoodsDetail(item.id)
                }
                "service" -> {
                    joinServiceDetail(item.id)
                }
            }
        }

        binding.rvGoods.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvGoods.adapter = goodsPagingDataAdapter
        binding.rvGoods.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        getMallBanners()
        getGoodsList()

        // Registered with the view lifecycle and enabled from the start, so it always intercepts
        // back while this view exists and is removed with the view. It routes the same way as the
        // toolbar.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!from.isNullOrEmpty() && from == "SplashActivity") {
                    goMain()
                } else {
                    requireActivity().finish()
                }
            }

        })

    }

    private fun getMallBanners() {
        lifecycleScope.launch {
            // Wrapping the single suspend call in a flow lets catch handle its exception; on
            // failure the banner is hidden and collect does not run.
            flow {
                emit(mallViewModel.getMallBanners())
            }.catch { e ->
                Logger.e("---->getMallBanners出错了@@@@@: $e")
                binding.banner.visibility = View.GONE
            }.collect { result ->
                Logger.e("=====获取商城banner请求成功>>>")
                handleGetMallBanners(result)
            }
        }
    }

    private fun getGoodsList() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // collectLatest cancels a pending submitData when a newer PagingData arrives;
                // errors are only logged, so the grid stays as it was.
                mallViewModel.getGoodsList().collectLatest {
                    Logger.e("=====获取商品列表成功>>>")
                    goodsPagingDataAdapter.submitData(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.e("---->getGoodsList()出错了@@@@@: $e")
            }
        }
    }

    private fun handleGetMallBanners(result: ResponseResult<List<BannerItem>>?) {
        result?.let { responseResult ->
            if (responseResult.code == 200) {
                responseResult.data?.let { data ->
                    if (data.isNotEmpty()) {
                        binding.banner.visibility = View.VISIBLE
                        val images = data.map { it.image }
                        bannerAdapter = ImageBannerAdapter(images)
                        bannerAdapter?.setOnBannerListener { _, position ->
                            val bannerItem = data[position]
                            when (bannerItem.action) {
                                "detail" -> {
                                    val productId = bannerItem.productId
                                    joinGoodsDetail(productId)
                                }
                                "web" -> {
                                    joinWeb(bannerItem.url)
                                }
                            }
                        }
                        binding.banner
                            .addBannerLifecycleObserver(this)
                            .setAdapter(bannerAdapter)
                            .setIndicator(CircleIndicator(requireActivity()))
                        // Banner keeps a 16:10 aspect ratio
                        val width =
                            (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)).toFloat()
                        // For example, a 1080 px screen at density 3 gives 1080 − 96 = 984 px of
                        // width and a height of 984 / 1.6 = 615 px.
                        val height = width * (1 / 1.6f)
                        binding.banner.layoutParams.height = height.toInt()
                    } else {
                        binding.banner.visibility = View.GONE
                    }
                } ?: binding.banner.run { visibility = View.GONE }
            } else {
                binding.banner.run { visibility = View.GONE }
            }
        } ?: binding.banner.run { visibility = View.GONE }
    }

    private fun joinWeb(url: String?) {
        val intent = Intent(requireActivity(), WebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("title", "")
        bundle.putString("url", url)
        // Tells WebViewActivity that this fragment opened it; the title is left empty.
        bundle.putString("from", javaClass.simpleName)
        intent.putExtras(bundle)
        startActivity(intent)
    }


    private fun joinGoodsDetail(productId: Int) {
        val bundle = bundleOf("productId" to productId)
        // Throws if this action is not reachable from the current destination, for example after a
        // fast double tap has already navigated away.
        navController.navigate(
            R.id.action_goodsListFragment_to_goodsDetailFragment,
            bundle
        )
    }

    private fun joinServiceDetail(serviceId: Int) {
        val bundle = bundleOf("serviceId" to serviceId)
        navController.navigate(
            R.id.action_goodsListFragment_to_serviceDetailFragment,
            bundle
        )
    }

    private fun goMain() {
        val intent = Intent(requireActivity(), MainActivity::class.java)
        // CLEAR_TASK removes every activity in the current task, so MainActivity becomes the root
        // and back from it does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        requireActivity().startActivity(intent)
        requireActivity().finish()
    }

}
