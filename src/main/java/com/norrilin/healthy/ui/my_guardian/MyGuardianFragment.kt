/*
 * Shows a paged list of the user's guardians and lets the user break the association with one of
 * them. onViewCreated sets up the adapter and a load-state observer, then getGuardians collects
 * paging data from the view model into the adapter and keeps the latest PagingData in a field. A
 * disassociate click stores the item in curItem and opens a confirmation dialog. Confirming sends
 * a delete request, and on a 200 result a success dialog's OK removes curItem from the stored
 * PagingData, while the stored current viewing user is reset to the logged-in user if it was the
 * removed one.
 */
package com.norrilin.healthy.ui.my_guardian

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.MyGuardianPagingDataAdapter
import com.norrilin.healthy.databinding.FragmentMyGuardianBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.MyGuardianItem
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.widget.dialog.CommonDialog
import com.norrilin.healthy.widget.dialog.SuccessDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 我的监护者
 */
class MyGuardianFragment : BaseFragment<FragmentMyGuardianBinding>() {
    private val navController by lazy { findNavController() }
    private val myGuardianViewModel: MyGuardianViewModel by lazy { ViewModelProvider(this)[MyGuardianViewModel::class.java] }
    lateinit var myGuardianAdapter: MyGuardianPagingDataAdapter
    /**
     * Set by getGuardians on each emission and read when a deletion succeeds, so at least one
     * emission must arrive before a success dialog's OK is pressed.
     */
    lateinit var pagingData: PagingData<MyGuardianItem>
    /**
     * Holds the most recently clicked item, even if its confirmation dialog was dismissed, because
     * the success dialog's OK reads it later instead of receiving the item.
     */
    var curItem: MyGuardianItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        myGuardianAdapter = MyGuardianPagingDataAdapter()

        myGuardianAdapter.disassociateClickListener = { item, position ->
            curItem = item
            disassociate(item, position)
        }

        myGuardianAdapter.itemClickListener = { _, _ ->
        }

        binding.rvMyGuardian.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvMyGuardian.adapter = myGuardianAdapter

        // While refresh is Loading, the visibility state is left unchanged. Otherwise itemCount
        // picks the view: zero items after a refresh hides the list and shows ivNoData.
        lifecycleScope.launch {
            myGuardianAdapter.loadStateFlow
                .collectLatest { loadStates ->
                    if (loadStates.refresh is LoadState.Loading) {
                        return@collectLatest
                    } else {
                        if (myGuardianAdapter.itemCount > 0) {
                            // 显示rv，隐藏空数据view
                            binding.rvMyGuardian.visibility = View.VISIBLE
                            binding.ivNoData.visibility = View.GONE
                        } else {
                            binding.rvMyGuardian.visibility = View.GONE
                            binding.ivNoData.visibility = View.VISIBLE
                        }
                    }

                }
        }

        getGuardians()
    }

    private fun getGuardians() {
        lifecycleScope.launch {
            try {
                // Each new PagingData replaces the stored copy and cancels the previous
                // submitData. A failure from the flow is only logged, and the list keeps what it
                // last showed.
                myGuardianViewModel.getMyGuardians().collectLatest {
                    Logger.e("=====获取我的监护人成功>>>")
                    pagingData = it
                    myGuardianAdapter.submitData(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.e("---->getMyGuardians()出错了@@@@@: $e")
            }
        }
    }

    private fun disassociate(item: MyGuardianItem, position: Int) {
        // The dialog is shown first, and its title, content and buttons are configured afterwards.
        CommonDialog.buildDialog(requireActivity()).apply {
            show()
            setDialogTitle(getString(R.string.disassociate))
            setContent(getString(R.string.dialog_tips_disassociate, item.nickname))
            getOkButton()?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.txt_color_primary
                )
            )
            getCancelButton()?.text = getString(R.string.let_me_think_again)
            // 确定按钮点击回调
            setClickListener(object : CommonDialog.OnClickListener {
                override fun onOkClick() {
                    lifecycleScope.launch {
                        // The single request is wrapped in a flow so that catch can log its
                        // failure. On an error, collect never runs, so no success dialog appears
                        // and no reset happens.
                        flow {
                            val params = mutableMapOf<String, Any?>()
                            // The request identifies the removed person by their userId, with type
                            // fixed to "ward", and ParamHelper produces the final parameter map.
                            params["counterpartId"] = item.userId
                            params["type"] = "ward"
                            val finallyParam = ParamHelper.formatParams(params)
                            emit(myGuardianViewModel.deleteAssociate(finallyParam))
                        }.catch { e ->
                            Logger.e("---->deleteAssociate出错了@@@@@: $e")
                        }.collect { result ->
                            Logger.e("=====解除关联请求成功>>>")
                            // Runs before the viewing-user reset below, and within the same result
                            // handling.
                            handleDeleteAssociate(result)

                            // 判断当前查看的被监护人是否是要删除的人，如果是，重置（重置为自己）
                            if (result?.code == 200) {
                                // If the stored viewing id equals the removed userId and a user is
                                // logged in, both the id and the nickname are switched to the
                                // user's own. A null nickname is stored as an empty string.
                                MMKVHelper.getInt("current_viewing_user_id")?.let {
                                    if (it == item.userId) {
                                        UserHelper.getUser()?.let { user ->
                                            MMKVHelper.setInt("current_viewing_user_id", user.id)
                                            MMKVHelper.setString(
                                                "current_viewing_username",
                                                user.nickname ?: ""
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    private fun handleDeleteAssociate(result: BaseResult?) {
        // A null result, such as an empty response, is ignored with no feedback.
        result ?: return

        if (result.code == 200) {
            SuccessDialog.buildDialog(requireActivity()).apply {
                show()
                setSuccessTips(getString(R.string.disassociate_success))
                // The dialog cannot be cancelled, so the list is updated only through its OK
                // button.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setClickListener(object : SuccessDialog.OnClickListener {
                    override fun onOkClick() {

                        lifecycleScope.launch {
                            curItem?.let {
                                // Filtering uses identity (!==), so only the exact instance that
                                // was clicked is dropped. Resubmitting the filtered data updates
                                // the list without reloading it from the server.
                                pagingData = pagingData.filter { p ->
                                    p !== it
                                }
                                myGuardianAdapter.submitData(pagingData)
                            }
                        }

                    }
                })
            }
        } else {
            // Any code other than 200 shows the server's message as a short toast, and the list is
            // left unchanged.
            ToastUtils.showShort(result.message)
        }
    }
}
