/*
 * Shows a user's blood pressure calibration records in a list, and shows a no-data image instead
 * when there are none. On view creation it wires the toolbar back button and attaches an adapter
 * that starts from an empty list. It then calls getData, which requests the current user's records
 * in a coroutine tied to the fragment's lifecycle. The single response, or null on any failure,
 * goes to handleBloodPressureCalibrationList, which picks between the list and the empty image and
 * gives the adapter its data.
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
import com.norrilin.healthy.adapter.BloodPressureCalibrationListDataAdapter
import com.norrilin.healthy.databinding.FragmentBloodPressureCalibratioinListBinding
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.BloodPressureCalibrationItem
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * @description : 血压校准记录列表界面
 */
class BloodPressureCalibrationListFragment : BaseFragment<FragmentBloodPressureCalibratioinListBinding>(){

    private val navController: NavController by lazy {  findNavController() }
    private lateinit var recordAdapter: BloodPressureCalibrationListDataAdapter
    private val monitorViewModel: MonitorViewModel by lazy { MonitorViewModel() }

    // RecyclerView初始数据集
    private val list: List<BloodPressureCalibrationItem> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 顶部导航监听
        binding.toolbar.setNavigationOnClickListener {
            navController.navigateUp()
        }
        // The adapter must exist before getData runs, because the response handler writes its data
        // and notifies it.
        recordAdapter = BloodPressureCalibrationListDataAdapter(list)
        recordAdapter.itemDeleteListener = { _, position ->
            Logger.e("----->删除了："+position)
        }
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = recordAdapter
        }
        getData()
    }

    /**
     * 获取血压校准记录
     */
    private fun getData() {
        // With no logged-in user the method returns before any request is made, so the views keep
        // their layout defaults.
        val userId = UserHelper.getUser()?.id ?: return
        lifecycleScope.launch {
            // The flow emits exactly one value: the response for this user's id.
            flow {
                val params = mutableMapOf<String, Any>()
                params["userId"] = userId
                emit( monitorViewModel.getBloodPressureCalibrationList(ParamHelper.formatParams(params)) )
            }.catch { e ->// 处理异常
                Logger.e("---->getBloodPressureCalibrationList出错了@@@@@: $e")
                // catch only sees exceptions thrown upstream in the flow block, and it maps them
                // to null so that the no-data image appears.
                handleBloodPressureCalibrationList(null)
            }.collect{// 处理成功结果
                Logger.e("=====获取血压校准记录请求成功>>>")
                handleBloodPressureCalibrationList(it)
            }
        }
    }

    /**
     * 处理接口返回数据
     */
    private fun handleBloodPressureCalibrationList(it: ResponseResult<List<BloodPressureCalibrationItem>>?) {
        // Null means the request failed. A response whose code is not 200 only shows its message
        // in a toast and leaves both views as they were.
        if (it != null) {
            if (it.code == 200){
                val list = it.data
                if (list.isNullOrEmpty()){
                    binding.rvList.visibility = View.GONE
                    binding.ivNoData.visibility = View.VISIBLE
                }else{
                    binding.rvList.visibility = View.VISIBLE
                    binding.ivNoData.visibility = View.GONE
                    // The list is shown in the reverse of the received order, so records [A, B, C]
                    // appear as C, B, A. A full notify follows because the whole data set is
                    // swapped.
                    recordAdapter.data = list.reversed()
                    recordAdapter.notifyDataSetChanged()
                }
            }else{
                ToastUtils.showShort(it.message)
            }
        }else{
            binding.rvList.visibility = View.GONE
            binding.ivNoData.visibility = View.VISIBLE
        }

    }
}
