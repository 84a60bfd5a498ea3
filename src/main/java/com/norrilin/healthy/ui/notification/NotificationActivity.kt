/*
 * Lists the notifications for the user id stored under "current_viewing_user_id" in a paged
 * RecyclerView, and shows ivNoData instead when the loaded list is empty. onCreate reads the
 * "from" extra, wires the back arrow, attaches NotificationAdapter, starts watching its load
 * states and then calls getList. getList collects PagingData and pushes it into the same adapter.
 * Back goes through gomain when the screen was opened from a push, and otherwise just finishes.
 */
package com.norrilin.healthy.ui.notification

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.orhanobut.logger.Logger
import com.norrilin.healthy.adapter.NotificationAdapter
import com.norrilin.healthy.databinding.ActivityNotificationsBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.ui.base.BaseActivity
import com.norrilin.healthy.ui.main.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

/**
 * 通知页面
 */
class NotificationActivity : BaseActivity<ActivityNotificationsBinding>() {
    // 从推送过来的要回到主页面
    private var from: String? = null

    private val notificationsViewModel: NotificationsViewModel by lazy { NotificationsViewModel() }

    //通知列表
    lateinit var notificationAdapter: NotificationAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //获取传过来的参数
        val bundle = intent.extras
        from = bundle?.getString("from")

        // 初始化view
        binding.toolbar.setNavigationOnClickListener {
            if (from == "push") {
                gomain()
            } else {
                this.finish()
            }
        }


        notificationAdapter = NotificationAdapter()

        binding.rvNotification.layoutManager = LinearLayoutManager(this)
        binding.rvNotification.adapter = notificationAdapter

        // 数据为空时显示的页面
        lifecycleScope.launch {
            notificationAdapter.loadStateFlow.collectLatest { states ->
                if (states.refresh !is LoadState.Loading) {
                    if (notificationAdapter.getItemCount() > 0) {
                        binding.rvNotification.visibility = View.VISIBLE
                        binding.ivNoData.visibility = View.GONE
                    } else {
                        binding.rvNotification.visibility = View.GONE
                        binding.ivNoData.visibility = View.VISIBLE
                    }
                }
            }
        }


        //获取数据
        getList()


    }


    //获取通知列表
    private fun getList() {
        lifecycleScope.launch {
            try {
                //获取当前正在查看的用户id
                val current_viewing_user_id = MMKVHelper.getInt("current_viewing_user_id")
                // When no id is stored, nothing is requested and the adapter stays empty.
                if (current_viewing_user_id != null) {
                    val parameter: MutableMap<String, Any> = LinkedHashMap()
                    parameter["userId"] = current_viewing_user_id
                    notificationsViewModel.getNotificationList(parameter)
                        .collectLatest { data ->
                            Logger.e("=====获取通知列表成功>>>")
                            notificationAdapter.submitData(data)
                        }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.e("---->getNotificationList()出错了@@@@@: " + e)
            }
        }
    }

    private fun gomain() {
        val intent = Intent(this, MainActivity::class.java)
        // Clearing the task makes MainActivity the only screen, so pressing back from it does not
        // return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        this.finish()
    }


}
