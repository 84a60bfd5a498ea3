/*
 * Shows the signed-in user's blood sugar calibration records in a list and lets the user delete
 * them one at a time. onViewCreated wires the adapter and its delete callback, then getData
 * fetches the records through the view model in lifecycleScope and passes the response to
 * handleBloodSugarCalibrationList. That handler fills the list and switches between the list and
 * the no-data image. A delete tap goes through deleteRecord into
 * handleDeleteBloodSugarCalibration, which removes the row from the same list the adapter shows.
 * Both handlers share the list field and assign it back to the adapter after each change.
 */
package com.norrilin.healthy.ui.monitor_report

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.BloodSugarCalibrationListDataAdapter
import com.norrilin.healthy.databinding.FragmentBloodSugarCalibrationListBinding
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.BloodSugarCalibrationItem
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class BloodSugarCalibrationListFragment :
    BaseFragment<FragmentBloodSugarCalibrationListBinding>() {
    private val navController: NavController by lazy { findNavController() }
    private val monitorViewModel: MonitorViewModel by lazy { MonitorViewModel() }
    private lateinit var recordAdapter: BloodSugarCalibrationListDataAdapter
    /**
     * getData replaces this reference rather than filling it, so every change is followed by
     * assigning it again to recordAdapter.data.
     */
    private var list = mutableListOf<BloodSugarCalibrationItem>()
    private var curItem: BloodSugarCalibrationItem? = null
    private var curPosition: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            navController.navigateUp()
        }

        // The adapter starts with the empty list, so rows appear only after getData's response has
        // been handled.
        recordAdapter = BloodSugarCalibrationListDataAdapter(list)

        recordAdapter.itemDeleteListener = { item, position ->
            Logger.e("----->删除了：$position")
            // The tapped item is stored here; each delete request keeps its own item and
            // restores it before its response is handled.
            curItem = item
            curPosition = position
            deleteRecord(item.calibrationId)
        }
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvList.adapter = recordAdapter

        // Called only after recordAdapter is assigned, because the response handler uses that
        // lateinit field.
        getData()
    }

    /**
     * A null calibrationId sends no request. Errors thrown by the view model call are only logged,
     * and the row stays in the list.
     */
    private fun deleteRecord(calibrationId: String?) {
        calibrationId?.let {
            val item = curItem
            lifecycleScope.launch {
                flow {
                    emit(monitorViewModel.deleteBloodSugarCalibration(calibrationId))
                }
                    .catch { e: Throwable ->
                        Logger.e("---->deleteBloodSugarCalibration出错了@@@@@: $e")
                    }
                    .collect {
                        Logger.e("=====删除血糖校准记录请求成功>>>")
                        curItem = item
                        handleDeleteBloodSugarCalibration(it)
                    }
            }
        }
    }

    /**
     * A null response is ignored. On code 200, the first element equal to curItem is removed and
     * the whole adapter is refreshed. For example, deleting the only record leaves size 0, which
     * hides rvList and shows ivNoData. Any other code only shows the server message and keeps the
     * row.
     */
    private fun handleDeleteBloodSugarCalibration(it: BaseResult?) {
        it?.let {
            if (it.code == 200) {
                curItem?.let {
                    ToastUtils.showShort(getString(R.string.record_deleted))
                    list.remove(it)
                    recordAdapter.data = list
                    recordAdapter.notifyDataSetChanged()
                    if (list.isNotEmpty()) {
                        binding.rvList.visibility = View.VISIBLE
                        binding.ivNoData.visibility = View.GONE
                    } else {
                        binding.rvList.visibility = View.GONE
                        binding.ivNoData.visibility = View.VISIBLE
                    }
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    /**
     * Needs a user with an id. Without one, no request is sent and the views keep their current
     * state. The id is sent as userId after ParamHelper.formatParams.
     */
    private fun getData() {
        val userInfo = UserHelper.getUser()
        userInfo?.id?.let {
            lifecycleScope.launch {
                flow {
                    val linkedMap = linkedMapOf<String, Any>()
                    linkedMap["userId"] = it
                    emit(
                        monitorViewModel.getBloodSugarCalibrationList(
                            ParamHelper.formatParams(
                                linkedMap
                            )
                        )
                    )
                }.catch { e ->
                    run {
                        Logger.e("---->getBloodSugarCalibrationList出错了@@@@@: $e")
                        // Passing null sends any failure to the handler's no-data branch.
                        handleBloodSugarCalibrationList(null)
                    }
                }.collect {
                    Logger.e("=====获取血糖校准记录请求成功>>>")
                    handleBloodSugarCalibrationList(it)
                }
            }
        }
    }

    /**
     * Code 200 with null or empty data shows the no-data image. Non-empty data is reversed before
     * it is shown, so [A, B, C] is listed as [C, B, A]. Any other code only shows the message and
     * leaves the current list and visibility as they are.
     */
    private fun handleBloodSugarCalibrationList(it: ResponseResult<List<BloodSugarCalibrationItem>>?) {
        it?.let {
            if (it.code == 200) {
                if (it.data == null) {
                    binding.rvList.visibility = View.GONE
                    binding.ivNoData.visibility = View.VISIBLE
                } else {
                    val result = it.data
                    result?.let {
                        if (it.isNotEmpty()) {
                            binding.rvList.visibility = View.VISIBLE
                            binding.ivNoData.visibility = View.GONE
                            list = it.reversed().toMutableList()
                            recordAdapter.data = list
                            recordAdapter.notifyDataSetChanged()
                        } else {
                            binding.rvList.visibility = View.GONE
                            binding.ivNoData.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        } ?: apply {
            binding.rvList.visibility = View.GONE
            binding.ivNoData.visibility = View.VISIBLE
        }
    }
}
