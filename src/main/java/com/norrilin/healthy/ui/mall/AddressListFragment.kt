/*
 * Shows the user's shipping addresses as a paged list and lets them pick, edit, delete or add one.
 * MallViewModel supplies a paging flow, and each PagingData from it goes to
 * AddressPagingDataAdapter. The latest PagingData is kept so a successful delete can filter it
 * locally instead of reloading from the server. Picking an address, or deleting the one passed in
 * as curAddressId, posts on the "update_selected_address" bus channel, and picking also finishes
 * the host activity. Edit and add move within the navigation graph, and a load-state watcher swaps
 * the list for the empty image once a refresh ends with no items.
 */
package com.norrilin.healthy.ui.mall

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.AddressPagingDataAdapter
import com.norrilin.healthy.databinding.FragmentAddressListBinding
import com.norrilin.healthy.model.AddressItem
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.ui.base.BaseFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

class AddressListFragment : BaseFragment<FragmentAddressListBinding>(), View.OnClickListener {

    private val navController: NavController by lazy { findNavController() }
    private val mallViewModel: MallViewModel by lazy {MallViewModel()}

    /**
     * -1 means no current address was passed; deleteAddress compares this value with item ids to
     * decide whether to clear the selection.
     */
    private var curAddressId = -1

    private lateinit var addressAdapter: AddressPagingDataAdapter

    /**
     * Holds the most recent PagingData submitted to the adapter; getAddressList must assign it
     * before handleDeleteAddress filters it, or the lateinit read throws.
     */
    private lateinit var pagingData: PagingData<AddressItem>
    private var curItem: AddressItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.e("=====AddressListFragment onViewCreated >>>")

        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.btnNewAddress.setOnClickListener(this)

        // With extras present but no such key, getInt returns 0; only missing extras fall back to
        // -1.
        curAddressId = requireActivity().intent?.extras?.getInt("curAddressId") ?: -1
        Logger.e("---->当前收货地址ID： $curAddressId")

        addressAdapter = AddressPagingDataAdapter(binding.rvAddress).apply {
            setCurAddressId(curAddressId)
            setItemClickListener { item, position ->
                selectedItem(item, position) }
            setEditClickListener { item, position ->
                editAddress(item,position) }
            setDeleteClickListener { item, position ->
                curItem = item
                deleteAddress(item, position) }
        }
        binding.rvAddress.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvAddress.adapter = addressAdapter

        lifecycleScope.launch {
            addressAdapter.loadStateFlow.collectLatest { state ->
                if (state.refresh !is LoadState.Loading) {
                    if(addressAdapter.itemCount > 0) {
                        binding.rvAddress.visibility = View.VISIBLE
                        binding.ivNoData.visibility = View.GONE
                    } else {
                        binding.rvAddress.visibility = View.GONE
                        binding.ivNoData.visibility = View.VISIBLE
                    }
                }
            }
        }

        getAddressList()

    }

    private fun getAddressList() {
        lifecycleScope.launch{
            try {
                // collectLatest cancels a pending submitData when a newer PagingData arrives; an
                // exception from the flow lands in the catch below and leaves the list as it was.
                mallViewModel.getAddressList().collectLatest { data ->
                    Logger.e("=====获取收货地址列表成功>>>")
                    pagingData = data
                    addressAdapter.submitData(pagingData)
                }
            }catch (e: Exception) {
                e.printStackTrace()
                Logger.e("---->getAddressList()出错了@@@@@: $e")
            }
        }
    }

    private fun selectedItem(item:AddressItem, position: Int) {
        // Receivers on this channel get the chosen item, and finishing the activity right after
        // returns control to whoever opened the list.
        val bus = LiveEventBus.get<AddressItem>("update_selected_address")
        bus.post(item)
        requireActivity().finish()
    }

    private fun editAddress(item:AddressItem, position: Int) {
        val bundle = bundleOf("address" to item)
        navController.navigate(R.id.action_addressListFragment_to_editAddressFragment, bundle)
    }

    private fun deleteAddress(item:AddressItem, position: Int) {
        // Listeners get null as soon as the current address is chosen for deletion, before the
        // request result is known.
        if(curAddressId == item.id) {
            val bus = LiveEventBus.get<AddressItem>("update_selected_address")
            bus.post(null)
        }

        lifecycleScope.launch {
            // Wrapping the suspend call in a flow lets catch log failures; when it fails nothing
            // is emitted, so handleDeleteAddress is not called and the list is unchanged.
            flow {
                val result = mallViewModel.deleteAddress(item.id)
                emit(result)
            }.catch { e ->
                Logger.e("---->deleteAddress出错了@@@@@: $e")
            }.collect { result ->
                Logger.e("=====删除地址请求成功>>>")
                curItem = item
                handleDeleteAddress(result)
            }
        }
    }

    private fun handleDeleteAddress(result: BaseResult?) {
        result?.let {
            // Only code 200 removes the row; any other code shows the server message as a toast,
            // and a null result does nothing.
            if(it.code == 200) {
                lifecycleScope.launch {
                    curItem?.let{ item ->
                        // drop the deleted entry (same instance) from the shown list
                        pagingData = pagingData.filter { it !== item }
                        addressAdapter.submitData(pagingData)
                    }
                }
            }else{
                ToastUtils.showShort(result.message)
            }
        }
    }

    /**
     * Only the new-address button is handled here; clicks from any other view fall through the
     * when without effect.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btn_new_address -> addAddress()
        }
    }

    private fun addAddress() {
        navController.navigate(R.id.action_addressListFragment_to_newAddressFragment)
    }

}
