/*
 * Hosts the address-selection navigation graph. It forwards the launching intent's "curAddressId"
 * as the graph's start argument, which is set in onCreate.
 */
package com.norrilin.healthy.ui.mall

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivitySelectAddressBinding
import com.norrilin.healthy.ui.base.BaseActivity

class SelectAddressActivity : BaseActivity<ActivitySelectAddressBinding>() {
    private val navController: NavController by lazy {
        findNavController(R.id.nav_host_fragment_activity_select_address)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes 0, so the graph always receives a curAddressId.
        val argument = bundleOf("curAddressId" to intent.getIntExtra("curAddressId", 0))
        navController.setGraph(R.navigation.select_address_navigation, argument)
    }
}
