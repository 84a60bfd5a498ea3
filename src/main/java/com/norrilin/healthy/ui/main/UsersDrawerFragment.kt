/*
 * Shows family members in a side drawer and lets the user switch which member is being viewed, or
 * go on to add a device. When an item is tapped, its userId and nickname are stored in MMKV under
 * the current-viewing keys and a refresh_home_data event is posted. This happens only if the id
 * differs from the stored one, and the drawer closes either way. The list loads only when
 * refreshData runs, which collects UserViewModel's paging flow into the adapter. Tapping the add
 * row closes the drawer and asks for camera permission before opening BindDeviceActivity.
 */
package com.norrilin.healthy.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.assent.Permission
import com.afollestad.assent.runWithPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.DrawerMyFamilyPagingDataAdapter
import com.norrilin.healthy.databinding.FragmentDrawerUsersBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.base.UserViewModel
import com.norrilin.healthy.ui.bind_device.BindDeviceActivity
import kotlinx.coroutines.launch

class UsersDrawerFragment : BaseFragment<FragmentDrawerUsersBinding>(), View.OnClickListener {

    lateinit var myFamilyAdapter: DrawerMyFamilyPagingDataAdapter
    private val userViewModel: UserViewModel by lazy {
        // Created directly with its constructor on first use, not obtained from a ViewModel store,
        // so it belongs to this fragment instance.
        UserViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.relAddFamily.setOnClickListener(this)

        myFamilyAdapter = DrawerMyFamilyPagingDataAdapter()
        myFamilyAdapter.itemClickListener = { item, _ ->
            val userId = item.userId
            val nickname = item.nickname
            Logger.e("----->当前选中的userId: $userId nickname: $nickname")
            val currentUserId:Int? = MMKVHelper.getInt("current_viewing_user_id")
            if (currentUserId != userId) {
                // Because the new id is stored here, a second tap on the same member fails the
                // check above and posts no refresh.
                MMKVHelper.setInt("current_viewing_user_id", userId)
                MMKVHelper.setString("current_viewing_username", nickname ?: "")
                // 通知首页刷新数据
                LiveEventBus.get<String>("refresh_home_data").post("RefreshHome")

            }
            // 切换后关闭侧滑菜单
            if (activity is MainActivity) {
                (activity as MainActivity).closeDrawerLayout()
            }
        }
        binding.rvMyFamily.layoutManager = LinearLayoutManager(requireActivity())
        // The adapter is attached empty, and items appear only after refreshData submits paging
        // data.
        binding.rvMyFamily.adapter = myFamilyAdapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rel_add_family -> {
                // 添加设备前先关闭侧滑菜单
                if (activity is MainActivity) {
                    (activity as MainActivity).closeDrawerLayout()
                }
                joinBindDevice()
            }
        }
    }

    /**
     * 刷新数据（供外部调用）
     */
    fun refreshData() {
        getMyFamilies()
    }

    private fun getMyFamilies() {
        // Runs in the fragment's lifecycleScope, so the collection is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            try {
                val result = userViewModel.getMyFamilies()
                // collect keeps running while the flow stays open, so each new PagingData is
                // submitted in turn. Any exception from fetching or collecting is caught below and
                // only logged.
                result.collect {
                    Logger.e("=====获取我的家人成功>>>")
                    myFamilyAdapter.submitData(it)
                }
            }catch (e: Exception) {
                e.printStackTrace()
                Logger.e("---->getMyFamilies()出错了@@@@@: $e")
            }
        }
    }

    /**
     * 加入(绑定)设备
     */
    private fun joinBindDevice() {
        // Assent runs this block only once the camera permission is granted, so the bind screen
        // never opens without it.
        runWithPermissions(Permission.CAMERA) { grantResult ->
            // 授予所有的权限 跳转到添加设备页面
            startActivity(Intent(requireActivity(), BindDeviceActivity::class.java))
        }
    }
}
