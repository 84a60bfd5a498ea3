/*
 * Loads the paged family list into a recycler view and keeps the last submitted PagingData, so
 * that a disassociation can remove the clicked member locally instead of reloading. Clicking a
 * member stores it as curItem and opens the master or sub-account screen with its userId. An
 * unbind event reloads the whole list instead.
 */
package com.norrilin.healthy.ui.my_family

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.recyclerview.widget.LinearLayoutManager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.MyFamilyPagingDataAdapter
import com.norrilin.healthy.databinding.FragmentMyFamilyBinding
import com.norrilin.healthy.model.MyFamilyItem
import com.norrilin.healthy.ui.base.BaseFragment

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MyFamilyFragment : BaseFragment<FragmentMyFamilyBinding>() {

    private val myFamilyViewModel by lazy { MyFamilyViewModel() }
    private val navController by lazy { findNavController() }

    lateinit var myFamilyAdapter: MyFamilyPagingDataAdapter
    /**
     * Both the load and the removal write this field, so successive removals filter on top of one
     * another.
     */
    lateinit var pagingData: PagingData<MyFamilyItem>

    /**
     * This is set on click and read by the disassociate handler, which removes whichever member
     * was clicked last.
     */
    var curItem: MyFamilyItem? = null

    private var familyListJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LiveEventBus.get<String>("unbind_watch_success").observe(viewLifecycleOwner) {
            Logger.e("---->解绑手表成功回调：$it")
            getMyFamilyList()
        }
        LiveEventBus.get<String>("disassociate_success").observe(viewLifecycleOwner) {
            Logger.e("---->解除关联成功回调：$it")
            lifecycleScope.launch {
                val item = curItem
                if (item != null) {
                    // 使用过滤方法 更新数据
                    pagingData = pagingData.filter { myFamilyItem ->
                        myFamilyItem !== item
                    }

                    // submitData suspends, which is why this runs inside a coroutine.
                    myFamilyAdapter.submitData(pagingData)
                }
            }
        }

        myFamilyAdapter = MyFamilyPagingDataAdapter()
        myFamilyAdapter.itemClickListener = { item, _ ->
            curItem = item

            if (item.masterAccount) {
                joinMasterAccount(item)
            } else {
                joinSubAccount(item)
            }
        }

        binding.rvMyFamily.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvMyFamily.adapter = myFamilyAdapter

        // 获取数据
        getMyFamilyList()
    }

    // 获取数据
    private fun getMyFamilyList() {
        // Cancelling first leaves a single collector feeding the adapter.
        familyListJob?.cancel()
        familyListJob = lifecycleScope.launch {
            try {
                // Each call replaces the previous collector in lifecycleScope, including the reload after a
                // watch is unbound.
                myFamilyViewModel.getMyFamilies().collectLatest {
                    Logger.e("=====获取我的家人成功>>>")
                    pagingData = it
                    myFamilyAdapter.submitData(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.e("---->getMyFamilies()出错了@@@@@: $e")
            }
        }
    }

    // 跳转子账户界面
    private fun joinSubAccount(item: MyFamilyItem) {
        val bundle = Bundle()
        bundle.putInt("userId", item.userId)
        navController.navigate(R.id.action_myFamilyFragment_to_subAccountFragment, bundle)
    }

    // 跳转主账户界面
    private fun joinMasterAccount(item: MyFamilyItem) {
        val bundle = Bundle()
        bundle.putInt("userId", item.userId)
        navController.navigate(R.id.action_myFamilyFragment_to_masterAccountFragment, bundle)
    }

}
