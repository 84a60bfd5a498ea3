/*
 * Chooses the mall's first screen from the launching intent's extras. It inflates the mall
 * navigation graph, sets its start destination and supplies that destination's start arguments.
 */
package com.norrilin.healthy.ui.mall

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivityMallBinding
import com.norrilin.healthy.ui.base.BaseActivity

/**
 * 商城页面
 */
class MallActivity : BaseActivity<ActivityMallBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val from = intent.getStringExtra("from")
        val productId = intent.getIntExtra("productId", 0)
        val serviceId = intent.getIntExtra("serviceId", 0)
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_mall)

        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.mall_navigation)

        // A product id wins over a service id. For example, productId 5 with serviceId 3 opens
        // goods detail, and both at 0 or absent open the goods list. "from" is forwarded as well
        // and may be null.
        if (productId > 0) {
            graph.setStartDestination(R.id.goodsDetailFragment)
            navController.setGraph(graph, bundleOf("productId" to productId, "from" to from))
        } else if(serviceId > 0){
            graph.setStartDestination(R.id.serviceDetailFragment)
            navController.setGraph(graph, bundleOf("serviceId" to serviceId, "from" to from))
        } else{
            graph.setStartDestination(R.id.goodsListFragment)
            navController.setGraph(graph, bundleOf("from" to from))
        }

    }

}
