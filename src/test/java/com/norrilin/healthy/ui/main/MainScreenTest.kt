package com.norrilin.healthy.ui.main

import android.Manifest
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrilin.healthy.AppTest
import com.norrilin.healthy.R
import com.norrilin.healthy.ui.home.HomeFragment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Helpers of the main screen's tests: who is logged in and viewed, the screen's parts. */
abstract class MainScreenTest : AppTest() {

    fun launchMain(): MainActivity = launch(MainActivity::class.java).get()

    fun shownFragment(main: MainActivity): Any? {
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    fun home(main: MainActivity) = shownFragment(main) as HomeFragment

    fun drawer(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<UsersDrawerFragment>().single()

    /** Runs frames until the drawer's slide ends: a device scrolls it on each frame it draws. */
    fun settleDrawer(main: MainActivity) {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            main.binding.drawerLayout.computeScroll()
        }
    }

    fun grantCamera() = shadowOf(context()).grantPermissions(Manifest.permission.CAMERA)

    /** What a pull on [layout] does once it is let go: spinning, and its listener told. */
    fun pullToRefresh(layout: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        layout.isRefreshing = true
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
