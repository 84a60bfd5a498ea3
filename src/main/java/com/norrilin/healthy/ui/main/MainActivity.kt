package com.norrilin.healthy.ui.main

import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivityMainBinding
import com.norrilin.healthy.ui.base.BaseActivity

/**
 * 主界面：首页、我的两个 Tab，侧滑菜单为家人列表
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val usersDrawerFragment = UsersDrawerFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.bottomNavigation.setupWithNavController(findNavController(R.id.nav_host_fragment_activity_main))

        switchContent(usersDrawerFragment, R.id.frame_drawer)
        // 侧滑菜单打开时刷新家人列表
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                usersDrawerFragment.refreshData()
            }
        })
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
