/*
 * Shows a paged list of the current user's past reports; tapping one posts the report id on an
 * event-bus channel chosen by the "type" intent extra, then closes the screen. onCreate reads the
 * type and builds the adapter with its click handler. It then attaches the adapter to the
 * RecyclerView and watches load states to switch between the list and the empty view. Last, it
 * sets the toolbar title and starts loading. The adapter must exist before getData runs, because
 * the loaded pages are submitted to it.
 */
package com.norrilin.healthy.ui.organ_report

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.DayReportPagingDataAdapter
import com.norrilin.healthy.databinding.ActivityReportListBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.ui.base.BaseActivity
import com.norrilin.healthy.ui.healthy_reports.HealthyReportViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ReportListActivity : BaseActivity<ActivityReportListBinding>() {

    /**
     * Built on first access, which happens in getData.
     */
    private val healthyReportViewModel by lazy {
        HealthyReportViewModel()
    }

    lateinit var reportPagingDataAdapter: DayReportPagingDataAdapter
    /**
     * Read from the intent in onCreate. If it is null or matches no branch, no event is posted and
     * the toolbar title stays unchanged.
     */
    private var type: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        type = intent.getStringExtra("type")
        Logger.e("----->选择报告，type = $type")

        // 生成 Adapter
        reportPagingDataAdapter = DayReportPagingDataAdapter().apply {
            setType(type)
            // Every tap closes the screen. When the type matches no branch, the screen closes
            // without posting anything.
            itemClickListener = { report, position ->
                // 当前选中的报告id
                val reportId = report.get("id").asInt
                Logger.e("---->选择的报告ID: $reportId")

                // 根据不同的 type 类型，发布不同的消息事件
                when (type) {
                    "CardiacFunction" -> {
                        // Each type has its own channel key, so only the screen observing that key
                        // receives the id.
                        LiveEventBus.get<Int>("cardiac_function_select_new_report").post(reportId)
                    }
                    "KidneyFunction" -> {
                        LiveEventBus.get<Int>("kidney_function_select_new_report").post(reportId)
                    }
                    "InsomniaRisk" -> {
                        LiveEventBus.get<Int>("insomnia_risk_select_new_report").post(reportId)
                    }
                    "SpleenFunction" -> {
                        LiveEventBus.get<Int>("spleen_function_select_new_report").post(reportId)
                    }
                    "CardiovascularRisk" -> {
                        LiveEventBus.get<Int>("cardiovascular_risk_select_new_report").post(reportId)
                    }
                    "PsychologicalPressure" -> {
                        LiveEventBus.get<Int>("psychological_pressure_select_new_report").post(reportId)
                    }
                    "LiverFunction" -> {
                        LiveEventBus.get<Int>("liver_function_select_new_report").post(reportId)
                    }
                    "LatestHealthyReport" -> {
                        LiveEventBus.get<Int>("latest_healthy_report_select_new_report").post(reportId)
                    }
                }

                finish()
            }
        }

        // 生成界面
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = reportPagingDataAdapter

        lifecycleScope.launch {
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

        // Both calls depend on type, which is read above, and on the adapter, which is created
        // above.
        setTitleText()
        getData()
    }


    private fun setTitleText() {
        when (type) {
            "CardiacFunction" -> binding.toolbar.setTitle(getString(R.string.history_title_of_cardiac_function))
            "KidneyFunction" -> binding.toolbar.setTitle(getString(R.string.history_title_of_kidney_function))
            "InsomniaRisk" -> binding.toolbar.setTitle(getString(R.string.history_title_of_insomnia_risk))
            "SpleenFunction" -> binding.toolbar.setTitle(getString(R.string.history_title_of_spleen_function))
            "CardiovascularRisk" -> binding.toolbar.setTitle(getString(R.string.history_title_of_cardiovascular_risk))
            "PsychologicalPressure" -> binding.toolbar.setTitle(getString(R.string.history_title_of_psychological_pressure))
            "LiverFunction" -> binding.toolbar.setTitle(getString(R.string.history_title_of_liver_function))
            "LatestHealthyReport" -> {
                // 该类型不修改标题
            }
        }
    }

    /**
     * 加载历史报告列表
     */
    private fun getData() {
        // If no current viewing user id is stored, the let block is skipped and no list request is
        // made.
        lifecycleScope.launch {
            try {
                MMKVHelper.getInt("current_viewing_user_id")?.let {
                    val params = mutableMapOf<String, Any>()
                    params["userId"] = it
                    // collectLatest replaces any earlier PagingData with each new one. Collection
                    // lasts as long as the activity's lifecycle scope.
                    healthyReportViewModel.getTCMReportList(params).collectLatest {
                        Logger.e("=====分页查询报告列表（历史健康报告）成功")
                        reportPagingDataAdapter.submitData(it)
                    }
                }
            } catch (e: Exception) {
                // Exceptions raised while requesting or collecting are only logged; the list and
                // empty views are left as they are.
                e.printStackTrace()
                Logger.e("---->getTCMReportList()出错了@@@@@: $e")
            }
        }
    }

}
