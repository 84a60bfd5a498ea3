/*
 * Hosts the bottom navigation tabs and a start-side drawer containing UsersDrawerFragment.
 * onCreate wires the navigation bar to the nav host, places the drawer fragment, refreshes that
 * fragment each time the drawer opens, and then reports the device's JPush registration id to the
 * backend. showDrawerLayout and closeDrawerLayout open and close the same drawer.
 */
package com.norrilin.healthy.ui.main

import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import cn.jpush.android.api.JPushInterface
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivityMainBinding
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.ui.base.BaseActivity
import com.norrilin.healthy.ui.base.PushViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 主界面：首页、我的两个 Tab，侧滑菜单为家人列表
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Created once per activity instance, so the drawer listener refreshes the same fragment
     * object that was placed in the drawer frame.
     */
    private val usersDrawerFragment = UsersDrawerFragment()
    /**
     * Lazy, so it is first built when registerPush runs.
     */
    private val pushViewModel: PushViewModel by lazy { PushViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bottom navigation menu item ids must match destination ids in the host's graph for
        // taps to navigate.
        binding.bottomNavigation.setupWithNavController(findNavController(R.id.nav_host_fragment_activity_main))

        switchContent(usersDrawerFragment, R.id.frame_drawer)
        // 侧滑菜单打开时刷新家人列表
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                // Runs on every opening, so the drawer list reflects changes made since it was
                // last shown.
                usersDrawerFragment.refreshData()
            }
        })
        registerPush()
    }

    /**
     * 上报本设备的推送注册 ID，后台据此向登录的用户推送
     */
    private fun registerPush() {
        // Tied to the activity lifecycle, so the request is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            flow {
                val registrationId = JPushInterface.getRegistrationID(this@MainActivity)
                emit(pushViewModel.pushRegistration(ParamHelper.formatParams(mutableMapOf<String, Any>("registrationId" to registrationId)).toMutableMap()))
            }.catch {
                // Failures are only logged; registration is tried once per onCreate, with no
                // retry.
                Logger.e("---->推送注册出错了: $it")
            }.collect {}
        }
    }

    /**
     * 打开侧滑菜单
     */
    fun showDrawerLayout() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * 关闭侧滑菜单
     */
    fun closeDrawerLayout() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }
}
