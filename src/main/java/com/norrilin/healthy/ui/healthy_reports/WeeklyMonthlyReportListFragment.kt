/*
 * Shows a paged list of weekly or monthly reports for the user id stored under
 * "current_viewing_user_id", and opens a detail screen when an item is tapped. onViewCreated reads
 * reportType, sets the titles and wires the adapter. It then starts two coroutines tied to the
 * view lifecycle: one watches load state to switch between the list and the empty view, and
 * getData feeds paging data into the adapter. The adapter is assigned before either coroutine
 * starts because both read that lateinit field.
 */
package com.norrilin.healthy.ui.healthy_reports

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.WeekMonthReportPagingDataAdapter
import com.norrilin.healthy.databinding.FragmentWeeklyMonthlyReportListBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.ui.base.BaseFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 中医 周月 报告列表
 */
class WeeklyMonthlyReportListFragment :
    BaseFragment<FragmentWeeklyMonthlyReportListBinding>() {


    /**
     * Lazy so the controller is looked up only after the view exists; the toolbar back button pops
     * with it and finishes the activity when navigateUp returns false.
     */
    private val navController by lazy { findNavController() }

    private val healthyReportViewModel: HealthyReportViewModel by lazy {
        HealthyReportViewModel()
    }

    /**
     * Null until onViewCreated runs; stays null when the activity intent has no extras.
     */
    private var reportType: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            if (!navController.navigateUp())
                requireActivity().finish()
        }

        // Read from the hosting activity's intent, not the fragment's own arguments; Bundle.getInt
        // yields 0 for a missing key, which selects the monthly texts.
        val arguments = requireActivity().intent?.extras
        reportType = arguments?.getInt("reportType")
        Logger.e("----->reportType : $reportType")
        // 1 = weekly report, anything else = monthly report
        if (reportType != 1) {
            binding.toolbar.title = getString(R.string.title_month_healthy_report)
            binding.tvTips.text = getString(R.string.tips_month_report_list)
        } else {
            binding.toolbar.title = getString(R.string.title_weekly_healthy_report)
            binding.tvTips.text = getString(R.string.tips_weekly_report_list)
        }

        reportPagingDataAdapter = WeekMonthReportPagingDataAdapter()
        reportPagingDataAdapter.itemClickListener = { item, _ ->
            joinDetail(item)
        }
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvList.adapter = reportPagingDataAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Only a finished or failed refresh changes visibility, so the empty view never
            // flashes while the first page is loading.
            reportPagingDataAdapter.loadStateFlow.collectLatest { loadStats ->
                if (loadStats.refresh is LoadState.Loading) {
                    //正在加载中 不做处理
                } else {
                    //加载完毕
                    if (reportPagingDataAdapter.itemCount > 0) {
                        binding.rvList.visibility = VISIBLE
                        binding.llNoData.visibility = GONE
                    } else {
                        binding.rvList.visibility = GONE
                        binding.llNoData.visibility = VISIBLE
                    }
                }
            }
        }
        getData()
    }

    private fun getData() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // When this yields null, no request is made and the list stays empty.
                val currentViewingUserId = MMKVHelper.getInt("current_viewing_user_id")

                currentViewingUserId?.also {
                    val queryMap = mutableMapOf<String, Any?>().apply {
                        put("userId", it)
                        put("reportType", reportType)
                    }

                    // This collection suspends for as long as the view scope lives; each new
                    // PagingData replaces the one submitted before.
                    healthyReportViewModel.getTCMReportWeekMonthTrendList(ParamHelper.formatParams(queryMap).toMutableMap())
                        .collectLatest { pagingData ->
                            Logger.e("=====分页查询中医报告周月趋势（历史周月趋势报告）成功")
                            reportPagingDataAdapter.submitData(pagingData)
                        }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                Logger.e("---->getTCMReportWeekMonthTrendList()出错了@@@@@: $e")
            }
        }

    }

    /**
     * A missing or JSON-null field makes asString throw, so the catch skips navigation for that
     * item.
     */
    private fun joinDetail(item: JsonObject) {
        try {
            val monitoringTimeStart = item["monitoringTimeStart"].asString
            val monitoringTimeEnd = item["monitoringTimeEnd"].asString
            val createTime = item["createTime"].asString

            val options = Bundle().apply {
                putString("monitoringTimeStart", monitoringTimeStart)
                putString("monitoringTimeEnd", monitoringTimeEnd)
                putString("createTime", createTime)
                // A null reportType is sent on as 1.
                putInt("reportType", reportType ?: 1)
            }
            navController.navigate(
                R.id.action_weeklyMonthlyReportListFragment_to_weeklyMonthlyReportFragment,
                options
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Accessing this before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var reportPagingDataAdapter: WeekMonthReportPagingDataAdapter

}
