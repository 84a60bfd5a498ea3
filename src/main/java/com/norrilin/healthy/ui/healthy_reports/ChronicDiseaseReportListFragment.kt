/*
 * Shows a paged history of chronic disease reports for the user id stored under
 * "current_viewing_user_id". onViewCreated wires the toolbar, the adapter and a load-state
 * observer, then getData collects the paged flow from HealthyReportViewModel into the adapter. The
 * observer picks between the list and the empty view each time a refresh stops loading. Tapping a
 * row passes that row's time fields to joinDetail, which navigates to the report screen with them
 * in a Bundle.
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
import com.norrilin.healthy.adapter.ChronicDiseaseReportPagingDataAdapter
import com.norrilin.healthy.databinding.FragmentChronicDiseaseReportListBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.ui.base.BaseFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 周月慢病——历史报告列表
 * */
class ChronicDiseaseReportListFragment :
    BaseFragment<FragmentChronicDiseaseReportListBinding>() {

    lateinit var reportPagingDataAdapter: ChronicDiseaseReportPagingDataAdapter
    /**
     * Lazy, so the NavController lookup waits until first use, which happens only in the toolbar
     * click handler or in joinDetail.
     */
    private val navController: NavController by lazy { findNavController() }
    /**
     * Built directly rather than through a ViewModel provider, so each fragment instance gets its
     * own instance.
     */
    private val healthyReportViewModel by lazy { HealthyReportViewModel() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            if (!navController.navigateUp()) {  //无上一级目的地时关闭页面
                requireActivity().finish()
            }
        }

        reportPagingDataAdapter = ChronicDiseaseReportPagingDataAdapter()
        // Only the row's JsonObject is used; the position argument is ignored.
        reportPagingDataAdapter.itemClickListener = { item, pos ->
            joinDetail(item)
        }
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvList.adapter = reportPagingDataAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            // States where refresh is still Loading are skipped, so the list-or-empty choice is
            // made only once a refresh has ended; a failed refresh that left zero items also shows
            // the empty view.
            reportPagingDataAdapter.loadStateFlow.collectLatest {
                if (it.refresh !is LoadState.Loading) {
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
                // When no id is stored, no request is made and the adapter never receives data.
                val userId = MMKVHelper.getInt("current_viewing_user_id")
                if (userId != null) {
                    val map = LinkedHashMap<String, Any>()
                    map["userId"] = userId
                    // This is the same reportType value that ChronicDiseaseReportUserFragment
                    // sends with its trend request.
                    map["reportType"] = "2"
                    healthyReportViewModel.getTCMReportChronicDiseaseTrendList(map)
                        .collectLatest {
                            Logger.e("=====分页查询中医报告周月慢病（历史周月慢病报告）成功")
                            reportPagingDataAdapter.submitData(it)
                        }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.e("---->getTCMReportChronicDiseaseTrendList()出错了@@@@@: $e")
            }

        }
    }

    private fun joinDetail(item: JsonObject) {
        try {
            // get returns null for a missing key and asString throws on JsonNull; either exception
            // goes to the catch below, and then no navigation happens.
            val monitoringTimeStart = item.get("monitoringTimeStart").asString
            val monitoringTimeEnd = item.get("monitoringTimeEnd").asString
            val create_time = item.get("createTime").asString

            // These are the same three keys that ChronicDiseaseReportUserFragment reads from its
            // arguments.
            val bundle = Bundle()
            bundle.putString("monitoringTimeStart", monitoringTimeStart)
            bundle.putString("monitoringTimeEnd", monitoringTimeEnd)
            bundle.putString("createTime", create_time)
            navController.navigate(
                R.id.action_chronicDiseaseReportListFragment_to_chronicDiseaseReportFragment,
                bundle
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
