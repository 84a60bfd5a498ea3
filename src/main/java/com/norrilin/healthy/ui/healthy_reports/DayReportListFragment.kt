/*
 * Shows a paged list of day reports for the user id stored in MMKV, and opens a report's detail
 * when one is tapped. onViewCreated sets up the toolbar, the adapter and a load-state watcher,
 * then calls getData. getData feeds each PagingData from the view model into the adapter. The
 * adapter's load states then switch between the list and the no-data view. joinDetail passes the
 * tapped item's id to the detail destination.
 */
package com.norrilin.healthy.ui.healthy_reports

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.DayReportPagingDataAdapter
import com.norrilin.healthy.databinding.FragmentDayReportListBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.ui.base.BaseFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class DayReportListFragment : BaseFragment<FragmentDayReportListBinding>() {
    private val navController: NavController by lazy {
        findNavController()
    }

    /**
     * Constructed here on first use in getData, giving one view model per fragment instance.
     */
    private val healthyReportViewModel: HealthyReportViewModel by lazy {
        HealthyReportViewModel()
    }

    lateinit var reportPagingDataAdapter: DayReportPagingDataAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            // navigateUp returns false when there is nothing to go back to, such as at the graph's
            // start destination, so the activity is finished instead.
            if (!navController.navigateUp()) {
                requireActivity().finish()
            }
        }

        reportPagingDataAdapter = DayReportPagingDataAdapter()
        // The position argument is ignored; only the clicked JSON item is used.
        reportPagingDataAdapter.itemClickListener = { item, _ ->
            joinDetail(item)
        }
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvList.adapter = reportPagingDataAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            reportPagingDataAdapter.loadStateFlow.collectLatest { loadStates ->
                if (loadStates.refresh !is LoadState.Loading) {
                    if (reportPagingDataAdapter.itemCount > 0) {
                        binding.rvList.visibility = View.VISIBLE
                        binding.llNoData.visibility = View.GONE
                    } else {
                        binding.rvList.visibility = View.GONE
                        binding.llNoData.visibility = View.VISIBLE
                    }
                }
            }
        }

        getData()
    }

    private fun getData() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // If getInt returns null, the let block is skipped and no list request is made.
                val userId = MMKVHelper.getInt("current_viewing_user_id")
                userId?.let {
                    // The collectLatest below cancels a pending submitData when a newer PagingData
                    // arrives, so the adapter follows only the latest generation.
                    val params: MutableMap<String, Any> = LinkedHashMap()
                    params["userId"] = it
                    // 查询列表
                    healthyReportViewModel.getTCMReportList(params).collectLatest { pagingData ->
                        reportPagingDataAdapter.submitData(pagingData)
                    }
                }
            } catch (e: Exception) {
                // Anything thrown while requesting or collecting is only printed and logged; the
                // list and no-data views keep their current state.
                e.printStackTrace()
                Logger.e("---->getTCMReportList()出错了@@@@@: $e")
            }
        }
    }

    private fun joinDetail(item: JsonObject) {
        try {
            // A missing "id" key gives null, and asInt then throws, as it does for a non-numeric
            // id. The catch below drops the tap without navigating.
            val reportId = item.get("id").asInt
            val bundle = Bundle()
            bundle.putInt("reportId", reportId)
            navController.navigate(R.id.action_dayReportListFragment_to_dayReportFragment, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
