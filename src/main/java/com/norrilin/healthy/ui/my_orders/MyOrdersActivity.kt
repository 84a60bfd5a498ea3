/*
 * Declares the order screen activity, whose creation adds nothing beyond passing the saved state
 * to BaseActivity.
 */
package com.norrilin.healthy.ui.my_orders

import android.os.Bundle
import com.norrilin.healthy.databinding.ActivityMyOrdersBinding
import com.norrilin.healthy.ui.base.BaseActivity

/**
 * 我的订单
 */
class MyOrdersActivity : BaseActivity<ActivityMyOrdersBinding>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }



}
