/*
 * Shows all orders as a paged list and switches between the list and an empty view as loading
 * finishes. On view creation it wires the toolbar and adapter, starts watching the adapter's load
 * state, and then starts collecting paged data from the ViewModel into the adapter. Tapping an
 * item navigates to the order detail destination with the order id. Both coroutines run in the
 * view lifecycle scope, so they stop when the view is destroyed.
 */
package com.norrilin.healthy.ui.my_orders

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.OrderPagingDataAdapter
import com.norrilin.healthy.databinding.FragmentOrderListBinding
import com.norrilin.healthy.model.OrderItem
import com.norrilin.healthy.ui.base.BaseFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 订单列表碎片化
 */
class OrderListFragment:BaseFragment<FragmentOrderListBinding>() {
    // NavController 负责管理应用程序中的导航状态。
    private val navController: NavController by lazy { findNavController() }
    /**
     * The ViewModel is constructed directly on first access and lives as long as this fragment
     * instance.
     */
    private val ordersViewModel:MyOrdersViewModel by lazy { MyOrdersViewModel() }

    /**
     * Assigned in onViewCreated before any coroutine reads it, so getOrderList must run after this
     * setup.
     */
    lateinit var orderPagingDataAdapter: OrderPagingDataAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //标题栏返回按钮的点击被处理
        binding.toolbar.setNavigationOnClickListener {
            // Back on the toolbar closes the whole activity rather than popping the navigation
            // stack.
            requireActivity().finish()
        }
        //订单适配器
        orderPagingDataAdapter = OrderPagingDataAdapter().apply {
            //条目点击事件被处理
            itemClickListener = { item, position ->
                joinOrderDetail(item, position)
            }
        }
        binding.rvOrders.apply {
            //设置列表项的排列方式，线性排列
            layoutManager = LinearLayoutManager(requireActivity())
            // The adapter is attached before data is submitted so the first page renders as soon
            // as it arrives.
            adapter = orderPagingDataAdapter
        }

        // 布局中的空无数据视图是否显示
        viewLifecycleOwner.lifecycleScope.launch {
            orderPagingDataAdapter.loadStateFlow.collectLatest {
                // The decision is made only once refresh is no longer Loading, so an error with
                // zero items also shows the empty view, not just a successful empty result.
                if (it.refresh !is LoadState.Loading){
                    if (orderPagingDataAdapter.itemCount > 0){
                        binding.rvOrders.visibility = View.VISIBLE
                        binding.llNoData.visibility = View.GONE
                    }else{
                        binding.rvOrders.visibility = View.GONE
                        binding.llNoData.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Called last, after the load-state observer is running, so the first refresh result is
        // not missed.
        getOrderList()

    }

    //获取订单列表
    private fun getOrderList() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                ordersViewModel.getOrderList(null)
                    .collectLatest { data ->
                        Logger.e("=====获取订单列表成功>>>")
                        // collectLatest cancels a previous submitData when a newer PagingData
                        // arrives, and submitData suspends while its generation stays active.
                        orderPagingDataAdapter.submitData(data)
                    }
            }catch (e:Exception)
            {
                e.printStackTrace()
                // Failures thrown while collecting are only logged; per-page load errors instead
                // arrive through loadStateFlow as LoadResult.Error.
                Logger.e("---->getOrderList()出错了@@@@@: $e")
            }

        }
    }

    //跳转订单详情
    private fun joinOrderDetail(item: OrderItem, position: Int) {
        // The order's id travels as the "orderId" navigation argument.
        val bundle = bundleOf("orderId" to item.id)
        navController.navigate(R.id.action_orderListFragment_to_orderDetailFragment,bundle)
    }
}
